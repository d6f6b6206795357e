/*
 * Builds a host page with a gradient title bar and a parent list whose MultiTypeAdapter is fed
 * from header items and category menu items. initView registers with EventBus and applies the
 * title colors from AppConfig. It then turns the HomeData featured links into ShareParams
 * categories, and those into LabelInfo menu items for the adapter. Choosing a category through
 * onItemClick calls loadCategory, which resets the page and asks queryDouyin for that category.
 * showError shows the retry panel and a toast chosen by ApiException code. A scroll listener keeps
 * floatTopVisible in step with whether the first item is on screen.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.MultiTypeAdapter;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.LabelInfo;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;
import com.zenleno.app.customview.ParentRecyclerView;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.customview.StoreSwipeRefreshLayout;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.glide.preloader.ImagePreloader;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DouYinLiveFragment extends BaseMvpFragment<NiceCommodityPresenter>
        implements
        AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        ChannelConfig,
        DataView, DetailContract.DetailView<DouYinGoodsBean> {


    @BindView(R.id.rv_fragment_jd_base)
    ParentRecyclerView rv_fragment_jd_base;
    @BindView(R.id.refresh_layout)
    StoreSwipeRefreshLayout refresh_layout;

    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;
    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;
    @BindView(R.id.relative_float_btn)
    RelativeLayout floatTop;
    @BindView(R.id.grid_jd_menu_item)
    GridView grid_jd_menu_item;

    @BindView(R.id.rl_dy_title)
    RelativeLayout rl_dy_title;

    /**
     * The adapter is built over headerItems and menuItems. initView fills both after setAdapter
     * and then calls notifyDataSetChanged.
     */
    MultiTypeAdapter menuAdapter;

    /**
     * Written only by FloatTopScrollListener. It is true when scrolling stops with any item other
     * than position 0 first on screen.
     */
    public boolean floatTopVisible = false;

    private String param1;
    private String param2;
    /**
     * Reset to 1 by initView and loadCategory. The retry button sends its current value.
     */
    private int pageNumber = 1;

    private ImagePreloader imagePreloader;
    private List<DouYinGoodsBean> goodsList;
    /**
     * Sent as the cursor argument by loadCategory and by the retry button.
     */
    private long lastCursor;
    private List<ShareParams> categoryItems;
    private GradientDrawable titleGradient;
    private int[] gradientColors;
    /**
     * Set by loadCategory and reused by the retry button. It falls back to 0 when the category url
     * is not an integer.
     */
    private int categoryId = 0;

    ArrayList<Object> headerItems = new ArrayList<>();
    ArrayList<LabelInfo> menuItems = new ArrayList<>();


    /**
     * 构建商品分类列表
     */
    private void buildCategoryItems() {
        // When featured is null, categoryItems keeps its current contents, which are empty on the
        // first build, so the menu stays empty.
        if (null == HomeData.load().getFeatured()) {
            return;
        }
        List<LinkInfo> categoryInfos = HomeData.load().getFeatured();
        if (null != categoryInfos) {
            // Cleared first so a rebuild does not duplicate entries. Each LinkInfo becomes one
            // ShareParams of title, url, description, image and link type as text.
            categoryItems.clear();
            for (LinkInfo temp : categoryInfos) {
                ShareParams item = new ShareParams(temp.getLinkTitle(), temp.getLinkUrl(), temp.getLinkDesc(),
                        temp.getLinkImage(), String.valueOf(temp.getLinkType()));
                categoryItems.add(item);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dy_live;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView(View mContentView) {
        ButterKnife.bind(this, mContentView);
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, for example when initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run after ButterKnife.bind, because it sets the background of rl_dy_title.
        applyTitleGradient();

        refresh_layout.setEnabled(false);
        pageNumber = 1;
        goodsList = new ArrayList<>();
        categoryItems = new ArrayList<>();

        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);

        // categoryItems must exist before this runs, and buildMenuItems reads what it fills.
        buildCategoryItems();

        imagePreloader = new ImagePreloader();

        rv_fragment_jd_base.addOnScrollListener(new FloatTopScrollListener());
        menuAdapter = new MultiTypeAdapter(headerItems, menuItems, getActivity());
        rv_fragment_jd_base.setAdapter(menuAdapter);
        rv_fragment_jd_base.initLayoutManager(getContext());
        buildMenuItems();
        // The list gets a single empty LabelInfo as its only header item. headerItems is cleared
        // first so a repeated initView does not add a second one.
        LabelInfo headerItem = new LabelInfo();
        headerItems.clear();
        headerItems.add(headerItem);
        menuAdapter.notifyDataSetChanged();


    }

    private void buildMenuItems() {
        menuItems.clear();
        // Example: a category with url "12" becomes a menu item at level 12, while "abc" becomes
        // level 0. Every item gets sortOrder 1 and takes its label from the "imagetext" key.
        for (int i = 0; i < categoryItems.size(); i++) {
            ShareParams temp = categoryItems.get(i);
            LabelInfo item = new LabelInfo();
            item.setSortOrder(1);
            // A category url that is not an integer falls back to level 0, as in loadCategory.
            int level;
            try {
                level = Integer.parseInt(temp.get("url"));
            } catch (NumberFormatException ex) {
                level = 0;
            }
            item.setLevel(level);
            item.setLabel(temp.get("imagetext"));
            menuItems.add(item);
        }
    }

    private void applyTitleGradient() {
        try {
            String startColor = AppConfig.getInstance().getColorHeadBackgroundStart();
            String endColor = AppConfig.getInstance().getColorHeadBackgroundEnd();

            // Both colors must be non-empty. Color.parseColor throws IllegalArgumentException for
            // a string it cannot parse, and the catch below logs it and leaves the title with its
            // layout background.
            if (!StringUtils.isEmptyObject(startColor)
                    && !StringUtils.isEmptyObject(endColor)) {
                gradientColors = new int[]{
                        Color.parseColor(startColor), Color.parseColor(endColor)
                };
                // Example: start "#FF0000" and end "#0000FF" paint the title red on the left,
                // fading to blue on the right.
                titleGradient = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                titleGradient.setShape(GradientDrawable.RECTANGLE);
                rl_dy_title.setBackground(titleGradient);
            }
        } catch (Exception e) {
            LogStub.logError(e.getMessage());
        }
    }


    @Override
    protected void initData() {
        if (null != presenter) {
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * sticky = true delivers the last posted sticky ResultWrapper as soon as this fragment
     * registers, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper event) {
        event.getCode();
    }

    @Override
    public void onItemViewClick(View view, int productType, Object data) {

    }

    @Override
    public void onItemViewChildClick(View view, int productType, Object data) {

    }

    @Override
    public void showShop(int productType, Object data) {

    }

    @Override
    public void showList(List<DouYinGoodsBean> list, int totalPage, int currentPage, long cursor) {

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
    public void showItemDetail(Object detailResponse) {
    }

    @Override
    public void showDetailImages(Object data) {
    }

    @Override
    public void showSearchItem(int productType, Object data, String url) {

    }

    @Override
    public void showLoading() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading3();
    }

    @Override
    public void showError(Throwable e) {
        // Unlike the child fragment, the list is not hidden here; only the retry and loading
        // panels are swapped.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);

        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // Codes 10003, 10000 and 10001 each show a fixed message, and 10002 shows no toast.
            // Any other ApiException shows its own error message, and any other Throwable gets a
            // generic message.
            switch (exception.getCode()) {
                case 10003:
                    showToast(getContext(), "出错啦，请稍等一下！");
                    break;
                case 10002:
                    break;
                case 10000:
                    showToast(getContext(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getContext(), "出错了哦，请稍后再试！");
                    break;
                default:
                    showToast(getContext(), exception.getErrorMessage());
                    break;
            }
        } else {
            showToast(getContext(), "系统忙，请稍后再试！");
        }
    }

    /**
     * Example: url "7" gives categoryId 7, and "" or "x" gives 0. goodsList is cleared and the
     * page goes back to 1 before the request, whose last argument is true, unlike the retry's
     * false.
     */
    private void loadCategory(ShareParams item) {
        String url = item.get("url");
        pageNumber = 1;
        try {
            categoryId = Integer.parseInt(url);
        } catch (Exception e) {
            categoryId = 0;
        }

        goodsList.clear();
        presenter.queryDouyin(categoryId, pageNumber, lastCursor, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // ClickThrottle is keyed by view id, so quick repeated taps on the same cell are dropped.
        // position indexes categoryItems.
        if (ClickThrottle.isRepeatClick(view.getId())) {
            return;
        }
        ShareParams item = categoryItems.get(position);
        loadCategory(item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.bv_item_jd_goods_base) {
            if (ClickThrottle.isRepeatClick(view.getId())) {
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.linear_float_btn_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload://重新加载数据点击事件
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // The retry here calls queryDouyin with the current category, page
                // and cursor.
                presenter.queryDouyin(categoryId, pageNumber, lastCursor, false);
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_net_error_go_net_setting://设置点击事件
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.linear_float_btn_to_top:
                break;
        }
    }

    private class FloatTopScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast requires the list's layout manager to be a LinearLayoutManager or a
            // subclass of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当前显示的第一条目下
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Only the idle state updates the flag, so it reflects where the list came to rest,
            // not every frame. floatTop being bound is required for any update.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (0 == firstVisibleItemPosition) {
                    if (floatTop != null) floatTopVisible = false;
                } else {
                    if (floatTop != null) floatTopVisible = true;
                }
            }
        }

    }


}
