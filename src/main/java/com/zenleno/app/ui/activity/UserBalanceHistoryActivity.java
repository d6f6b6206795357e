/*
 * Shows the user's balance log page by page, grouped under date headers. initData calls initViews,
 * which creates and attaches the presenter and sets up the list, and then initListeners, which
 * requests the first page; that order matters because initListeners uses presenter. Each non-empty
 * page that reaches showRecords is appended, advances pageNum and takes the cursor the presenter
 * passed, so the next onLoadMore, or a reload after an error, asks for the following page.
 * lastGroup carries the last date shown across pages so headers are not repeated at a page
 * boundary. showError swaps the loading panel for the retry panel.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserBalanceHistoryAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.MoneyLog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.model.MoneyLogSectionEntity;
import com.zenleno.app.mvp.view.BalanceContract;
import com.zenleno.app.user.presenter.BalanceHistoryPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged balance history where each new date gets a header row. Pages are requested through
 * BalanceHistoryPresenter with pageNum and cursor, and the activity is also the refresh layout's OnRefreshLoadMoreListener
 * listener.
 */
public class UserBalanceHistoryActivity extends BaseMvpActivity<BalanceHistoryPresenter> implements BalanceContract.BalanceView, OnRefreshLoadMoreListener {


    @BindView(R.id.rv_user_balance_history)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;

    private UserBalanceHistoryAdapter adapter;

    /**
     * 1-based index of the next page to request; it only advances after a non-empty page arrives.
     */
    private int pageNum = 1;

    /**
     * Paging cursor sent with each request; it starts at 0 and is replaced by the value passed to
     * showRecords.
     */
    private long cursor = 0;

    /**
     * Date of the last row added to the adapter, kept across pages; the empty string means no row
     * has been added yet.
     */
    private String lastGroup = "";

    /**
     * Holds only the latest page, not the whole history, because showRecords replaces it each
     * time.
     */
    private List<MoneyLog> balances = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_balance_history;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new BalanceHistoryPresenter();
        presenter.attachView(this);
        tv_top_title.setText(getString(R.string.Title_Balance_History));
        // The title bar's top offset comes from AppManager.statusBarHeight, the same value the
        // customer-service screen uses as a top margin.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserBalanceHistoryAdapter(R.layout.item_balance_history, R.layout.item_balance_history_header, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts in the loading state; showRecords or showError hides linear_loading when the
        // first answer arrives.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListeners() {
        // Loads the first page, since pageNum is 1 and cursor 0 at this point.
        presenter.loadHistory(pageNum, cursor, false);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @OnClick({R.id.linear_left_back, R.id.tv_net_error_go_net_setting, R.id.btn_net_error_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_net_error_go_net_setting:
                // ClickThrottle is keyed by the view id, so a quick second tap on the same control
                // is ignored.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(i);
                }
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Retries with the unchanged pageNum and cursor, so the page that failed is
                    // requested again rather than restarting from page 1.
                    presenter.loadHistory(pageNum, cursor, false);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 构建集合
     */
    private List<MoneyLogSectionEntity> buildItems() {
        // 通过 entity 构造的 SectionEntity
        List<MoneyLogSectionEntity> items = new ArrayList<>();
        if (this.balances.size() == 0) {
            return items;
        }
        // Adds a header whenever a record's date differs from the previous row's. With lastGroup
        // "" and dates A, A, B the result is header A, row, row, header B, row, and lastGroup ends
        // as B; if the next page starts with B it gets no new header.
        for (int i = 0; i < balances.size(); i++) {
            if (!balances.get(i).getDate().equals(lastGroup)) {
                items.add(new MoneyLogSectionEntity(true, balances.get(i).getDate()));
            }
            items.add(new MoneyLogSectionEntity(balances.get(i)));
            lastGroup = balances.get(i).getDate();
        }
        return items;
    }

    @Override
    public void showRecords(List<MoneyLog> records, int pageSize, long cursor) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        balances = records;
        if (pageNum == 1 && records.size() == 0 && balances.size() == 0) { //首次即使用户无记录 也显示
            // On the first page with no records the adapter shows layout_data_empty and load-more
            // is closed for good.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_data_empty,
                    null, false);
            adapter.setEmptyView(view);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A later empty page means the history is exhausted; pageNum and cursor stay as they are.
        if (records.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // buildItems converts only this page's records, and addData appends them after the earlier
        // pages.
        adapter.addData(buildItems());
        pageNum++;
        this.cursor = cursor;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(Throwable throwable) {
        // Marks the pending load-more as failed so the footer can be pulled again.
        refreshLayout.finishLoadMore(false);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        // Codes 10000 to 10003 get fixed messages, other ApiException codes show the exception's
        // message, and any other throwable gets a generic message.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            switch (e.getCode()) {
                case 10000:
                    Toast(UserBalanceHistoryActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    Toast(UserBalanceHistoryActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    Toast(UserBalanceHistoryActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    Toast(UserBalanceHistoryActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    Toast(UserBalanceHistoryActivity.this, e.getMessage());
                    break;
            }
        } else {
            Toast(UserBalanceHistoryActivity.this, "系统忙，请稍后再试！");
        }
    }

    /**
     * 请求下一页数据
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadHistory(pageNum, cursor, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh ends at once without reloading; only load-more fetches data.
        refreshLayout.finishRefresh();
    }
}
