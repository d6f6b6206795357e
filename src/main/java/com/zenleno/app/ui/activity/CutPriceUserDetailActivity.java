/*
 * Shows one cut-price the user owns and the friends who helped with it. The cut-price comes from a
 * Serializable intent extra, and its goods name, help progress, end time and image fill the
 * header. Its id is then sent to the presenter, which returns the helpers through showData.
 * showData either appends them to the list behind CutPriceHelpUserAdapter or adds an empty-state
 * adapter. initData must run initViews before initListeners, because the presenter and adapters
 * have to exist before the request is made.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.CutPriceHelpUserAdapter;
import com.zenleno.app.adapter.EmptyViewAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.cutprice.presenter.CutPricePresenter;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 砍价详情: one of the user's cut-prices (the "cut_price_user" extra from UserCutPriceActivity)
 * and the friends who helped it, from CutPricePresenter.loadHelpUsers.
 */
public class CutPriceUserDetailActivity extends BaseMvpActivity<CutPricePresenter> implements CutPriceContract.View2 {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_cut_price_detail_goods_image)
    ImageView iv_cut_price_detail_goods_image;
    @BindView(R.id.tv_cut_price_detail_goods_name)
    TextView tv_cut_price_detail_goods_name;
    @BindView(R.id.tv_cut_price_detail_help_count)
    TextView tv_cut_price_detail_help_count;
    @BindView(R.id.tv_cut_price_detail_end_time)
    TextView tv_cut_price_detail_end_time;
    @BindView(R.id.rv_cut_price_help_user)
    RecyclerView rv_cut_price_help_user;

    /**
     * Stays null when the extra is missing. In that case the header is left blank and no helpers
     * are requested.
     */
    private CutPrice cutPrice;
    private DelegateAdapter delegateAdapter;
    private CutPriceHelpUserAdapter userAdapter;
    /**
     * This is the same list instance that userAdapter was built on, so showData grows it in place.
     */
    private List<CutPriceHelpUser> users;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_price_user_detail;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersiveStatusBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here because initListeners issues the request
        // right after this method.
        presenter = new CutPricePresenter(this);
        presenter.attachView(this);
        // The top padding equals the status bar height, so the title sits below a status bar that
        // the immersive setting draws over the content.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("砍价详情");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_cut_price_help_user.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        users = new ArrayList<>();
        // The trailing 1 is passed as given, and the same value goes to refreshUsers later.
        userAdapter = new CutPriceHelpUserAdapter(this, users, 1);
        delegateAdapter.addAdapter(userAdapter);
        rv_cut_price_help_user.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListeners() {
        // The extra is read here, after the views exist. A missing or non-CutPrice extra stops
        // setup before any text is set.
        cutPrice = (CutPrice) getIntent().getSerializableExtra("cut_price_user");
        if (cutPrice == null) {
            return;
        }
        // The help count below shows total minus left, over total. For example, a total of 5 with
        // 2 left shows "3/5".
        tv_cut_price_detail_goods_name.setText(cutPrice.getGoodsName());
        // Helped so far, out of the number of helps the cut-price needs.
        tv_cut_price_detail_help_count.setText((cutPrice.getTotalCount() - cutPrice.getLeftCount()) + "/" + cutPrice.getTotalCount());
        // A new SimpleDateFormat formats the timestamp from DateUtil.toTimestamp using the
        // device's default time zone.
        tv_cut_price_detail_end_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(DateUtil.toTimestamp(cutPrice.getEndTime())));
        // The image loads only when the URL is not empty. Otherwise the layout's default image
        // stays.
        if (!StringUtils.isEmptyObject(cutPrice.getImageUrl())) {
            ImageLoader.loadImage(this, cutPrice.getImageUrl(), iv_cut_price_detail_goods_image);
        }
        // Asks for the first page of helpers. The result arrives through showData, and failures
        // arrive through showError.
        presenter.loadHelpUsers(cutPrice.getId(), 1);
    }

    @Override
    public void showData(Object data) {
        // Anything other than a List is ignored.
        if (data instanceof List) {
            List<CutPriceHelpUser> list = (List<CutPriceHelpUser>) data;
            // When there are no helpers, an empty-state adapter is added after the user adapter,
            // and the delegate is told to redraw.
            if (list.isEmpty()) {
                delegateAdapter.addAdapter(new EmptyViewAdapter(this, new LinearLayoutHelper(1), R.layout.layout_goods_detail_status_no_data_top, 2, "还没有好友帮忙哦，快去邀请吧~"));
                delegateAdapter.notifyDataSetChanged();
                return;
            }
            // Helpers are appended to the shared list, which is then handed to the adapter with
            // the cut-price id.
            users.addAll(list);
            userAdapter.refreshUsers(users, cutPrice.getId(), 1);
        }
    }

    /**
     * This screen uses no result callbacks, so this method does nothing.
     */
    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showError(Throwable e) {
        // Each of the four known ApiException codes maps to a fixed toast. Other codes show the
        // server's message, and a non-API error shows a generic toast.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    /**
     * The back button is the only clickable view bound on this screen.
     */
    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only set in initViews, so it is checked for null before being disposed.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
