/*
 * Hosts a board screen made of a title bar with a configurable gradient, a parent RecyclerView fed
 * by a multi-type adapter, a load-more layout, and panels for loading and network errors. initView
 * binds the views, registers on EventBus, copies HomeData link records into menuItems, and turns
 * them into label entries. The label entries are a fixed first label plus one per menu item, and
 * the list is seeded with one placeholder row. Picking a menu item resets paging and asks
 * NiceCommodityPresenter for that category's goods. The presenter answers through showList or
 * showError, which switch the visible panel and advance pageIndex and cursor, while the scroll
 * listener and the back-to-top click keep floatTopVisible in step with the list position.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.JDGoodsAdapter;
import com.zenleno.app.adapter.MultiTypeAdapter;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.LabelInfo;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;
import com.zenleno.app.customview.ParentRecyclerView;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.glide.preloader.ImagePreloader;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选
 */

public class HotBoardFragment extends BaseMvpFragment<NiceCommodityPresenter> implements AdapterView.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, ChannelConfig, DataView, DetailContract.DetailView<GoodsDetailBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_fragment_jd_base)
    ParentRecyclerView rv_fragment_jd_base;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_jd_title)
    RelativeLayout rl_jd_title;
    @BindView(R.id.cf_special_price)
    ClassicsFooter cf_special_price;
    @BindView(R.id.ch_special_price)
    ClassicsHeader ch_special_price;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;
    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;

    @BindView(R.id.relative_float_btn)
    RelativeLayout floatTop;//悬浮的回顶部按钮
    /**
     * Set to true when scrolling settles away from the first position, and set to false at the top
     * or after a back-to-top tap. The scroll listener updates only this flag; only the back-to-top
     * click also hides the floatTop view.
     */
    public boolean floatTopVisible = false;

    private JDGoodsAdapter goodsAdapter;
    private ImagePreloader glidePreloader;

    /**
     * Paging cursor taken from the last non-empty showList and handed back on the next queryJd.
     * loadMenuCategory resets pageIndex but passes this stored value as it is.
     */
    private long cursor;
    private List<GoodsDetailBean> goodsList;
    /**
     * One-based page to request next. It is reset to 1 by initView and loadMenuCategory, and
     * raised by one only after a non-empty page arrives in showList.
     */
    private int pageIndex = 1;
    /**
     * Category parsed from the selected menu item's "url" value. The reload button reuses it, so a
     * retry asks again for the same category.
     */
    private int categoryId = 0;

    MultiTypeAdapter multiTypeAdapter;
    /**
     * Rows shown by multiTypeAdapter; after initView it holds a single blank LabelInfo.
     */
    ArrayList<Object> items = new ArrayList<>();

    /**
     * Labels handed to multiTypeAdapter next to items, rebuilt by buildMenuEntries; index 0 holds
     * the fixed "精选" entry.
     */
    ArrayList<LabelInfo> menuEntries = new ArrayList<>();
    /**
     * Created in initView before fillMenuItems and buildMenuEntries read it. onItemClick uses the
     * grid position as an index into this list.
     */
    List<ShareParams> menuItems;
    ArrayList<JDChildFragment> childFragments = new ArrayList<>();

    /*---悬传菜单的相关UI添加---*/
    @BindView(R.id.grid_jd_menu_item)
    GridView grid_jd_menu_item;


    /**
     * Static entry point used by HotBoardGridClickListener so a grid pager tap goes through the same path
     * as a GridView tap.
     */
    static void selectMenuItem(HotBoardFragment fragment, ShareParams item) {
        fragment.loadMenuCategory(item);
    }

    /**
     * Copies each LinkInfo into a ShareParams holding its title, url, description, image and type
     * (the type as text). When HomeData has no new items, menuItems is left as it was. It needs
     * menuItems to be non-null, which is why initView creates the list first.
     */
    private void fillMenuItems() {
        if (HomeData.load().getNewItems() == null) return;
        List<LinkInfo> linkList = HomeData.load().getNewItems();
        if (linkList == null) return;

        // Clearing first means a repeat call replaces the entries instead of appending duplicates.
        menuItems.clear();
        for (LinkInfo li : linkList) {
            ShareParams sp = new ShareParams(li.getLinkTitle(), li.getLinkUrl(), li.getLinkDesc(),
                    li.getLinkImage(), String.valueOf(li.getLinkType()));
            menuItems.add(sp);
        }
    }

    //********************************************************************************************//
    //
    //
    //  Lifecycle Methods
    //
    //
    //********************************************************************************************//

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    private OnFragmentInteractionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without a bundle both params stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so events stop arriving once the views are torn
        // down. The next initView registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_board;
    }

    private GradientDrawable titleGradient;
    private int[] gradientColors;

    @Override
    protected void initView(View view) {
        // Binding has to come first, because every later step in this method touches bound views.
        ButterKnife.bind(this, view);

        // EventBus throws if the same subscriber registers twice, and initView can run again for a
        // recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        applyTitleGradient();

        // Each new view starts with a fresh goods list, page 1, and a new presenter attached to
        // this fragment as its view.
        pageIndex = 1;
        goodsList = new ArrayList<>();
        menuItems = new ArrayList<>();
        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);

        // Pull-to-refresh is off, so only the load-more footer can trigger. A zero finish duration
        // makes the header and footer close at once.
        refreshLayout.setEnableRefresh(false);
        cf_special_price.setFinishDuration(0);
        ch_special_price.setFinishDuration(0);
        // Must run before buildMenuEntries, which reads menuItems to build one label per item.
        fillMenuItems();

        glidePreloader = new ImagePreloader();

        rv_fragment_jd_base.addOnScrollListener(new BoardScrollListener());

        // The adapter receives the items and menuEntries lists, which the next steps fill before
        // notifyDataSetChanged redraws it.
        multiTypeAdapter = new MultiTypeAdapter(items, menuEntries, getActivity());
        rv_fragment_jd_base.setAdapter(multiTypeAdapter);
        rv_fragment_jd_base.initLayoutManager(getContext());

        clearItems();
        buildMenuEntries();

        // A single blank label is the only row the list shows at this point.
        LabelInfo lt = new LabelInfo();

        items.add(lt);

        multiTypeAdapter.notifyDataSetChanged();
    }

    private void clearItems() {
        items.clear();
    }

    /**
     * Rebuilds menuEntries as the fixed "精选" entry followed by one entry per menu item, taking the
     * label from "imagetext". For example, two items with urls "12" and "abc" give levels [0, 12,
     * 0]. It also clears childFragments.
     */
    private void buildMenuEntries() {
        menuEntries.clear();
        childFragments.clear();

        LabelInfo li = new LabelInfo();
        li.setSortOrder(0);
        li.setLevel(0);
        li.setLabel("精选");
        menuEntries.add(li);

        for (int index = 0; index < menuItems.size(); index++) {
            ShareParams sp = menuItems.get(index);
            LabelInfo tabInfo = new LabelInfo();

            tabInfo.setSortOrder(0);
            // Each menu item's "url" value is read as a category id. If it is not numeric,
            // the level falls back to 0, as in loadMenuCategory.
            int level;
            try {
                level = Integer.parseInt(sp.get("url"));
            } catch (NumberFormatException ex) {
                level = 0;
            }
            tabInfo.setLevel(level);
            tabInfo.setLabel(sp.get("imagetext"));

            menuEntries.add(tabInfo);
        }

        for (int index = 0; index < menuEntries.size(); index++) {
        }
    }

    /**
     * 渐变色背景
     */
    private void applyTitleGradient() {
        // Color.parseColor throws on a malformed color string. The catch only logs it, and the
        // title keeps its layout background.
        try {
            String startColor = AppConfig.getInstance().getColorHeadBackgroundStart();
            String endColor = AppConfig.getInstance().getColorHeadBackgroundEnd();

            // Both colors are required; if either is empty, no gradient is applied.
            if (!StringUtils.isEmptyObject(startColor) &&
                    !StringUtils.isEmptyObject(endColor)) {
                // The start color is drawn on the left and the end color on the right.
                gradientColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
                titleGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                titleGradient.setShape(GradientDrawable.RECTANGLE);

                rl_jd_title.setBackground(titleGradient);
            }
        } catch (Exception e) {
            LogStub.logError(e.getMessage());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // Routes the refresh and load-more callbacks of the SmartRefreshLayout to this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        if (presenter != null) {
        } else {
        }
    }

    //********************************************************************************************//
    //
    //
    //  Generic Interfaces
    //
    //
    //********************************************************************************************//

    @Override
    public void showItems(List<ProductListResponse.ProductItem> data, int page, long cursor) {}
    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> data, String key, int page, long cursor) {}
    @Override
    public void showItem(int page, Object data) {}
    @Override
    public void showSearchItem(int page, Object data, String key) {}
    @Override
    public void showShop(int page, Object data) {}
    @Override
    public void showDetailImages(Object data) {}

    //********************************************************************************************//
    //
    //
    //  Communication Methods
    //
    //
    //********************************************************************************************//

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host fails at
        // attach time with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not hold on to the activity.
        listener = null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * A sticky subscription on the main thread, so a ResultWrapper posted before registration is
     * delivered right after initView registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper eventData) {
        eventData.getCode();
    }

    public interface OnFragmentInteractionListener {
    }

    //********************************************************************************************//
    //
    //
    //  Customized Methods
    //
    //
    //********************************************************************************************//

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ClickThrottle ignores repeat taps on the same view id.
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            ShareParams sp = menuItems.get(position);
            loadMenuCategory(sp);
        }
    }

    /**
     * Starts a fresh category query from page 1. Integer.parseInt throws for both null and
     * non-numeric text, so a url of "25" gives categoryId 25, while null or "x" gives 0.
     */
    private void loadMenuCategory(ShareParams sp) {
        String strCategory = sp.get("url");

        pageIndex = 1;
        try {
            categoryId = Integer.parseInt(strCategory);
        } catch (Exception ex) {
            categoryId = 0;
        }

        // Re-enables load-more in case a previous category already reached its last page.
        refreshLayout.resetNoMoreData();

        // Goods from the previous category are dropped before the first page of the new one,
        // because showList appends.
        goodsList.clear();
        presenter.queryJd(categoryId, pageIndex, cursor, true);
    }


    @Override
    public void showItemDetail(Object data) {

    }

    @Override
    public void showList(List<GoodsDetailBean> goodsBean, int pageIndex, int sort, long cursor) {
        // Any answer, even an empty page, replaces the error or loading panel with the list.
        refreshLayout.setVisibility(View.VISIBLE);
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);

        // An empty page counts as the end of the data; the list, cursor and page index stay
        // unchanged.
        if (goodsBean.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // For example, a first page of 10 goods stores the new cursor, grows goodsList to 10 and
        // moves pageIndex to 2.
        this.cursor = cursor;
        goodsList.addAll(goodsBean);
        // goodsAdapter is never assigned in this class, so the data is handed over only when an
        // adapter has been set.
        if (goodsAdapter != null) {
            goodsAdapter.replaceData(goodsList);
        }
        this.pageIndex++;
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {
        // Loading state is delegated to the base class helpers.
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading3();
    }

    @Override
    public void showError(Throwable throwable) {
        // Any failure hides the list and shows the reload panel.
        refreshLayout.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        // The ApiException code chooses the toast. Code 10002 shows none, unlisted codes show the
        // server's own message, and any other throwable gets a generic toast.
        if (throwable instanceof ApiException) {
            switch (((ApiException) throwable).getCode()) {
                case 10000:
                    showToast(getContext(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getContext(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    break;
                case 10003:
                    showToast(getContext(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getContext(), ((ApiException) throwable).getErrorMessage());
                    break;
            }
        } else {
            showToast(getContext(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initView; the callback just closes the header at once.
        refreshLayout.finishRefresh();
    }


    @Override
    public void onItemViewClick(View v, int index, Object data) {

    }

    @Override
    public void onItemViewLongClick(View v, int index, Object data) {

    }

    /**
     * Converts the tapped GoodsDetailBean into a JdGoodsBean and opens JDGoodsDetailActivity with
     * it under the extra key "commodity". The position indexes goodsList, so it must match the
     * adapter's order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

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
                    ActivityNavigator.startWithExtra(goods, "commodity", getActivity(), JDGoodsDetailActivity.class);
                }
                break;
        }

    }

    /**
     * Handles three clicks: back-to-top, reload after an error, and opening the network settings.
     */
    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.linear_float_btn_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_float_btn_to_top:
                // Back-to-top is ignored while a refresh runs. Otherwise it jumps to the first row
                // and hides the button along with its flag.
                if (!refreshLayout.isRefreshing()) {
                    rv_fragment_jd_base.scrollToPosition(0);
                    if (floatTop != null) {
                        floatTopVisible = false;
                        floatTop.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The retry reuses the current category, page and cursor. The loading panel
                    // shown here is hidden again by showList or showError.
                    presenter.queryJd(categoryId, pageIndex, cursor, false);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen.
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates floatTopVisible only when scrolling comes to rest: false when the first visible row
     * is 0, true otherwise.
     */
    private class BoardScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The list's layout manager must be a LinearLayoutManager or a subclass; any other
            // type makes this cast throw.
            int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //在首页，已经滑到首屏
                if (firstVisible == 0) {
                    if (floatTop != null) {
                        floatTopVisible = false;
                    }
                } else {
                    if (floatTop != null) {
                        floatTopVisible = true;
                    }
                }
            }
        }
    }

}
