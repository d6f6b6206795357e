/*
 * Shows a shop's products as a paged list under a shop header, loading further pages when the user
 * reaches the bottom. initData runs initViews, initContentView and initListeners in that order.
 * The first builds the DelegateAdapter and presenter and reads the title, shop and numeric shop id
 * from the intent. The second adds the header adapter, and the third adds the product adapter and
 * asks the presenter for page 1. Results come back through showItems, which appends to the list
 * shared with the product adapter and advances page and cursor for the next onLoadMore. Tapping a
 * product closes the tracked detail screen and opens a new one for that product.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.adapter.ShopCommodityAdapter;
import com.zenleno.app.adapter.ShopCommodityTopAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ActivityStack;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：商户店下所有宝贝的展示
 */
public class ShopCommodityActivity extends BaseMvpActivity<NiceCommodityPresenter> implements ShopCommodityAdapter.OnCommodityClickListener,
        DetailContract.DetailView<Object>, OnRefreshLoadMoreListener {

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_nice_commodity_title)
    LinearLayout layout_nice_commodity_title;

    @BindView(R.id.rl_status_empty_goods)
    RelativeLayout rl_status_empty_goods;

    @BindView(R.id.cf_nice_commodity)
    ClassicsFooter cf_nice_commodity;

    @BindView(R.id.rv_nice_commodity)
    RecyclerView rv_nice_commodity;

    @BindView(R.id.refresh_layout_nice_commodity)
    SmartRefreshLayout refresh_layout_nice_commodity;

    private Unbinder unbinder2;

    private DelegateAdapter delegateAdapter;//父适配器

    private ShopCommodityAdapter commodityAdapter;

    /**
     * The same list instance is passed to ShopCommodityAdapter in initListeners and grown by
     * showItems, so the position in onItemClick indexes the rows the adapter was told about.
     */
    private List<ProductListResponse.ProductItem> commodities;

    private int shopId;//商户ID

    /**
     * Next page number to request. It starts at 1 and is increased only after a non-empty page is
     * appended, so a failed load asks for the same page again.
     */
    private int page = 1;

    private ShopInfo shop;

    private ProductListResponse.ProductItem goodsItem;//宝贝的概要信息

    /**
     * Cursor returned with the last appended page and sent with the next onLoadMore request; the
     * first request sends 0 instead.
     */
    private long cursor;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        // Order matters: initContentView needs the delegateAdapter and shop set by initViews, and
        // initListeners adds the product adapter after the header and queries with the goodsItem
        // read in initContentView.
        initViews();
        initContentView();
        initListeners();
    }

    private void initContentView() {
        // goodsItem must be set before initListeners runs, because the first query reads
        // goodsItem.getUserId() and is skipped when goodsItem is null.
        goodsItem = (ProductListResponse.ProductItem) IntentExtras.getInstance().getSerializableExtra("goods", getIntent());
        // The header is built with the shop read in initViews, which stays null when the intent
        // has no extras.
        topAdapter = new ShopCommodityTopAdapter(this, new LinearLayoutHelper(), R.layout.layout_commodity_detail_shop_info, shop, 2);
        // Added before the product adapter, so the header sits above the product rows.
        delegateAdapter.addAdapter(topAdapter);
    }

    /**
     * Header adapter; showItems passes the count from every result to it through setSaleCount.
     */
    private ShopCommodityTopAdapter topAdapter;

    @Override
    protected void initViews() {
        // Pull-to-refresh is turned off and only loading more at the bottom is used; onRefresh
        // just closes any refresh that starts.
        refresh_layout_nice_commodity.setEnableRefresh(false);

        // The footer's finished state is shown for zero milliseconds, so it clears as soon as a
        // load ends.
        cf_nice_commodity.setFinishDuration(0);

        // The title bar is pushed down by AppManager.statusBarHeight pixels of top padding.
        layout_nice_commodity_title.setPadding(0, AppManager.statusBarHeight, 0, 0);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // Not yet set on the RecyclerView; initListeners does that after both child adapters are
        // added.
        delegateAdapter = new DelegateAdapter(layoutManager, false);//父适配器
        rv_nice_commodity.setLayoutManager(layoutManager);

        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        // Without extras the title stays unset, shop stays null and shopId keeps its default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            String url = bundle.getString("url");
            shop = (ShopInfo) bundle.getSerializable("shop");
            tv_top_title.setText(title);
            // The shop id arrives as the string extra url; null or non-numeric text such as "abc"
            // gives 0 instead of an exception.
            if (url != null) {
                try {
                    shopId = Integer.parseInt(url);
                } catch (Exception e) {
                    shopId = 0;
                }
            } else {
                shopId = 0;
            }
        }
    }

    @Override
    protected void initListeners() {
        page = 1;

        commodities = new ArrayList<>();
        commodityAdapter = new ShopCommodityAdapter(this, commodities);
        commodityAdapter.setItemClickListener(this);
        delegateAdapter.addAdapter(commodityAdapter);
        rv_nice_commodity.setAdapter(delegateAdapter);

        refresh_layout_nice_commodity.setOnRefreshLoadMoreListener(this);

        if (null != presenter && null != goodsItem) {
            // First page: page 1 with cursor 0 and the flag true, while onLoadMore sends the saved
            // cursor and false.
            presenter.queryShop(goodsItem.getUserId(), shopId, page, 0, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_commodity;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder2 != null)
            unbinder2.unbind();
    }

    @Override
    public void showItem(int itemId, Object result) {
    }

    @Override
    public void showList(List<Object> itemList, int currPage, int isOver, long cursor) {
    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> itemList, String key, int isOver, long cursor) {
    }

    @Override
    public void showItems(List<ProductListResponse.ProductItem> list, int count, long cursor) {
        if (topAdapter != null) {
            topAdapter.setSaleCount(count);
        }
        // Example: with 20 rows shown and 10 arriving, preSize is 20, the adapter is told about 10
        // rows starting at 20, and page goes from 2 to 3.
        int preSize = commodities.size();
        // An empty first page with nothing shown swaps the whole list area for the empty-goods
        // view; an empty later page marks the footer as having no more data.
        if (list.size() == 0 && page == 1 && preSize == 0) {
            rl_status_empty_goods.setVisibility(View.VISIBLE);
            refresh_layout_nice_commodity.setVisibility(View.GONE);
            return;
        } else {
            if (list.size() <= 0) {//加载更多
                refresh_layout_nice_commodity.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // The cursor is stored only when rows arrive, so an empty reply keeps the last cursor.
        this.cursor = cursor;
        commodities.addAll(list);
        commodityAdapter.setCommodities(commodities, preSize, list.size());
        page++;
        refresh_layout_nice_commodity.finishLoadMore(true);
    }

    @Override
    public void showSearchItem(int itemId, Object result, String src) {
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
    public void showError(Throwable throwable) {
        // Ends the footer's loading state first so the list is not left loading; page and cursor
        // stay unchanged.
        refresh_layout_nice_commodity.finishLoadMore();
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // Four fixed codes get fixed messages; any other ApiException shows its own error
            // message, and any other throwable gets a generic one.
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
    public void showShop(int itemId, Object result) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing is requested when the intent carried no goods item, matching the guard on the
        // first query.
        if (null != goodsItem) {
            presenter.queryShop(goodsItem.getUserId(), shopId, page, cursor, false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initViews, so any refresh is closed immediately.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showDetailImages(Object result) {
    }

    @Override
    public void showItemDetail(Object result) {
    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Repeated taps on the same view id are dropped by ClickThrottle.
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            // Finishes the detail screen tracked by ActivityStack before a new one opens for the
            // tapped item.
            ActivityStack.getInstance().finishActivity(CommodityDetailActivity.class);//关闭宝贝详情页
            ProductListResponse.ProductItem productItem = commodities.get(position);
            // The flag is reset on the list's own item before the item is passed to the detail
            // screen under the key commodity.
            productItem.setExtraFlag(0);
            ActivityNavigator.startActivityWithExtra(productItem, "commodity", getActivity2(), CommodityDetailActivity.class);//打开宝贝详情
        }
    }
}
