/*
 * A lazily loaded page that lists one channel's goods in a two-column staggered grid with
 * load-more paging. newInstance stores the channel id in the arguments, and initView reads it,
 * attaches a NiceCommodityPresenter and wires the adapter and footer. initData asks for the first
 * page with cursor 0, and each load-more asks for the next page with the stored cursor. The
 * presenter answers through showList, which appends and advances the paging state, or through
 * showError, which shows a reload panel. Tapping a goods item opens its detail screen.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zenleno.app.adapter.JDGoodsAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.customview.ChildRecyclerView;
import com.zenleno.app.glide.preloader.ImagePreloader;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.widget.StaggeredItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JDChildFragment extends LazyFragment<NiceCommodityPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.DetailView<GoodsDetailBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.child_recyclerView)
    ChildRecyclerView childRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;
    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;

    @BindView(R.id.cf_jd_channel)
    ClassicsFooter cf_jd_channel;

    private StaggeredGridLayoutManager layoutManager;
    private ImagePreloader imagePreloader;

    /**
     * initData appends 20 labels per call; channel 7 gives "fragment item 7 0" through "fragment
     * item 7 19".
     */
    private List<String> fragmentLabels = new ArrayList<>();

    private JDGoodsAdapter goodsAdapter;
    private List<GoodsDetailBean> goodsList;
    /**
     * Next page to request. It starts at 1 and rises only after a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Cursor from the last non-empty page; onLoadMore and the reload button send it back.
     */
    private long cursor;
    private int channelId = 0;

    /**
     * Stores the id under "id", the key initView reads back.
     */
    public static JDChildFragment newInstance(int class_id) {
        JDChildFragment fragment = new JDChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", class_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jd_child_viewpager;
    }

    @Override
    protected void initView(View rootView) {
        // Requires an instance created through newInstance; without arguments this call fails.
        channelId = getArguments().getInt("id");
        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        refreshLayout.setEnableRefresh(false);
        cf_jd_channel.setFinishDuration(0);
        // The loading panel stays visible until showList or showError hides it.
        linear_loading.setVisibility(View.VISIBLE);

        goodsList = new ArrayList<>();
        // The adapter starts with goodsList, and showList later passes the same list to
        // replaceData.
        goodsAdapter = new JDGoodsAdapter(getActivity(), goodsList);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Spacing decoration sized for the same two columns as the layout manager.
        childRecyclerView.addItemDecoration(new StaggeredItemDecoration(getContext(), 8.0F, 2));
        childRecyclerView.setLayoutManager(layoutManager);
        childRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(this);
        // 图片加载器
        imagePreloader = new ImagePreloader();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        if (presenter != null) {
            // The first request always uses cursor 0 rather than the stored cursor.
            presenter.queryJd(channelId, pageIndex, 0, false);
        }
        for (int count = 0; count < 20; count++) {
            fragmentLabels.add("fragment item " + channelId + " " + count);
        }
    }

    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }

    @Override
    public void showItem(int page, Object data) {

    }

    @Override
    public void showSearchItem(int page, Object data, String key) {

    }

    @Override
    public void showItemDetail(Object data) {

    }

    @Override
    public void showItems(List<ProductListResponse.ProductItem> data, int page, long cursor) {

    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> data, String key, int page, long cursor) {

    }

    @Override
    public void showShop(int page, Object data) {

    }

    @Override
    public void showDetailImages(Object data) {

    }

    /**
     * Appends each non-empty page and advances the paging state. For example, 10 goods on page 1
     * store the new cursor, make goodsList 10 long, set pageIndex to 2 and close the footer.
     */
    @Override
    public void showList(List<GoodsDetailBean> goodsBean, int pageIndex, int sort, long cursor) {
        refreshLayout.setVisibility(View.VISIBLE);
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // An empty page ends the paging; the cursor and page index stay unchanged.
        if (goodsBean.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        this.cursor = cursor;
        goodsList.addAll(goodsBean);
        goodsAdapter.replaceData(goodsList);
        this.pageIndex++;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is not inspected; every failure shows the same reload panel.
        refreshLayout.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        /**
         * 如果有初始分类的id传入
         * 永远不更改categoryId进行加载
         * 此处只需保持pageIndex自增
         */
        presenter.queryJd(channelId, pageIndex, cursor, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the tapped GoodsDetailBean onto a JdGoodsBean, including the two end-time fields,
        // and opens JDGoodsDetailActivity under the extra key "commodity". The position indexes
        // goodsList.
        switch (view.getId()) {
            case R.id.bv_item_jd_goods_base:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    GoodsDetailBean data = goodsList.get(position);
                    JdGoodsBean goods = new JdGoodsBean();
                    goods.setCommission(data.getPrice());
                    goods.setPlusCommission(data.getCouponPrice());
                    goods.setSkuName(data.getGoodsTitle());
                    goods.setSkuId(data.getGoodsId());
                    goods.setInOrderCount30Days(data.getSalesCount());
                    goods.setGoodsPrice(data.getRating());
                    goods.setLowestPrice(data.getRating());
                    goods.setLowestCouponPrice(data.getCouponAmount());
                    goods.setDiscountPrice(data.getExtraPrice());
                    goods.setImageInfo(data.getImageList());
                    goods.setWhiteImage(data.getVideoUrl());
                    goods.setShopName(data.getPicUrl());
                    goods.setCouponGetEndTime(data.getDeadline());
                    goods.setPingouEndTime(data.getEndTime());
                    ActivityNavigator.startWithExtra(goods, "commodity", getActivity(), JDGoodsDetailActivity.class);
                }
                break;
        }
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The panels are swapped before the request so the loading view is up while
                    // the retry runs.
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    presenter.queryJd(channelId, pageIndex, cursor, false);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // This action string is the value of Settings.ACTION_WIFI_SETTINGS.
                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                break;
            default:
                break;
        }
    }
}
