/*
 * Shows a home tab as a six-column scrolling list whose header holds an image carousel and a row
 * of menu icons, and whose body grows by one product block for each page fetched. initView builds
 * the lists, the presenter, the grid and the header first. initListeners then, only when fragment
 * arguments exist, resets the cursor, asks the presenter for page 1 and hooks up scrolling and
 * pull-to-refresh. The presenter answers through the view callbacks: showPage appends a block and
 * advances page and cursor, appendPage replaces the hot-board items, showResult refreshes the
 * carousel and notices, and showError reveals the retry panel. Menu, carousel and product clicks
 * all end in onMenuItemClick or the commodity detail screen, after login and authorization checks.
 */
package com.zenleno.app.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageAdapter;
import com.zenleno.app.adapter.HomeIndexAdapter;
import com.zenleno.app.adapter.HomeIndexDataAdapter;
import com.zenleno.app.adapter.HomeMenuNineAdapter;
import com.zenleno.app.adapter.HotBoardAdapter;
import com.zenleno.app.adapter.NoticeAdapter;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.base.VBaseAdapter;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.bean.PagedRecordBean;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;
import com.zenleno.app.contract.PagedContract;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.NormalDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.holder.MenuGridHolder;
import com.zenleno.app.holder.NavAdapterViewHolder;
import com.zenleno.app.layout.PlainLinearHelper;
import com.zenleno.app.presenter.HomeCommodityPresenter;
import com.zenleno.app.sdk.TaobaoHelper;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.CutPriceActivity;
import com.zenleno.app.ui.activity.JDSuperSearchActivity;
import com.zenleno.app.ui.activity.JDWebActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.LotteryDrawActivity;
import com.zenleno.app.ui.activity.NewMemberFreeActivity;
import com.zenleno.app.ui.activity.NiceCommodityActivity;
import com.zenleno.app.ui.activity.PddSuperSearchActivity;
import com.zenleno.app.ui.activity.SuperSearchActivity;
import com.zenleno.app.ui.activity.UserEleMeActivity;
import com.zenleno.app.ui.activity.UserLoginActivity;
import com.zenleno.app.ui.activity.UserMeituanActivity;
import com.zenleno.app.ui.activity.UserSettingAccountSafeActivity;
import com.zenleno.app.ui.activity.WebActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.glide.preloader.ImagePreloader;
import com.zenleno.app.widget.StaggeredItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for HomeCommodityPresenter and as the click listener for its own menu grid, hot
 * board and carousel, so most presenter results and user taps land in methods of this one class.
 */
public class HomeIndexFragment_v1 extends BaseMvpFragment<HomeCommodityPresenter> implements
        HomeIndexDataAdapter.ItemClickListener, HotBoardAdapter.HotBoardClickListener, ChannelConfig, DataView, PagedContract.PagedView<ProductListResponse.ProductItem>, OnRefreshLoadMoreListener, OnBannerListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.refresh_layout_home_index)
    RefreshLayout refresh_layout_home_index;
    @BindView(R.id.cf_index)
    ClassicsFooter cf_index;
    @BindView(R.id.ch_home_index)
    ClassicsHeader ch_home_index;
    @BindView(R.id.linear_home)
    LinearLayout linear_home;
    private boolean loaded = false;
    /**
     * Products from every non-empty page, in arrival order; onItemClick indexes it directly by the
     * clicked position.
     */
    private List<ProductListResponse.ProductItem> indexItems;
    /**
     * Replaced as a whole by appendPage rather than extended; onClick3 ignores clicks until it
     * holds at least three items.
     */
    private List<ProductListResponse.ProductItem> hotBoardItems;
    private List<ProductListResponse.ProductItem> featureItems;
    private List<TradeConfig> noticeItems;
    private List<ShareParams> menuItems;
    private List<ShareParams> secondaryMenuItems;
    /**
     * Next page number to request: reset to 1 by requestFirstPage and raised by one only when
     * showPage receives a non-empty page.
     */
    private int page = 1;
    private Banner banner;
    /**
     * Read from the "tabIndex" argument and sent with every remote query, including the retry
     * button's.
     */
    private int tabIndex;
    private VBaseAdapter menuGridAdapter;
    private List<ShareParams> oneNItems;
    private NoticeAdapter noticeAdapter;
    private HomeMenuNineAdapter menuNineAdapter;
    private HotBoardAdapter hotBoardAdapter;
    private HomeIndexAdapter indexAdapter;
    /**
     * Used by the scroll listener only to find the first visible list position.
     */
    private ImagePreloader preloader;
    /**
     * 分页查询的cursor
     */
    private long cursor;

    /**
     * 浮动层
     */
    private RelativeLayout overlayLayout;
    /**
     * Mirrors the overlay's visibility as last set by the scroll listener; it changes only while
     * overlayLayout is non-null.
     */
    public boolean overlayVisible = false;

    /**
     * Backing list of indexAdapter; each entry's total field is used as a row kind that the span
     * lookup turns into a width. Index 0 holds the placeholder added in initView, and each product
     * page adds one entry of kind 7.
     */
    private List<PagedRecordBean> indexItemList = new ArrayList<>();

    /**
     * Six spans, so span sizes of 6, 3 and 2 give rows of one, two and three cells.
     */
    private GridLayoutManager layoutManager;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before the base class tears the view down; the presenter is
        // created in initView, so this relies on initView having run.
        presenter.release();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    /**
     * Sets linear_home's background from AppConfig: a non-empty single color is used as a flat
     * color; otherwise a left-to-right gradient from the start color to the end color. For
     * example, a single color of "#FF0000" gives a flat red background and the gradient fields are
     * never read.
     */
    private void applyBackground() {
        try {
            GradientDrawable drawable;
            int color;
            if (StringUtils.isEmptyObject(AppConfig.getInstance().getColorHomeBackground())) { // 渐变
                int[] backgorundColors;
                String start = AppConfig.getInstance().getColorHomeBackgroundStart();
                String end = AppConfig.getInstance().getColorHomeBackgroundEnd();
                // Both gradient ends are needed; if either is missing the page falls back to flat
                // gray instead of drawing a one-color gradient.
                if (StringUtils.isEmptyObject(start) || StringUtils.isEmptyObject(end)) {
                    linear_home.setBackgroundColor(getResources().getColor(R.color.grayf2));
                } else {
                    // Color.parseColor throws IllegalArgumentException on a malformed string,
                    // which drops straight into the catch below.
                    backgorundColors = new int[]{Color.parseColor(start), Color.parseColor(end)};
                    drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgorundColors);
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //设置绘制的样式
                    // A GradientDrawable built with an orientation and colors already draws a
                    // linear gradient, so the setGradientType call only makes that explicit.
                    linear_home.setBackground(drawable);
                }
            } else { // 非渐变
                color = Color.parseColor(AppConfig.getInstance().getColorHomeBackground());
                linear_home.setBackgroundColor(color);
            }
        } catch (Exception e) {
            // Any failure, such as a bad color string, ends with the same flat gray used for
            // missing gradient ends, and the message is logged.
            linear_home.setBackgroundColor(getResources().getColor(R.color.grayf2));
            LogStub.logError(e.getMessage());
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        linear_loading.setVisibility(View.GONE);
        // A finish duration of 0 makes the refresh header and load-more footer disappear at once
        // when finished, with no lingering result text.
        cf_index.setFinishDuration(0);
        ch_home_index.setFinishDuration(0);
        // Must run before createHeaderView below, because setupMenus clears and fills menuItems
        // and would throw on a null list.
        initLists();
        // The presenter is created here, so initListeners, onRefresh and onDestroyView all depend
        // on initView having run first.
        presenter = new HomeCommodityPresenter();
        presenter.attachView(this);
        applyBackground();
        preloader = new ImagePreloader();
        layoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.addItemDecoration(new StaggeredItemDecoration(getContext(), 8, 2));
        recyclerView.setLayoutManager(layoutManager);

        // 初始化空数据
        PagedRecordBean emptyRecord = new PagedRecordBean();
        // Kind 1 is a full-width row; this placeholder keeps index 0 of indexItemList occupied, so
        // the first product block becomes index 1.
        emptyRecord.setTotal(1);
        indexItemList.add(emptyRecord);
        indexAdapter = new HomeIndexAdapter();
        // Maps the row kind stored in each entry's total to a width out of 6 spans: kinds 1, 2, 3,
        // 5 and 6 take the whole row, kind 4 takes 2 (three per row), kind 7 takes 3 (two per
        // row), and any other kind returns 0. For example, a page block from showPage is kind 7
        // and takes half a row.
        indexAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int type = indexItemList.get(position).getTotal();
                if (type == 1 ||
                        type == 3 ||
                        type == 2 ||
                        type == 5 ||
                        type == 6
                ) {
                    return 6;
                } else if (type == 4) {
                    return 2;
                } else if (type == 7) {
                    return 3;
                } else {
                    return 0;
                }
            }
        });
        recyclerView.setAdapter(indexAdapter);
        // The header with carousel and menus is added after the adapter is attached, so it scrolls
        // with the product list.
        indexAdapter.setHeaderView(createHeaderView(recyclerView));
        // On ACTION_DOWN the event is also handed to the overlay when one exists; returning false
        // in every case leaves the list free to handle and scroll with the same touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 实现触摸事件的穿透效果，使下层页面也能响应触摸。
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (overlayLayout != null) {
                        overlayLayout.dispatchTouchEvent(motionEvent);
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    protected void initListeners() {
        // Everything below needs arguments, because requestFirstPage reads tabIndex from them;
        // without arguments there is no fetch, no overlay scroll handling and no refresh listener.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // 重设cursor
            this.cursor = 0L;
            // The cursor is zeroed first, so the first request starts from the beginning of the
            // feed.
            requestFirstPage();
            // 添加recyclerView滚动事件，以便实现浮动层显示状态的切换
            recyclerView.addOnScrollListener(new OverlayScrollListener());
            refresh_layout_home_index.setOnRefreshLoadMoreListener(HomeIndexFragment_v1.this);
        }
    }

    /**
     * 动态生成RecyclerView的Header View
     */
    private View createHeaderView(RecyclerView recyclerView) {
        // Builds the list header: the layout is inflated with the list's parent only for layout
        // params and is not attached, since the adapter attaches it. The carousel gets its images
        // and click handling here, then the menu row is filled from menuItems.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_home_index_header, (ViewGroup) recyclerView.getParent(), false);
        // 轮播广告
        banner = (Banner)headerView.findViewById(R.id.banner);
        // Ties carousel autoplay to the activity lifecycle, advances every 6000 ms with a 300 ms
        // slide, takes its images from the stored home data and shows a rectangle indicator.
        banner.addBannerLifecycleObserver(getActivity()) //添加生命周期观察者
                .setLoopTime(6000)
                .setScrollTime(300)
                .setAdapter(new BannerImageAdapter(getActivity(), HomeData.load().getBanners()))
                .setIndicator(new RectangleIndicator(getActivity()));
        // Carousel taps are handled in OnBannerClick.
        banner.setOnBannerListener(HomeIndexFragment_v1.this);
        // 加载主菜单
        setupMenus();
        // setupMenus has just refilled menuItems, so the layout pages through the current
        // first-row menus, each cell made by NavAdapterViewHolder from item_nav_list.
        TransformersLayout transformersLayout = (TransformersLayout)headerView.findViewById(R.id.layout_transformer);
        transformersLayout.load(menuItems, new com.zaaach.transformerslayout.holder.TransformersHolderCreator<LinkInfo>() {
            @Override
            public Holder<LinkInfo> createHolder(View itemView) {
                return new NavAdapterViewHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_nav_list;
            }
        });
        return headerView;
    }

    /**
     * 请求第1页数据
     */
    private void requestFirstPage() {
        // Resets the page but keeps the cursor as it is; initListeners zeroes the cursor before
        // calling this.
        this.page = 1;
        Bundle arguments = getArguments();
        // Needs non-null arguments; Bundle.getInt returns 0 when the key is absent, so a missing
        // "tabIndex" queries tab 0.
        this.tabIndex = arguments.getInt("tabIndex");
        presenter.queryRemote(this.tabIndex, this.page, this.cursor);
    }

    /**
     * 设置功能菜单
     */
    private void setupMenus() {
        // Rebuilds menuItems from the stored home menus, keeping only those with position 0 and
        // converting each to ShareParams of name, icon, link, route and status as text. For
        // example, menus with positions 0, 1, 0, 2 give two items. The grid helper is sized by
        // that count, and the nine-grid adapter gets 8 dp side margins, the stored categories and
        // 12.
        List<HomeMenuItem> homeMenus = HomeMenuItem.loadHomeMenus();
        // When no menus are stored, menuItems keeps whatever it already held.
        if (homeMenus != null) {
            // Cleared first so a rebuild does not duplicate earlier entries.
            menuItems.clear();
            for (HomeMenuItem homeMenu : homeMenus) {
                // 第一排的菜单
                if (homeMenu.getPosition() == 0) {
                    ShareParams item = new ShareParams(
                            homeMenu.getName(),
                            homeMenu.getIconUrl(),
                            homeMenu.getLinkUrl(),
                            homeMenu.getRoute(),
                            String.valueOf(homeMenu.getStatus()));
                    menuItems.add(item);
                }
            }
        }
        // With no first-row menus the method stops here, leaving menuGridAdapter and
        // menuNineAdapter as they were, null on first setup.
        if (menuItems.size() == 0) {
            return;
        }
        menuGridAdapter = new VBaseAdapter<ShareParams>(getContext(), 1)
                .setLayout(R.layout.item_index_grid_layout)
                .setHelper(MenuGridHolder.getGridLayoutHelper(getContext(), menuItems.size()))
                .setHolder(MenuGridHolder.class)
                .setListener(this);
        menuGridAdapter.setData(menuItems);

        PlainLinearHelper helper = new PlainLinearHelper(getContext(), 1);
        // dpToPx converts 8 dp to pixels for the current screen density before the margins are
        // set.
        int margin = AndroidUtils.dpToPx(getContext(), 8);
        helper.setMarginLeft(margin);
        helper.setMarginRight(margin);
        menuNineAdapter = new HomeMenuNineAdapter(getContext(), helper, HomeData.load().getCategories(), 12);
    }

    /**
     * Creates every working list empty; it must run before anything reads or fills them, which is
     * why initView calls it first.
     */
    private void initLists() {
        noticeItems = new ArrayList<>();
        indexItems = new ArrayList<>();
        hotBoardItems = new ArrayList<>();
        featureItems = new ArrayList<>();
        oneNItems = new ArrayList<>();
        secondaryMenuItems = new ArrayList<>();
        menuItems = new ArrayList<>();
    }

    /**
     * 统一处理跳转逻辑
     */
    private void onMenuItemClick(ShareParams item) {
        // Chooses a destination from the item's "type" and "url". First, listed types need a
        // non-null user id, else the login screen opens. Next, a link that
        // StringUtils.isTaobaoLink accepts needs non-zero vip points, else an authorization dialog
        // opens. Only then does the type decide the screen. For example, type "3" with no user is
        // not in this list and opens NiceCommodityActivity with title and url.
        List<String> typeLogin = Arrays.asList("1", "2", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        String type = item.get("type");
        String url = item.get("url");
        String title = item.get("title");
        if (typeLogin.contains(type) && UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.navigationTo(getContext(), LoginActivity.class);
            return;
        }
        if (StringUtils.isTaobaoLink(url) && UserInfo.getInstance().getVipPoints() == 0) {
            // The callback ignores the confirm flag, so either dialog button opens the account
            // security screen.
            final NormalDialog normalDialog = new NormalDialog(getContext(), R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content), new NormalDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean confirm) {
                    ActivityNavigator.navigationTo(getActivity(), UserSettingAccountSafeActivity.class);
                }
            });
            normalDialog.setNegativeText("去授权");
            normalDialog.show();
            return;
        }

        // Type "4" opens the generic web screen with both title and url, while type "2" below
        // passes only the url through navigationToWeb.
        if (type.equals("4")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
        } else if (type.equals("5")) {
            ActivityNavigator.navigationTo(getContext(), JDSuperSearchActivity.class);
        } else if (type.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            ActivityNavigator.navigationTo(getContext(), NiceCommodityActivity.class, bundle);
        } else if (type.equals("2")) {
            ActivityNavigator.navigationToWeb(getContext(), url, WebActivity.class);
        } else if (type.equals("10")) { // 京东
            ActivityNavigator.navigationTo(getContext(), JDSuperSearchActivity.class);
        }
        else if (type.equals("11")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            ActivityNavigator.navigationTo(getContext(), NewMemberFreeActivity.class, bundle);
        } else if (type.equals("12")) { // 抽奖

            ActivityNavigator.navigationTo(getContext(), LotteryDrawActivity.class);
        } else if (type.equals("6")) { // 美团外卖
            if (UserInfo.getInstance().getUserId() == null) {
                DialogHelper.showConfirmCancelDialog(getActivity(), "登录后美团外卖领红包下单享受返利，是否现在去登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.navigationTo(getActivity(), UserLoginActivity.class);
                    }
                });
            } else {
                // String.replace swaps every "$" in the link for the user's id string; for example
                // "a?u=$" with id 42 becomes "a?u=42". Types "6", "37" and "9" differ only in the
                // webtype they pass (1, 2, 4).
                String newUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", newUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 1);
                ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
            }
        } else if (type.equals("7")) { // 超级搜索
            Bundle bundle = new Bundle();
            // The search screen is opened with searchType 4.
            bundle.putInt("searchType", 4);
            ActivityNavigator.navigationTo(getActivity(), SuperSearchActivity.class, bundle);
        } else if (type.equals("37")) { // 苏宁易购
            if (UserInfo.getInstance().getUserId() == null) {
                DialogHelper.showConfirmCancelDialog(getActivity(), "登录后苏宁易购下单享受返利，是否现在去登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.navigationTo(getActivity(), UserLoginActivity.class);
                    }
                });
            } else {
                String newUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", newUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 2);
                ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
            }
        }else if (type.equals("8")) { // 拼多多
            // Types "8", "28", "29" and "30" send a logged-out user straight to the login screen
            // with no dialog.
            if (UserInfo.getInstance().getUserId() == null) {
                ActivityNavigator.navigationTo(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.navigationTo(getContext(), PddSuperSearchActivity.class);
        } else if (type.equals("9")) { // 饿了么
            if (UserInfo.getInstance().getUserId() == null) {
                DialogHelper.showConfirmCancelDialog(getActivity(), "登录后饿了么外卖下单享受返利，是否现在去登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.navigationTo(getActivity(), UserLoginActivity.class);
                    }
                });
            } else {
                String newUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", newUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 4);
                ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
            }
        } else if (type.equals("28")) { // 美团外卖
            if (UserInfo.getInstance().getUserId() == null) {
                ActivityNavigator.navigationTo(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.navigationTo(getContext(), UserMeituanActivity.class);
        } else if (type.equals("29")) { // 饿了么外卖
            if (UserInfo.getInstance().getUserId() == null) {
                ActivityNavigator.navigationTo(getActivity(), LoginActivity.class);
                return;
            }
            // Zero vip points shows the authorization dialog, whose button always opens the
            // account security screen, instead of the target screen.
            if (UserInfo.getInstance().getVipPoints() == 0 && UserInfo.getInstance().getUserId() != null) {
                final NormalDialog normalDialog = new NormalDialog(getActivity(), R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content_ele), new NormalDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {

                        ActivityNavigator.navigationTo(getActivity(), UserSettingAccountSafeActivity.class);

                    }
                });
                normalDialog.setNegativeText(getString(R.string.taobao_auth_button));
                normalDialog.show();
                return;
            }
            ActivityNavigator.navigationTo(getContext(), UserEleMeActivity.class);
        } else if (type.equals("30")) {
            if (UserInfo.getInstance().getUserId() == null) {
                ActivityNavigator.navigationTo(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.navigationTo(getContext(), CutPriceActivity.class);
        } else if (url.contains("jd.com")) { // 京东
            ActivityNavigator.navigationWithString(url, "url", getActivity(), JDWebActivity.class);
        } else if (url.contains("taobao.com") || url.contains("tmall.com") || url.contains("tb.cn")) { //淘宝站内
            ActivityNavigator.navigationToWeb(getContext(), url, WebActivity.class);
        } else { // 普通外链
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (StringUtils.isEmptyObject(data)) {
            return;
        }
        ShareParams item = ShareParams.getInstance();
        BannerItem banner = (BannerItem) data;
        // The link is read from getImageUrl.
        String url = banner.getImageUrl();
        List<String> typeLogin = Arrays.asList("1", "3", "6", "7");
        // Uses isEmptyObject for the user id, so an empty id also counts as logged out, unlike the
        // null check in onMenuItemClick.
        if (typeLogin.contains(String.valueOf(banner.getType())) && StringUtils.isEmptyObject(UserInfo.getInstance().getUserId())) {
            ActivityNavigator.navigationTo(getContext(), LoginActivity.class);
            return;
        }
        if (StringUtils.isTaobaoLink(url) && UserInfo.getInstance().getVipPoints() == 0) {
            final NormalDialog normalDialog = new NormalDialog(getContext(), R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content), new NormalDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean confirm) {

                    ActivityNavigator.navigationTo(getActivity(), UserSettingAccountSafeActivity.class);

                }
            });
            normalDialog.setNegativeText(getString(R.string.taobao_auth_button));
            normalDialog.show();
            return;
        }
        switch (banner.getType()) {
            case 1:
                // Types 1 and 3 stop silently on an empty link; type 5 passes the link on as it
                // is.
                if (StringUtils.isEmptyObject(url)) {
                    return;
                }
                TaobaoHelper.openUrl(getActivity(), url);
                break;
            case 3:
                if (StringUtils.isEmptyObject(url)) {
                    return;
                }
                ActivityNavigator.navigationWithString(url, "url", getActivity(), JDWebActivity.class);
                break;
            case 5:
                Bundle bundle = new Bundle();
                bundle.putString("title", banner.getRemark());
                bundle.putString("url", url);
                ActivityNavigator.navigationTo(getContext(), WebActivity.class, bundle);
                break;
            case 6: // 美团外卖
                // Type 28 is not in the menu login list and the url is empty, so in
                // onMenuItemClick the type 28 branch's own user check decides between login and
                // the target screen.
                item.addParam("type", "28").addParam("url", "").addParam("title", "");
                onMenuItemClick(item);
                break;
            case 7: // 饿了么外卖
                item.addParam("type", "29").addParam("url", "").addParam("title", "");
                onMenuItemClick(item);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stop();
        }
    }

    private void hideLoadingViews() {
        // Called after a non-empty page arrives, so both the error panel and the spinner go away.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asks the presenter to reload everything; the header is finished separately through
        // refresh().
        presenter.refreshAll(0);    // 刷新数据
    }

    @Override
    public void refresh() {
        // Finishes the pull-to-refresh header after a 1000 ms delay.
        refresh_layout_home_index.finishRefresh(1000);
    }

    /**
     * 展现结果
     */
    @Override
    public void showResult(Object data, int code) {
        // Only code 5 is handled: the carousel and notices are reloaded from stored home data, and
        // any other code is ignored.
        if (code == 5) {
            banner.setDatas(HomeData.load().getBanners());
            noticeAdapter.updateNotices(HomeData.load().getRecommends());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 加载中状态加载失败
     */
    private void showNetError() {
        // Shows the retry panel, hides the spinner and ends any load-more so the footer stops
        // spinning.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        refresh_layout_home_index.finishLoadMore();
    }

    @Override
    public void showError(Throwable throwable) {
        showNetError();
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // Retry is throttled per view id; it reloads initial data, repeats the product query with
        // the current tab, page and cursor, queries the hot list, and swaps the error panel for
        // the spinner. The other button opens the system Wi-Fi settings.
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    presenter.loadInitData();
                    // A failed request leaves page and cursor unchanged, so this sends the same
                    // values as the request that failed.
                    presenter.queryRemote(this.tabIndex, this.page, this.cursor);
                    presenter.queryHot2Hours(13,1,0);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void appendPage(List<ProductListResponse.ProductItem> tbkItems, int count, int total, long cursor) {
        this.hotBoardItems = tbkItems;
        if (hotBoardAdapter != null) {
            hotBoardAdapter.setItems(this.hotBoardItems);
            hotBoardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick3(View view, int position) {
        // With fewer than three hot items every click here, including "more", is ignored.
        if (hotBoardItems.size() < 3) {
            return;
        }
        ProductListResponse.ProductItem item = null;
        switch (view.getId()){
            case R.id.linear_hot_board_item1:
                item = hotBoardItems.get(0);
                break;
            case R.id.linear_hot_board_item2:
                item = hotBoardItems.get(1);
                break;
            case R.id.linear_hot_board_item3:
                item = hotBoardItems.get(2);
                break;
            // "More" opens the product list screen with a fixed title and "13" as its url, then
            // returns before the detail handling below.
            case R.id.tv_hot_board_more:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "大家都在买");
                    bundle.putString("url", "13");
                    ActivityNavigator.navigationTo(getContext(), NiceCommodityActivity.class, bundle);
                }
                return;
        }
        // The throttle is checked after the item is chosen; extra flag 0 is set before the product
        // is passed as "commodity" to the detail screen.
        if(!ClickThrottle.isRepeatClick(view.getId()) && item != null){
            item.setExtraFlag(0);
            ActivityNavigator.navigationWithObject(item, "commodity", getActivity(), CommodityDetailActivity.class);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // The clicked view id picks the source list: menu grid cells index menuItems, one-N cells
        // index oneNItems, and product cells index indexItems by position.
        switch (view.getId()) {
            case R.id.linear_menu_grid:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ShareParams item = menuItems.get(position);
                    onMenuItemClick(item);
                }
                break;
            case R.id.linear_home_one_n_base:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ShareParams item = oneNItems.get(position);
                    onMenuItemClick(item);
                }
                break;
            case R.id.bv_home_index_item:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ProductListResponse.ProductItem item = indexItems.get(position);
                    item.setExtraFlag(0);
                    ActivityNavigator.navigationWithObject(item, "commodity", getActivity(), CommodityDetailActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemLongClick(View v, int position, Object data) {

    }


    @Override
    public void showPage(List<ProductListResponse.ProductItem> list, int code, int total, long cursor) {
        refresh_layout_home_index.finishLoadMore(true);
        // An empty page counts as the end. The cursor and page number stay unchanged, so a later
        // request repeats the same cursor.
        if (list.isEmpty()) {
            refresh_layout_home_index.finishLoadMoreWithNoMoreData();
            return;
        }
        this.cursor = cursor;
        page += 1;
        this.indexItems.addAll(list);
        PagedRecordBean pagedRecord = new PagedRecordBean();
        pagedRecord.setRecords(list);
        pagedRecord.setTotal(7);
        indexItemList.add(pagedRecord);
        // The adapter is reset with the whole list each time, not given only the new block.
        indexAdapter.setNewData(indexItemList);
        hideLoadingViews();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * When scrolling comes to rest, hides the overlay if the list's first position is visible and
     * shows it otherwise. For example, stopping with position 4 at the top shows it. Nothing
     * changes while the list is still moving or while overlayLayout is null.
     */
    private class OverlayScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // 找首个可见子项位置
            int firstVisibleItem = preloader.findFirstVisibleItemPosition(recyclerView.getLayoutManager());
            // 在滚动完成后检查首排子视图的状态，以此来决定是否需要显示或隐藏浮动层
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Position 0 is the first entry the layout manager reports, so the overlay stays
                // hidden only while the list's very top is in view.
                if (firstVisibleItem == 0) {
                    if (overlayLayout != null) {
                        // 隐藏浮动层
                        overlayVisible = false;
                        overlayLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (overlayLayout != null) {
                        // 显示浮动层
                        overlayVisible = true;
                        overlayLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
