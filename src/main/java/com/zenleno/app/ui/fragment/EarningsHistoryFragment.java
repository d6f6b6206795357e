/*
 * Shows a paged history of income records for the tab chosen by the position argument, grouped
 * under one header per date. initData creates the sectioned adapter, registers for load-more and
 * requests the first page. Each response to showScores is turned into header and record rows by
 * buildSections, then appended to the adapter. Paging uses both a page counter and a time cursor
 * returned with each response. The last date seen is kept across pages, so a date that spans two
 * pages gets only one header.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenleno.app.R;
import com.zenleno.app.adapter.UserIncomeHistoryAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.PreMoneyRecord;
import com.zenleno.app.user.presenter.IncomePresenter;
import com.zenleno.app.model.PreMoneyRecordSectionEntity;
import com.zenleno.app.mvp.view.ScoreContract;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EarningsHistoryFragment extends LazyFragment<IncomePresenter> implements ScoreContract.ScoreView, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_earnings_history)
    RefreshLayout refresh_layout_earnings_history;

    @BindView(R.id.rv_earnings_history)
    RecyclerView rv_earnings_history;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    @BindView(R.id.cf_earnings_history)
    ClassicsFooter cf_earnings_history;

    /**
     * Tab index sent with every history request; it stays 0 without arguments.
     */
    private int position = 0;

    /**
     * Next page number; it advances only after a non-empty page is appended.
     */
    private int page = 1;
    /**
     * Cursor from the last non-empty response, sent with the next request. initData resets it to 0
     * for the first page.
     */
    private long lastTime = 0;
    /**
     * Kept between pages, so buildSections compares a page's first date with the previous page's
     * last.
     */
    private String lastDate = "";
    /**
     * Holds only the most recent page, because showScores replaces it each time; buildSections
     * reads it.
     */
    private List<PreMoneyRecord> incomeList = new ArrayList<>();
    private UserIncomeHistoryAdapter adapter;

    private OnFragmentInteractionListener listener;
    Unbinder unbinder;

    public static EarningsHistoryFragment newInstance(int position) {
        EarningsHistoryFragment fragment = new EarningsHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earnings_history;
    }

    @Override
    protected void initView(View view) {
        if (unbinder == null) {
            // Binds at most once per view, because onDestroyView clears unbinder.
            unbinder = ButterKnife.bind(this, view);
        }

        presenter = new IncomePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        lastTime = 0;
        // One layout is for record rows and one is for date headers. The adapter starts empty and
        // is filled through addData.
        adapter = new UserIncomeHistoryAdapter(R.layout.item_income_history, R.layout.item_income_history_header, new ArrayList<>());
        refresh_layout_earnings_history.setOnRefreshLoadMoreListener(this);
        // The request goes out before the adapter is attached below. Its response reaches
        // showScores, which appends to this adapter.
        presenter.loadIncomeHistory(position, page, lastTime);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rv_earnings_history.setLayoutManager(layoutManager);
        rv_earnings_history.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Loading state is instead shown by linear_loading, which showScores and showError hide.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(Throwable e) {
        // Hides the inline loader and fails the pending load-more. page and lastTime are
        // unchanged, so the retry requests the same page with the same cursor.
        linear_loading.setVisibility(View.GONE);
        refresh_layout_earnings_history.finishLoadMore(false);
        if (e instanceof ApiException) {
            switch (((ApiException) e).getCode()) {
                case 10000:
                    ToastUtils.showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(), ((ApiException) e).getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    // Groups the records under a header row whenever the date changes
    private List<PreMoneyRecordSectionEntity> buildSections() {
        List<PreMoneyRecordSectionEntity> sections = new ArrayList<>();
        // An empty page yields no rows and leaves lastDate unchanged.
        if (incomeList.size() == 0) return sections;//没数据

        for (int i = 0; i < incomeList.size(); i++) {
            String date = DateUtil.formatDate(incomeList.get(i).getCreatedAt());
            // Example: page 1 ends with a record dated A, and page 2 holds records dated A, A, B.
            // Page 2 becomes record, record, header B, record, because lastDate still holds A.
            if (!date.equals(lastDate)) {
                sections.add(new PreMoneyRecordSectionEntity(true, date));
            }
            sections.add(new PreMoneyRecordSectionEntity(incomeList.get(i)));
            lastDate = date;
        }
        return sections;
    }

    @Override
    public void showScores(List<PreMoneyRecord> items, int page, long time) {
        linear_loading.setVisibility(View.GONE);
        // Replaced rather than appended, so buildSections converts only this page's records.
        incomeList = items;
        int size = items.size();
        // An empty first page shows the empty layout and stops paging.
        if (this.page == 1 && size == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, null, false);
            this.adapter.setEmptyView(view);
            refresh_layout_earnings_history.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty later page only stops paging; lastTime and page keep their values.
        if (size == 0) {
            refresh_layout_earnings_history.finishLoadMoreWithNoMoreData();
            return;
        }

        // The cursor is taken from the response before the rows are built, and page advances only
        // after they are appended.
        lastTime = time;
        adapter.addData(buildSections());
        this.page++;
        refresh_layout_earnings_history.finishLoadMore(true);
    }

    // Refresh-layout callback: requests the current page of records
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the page and cursor left by the last non-empty response.
        presenter.loadIncomeHistory(position, this.page, lastTime);
    }

    // Refresh-layout callback: finishes right away
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh finishes at once, without reloading any data.
        refreshLayout.finishRefresh(true);
    }

    /**
     * Hosts must implement this for the fragment to attach; it declares no methods.
     */
    public interface OnFragmentInteractionListener {
    }
}
