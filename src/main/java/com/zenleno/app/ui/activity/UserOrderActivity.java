/*
 * Shows the user's gift orders in a list fetched through UserOrderPresenter, switching among a
 * loading panel, an error panel with reload and Wi-Fi settings buttons, and the list itself.
 * initData calls initViews, which creates and attaches the presenter and builds the adapter,
 * before initListeners issues the first queryOrders, so that order must hold. The presenter
 * answers through showItems or showError, and both hide the loading panel. Results are copied into
 * the list the adapter already holds, and onDestroy releases the presenter.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserOrderAdapter;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the gifts the user got for points, from UserOrderPresenter.queryOrders.
 */
public class UserOrderActivity extends BaseMvpActivity<UserOrderPresenter> implements GoodsContract.GoodsView<GiftOrder> {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_user_order)
    RecyclerView rv_user_order;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * The adapter holds this same list; answers replace its content.
     */
    private List<GiftOrder> items;
    private UserOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Created here because initListeners calls presenter.queryOrders right after this method
        // returns. attachView is passed this activity, whose showItems and showError are the
        // GoodsView callbacks.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        // Pads the title bar down by AppManager.statusBarHeight so its content starts below the
        // status bar area.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("我的订单");
        items = new ArrayList<>();
        adapter = new UserOrderAdapter(this, items);
        rv_user_order.setLayoutManager(new LinearLayoutManager(this));
        rv_user_order.setAdapter(adapter);
        // The loading panel stays until the list or an error arrives.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        presenter.queryOrders(false);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // Back is never throttled here, while reload and Wi-Fi settings are skipped when
        // ClickThrottle reports a repeat for their id.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Restores the loading state that initViews sets up before asking again, so
                    // the error panel stays hidden until a new failure arrives.
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    presenter.queryOrders(false);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen through the standard Settings action,
                    // leaving this activity underneath.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;

        }
    }

    /**
     * Shows the answer in place of the list so far; an empty answer shows the empty layout.
     */
    private void showData(List<GiftOrder> list) {
        // Both panels are hidden whatever the answer, so a reload that succeeds leaves no error
        // panel behind.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // Refilled in place rather than reassigned because the adapter holds this same list
        // object, and a null answer leaves it empty. Example: with 5 orders shown, an answer of 3
        // leaves exactly 3 after notifyDataSetChanged.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (items.isEmpty()) {
            // The empty layout is inflated without a parent and handed to the adapter only when
            // nothing is left to show.
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<GiftOrder> list) {
        showData(list);
    }

    @Override
    public void showItemsWithTitle(List<GiftOrder> list, String tip) {
    }

    @Override
    public void showItem(GiftOrder giftOrder) {
    }

    @Override
    public void showCode(int type, String response) {
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy. The null check covers destruction before initViews
        // created a presenter.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }


    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable e) {
        // Swaps the loading panel for the error panel, whose reload button queries again, then
        // picks the toast text. The four listed ApiException codes get fixed messages, any other
        // code shows the exception's own message, and any other Throwable gets a generic message.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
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
}
