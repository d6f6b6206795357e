/*
 * Shows the points history as a paged list in which rows are grouped under date headers. initViews
 * attaches a PointsHistoryPresenter, creates a sectioned adapter with an item layout and a header
 * layout, and shows the loading panel, and then initListeners asks for the first page. showRecords
 * stores each returned page in entries, turns it into header and item rows with buildSectionList,
 * and appends them. lastDate carries the last date across pages, so a date that spans two pages
 * gets only one header. Errors show the reload panel and a toast chosen by code, and both reload
 * and load-more request the current page.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import com.zenleno.app.adapter.UserPointsHistoryAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.model.PointsLogSectionEntity;
import com.zenleno.app.mvp.view.RecordContract;
import com.zenleno.app.user.presenter.PointsHistoryPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserPointsHistoryActivity extends BaseMvpActivity<PointsHistoryPresenter> implements RecordContract.RecordView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.rv_points_history)
    RecyclerView recyclerView;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Holds header and item rows; rows are added only through addData.
     */
    private UserPointsHistoryAdapter adapter;
    /**
     * Next page to request. It is incremented only after a non-empty result.
     */
    private int page = 1;
    /**
     * Holds only the most recent page from the presenter, not all loaded entries. showRecords
     * replaces it on every call.
     */
    private List<PointsLog> entries = new ArrayList<>();
    /**
     * Date of the last row appended. It survives between pages so that buildSectionList can skip a
     * repeated header.
     */
    private String lastDate = "";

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
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new PointsHistoryPresenter();
        presenter.attachView(this);
        tv_top_title.setText(getString(R.string.Title_Points_History));
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with its own empty list, and rows reach it only through addData.
        adapter = new UserPointsHistoryAdapter(R.layout.item_points_history, R.layout.item_points_history_header, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Both listeners are registered. A pull-to-refresh only closes the header in onRefresh
        // without reloading.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Starting state: the loading panel shows until showRecords or showError hides it.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_points_history;
    }

    @Override
    protected void initListeners() {
        presenter.loadPointsHistory(page, false);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Retries the same page. The list stays as it is, and the error panel is
                    // replaced by the loading panel.
                    presenter.loadPointsHistory(page, false);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // Adds a date header whenever the date differs from the previous entry's
    private List<PointsLogSectionEntity> buildSectionList() {
        // Builds rows only for the current page in entries, and the caller appends the result to
        // what the adapter already holds.
        List<PointsLogSectionEntity> list = new ArrayList<>();
        if (entries.size() == 0) return list;
        for (int i = 0; i < entries.size(); i++) {
            // Example: lastDate is B from the previous page, and this page has dates B, B, C. The
            // result is B-item, B-item, C-header, C-item, and lastDate ends as C.
            if (!entries.get(i).getDate().equals(lastDate))
                list.add(new PointsLogSectionEntity(true, entries.get(i).getDate()));
            list.add(new PointsLogSectionEntity(entries.get(i)));
            // Updated after each entry, so the next comparison and the next page both start from
            // the latest date.
            lastDate = entries.get(i).getDate();
        }
        return list;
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
    public void showError(Throwable e) {
        // Passing false marks the pending load-more as failed, and page stays where it was.
        refreshLayout.finishLoadMore(false);
        // Only the error and loading panels change here; the list keeps its current visibility.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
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
    public void showRecords(List<PointsLog> records, int page) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // entries is replaced before the empty check, so an empty page leaves entries empty and no
        // rows are built.
        this.entries = records;
        if (records.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // The new rows are appended to the existing rows rather than replacing them.
        adapter.addData(buildSectionList());
        // this.page is needed because the parameter named page hides the field.
        this.page++;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadPointsHistory(page, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Acts on the refreshLayout passed in, which hides the field of the same name. It only
        // closes the header.
        refreshLayout.finishRefresh();
    }
}
