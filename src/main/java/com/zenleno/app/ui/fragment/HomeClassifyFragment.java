/*
 * Shows one tab of a cursor-paged product list, requested through HomeCommodityPresenter for the
 * tab index given to newInstance. initView builds the VirtualLayoutManager and DelegateAdapter and
 * creates the presenter. initData then resets the cursor, requests the first page, wraps goodsList
 * in a HomeDataAdapter and registers the scroll and refresh listeners, so initView must run first.
 * Replies reach showPage, which appends items and advances pageIndex and lastCursor, or showError,
 * which shows the reload panel. A host-supplied overlay, set through updateOverlay, is shown by
 * the scroll listener whenever the list rests away from its first item.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zenleno.app.R;
import com.zenleno.app.adapter.HomeDataAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.contract.PagedContract;
import com.zenleno.app.presenter.HomeCommodityPresenter;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeClassifyFragment extends LazyFragment<HomeCommodityPresenter> implements HomeDataAdapter.ItemClickListener, PagedContract.PagedView<ProductListResponse.ProductItem>, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_home_index)
    RecyclerView recyclerView;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.refresh_layout_home_index)
    RefreshLayout refresh_layout_home_index;
    @BindView(R.id.cf_index)
    ClassicsFooter cf_index;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    /**
     * Created in initView and given its single HomeDataAdapter in initData.
     */
    private DelegateAdapter delegateAdapter;
    private int tabIndex;
    private HomeDataAdapter adapter;

    /**
     * Shared with the adapter, which is told about each appended range. It stays null until
     * initData runs with arguments.
     */
    private List<ProductListResponse.ProductItem> goodsList;
    /**
     * Next page number to request. It restarts at 1 in loadPage and grows by one per non-empty
     * page.
     */
    private int pageIndex = 1;
    /**
     * Cursor from the last non-empty page, sent with the next request. 0 means start from the
     * beginning.
     */
    private long lastCursor = 0;

    private static final String TAG = "HomeClassifyFragment";
    /**
     * Overlay supplied by updateOverlay. It is null until then, and every use checks for null.
     */
    private RelativeLayout parentLayout;
    // 跟踪浮层是否显示
    public boolean isOverlayVisible = false;

    public static HomeClassifyFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released while the view still exists, before the superclass tears the
        // view down.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    protected void initView(View view) {
        // Stays visible until showPage or showError hides it.
        linear_loading.setVisibility(View.VISIBLE);

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views for view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        // Zero finish duration makes the load-more footer end its animation without delay.
        cf_index.setFinishDuration(0);

        // Created here rather than in initData, so loadPage in initData already has a presenter to
        // call.
        presenter = new HomeCommodityPresenter();
        presenter.attachView(this);

        // 为 RecyclerView 设置 OnTouchListener
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is forwarded to the overlay. Returning false leaves the
                // RecyclerView to handle the gesture normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 将触摸事件传递给父布局
                    if (parentLayout != null) {
                        parentLayout.dispatchTouchEvent(event);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read again in initData, so the value stays in sync with the arguments.
            tabIndex = getArguments().getInt("tabIndex");
        }
    }

    @Override
    protected void initData() {
        // Without arguments, no list, adapter or listeners are created.
        if (getArguments() != null) {
            // 重置游标
            lastCursor = 0;
            tabIndex = getArguments().getInt("tabIndex");
            Log.d(TAG, "加载第" + String.valueOf(tabIndex) + "页数据");
            goodsList = new ArrayList<>();

            // The request goes out before the adapter is built. Results are appended only in
            // showPage, which uses the adapter.
            loadPage(tabIndex);

            adapter = new HomeDataAdapter(getContext(), goodsList);
            adapter.setItemClickListener(this);
            delegateAdapter.addAdapter(adapter);
            recyclerView.setAdapter(delegateAdapter);
            recyclerView.addOnScrollListener(new ScrollListener());
            refresh_layout_home_index.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * 滚动监听类
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 检查是否滚动到了第一个 item
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Casting to LinearLayoutManager relies on the list's layout manager being one.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // The decision is made only when scrolling comes to rest. For example, stopping with
            // the first visible position at 5 shows the overlay and sets isOverlayVisible to true,
            // while stopping at 0 hides it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滚动停止时判断
                if (firstVisibleItemPosition == 0) {
                    // 第一个 item 可见，隐藏悬浮视图
                    if (parentLayout != null) {
                        isOverlayVisible = false;
                        parentLayout.setVisibility(View.GONE);
                    }
                } else {
                    // 第一个 item 不可见，显示悬浮视图
                    if (parentLayout != null) {
                        isOverlayVisible = true;
                        parentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable throwable) {
        // Swaps the loading view for the reload panel and ends any pull-to-refresh as failed. The
        // load-more footer is not finished here.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        refresh_layout_home_index.finishRefresh(false);
    }

    /**
     * Restarts paging at 1 but keeps lastCursor. That is still 0 whenever goodsList is empty,
     * because only non-empty pages change the cursor.
     */
    private void loadPage(int tabIndex) {
        pageIndex = 1;
        presenter.queryRemote(tabIndex, pageIndex, lastCursor);
    }

    @Override
    public void showPage(List<ProductListResponse.ProductItem> result, int page, int total, long cursor) {
        linear_loading.setVisibility(View.GONE);
        refresh_layout_home_index.finishRefresh(true);
        int start = goodsList.size();
        // An empty page counts as the end: nothing is appended and the footer stops loading.
        if (result.isEmpty()) {
            refresh_layout_home_index.finishLoadMoreWithNoMoreData();
        } else {
            lastCursor = cursor;
            pageIndex++;
            goodsList.addAll(result);
            adapter.setData(goodsList, start, result.size());
            refresh_layout_home_index.finishLoadMore(true);
        }
    }

    @Override
    public void showResult(Object result, int requestCode) {

    }

    @Override
    public void appendPage(List<ProductListResponse.ProductItem> result, int page, int total, long cursor) {

    }

    /**
     * Requests the next page with the current pageIndex and lastCursor. The reply is appended by
     * showPage.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载回调
        presenter.queryRemote(tabIndex, pageIndex, lastCursor);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh refetches only while the list is empty. Otherwise it ends at once
        // without reloading the items already shown.
        if (goodsList.size() == 0) {
            loadPage(tabIndex);
        } else {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Repeated taps on the same view id are dropped.
        if (ClickThrottle.isRepeatClick(view.getId())) {
            return;
        }
        // The position indexes goodsList directly. The item's extra flag is set to 0 before it is
        // passed on under the "commodity" key.
        ProductListResponse.ProductItem commodity = goodsList.get(position);
        commodity.setExtraFlag(0);
        ActivityNavigator.startWithExtra(commodity, "commodity", getActivity(), CommodityDetailActivity.class);
    }

    /**
     * Stores the overlay only if it is a RelativeLayout; other views keep the old reference. When
     * isVisible, it scrolls to top unless the refresh layout's isRefreshing() is true.
     */
    public void updateOverlay(View overlayView, boolean isVisible) {
        if (overlayView instanceof RelativeLayout) {
            // 如果 overlayView 是 RelativeLayout，直接使用它
            parentLayout = (RelativeLayout) overlayView;
        }
        // 回到顶部并隐藏悬浮视图
        if (isVisible) {
            // During a refresh, the list position and overlay stay unchanged, though the overlay
            // reference above may already have been replaced.
            if (refresh_layout_home_index.isRefreshing()) {
                return;
            }
            // After jumping to the top, the overlay is hidden directly, matching what the scroll
            // listener does when item 0 is visible.
            recyclerView.scrollToPosition(0);
            if (parentLayout != null) {
                isOverlayVisible = false;
                parentLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The two click ids are wired to this method by the binding class, not by this annotation.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId()))
                    return;
                // Retries with the current pageIndex and lastCursor, so the failed request is
                // repeated instead of paging restarting. The error panel then gives way to the
                // loading view.
                presenter.queryRemote(tabIndex, pageIndex, lastCursor);
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId()))
                    return;
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }
}
