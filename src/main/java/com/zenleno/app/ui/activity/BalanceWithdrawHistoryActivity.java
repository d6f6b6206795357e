/*
 * Shows the user's withdrawal records as a paged list loaded through WithdrawHistoryPresenter,
 * with the value from UserInfo.getRate shown as a whole number above it. initData applies the
 * immersive bar and then calls initViews, which creates and attaches the presenter and wires the
 * adapter and footer, and then initListeners, which sends the first loadHistory request; the
 * presenter has to exist before that request, so this order matters. Results come back through
 * showHistory or showError, which switch between the list, the loading panel and the network-error
 * panel. Reaching the footer calls onLoadMore, which requests the page held in pageNo.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.WithdrawHistoryAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.WithdrawHistoryContract;
import com.zenleno.app.user.presenter.WithdrawHistoryPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.view.RecyclerViewUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户提现记录
 */

public class BalanceWithdrawHistoryActivity extends BaseMvpActivity<WithdrawHistoryPresenter>
        implements WithdrawHistoryContract.WithdrawHistoryView, OnRefreshLoadMoreListener {

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_user_withdraw_history)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.cf_withdraw_history)
    ClassicsFooter cf_withdraw_history;
    @BindView(R.id.tv_point_withdraw_sum)
    TextView tv_point_withdraw_sum;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_withdraw_history_title)
    LinearLayout linear_withdraw_history_title;

    /**
     * Holds every page received so far; showHistory appends to it rather than replacing it, and it
     * backs the adapter.
     */
    private List<WalletRecord> withdrawList;
    private WithdrawHistoryAdapter withdrawAdapter;
    /**
     * Next page to request; starts at 1 and is advanced only in showHistory after a non-empty page
     * has been appended, so a failed request leaves it unchanged.
     */
    private int pageNo = 1;
    /**
     * Passed with pageNo to every loadHistory call.
     */
    private long cursor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.apply(this);
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_withdraw_history;
    }

    @Override
    protected void initViews() {
        // Built here because initListeners calls presenter right after this method returns;
        // attachView hands this activity to the presenter as its WithdrawHistoryView.
        presenter = new WithdrawHistoryPresenter();
        presenter.attachView(this);

        // The top padding of the title bar is taken from AppManager.statusBarHeight, pushing the title
        // down under the immersive status bar.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("提现明细");

        withdrawList = new ArrayList<>();

        RecyclerViewUtils.setup(recyclerView, this);
        withdrawAdapter = new WithdrawHistoryAdapter(withdrawList, this);

        recyclerView.setAdapter(withdrawAdapter);

        // Only the load-more footer is active: pull-to-refresh is switched off, so paging happens
        // only through onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        //加载进度条
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initListeners() {

        // The value is boxed into a Double so that intValue drops the fraction: 12.8 is shown as
        // 12.
        Double point = new Double(UserInfo.getInstance().getRate());

        tv_point_withdraw_sum.setText(String.valueOf(point.intValue()));

        // The first request goes out with pageNo 1 and cursor 0, since neither has changed yet.
        presenter.loadHistory(pageNo, cursor);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload,
            R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // All three bound views come through here. The reload and settings actions are skipped
        // when ClickThrottle.isRepeatClick reports a repeat for the same view id.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Retries with the current pageNo, so after a failed load-more it asks for
                    // that same page again rather than starting over at 1.
                    presenter.loadHistory(pageNo, cursor);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen so the user can reconnect before
                    // pressing reload.
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The pageNo and cursor arguments are not read; the field this.pageNo picks the branch.
     * Example: a first response of 10 records is appended, pageNo goes to 2 and the footer closes
     * normally; a later empty response puts the footer into its no-more-data state.
     */
    @Override
    public void showHistory(List<WalletRecord> list, int pageNo, long cursor) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);

        // The empty layout appears only when the first page comes back empty and nothing is loaded
        // yet; the title row is hidden with it.
        if (this.pageNo == 1 && list.size() == 0 && withdrawList.size() == 0) {
            linear_withdraw_history_title.setVisibility(View.GONE);
            //当前提现列表为空，需要显示空布局
            View view = LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false);
            withdrawAdapter.setEmptyView(view);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // An empty page after earlier data marks the end of the list, so the footer stops and
            // pageNo is not advanced.
            if (list.size() < 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                withdrawList.addAll(list);
                withdrawAdapter.replaceData(withdrawList);
                this.pageNo++;
                refreshLayout.finishLoadMore(true);
            }
        }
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
        // Ends the footer's pending load as failed before the error panel takes the loading
        // panel's place.
        refreshLayout.finishLoadMore(false);
        //网络错误的时候，需要显示网络错误页面
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);

        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // Listed ApiException codes each show a fixed message, any other code shows the
            // exception's own message, and errors of other types get a generic message.
            switch (exception.getCode()) {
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
                    showToast(this, exception.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page in pageNo, which showHistory has already moved past the last page
        // received.
        presenter.loadHistory(pageNo, cursor);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the refresh state right away without reloading any data.
        refreshLayout.finishRefresh();
    }
}
