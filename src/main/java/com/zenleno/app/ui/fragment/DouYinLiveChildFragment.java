/*
 * Shows a lazily loaded two-column grid of goods for one live id, paged through
 * NiceCommodityPresenter.queryDouyin. initView reads the "id" and "index" arguments and wires the
 * adapter and load-more listener. initData then asks for page 1 with cursor 0, and each onLoadMore
 * asks for the current page with the cursor from the last response. showList appends results and
 * advances the page, while showError swaps the grid for a retry panel whose button repeats the
 * same request. Tapping a goods card sends convertDouyinItem for that position, and showSearchItem
 * takes the answer and opens the share screen.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.goods.DouYinGoodsAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.LabelValueBean;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.customview.ChildRecyclerView;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.glide.preloader.ImagePreloader;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.ui.activity.GoodsDetailShareActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.widget.StaggeredItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * presenter is assigned in initView. initData checks it for null, but onLoadMore, onItemChildClick
 * and the retry click use it directly, so they depend on initView having run first.
 */
public class DouYinLiveChildFragment extends LazyFragment<NiceCommodityPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener,
        DetailContract.DetailView<DouYinGoodsBean>,
        OnRefreshLoadMoreListener {


    /**
     * These fields are filled by DouYinLiveChildFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.fragment_recycler)
    ChildRecyclerView childRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cf_jd_channel)
    ClassicsFooter cf_jd_channel;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;
    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;


    /**
     * The adapter is built over this list, and after each append replaceData is handed the same
     * list again. Click positions from the adapter index straight into it.
     */
    private List<DouYinGoodsBean> goodsList;
    private DouYinGoodsAdapter goodsAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Holds the next page to request. It starts at 1 and only a non-empty showList increments it,
     * so after an empty page or an error the same page is asked for again.
     */
    private int pageNumber = 1;
    /**
     * Stays 0 until the first non-empty page arrives. For example, the first call sends 0, the
     * response returns cursor C, and the next load-more sends C.
     */
    private long nextCursor;
    private ImagePreloader preloader;
    /**
     * liveId selects what queryDouyin loads. index is only used in the lifecycle log lines.
     */
    private int liveId = 0;
    private int index = 1;

    /**
     * The arguments written here are read back in initView. For example, newInstance(2, 15) gives
     * index 2 and liveId 15.
     */
    public static DouYinLiveChildFragment newInstance(int i,int id) {
        DouYinLiveChildFragment fragment = new DouYinLiveChildFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("index", i);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The lifecycle overrides below only log the event with index before delegating to the
     * superclass.
     */
    @Override
    public void onStart() {
        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onStart" + index);
        super.onStart();

    }

    @Override
    public void onResume() {
        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onResume" + index);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onDestroyView" + index);
        super.onDestroyView();
    }

    @Override
    public void onPause() {

        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onPause" + index);
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onStop" + index);
        super.onStop();

    }

    @Override
    public void onDestroy() {
        LogUtils.logIfEnabled("DouYinLiveChildFragment", "onDestroy" + index);
        super.onDestroy();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dy_live_child;
    }

    @Override
    protected void initView(View mContentView) {

        // Requires arguments set through newInstance. A missing key reads as 0 through
        // Bundle.getInt.
        Bundle b = getArguments();
        liveId = b.getInt("id");
        index = b.getInt("index");

        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        // Pull-to-refresh is turned off, and onRefresh is empty. Only the load-more footer at the
        // bottom drives paging.
        refreshLayout.setEnableRefresh(false);
        // A finish duration of 0 closes the footer at once when finishLoadMore is called.
        cf_jd_channel.setFinishDuration(0);

        // The loading panel stays visible until the first showList or showError hides it.
        linear_loading.setVisibility(View.VISIBLE);
        goodsList = new ArrayList<>();
        goodsAdapter = new DouYinGoodsAdapter(getActivity(), goodsList);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the span they were first laid out in, instead of moving
        // them between the two columns while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // 设置RecycleView 样式
        childRecyclerView.addItemDecoration(new StaggeredItemDecoration(getActivity(), 8.0f, 2));
        childRecyclerView.setLayoutManager(layoutManager);
        // 设置Adapter
        childRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(this);
        // 初始化预加载适配器
        preloader = new ImagePreloader();
        // RefreshLayout 加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Resetting here makes initData always start from page 1 when the view is built again.
        pageNumber = 1;
    }

    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }

    @Override
    protected void initData() {
        if (null != presenter) {
            // The first request always sends cursor 0, whatever nextCursor holds.
            presenter.queryDouyin(liveId, pageNumber, 0, false);
        }
    }


    @Override
    public void showList(List<DouYinGoodsBean> list, int totalPage, int currentPage, long cursor) {
        refreshLayout.setVisibility(View.VISIBLE);
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // An empty page is taken as the end of the list: the load-more footer is finished and the
        // cursor and page number are left unchanged.
        if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // The cursor is saved before the append, so the next onLoadMore continues from this
        // response.
        nextCursor = cursor;
        goodsList.addAll(list);
        // Example: after two pages of 20 items, goodsList holds 40 and pageNumber is 3.
        goodsAdapter.replaceData(goodsList);
        pageNumber++;
        // finishLoadMore(true) closes the footer and leaves further loading enabled.
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> list, String word, int totalPage, long cursor) {
    }

    @Override
    public void showItems(List<ProductListResponse.ProductItem> list, int totalPage, long cursor) {
    }

    @Override
    public void showItem(int productType, Object productItem) {
    }

    @Override
    public void showShop(int productType, Object data) {
    }

    @Override
    public void showItemDetail(Object detailResponse) {
    }

    @Override
    public void showDetailImages(Object data) {
    }

    @Override
    public void showSearchItem(int productType, Object data, String url) {
        if (data instanceof LabelValueBean) {
            LabelValueBean convert = (LabelValueBean) data;
            DouYinGoodsBean goods = goodsList.get(productType);
            // The password, deeplink and QR code are stored on the item. A later tap on the same
            // card then sends noPassword as false.
            goods.setDy_password(convert.getLabel());
            goods.setDy_deeplink(convert.getExtra());
            goods.setQr_code(convert.getValue());

            ProductDetail2 product = new ProductDetail2();
            product.setCode(6);
            product.setStock(goods.getCoverUrl());
            product.setImage(StringUtils.formatDecimal(goods.getPrice()));
            product.setImages(Arrays.asList(goods.getCoverUrl()));
            product.setRemark(goods.getTitle());
            product.setOriginPrice(StringUtils.formatDecimal(goods.getOriginalPrice()));

            // The bundle carries the label as "word", an empty "url", the value as "short_url" and
            // the built ProductDetail2 as "data" for GoodsDetailShareActivity.
            Bundle bundle = new Bundle();
            bundle.putString("word", convert.getLabel());
            bundle.putString("url", "");
            bundle.putString("short_url", convert.getValue());
            bundle.putSerializable("data",product);
            ActivityNavigator.startActivityWithExtras(getActivity(), GoodsDetailShareActivity.class,bundle);

        }
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }

    @Override
    public void showError(Throwable e) {
        // Only the panels are swapped. pageNumber and nextCursor are left unchanged, so the retry
        // button repeats the request that failed.
        refreshLayout.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the current pageNumber and the cursor saved by the last non-empty showList.
        presenter.queryDouyin(liveId, pageNumber, nextCursor, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Only taps on the card's base view start a request. ClickThrottle then drops repeats on
        // the same view id.
        if (viewId == R.id.bv_item_douyin_goods_base) {
            if (ClickThrottle.isRepeatClick(view.getId())) {
                return;
            }
            // A user without an id is sent to the login screen, and no request is made.
            if (null == UserInfo.getInstance().getUserId()) {
                ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                return;
            }

            DouYinGoodsBean item = goodsList.get(position);
            // True when this item has no password stored yet by showSearchItem. It is passed as
            // the last argument.
            boolean noPassword = StringUtils.isEmptyObject(item.getDy_password());
            presenter.convertDouyinItem(position, UserInfo.getUserIdInt(), 0, String.valueOf(item.getProductId()), "", noPassword);

        }
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the error panel, shows the loading one and repeats the request. For example,
            // after an error on page 3, page 3 is requested again with the same cursor.
            case R.id.btn_net_error_reload://重新加载数据点击事件
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                presenter.queryDouyin(liveId, pageNumber, nextCursor, false);
                break;

            case R.id.tv_net_error_go_net_setting://设置点击事件
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

        }
    }


}
