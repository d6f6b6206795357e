/*
 * Shows the user's points-gambling history as a list that grows one page at a time through
 * load-more. initData binds the views, initViews attaches a PointsGamblingPresenter and builds the
 * adapter over the records list, and initListeners asks for the first page. Results arrive in
 * showGoodsList, which appends them and advances page. Errors only show a toast and mark the
 * pending load-more as failed, and showLoading and hideLoading map to the base class's loading
 * dialog.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.PointsGamblingHistoryAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exchange.contract.ExchangeContract;
import com.zenleno.app.lottery.presenter.PointsGamblingPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserPointsGamblingActivity extends BaseMvpActivity<PointsGamblingPresenter> implements BaseQuickAdapter.OnItemChildClickListener, ExchangeContract.ExchangeView,OnLoadMoreListener {


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.rv_user_points_gambling)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Draws the rows of records; it is notified after each append.
     */
    private PointsGamblingHistoryAdapter adapter;
    /**
     * Next page to request. It advances only after a non-empty result, so an error or an empty
     * page leaves the next request on the same page.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so new rows must be added to this same list for them to appear.
     */
    private List<ActivityListResponse.GiftItem> records;

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new PointsGamblingPresenter();
        presenter.attachView(this);
        tv_top_title.setText(getString(R.string.Title_Points_Gambling));
        // Padding is used here instead of a margin, so the title bar keeps its own layout params
        // while its content moves down by AppManager.statusBarHeight pixels.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);

        // Page is reset here as well as at its declaration, so initViews always starts from the
        // first page.
        page = 1;
        // A vertical LinearLayoutManager gives one row per history entry.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        records = new ArrayList<>();
        adapter = new PointsGamblingHistoryAdapter(this,records);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is disabled and only the load-more listener is set, so onLoadMore is the
        // only way to fetch later pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_points_gambling;
    }

    @Override
    protected void initListeners() {
        // First request, using the page that initViews has just reset to 1.
        presenter.loadHistory(page);
    }

    @Override
    public void showExchangeResult(int type, String date) {

    }

    @Override
    public void showExchangeRecords(List<ActivityListResponse.ActivityItem> exchanges) {

    }

    @Override
    public void showGoodsList(List<ActivityListResponse.GiftItem> gifts) {
        // Example: a first page of 20 gifts fills records with 20 and sets page to 2. An empty
        // reply after that switches the footer to no-more-data and leaves page at 2.
        if (gifts.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        records.addAll(gifts);
        adapter.notifyDataSetChanged();
        page++;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's loading dialog rather than to a panel in this layout.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        // The only clickable view handled here is back, which closes the activity without
        // throttling.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    /**
     * This shows a toast and ends any pending load-more, and changes no panel visibility. The
     * loading dialog is handled by showLoading and hideLoading.
     */
    @Override
    public void showError(Throwable e) {
        // Passing false marks the load as failed, so the footer can retry. Since page is
        // unchanged, the next onLoadMore asks for the same page.
        refreshLayout.finishLoadMore(false);
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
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
        // Requests the current page, which showGoodsList has already moved past the last page it
        // appended.
        presenter.loadHistory(page);
    }
}
