/*
 * Shows a paged list of products for the platform type, category id and title passed in the launch
 * extras, and opens a detail screen when an item's child view is clicked. initData runs initViews,
 * which creates the presenter and reads the extras, and then initListeners, which builds the
 * adapter over goodsList and requests page 1. Results arrive in showList, which appends, advances
 * page and ends loading on a short page; failures arrive in showError, which shows a reload panel.
 * Refresh is disabled, so the refresh layout only drives load-more.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.TaobaoCommonGoodsAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen for one platform and category, loaded page by page; it also serves as the refresh
 * layout's listener through the OnRefreshLoadMoreListener interface.
 */
public class GoodsListActivity extends BaseMvpActivity<NiceCommodityPresenter> implements DetailContract.DetailView<ProductDetail2>, OnRefreshLoadMoreListener {
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_nice_commodity_title)
    LinearLayout layout_nice_commodity_title;
    @BindView(R.id.cf_nice_commodity)
    ClassicsFooter cf_nice_commodity;
    @BindView(R.id.rv_common_goods_list)
    RecyclerView rv_common_goods_list;
    @BindView(R.id.refresh_layout_nice_commodity)
    SmartRefreshLayout refresh_layout_nice_commodity;
    @BindView(R.id.relative_float_btn)
    RelativeLayout relative_float_btn;
    @BindView(R.id.linear_float_btn_to_top)
    LinearLayout linear_float_btn_to_top;
    @BindView(R.id.float_btn_num)
    LinearLayout float_btn_num;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    /**
     * Backing list handed to the adapter when it is created; showList only ever appends to it, and
     * onGoodsItemClick indexes it by the clicked position.
     */
    private List<ProductDetail2> goodsList;
    private TaobaoCommonGoodsAdapter adapter;
    /**
     * Next page to request. It starts at 1, is reset in initListeners and grows by one only after
     * a page of two or more items, so a failed or short page leaves it unchanged and a retry asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Read from the launch extras under "p" and "c"; both stay 0 when the intent has no extras,
     * and every query passes them on unchanged.
     */
    private int pageType;
    private int categoryId;
    /**
     * Set in showList only when a page of two or more items arrives.
     */
    private long lastTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        linear_loading.setVisibility(View.VISIBLE);
        // Sets the footer's finish display time to 0 so it does not linger after each page
        // finishes loading.
        cf_nice_commodity.setFinishDuration(0);
        // A top padding equal to the status bar height keeps the title bar content below the
        // status bar.
        layout_nice_commodity_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_common_goods_list.setLayoutManager(manager);
        // The presenter must exist before initListeners runs, because that method issues the first
        // query through it.
        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        // Extras are read here, before initListeners, because the first query needs pageType and
        // categoryId; without extras both stay 0 and the title text is left as laid out.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String title = bundle.getString("t");
            pageType = bundle.getInt("p");
            categoryId = bundle.getInt("c");
            tv_top_title.setText(title);
        }
    }

    @OnTouch(R.id.rv_common_goods_list)
    public boolean onRvTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return false;
        }
        return false;
    }

    @Override
    protected void initListeners() {
        // Resetting page and creating a fresh list here means each call starts over at page 1 with
        // an empty adapter.
        page = 1;
        goodsList = new ArrayList<>();
        // The adapter is built over the same goodsList instance that showList appends to and
        // onGoodsItemClick reads, so adapter positions match list indexes.
        adapter = new TaobaoCommonGoodsAdapter(goodsList);
        adapter.setContext(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onGoodsItemClick(adapter, view, position);
        });
        rv_common_goods_list.addOnScrollListener(new ScrollStateListener());
        rv_common_goods_list.setAdapter(adapter);
        refresh_layout_nice_commodity.setOnRefreshLoadMoreListener(this);
        // Only load-more stays enabled; onRefresh is still registered but just finishes at once.
        refresh_layout_nice_commodity.setEnableRefresh(false);
        if (presenter != null) {
            // Requests page 1, since page was just reset; the reply comes back through showList or
            // showError.
            presenter.queryPlatform(pageType, categoryId, page, 0, false);
        }
    }

    /**
     * Copies fields of the clicked entry into a new ProductListResponse.ProductItem, which needs
     * the outer-instance syntax because it is an inner class. The item is then handed to
     * ActivityNavigator.navigate with "commodity" to open CommodityDetailActivity.
     */
    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetail2 productDetail2 = goodsList.get(position);
        ProductListResponse productListResponse = new ProductListResponse();
        ProductListResponse.ProductItem item = productListResponse.new ProductItem();
        item.setExtraFlag(0);
        item.setSellerNick(productDetail2.getSize());
        item.setTkMoney(productDetail2.getImage());
        item.setItemDesc(productDetail2.getDescription());
        item.setItemEndPrice(productDetail2.getOriginPrice());
        item.setItemId(productDetail2.getName());
        item.setUserId(productDetail2.getRemark());
        item.setItemShortTitle(productDetail2.getRemark());
        item.setItemTitle(productDetail2.getBrand());
        item.setItemPrice(productDetail2.getPrice());
        item.setItemPic(productDetail2.getStock());
        item.setShopType(productDetail2.getCategory());
        item.setShopIcon(productDetail2.getMaterial());
        item.setCouponMoney(productDetail2.getSales());
        item.setItemSale(productDetail2.getVideo());
        // Double.parseDouble throws NumberFormatException, or NullPointerException on null, when
        // getImage() is not a numeric string, and the navigation below is then not reached.
        item.setTkMaxMoney(Double.parseDouble(productDetail2.getImage()));
        // StringUtils.joinTrimmed combines the image list into one string with "," as the
        // separator.
        item.setTaobaoImage(StringUtils.joinTrimmed(productDetail2.getImages(), ","));
        item.setCouponEndTime(productDetail2.getDetailUrl());
        ActivityNavigator.navigate(item, "commodity", getActivity2(), CommodityDetailActivity.class);
    }

    @OnClick({R.id.linear_left_back, R.id.linear_float_btn_to_top, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_float_btn_to_top://回到顶部
                // Jumping to the top is skipped while the refresh layout reports isRefreshing() as true, so
                // the list does not move during that state.
                if (!refresh_layout_nice_commodity.isRefreshing()) {
                    rv_common_goods_list.scrollToPosition(0);
                    float_btn_num.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                // ClickThrottle is given this view's id, so a quick repeat tap on the same control
                // is dropped.
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Retries with the current page, which is unchanged after a failure, and then
                    // swaps the error panel for the loading indicator until showList or showError
                    // runs.
                    presenter.queryPlatform(pageType, categoryId, page, 0, false);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showList(List<ProductDetail2> list, int currentPosition, int totalPages, long lastTime) {
        // Either outcome of a query hides the loading and error panels first.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.GONE);
        // Both empty means the first load returned nothing, so the empty view is shown and the
        // footer is finished with finishLoadMoreWithNoMoreData().
        if (goodsList.size() == 0 && list.size() == 0) {
            adapter.notifyDataSetChanged();
            // The empty view is inflated without a parent and handed to the adapter, which shows
            // it in place of items while the list is empty.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false);
            adapter.setEmptyView(emptyView);
            refresh_layout_nice_commodity.finishLoadMoreWithNoMoreData();
        } else {
            // A page of zero or one item counts as the end of the data. Any item is appended, page
            // stays the same, and loading stops.
            if (list.size() <= 1) {
                goodsList.addAll(list);
                adapter.replaceData(goodsList);
                refresh_layout_nice_commodity.finishLoadMoreWithNoMoreData();
                return;
            }
            // lastTime is stored only on this path, so it keeps the value from the last page that
            // had two or more items.
            this.lastTime = lastTime;
            goodsList.addAll(list);
            adapter.replaceData(goodsList);
            // Example: with page 1 and a reply of 20 items, goodsList grows from 0 to 20 and page
            // becomes 2, so the next load-more asks for page 2.
            page++;
            // finishLoadMore(true) marks this page as loaded and leaves load-more enabled for the
            // next page.
            refresh_layout_nice_commodity.finishLoadMore(true);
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
        // Hides loading, reveals the reload panel and stops the footer, so the user can retry
        // through btn_net_error_reload or through load-more.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        refresh_layout_nice_commodity.finishLoadMore();
        // For an ApiException, codes 10000 to 10003 each pick a fixed message and any other code
        // shows the exception's own error message; any other Throwable gets one generic message.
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

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Requests the page that showList last advanced to; once the footer is in its no-more-data
        // state, further load-more requests stop.
        presenter.queryPlatform(pageType, categoryId, page, 0, false);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initListeners; if it is still triggered, it finishes immediately
        // without reloading anything.
        refreshLayout.finishRefresh();
    }

    /**
     * The remaining DetailView callbacks have empty bodies; this screen renders results only
     * through showList.
     */
    @Override
    public void showItem(int currentPosition, Object item) {

    }

    @Override
    public void showSearchItem(int currentPosition, Object item, String searchKey) {

    }

    @Override
    public void showItemDetail(Object itemDetail) {

    }

    @Override
    public void showItems(List<ProductListResponse.ProductItem> records, int currentPosition, long lastTime) {

    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> records, String title, int currentPosition, long lastTime) {

    }

    @Override
    public void showShop(int currentPosition, Object data) {

    }

    @Override
    public void showDetailImages(Object imageData) {

    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    /**
     * Shows or hides the floating jump-to-top button depending on where the list comes to rest.
     */
    private class ScrollStateListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager installed in initViews.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            switch (newState) {
                // Only SCROLL_STATE_IDLE is handled, so visibility changes once scrolling stops,
                // not during a drag or fling.
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (firstItemPosition == 0) {
                        // The null checks cover calls that arrive after the view bindings have
                        // been cleared, when these fields are null.
                        if (null != relative_float_btn) {
                            relative_float_btn.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != relative_float_btn) {
                            relative_float_btn.setVisibility(View.VISIBLE);
                            // float_btn_num is shown together with the button, and the jump-to-top
                            // click hides it again.
                            float_btn_num.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
            }
        }
    }
}
