/*
 * Displays a paged, single-column list of check-in entries, along with the loading, empty, error
 * and retry panels around it. initData must run first: initViews creates and attaches the
 * presenter and builds the adapter over stepList, then initListeners shows the loading panel and
 * requests page pageIndex. Results arrive in showTipWithExtra, which appends to stepList, advances
 * pageIndex and settles the pull-up footer, or in showError, which swaps the list for the error
 * panel. Pulling up calls onLoadMore, which asks for the current pageIndex.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserStepHistoryAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.NamedCount;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's check-in history one page at a time. The presenter answers through
 * showTipWithExtra on success or showError on failure.
 */
public class UserStepHistoryActivity extends BaseMvpActivity<UserPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TipContract.TipView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_user_steps)
    RecyclerView rv_user_steps;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.refresh_layout_step_history)
    RefreshLayout refresh_layout_step_history;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_step_history)
    ClassicsFooter cf_step_history;
    /**
     * The adapter and stepList share one list instance, so appending to stepList and then
     * notifying the adapter is how new rows appear.
     */
    private UserStepHistoryAdapter stepAdapter;
    private List<NamedCount> stepList;
    /**
     * Holds the 1-based number of the next page to request; it only increases, by one for each
     * non-empty page received.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_step_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initViews, so it can still be null if the activity is destroyed
        // before initData has run.
        if (null != presenter) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before initListeners asks it for the first page.
        presenter = new UserPresenter();
        presenter.attachView(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title bar's top margin is AppManager.statusBarHeight, taken as pixels.
        params.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(params);
        tv_top_title.setText("我的打卡");

        stepList = new ArrayList<>();
        stepAdapter = new UserStepHistoryAdapter(this, stepList);
        stepAdapter.setOnItemChildClickListener(this);
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        rv_user_steps.setLayoutManager(gridLayoutManager);
        rv_user_steps.setAdapter(stepAdapter);

        // A finish duration of zero lets the footer leave its finished state at once after each
        // load-more.
        cf_step_history.setFinishDuration(0);
        refresh_layout_step_history.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is off, so the only gesture that reaches this listener is pull-up
        // load-more.
        refresh_layout_step_history.setEnableRefresh(false);
    }

    @Override
    protected void initListeners() {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
        // pageIndex is still 1 here; both requests in this class pass false as the second
        // argument.
        presenter.loadSteps(pageIndex, false);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                // A tap that the throttle reports as a repeat of this id is dropped.
                if (ClickThrottle.isRepeatClick(view.getId()))
                    return;
                // Swaps the error panel for the loading panel and hides the list.
                rv_user_steps.setVisibility(View.GONE);
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId()))
                    return;
                // Opens the system Wi-Fi settings screen rather than any in-app page.
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTipWithExtra(String tip, Object extra) {
        // Only an ArrayList payload is handled; any other extra, including null, leaves the panels
        // and the footer unchanged.
        if (extra instanceof ArrayList) {
            // Unchecked cast: the elements are assumed to be NamedCount, and a wrong element type
            // surfaces only where an element is read.
            List<NamedCount> steps = (List<NamedCount>) extra;
            linear_net_error_reload.setVisibility(View.GONE);
            linear_loading.setVisibility(View.GONE);
            rv_user_steps.setVisibility(View.VISIBLE);
            // The empty view appears only when the very first page comes back empty and nothing
            // has been loaded yet. For example, page 1 returning 0 items with stepList empty gives
            // the empty view, while page 3 returning 0 items falls to the else branch and only
            // marks that there is no more data.
            if (pageIndex == 1 && steps.size() == 0 && stepList.size() == 0) {
                View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_goods_detail_status_no_data_top, null, false);
                TextView tv_empty_view_tips = noDataView.findViewById(R.id.tv_empty_view_tips);
                tv_empty_view_tips.setText("保持运动，保持健康~");
                stepAdapter.setEmptyView(noDataView);
                refresh_layout_step_history.finishLoadMoreWithNoMoreData();
            } else {
                if (steps.size() != 0) {
                    stepList.addAll(steps);
                    stepAdapter.notifyDataSetChanged();
                    // For example, two pages of 10 items each leave stepList at 20 entries and
                    // pageIndex at 3, the next page to ask for.
                    pageIndex = pageIndex + 1;
                    refresh_layout_step_history.finishLoadMore(true);
                } else {
                    // An empty later page tells the footer there is no more data, which stops
                    // further pull-up loads.
                    refresh_layout_step_history.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Any failure, whether on the first page or a later one, replaces the list with the error
        // panel.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        rv_user_steps.setVisibility(View.GONE);

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // Codes 10000 to 10003 each get a fixed message; any other code shows the exception's
            // own error message.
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
            // Failures that are not ApiException get one generic message.
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    // Requests the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null)
            presenter.loadSteps(pageIndex, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Refresh is disabled in initViews, so this only closes a refresh if one ever starts; it
        // loads nothing.
        refreshLayout.finishRefresh(true);
    }
}
