/*
 * Shows a list of lottery items that cost points in a RecyclerView fed by a VLayout
 * DelegateAdapter, and lets the user join one for 10 points after a confirm dialog. initData calls
 * initViews before initListeners, so the presenter is attached and the adapters are in place
 * before loadLotteries starts the request. The presenter answers through showExchangeRecords,
 * showExchangeResult and showError, which switch between the loading panel, the network-error
 * panel and the list. luckyItems is the list handed to TenPointsLuckyAdapter. The activity changes
 * that list and then calls the adapter's notify methods.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.adapter.TenPointsLuckyAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exchange.contract.ExchangeContract;
import com.zenleno.app.lottery.presenter.PointsGamblingPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 十分惊喜
 */
public class PointsGamblingActivity extends BaseMvpActivity<PointsGamblingPresenter> implements ExchangeContract.ExchangeView {
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_gambling_title)
    LinearLayout layout_gambling_title;
    @BindView(R.id.rv_ten_points_lucky)
    RecyclerView rv_ten_points_lucky;


    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;


    /**
     * Joins the lottery item adapter and the footer adapter into the single adapter the
     * RecyclerView uses, in the order they are added.
     */
    private DelegateAdapter delegateAdapter;
    private TenPointsLuckyAdapter luckyAdapter;

    /**
     * Rows shown by luckyAdapter; the positions used by the click listener and by
     * showExchangeResult index into this list.
     */
    private List<ActivityListResponse.ActivityItem> luckyItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_gambling;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.init(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter is created here and not in onCreate; initListeners depends on it already
        // being attached when loadLotteries runs.
        presenter = new PointsGamblingPresenter();
        presenter.attachView(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_ten_points_lucky.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // AppManager.statusBarHeight is used as top padding so the title sits below the status bar drawn
        // by ImmersiveBarUtils.
        layout_gambling_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        //...初始化一些VLayout Adapter
        initContentView();
        //将VLayout Adapter塞到delegateAdapter中
        initBottomAdapter();
        // The adapter is set after both sub-adapters are added, so the lottery rows come first and
        // the footer comes after them.
        rv_ten_points_lucky.setAdapter(delegateAdapter);
        // The screen starts in the loading state. showExchangeRecords hides this panel, and
        // showError hides it only for code 10002.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    private void initContentView() {
        luckyItems = new ArrayList<>();
        luckyAdapter = new TenPointsLuckyAdapter(this, luckyItems);
        // An inner-class listener, so each click can read luckyItems and reach this activity's
        // presenter and dialogs.
        luckyAdapter.setListener(new PointsGamblingActivity.BuyClickListener());
        delegateAdapter.addAdapter(luckyAdapter);
    }

    private void initBottomAdapter() {
        //LinearLayoutHelper布局
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(1);
        // Footer adapter that shows the item_ten_points_lucky_bottom layout; it is added after
        // luckyAdapter, so it appears below the list.
        LinearAdapter linearAdapter = new LinearAdapter(this, layoutHelper, R.layout.item_ten_points_lucky_bottom, 2);
        delegateAdapter.addAdapter(linearAdapter);
    }

    @Override
    protected void initListeners() {
        // Starts the only load on this screen; the result arrives in showExchangeRecords or
        // showError.
        presenter.loadLotteries();
    }

    @Override
    public void showGoodsList(List<ActivityListResponse.GiftItem> lotteries) {
    }

    @Override
    public void showExchangeRecords(List<ActivityListResponse.ActivityItem> activityItems) {
        // Both panels are hidden before the empty check, so an empty result leaves just a toast,
        // an empty list and the footer.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        if (activityItems.size() == 0) {
            showToastLong(this, "没有活动的商品哦");
            return;
        }
        // Items are appended. The reload button clears luckyItems first, so a reload does not show
        // the items twice.
        luckyItems.addAll(activityItems);
        luckyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExchangeResult(int position, String msg) {
        // position is the row the click listener passed to presenter.joinLottery.
        ActivityListResponse.ActivityItem item = luckyItems.get(position);
        // Example: a currentCount of 4 becomes 5 and extraCount is set to 1; notifyItemChanged
        // redraws only that row.
        item.setCurrentCount(item.getCurrentCount() + 1);
        item.setExtraCount(1);
        luckyAdapter.notifyItemChanged(position);
        // Removes the cached query and query_attend results for this user id, so the next lookup
        // under those keys does not return data cached before this join.
        DataCache.getCache().remove("LotteryPresenter.query." + UserInfo.getUserIdString());
        DataCache.getCache().remove("LotteryPresenter.query_attend." + UserInfo.getUserIdString());
        com.zenleno.app.dialog.DialogHelper.showCommonFragmentDialog(this, "十分惊喜", msg);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    private class BuyClickListener extends TenPointsLuckyAdapter.OnClickCallback {

        @Override
        protected void onClick2(View view, int position) {
            // Only the buy button is handled; taps on any other view in a row fall through and do
            // nothing.
            switch (view.getId()) {
                case R.id.btn_lucky_buy:
                    final ActivityListResponse.ActivityItem item = luckyItems.get(position);
                    // The checks run in order, and the first one that fails shows its message and
                    // stops. The status must be 1, the end time in seconds must be later than
                    // DateUtil.currentSeconds(), the user must be verified, and the score must be
                    // at least 10.
                    if (item.getStatus() != 1) {
                        showToastLong(getActivity2(), "参团失败啦~");
                        return;
                    }
                    if (item.getEndTime() <= DateUtil.currentSeconds()) {
                        showToastLong(getActivity2(), "当期活动已结束~");
                        return;
                    }
                    // A verified value of zero or less shows a prompt to set a default delivery
                    // address; confirming it opens UserAddressActivity.
                    if (UserInfo.getInstance().getVerified() <= 0) {
                        com.zenleno.app.dialog.DialogHelper.showCancelConfirmDialog(getActivity2(), "没有默认收货地址，现在设置？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ActivityNavigator.start(getActivity2(), UserAddressActivity.class);
                            }
                        });
                        return;
                    }
                    // getScore returns a String and parseInt throws NumberFormatException when the
                    // score is not an integer string. Example: "9" shows the earn-more dialog, and
                    // "10" goes on to the confirm dialog.
                    if (Integer.parseInt(UserInfo.getInstance().getScore()) < 10) {
                        DialogHelper.showCommonFragmentDialog(PointsGamblingActivity.this,"坚持签到有惊喜哦", "赶紧去赚更多积分吧！");
                        return;
                    }
                    // The throttle is keyed by the button's view id, which every row shares, so
                    // quick taps on buy buttons in different rows are throttled together.
                    if (!ClickThrottle.isRepeatClick(view.getId())) {
                        DialogHelper.showCancelConfirmDialog(getActivity2(), "确定要花10积分参加吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // item is final so the dialog callback can read it after onClick2
                                // has returned; position is sent with the item id.
                                presenter.joinLottery(position, item.getId());
                            }
                        });
                    }
                    break;
            }
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            // Reload empties the list and notifies the adapter before asking for data again, so
            // the next showExchangeRecords appends to an empty list. It also switches from the
            // error panel back to the loading panel.
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    luckyItems.clear();
                    luckyAdapter.notifyDataSetChanged();
                    presenter.loadLotteries();
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_my_points_gambling:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ActivityNavigator.start(this, UserPointsGamblingActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's timers and releases the presenter. The null checks cover a destroy
        // that happens before initViews has run.
        super.onDestroy();
        if (luckyAdapter != null) {
            luckyAdapter.cancelTimers();
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void showError(Throwable err) {
        if (err instanceof ApiException) {
            ApiException ex = (ApiException) err;
            // Code 10002 is the only case that shows the reload panel and hides loading. Other
            // codes, and errors that are not ApiException, only show a toast and leave the panels
            // as they are.
            switch (ex.getCode()) {
                case 10002:
                    linear_net_error_reload.setVisibility(View.VISIBLE);
                    linear_loading.setVisibility(View.GONE);
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                default:
                    showToast(this, ex.getErrorMessage());
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }
}
