/*
 * Shows a flash-sale product list that loads page by page through
 * NiceCommodityPresenter.queryPlatform, using the sourceId and category that newInstance sets.
 * initView prepares the RecyclerView and presenter, and initData builds the adapter over `goods`
 * and requests the first page. showList appends each page and advances `page` and `cursor`, or
 * shows an empty view or the end of data. showError swaps in a network-error panel whose reload
 * button requests the current page again. When `clickable` is set, tapping an item copies its
 * fields into a ProductItem and opens CommodityDetailActivity.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.TaobaoFlashSaleGoodsAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleFragment extends LazyFragment<NiceCommodityPresenter> implements DetailContract.DetailView<ProductDetail2>, OnRefreshLoadMoreListener {

    /**
     * 页数
     */
    private int page = 1;
    /**
     * 商品集合
     */
    private List<ProductDetail2> goods;
    /**
     * 适配器
     */
    private TaobaoFlashSaleGoodsAdapter adapter;
    /**
     * 是否显示
     */
    public boolean headerVisible = false;
    /**
     * Cursor from the last non-empty page; reset to 0 in initData.
     */
    private long cursor;
    @BindView(R.id.rv_flash_sale)
    RecyclerView rv_flash_sale;
    @BindView(R.id.refresh_layout_flash_sale)
    RefreshLayout refresh_layout_flash_sale;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;

    /**
     * Every use of this view is guarded by a null check.
     */
    private RelativeLayout headerView;
    /**
     * sourceId and category are passed unchanged to every queryPlatform call.
     */
    private int sourceId;
    private int category;
    /*
     * 可点
     * */
    private boolean clickable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    protected void initView(View view) {
        // The loading placeholder stays up until showList or showError hides it.
        linear_loading.setVisibility(View.VISIBLE);
        refresh_layout_flash_sale.setEnableRefresh(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_flash_sale.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
        // Allows up to 10 recycled views of view type 0 in the pool.
        sharedPool.setMaxRecycledViews(0, 10);
        rv_flash_sale.setRecycledViewPool(sharedPool);
        // Tells the RecyclerView that content changes do not change its own size.
        rv_flash_sale.setHasFixedSize(true);
        // Created here because initData, onLoadMore and the reload button all call the presenter.
        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        rv_flash_sale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is forwarded to the header. Returning false leaves the
                // RecyclerView to handle the touch and scroll as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (headerView != null)
                        headerView.dispatchTouchEvent(event);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Each run of initData starts a fresh list and adapter, with the cursor reset.
        cursor = 0;
        goods = new ArrayList<>();
        adapter = new TaobaoFlashSaleGoodsAdapter(goods, clickable);
        adapter.setContext(getContext());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onGoodsChildClick(adapter, view, position));
        rv_flash_sale.setAdapter(adapter);
        rv_flash_sale.addOnScrollListener(new ScrollVisibilityListener());
        refresh_layout_flash_sale.setOnRefreshLoadMoreListener(this);
        // The first request passes true as the last argument, while load-more and reload pass
        // false.
        presenter.queryPlatform(0, category, page, sourceId, true);
    }

    private void onGoodsChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!this.clickable) {
            return;
        }
        // Each ProductDetail2 getter feeds the ProductItem setter written beside it, and the
        // detail screen reads those fields. Any change here has to keep both sides in step.
        ProductDetail2 item = goods.get(position);
        ProductListResponse productListResponse = new ProductListResponse();
        ProductListResponse.ProductItem productItem = productListResponse.new ProductItem();
        productItem.setExtraFlag(0);
        productItem.setSellerNick(item.getSize());
        productItem.setTkMoney(item.getImage());
        productItem.setItemDesc(item.getDescription());
        productItem.setItemEndPrice(item.getOriginPrice());
        productItem.setItemId(item.getName());
        productItem.setUserId(item.getColor());
        productItem.setItemShortTitle(item.getRemark());
        productItem.setItemTitle(item.getBrand());
        productItem.setItemPrice(item.getPrice());
        productItem.setItemPic(item.getStock());
        productItem.setShopType(item.getCategory());
        productItem.setShopIcon(item.getMaterial());
        productItem.setCouponMoney(item.getSales());
        productItem.setItemSale(item.getVideo());
        productItem.setTkMaxMoney(Double.parseDouble(item.getImage()));
        productItem.setTaobaoImage(StringUtils.joinTrimmed(item.getImages(), ","));
        productItem.setCouponEndTime(item.getDetailUrl());
        // The built item is handed over under the key "commodity".
        ActivityNavigator.navigate(productItem, "commodity", getActivity(), CommodityDetailActivity.class);
    }

    /**
     * The three values are set directly on fields instead of in an argument Bundle.
     */
    public static FlashSaleFragment newInstance(int sourceId, int category, boolean clickable) {
        FlashSaleFragment fragment = new FlashSaleFragment();
        fragment.sourceId = sourceId;
        fragment.category = category;
        fragment.clickable = clickable;
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void showItem(int position, Object results) {

    }

    @Override
    public void showItemDetail(Object results) {

    }

    @Override
    public void showDetailImages(Object images) {

    }

    @Override
    public void showShop(int type, Object results) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showList(List<ProductDetail2> list, int totalPage, int currentPage, long cursor) {
        // A response hides both the loading and error panels before its items are looked at.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.GONE);
        // The empty view is used only when nothing is loaded yet and this page is empty.
        if (goods.size() == 0 && list.size() == 0) {
            adapter.notifyDataSetChanged();
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, null, false);
            adapter.setEmptyView(emptyView);
            refresh_layout_flash_sale.finishLoadMoreWithNoMoreData();
            return;
        }
        // A page with no items is treated as the end of data.
        if (list.size() == 0) {
            refresh_layout_flash_sale.finishLoadMoreWithNoMoreData();
            return;
        }
        // The cursor is stored only when the page actually has items.
        this.cursor = cursor;
        goods.addAll(list);
        adapter.replaceData(goods);
        // Example: after page 1 returns items, `page` becomes 2, which onLoadMore and reload then
        // request.
        page++;
        refresh_layout_flash_sale.finishLoadMore(true);
    }

    @Override
    public void showSearchItem(int position, Object list, String search) {

    }

    @Override
    public void showItems(List<ProductListResponse.ProductItem> list, int position, long time) {

    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> list, String key, int totalPages, long curTime) {

    }

    @Override
    public void showError(Throwable throwable) {
        // The error panel replaces the loading placeholder.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // `page` already points at the next page to fetch.
        presenter.queryPlatform(0, category, page, sourceId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * When scrolling stops, the header is hidden if item 0 is the first visible row and shown
     * otherwise. For example, if row 3 is first, `headerVisible` becomes true. Nothing happens
     * while scrolling is still in progress or when headerView is null.
     */
    private class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView installed a LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItemPosition == 0) {
                    if (headerView != null) {
                        headerVisible = false;
                        headerView.setVisibility(View.GONE);
                    }
                } else {
                    if (headerView != null) {
                        headerVisible = true;
                        headerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Both buttons ignore repeat taps through ClickThrottle, keyed by view id.
     */
    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Retries the same `page` that the failed request asked for, and switches the
                // error panel back to the loading placeholder.
                presenter.queryPlatform(0, category, page, sourceId, false);
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }
}
