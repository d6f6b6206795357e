/*
 * Builds and drives one home tab: a RecyclerView whose sections (banner, menu rows, channel grid,
 * notices, topic and section boards, a latest-product row and a paged product grid) are
 * sub-adapters stacked in a vlayout DelegateAdapter. When arguments are present, initView creates
 * the presenter and assembles the sections from HomeData and AppConfig, and initListeners then
 * requests the first product page and installs the adapter, scroll listener and refresh listener.
 * Results come back through showPage, showResult, refresh and showError, and pageNumber and cursor
 * carry the paging state from each showPage to the next query. Clicks on menus, banners, boards
 * and products go through handleMenuAction, OnBannerClick, onChildViewClick and onItemViewClick,
 * which choose a target activity from a type code and the login state. A touch overlay passed in
 * from outside is shown once the list settles away from its top, and it receives the list's
 * touch-down events.
 */
package com.zenleno.app.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageAdapter;
import com.zenleno.app.adapter.FixedAdapter;
import com.zenleno.app.adapter.HomeIndexDataAdapter;
import com.zenleno.app.adapter.HomeMenuNineAdapter;
import com.zenleno.app.adapter.NoticeAdapter;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.base.VBaseAdapter;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.bean.OptionItem;
import com.zenleno.app.bean.PageResult;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;
import com.zenleno.app.contract.PagedContract;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.NormalDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.holder.ChannelGridHolder;
import com.zenleno.app.holder.DouYinLiveHolder;
import com.zenleno.app.holder.HomeIndexGridHolder;
import com.zenleno.app.holder.LinearEmptyHolder;
import com.zenleno.app.holder.LinearOneNHolder;
import com.zenleno.app.holder.MenuGridHolder;
import com.zenleno.app.presenter.HomeCommodityPresenter;
import com.zenleno.app.sdk.TaobaoHelper;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.CutPriceActivity;
import com.zenleno.app.ui.activity.DouYinLiveRoomListActivity;
import com.zenleno.app.ui.activity.FlashSaleActivity;
import com.zenleno.app.ui.activity.GoodsListActivity;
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
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeIndexFragment extends BaseMvpFragment<HomeCommodityPresenter> implements HomeIndexDataAdapter.ItemClickListener,
    ChannelConfig,
    DataView,
    PagedContract.PagedView<ProductItem>, OnRefreshLoadMoreListener, OnBannerListener {


    /**
     * Loading panel, hidden in initView and by hideLoadingViews, and shown again while the reload
     * button's requests run.
     */
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept for the DelegateAdapter, which needs the same VirtualLayoutManager that the
     * RecyclerView uses.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    private VBaseAdapter channelGridAdapter;
    private VBaseAdapter hotBoardAdapter;
    private VBaseAdapter douyinLiveAdapter;
    private NoticeAdapter noticeAdapter;
    /**
     * Built with the banner layout; its first bind sets up banner and bannerInitialized.
     */
    private BaseDelegateAdapter bannerAdapter;
    private VBaseAdapter oneToNAdapter;
    private VBaseAdapter commodityAdapter;
    private VBaseAdapter latestProductAdapter;
    /**
     * Backing list of the product grid: showPage appends each page to it, and onItemViewClick
     * indexes it by adapter position.
     */
    private List<ProductItem> commodities;
    private HomeMenuNineAdapter menuNineAdapter;
    private FixedAdapter fixedAdapter;
    private List<ProductItem> pendingCommodities;
    private List<ProductItem> secondaryCommodities;
    /**
     * Home menu entries whose position is 3, filled by loadOneToNItems and shared by the one-to-N
     * and fixed adapters, and indexed by position in onItemViewClick.
     */
    private List<ShareParams> oneToNItems;

    /**
     * Guards the one-time banner setup in the bind callback; onDestroyView resets it so that a
     * recreated view configures its new banner.
     */
    private boolean bannerInitialized = false;

    /**
     * Set on the banner's first bind and nulled in onDestroyView; onStart, onStop and showResult
     * touch it only when it is non-null.
     */
    private Banner banner;
    /**
     * Supplied through onOverlayVisibilityChanged; stays null until a RelativeLayout is passed
     * there, and every use checks for null.
     */
    private RelativeLayout touchOverlay;
    /**
     * Page number sent with the next query: requestFirstPage sets it to 1, and each non-empty
     * showPage adds 1.
     */
    private int pageNumber = 1;
    @BindView(R.id.refresh_layout_home_index)
    RefreshLayout refresh_layout_home_index;
    @BindView(R.id.ch_home_index)
    ClassicsHeader ch_home_index;
    @BindView(R.id.cf_index)
    ClassicsFooter cf_index;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_home)
    LinearLayout linear_home;

    /**
     * Read from the "tabIndex" argument in requestFirstPage and sent with every product query.
     */
    private int tabIndex;
    private List<TradeConfig> itemList;

    /**
     * Paging token passed back to the presenter with each query; initListeners starts it at 0, and
     * showPage replaces it with the cursor that each non-empty page brings.
     */
    private long cursor;

    /**
     * Stores the tab index under "tabIndex", the key requestFirstPage reads; initView and
     * initListeners build nothing when a fragment has no arguments, so the tab should be created
     * through this factory.
     */
    public static HomeIndexFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        HomeIndexFragment fragment = new HomeIndexFragment();
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down, and the banner state is cleared
        // so that nothing refers to the old view.
        presenter.release();
        bannerInitialized = false;
        banner = null;
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initData() {

    }

    /**
     * Chooses the home background in three steps: a solid colour when getColorHomeBackground is
     * set, otherwise a left-to-right gradient when both the start and end colours are set,
     * otherwise the grayf2 resource. For example, a start of "#FF0000" and an end of "#0000FF"
     * with no solid colour gives a red-to-blue gradient.
     */
    private void applyBackgroundColor() {
        try {
            if (StringUtils.isEmptyObject(AppConfig.getInstance().getColorHomeBackground())) {
                String backstr = AppConfig.getInstance().getColorHomeBackgroundStart();
                String end = AppConfig.getInstance().getColorHomeBackgroundEnd();
                if (StringUtils.isEmptyObject(backstr) || StringUtils.isEmptyObject(end)) {
                    linear_home.setBackgroundColor(getResources().getColor(R.color.grayf2));
                } else {
                    int[] colors = {Color.parseColor(backstr), Color.parseColor(end)};
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    linear_home.setBackground(gd);
                }
            } else {
                int back = Color.parseColor(AppConfig.getInstance().getColorHomeBackground());
                linear_home.setBackgroundColor(back);
            }
        } catch (Exception e) {
            linear_home.setBackgroundColor(getResources().getColor(R.color.grayf2));
            LogStub.logError(e.getMessage());
        }
    }

    @Override
    protected void initView(View view) {
        linear_loading.setVisibility(View.GONE);
        // A finish duration of 0 makes the footer, and later the header, disappear without delay
        // when loading or refreshing ends.
        cf_index.setFinishDuration(0);
        // initListeners, onRefresh, onLoadMore and the reload button all call presenter, which is
        // created and attached here.
        presenter = new HomeCommodityPresenter();
        presenter.attachView(this);
        applyBackgroundColor();
        ch_home_index.setFinishDuration(0);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Caps how many recycled views are kept for each view type; the same integers are passed
        // to the section adapters below, for example 7 to commodityAdapter and 12 to
        // menuNineAdapter.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 3);
        viewPool.setMaxRecycledViews(4, 5);
        viewPool.setMaxRecycledViews(5, 5);
        viewPool.setMaxRecycledViews(6, 10);
        viewPool.setMaxRecycledViews(7, 20);
        viewPool.setMaxRecycledViews(12, 20);
        recyclerView.setRecycledViewPool(viewPool);
        // Tells the RecyclerView that its own size does not depend on adapter changes, so content
        // updates skip a full relayout of the list's bounds.
        recyclerView.setHasFixedSize(true);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        // The lists must exist before the adapters are set up, because setupOneToNAdapter and
        // setupCommodityAdapter fill or wrap them.
        if (getArguments() != null) {
            initLists();
            addAdaptersToDelegate();
        }

        // Forward touch-down events to the overlay so it can react to them
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
           @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
               if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                   if(touchOverlay != null){
                       touchOverlay.dispatchTouchEvent(motionEvent);
                   }

               }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and handles clicks as usual.
                return false;
            }
        });

    }

    @Override
    protected void initListeners() {
        if (getArguments() != null) {
            // The first query starts from cursor 0 and page 1; the adapter is set right after the
            // query is sent, and rows appear when showPage fills commodities.
            cursor = 0;
            requestFirstPage();
            recyclerView.setAdapter(delegateAdapter);
            recyclerView.addOnScrollListener(new ScrollVisibilityListener());
            refresh_layout_home_index.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Resets paging to page 1 and reads tabIndex; it calls getArguments() without a null check,
     * which holds only because initListeners calls it when arguments exist.
     */
    private void requestFirstPage() {
        pageNumber = 1;
        tabIndex = getArguments().getInt("tabIndex");
        presenter.queryRemote(tabIndex, pageNumber,cursor);
    }

    /**
     * Builds the channel grid, the nine-item menu and the topic and section boards from HomeData.
     * Because of the two early returns, the boards are also left null when categories are null or
     * empty, even if topics or sections exist.
     */
    private void setupChannelAdapters() {
        if(HomeData.load().getCategories() == null){
            return ;
        }

        if(HomeData.load().getCategories().size() == 0){
            return;
        }
        if (HomeData.load().getCategories() != null) {
            channelGridAdapter = new VBaseAdapter<LinkInfo>(getContext(), 1)
                .setLayoutId(R.layout.item_index_grid_layout)
                .setLayoutHelper(ChannelGridHolder.getGridLayoutHelper(getContext(), HomeData.load().getCategories().size()))
                .setHolderClass(ChannelGridHolder.class)
                .setItemClickListener((DataView) HomeIndexFragment.this);
            channelGridAdapter.setData(HomeData.load().getCategories());
        }
        if (HomeData.load().getCategories() != null) {
            LinearLayoutHelper layoutHelpe = new LinearLayoutHelper();
            int padding = AndroidUtils.dpToPx(getContext(), 8);
            layoutHelpe.setMarginLeft(padding);
            layoutHelpe.setMarginRight(padding);
            // Builds menuNineAdapter from the same categories with view type 12 and 8 dp side
            // margins.
            menuNineAdapter = new HomeMenuNineAdapter(getContext(), layoutHelpe, HomeData.load().getCategories(),12);
        }
        if (HomeData.load().getTopics() != null) {
            // One hot-board block per topic; clicks inside a block arrive in onChildViewClick with
            // the topic's index as position.
            hotBoardAdapter = new VBaseAdapter<PageResult>(getContext(), 13)
                .setLayoutId(R.layout.layout_home_channel_hot_board)
                .setLayoutHelper(MenuGridHolder.getGridLayoutHelper(getContext(), HomeData.load().getTopics().size()))
                .setHolderClass(MenuGridHolder.class)
                .setItemClickListener((DataView) HomeIndexFragment.this)
                .setChildClickListener((ChannelConfig) HomeIndexFragment.this);
            hotBoardAdapter.setData((List) HomeData.load().getTopics());
        }

        if (HomeData.load().getSections() != null) {
            // One block per section, using the same view type, 13, as hotBoardAdapter; a title
            // click opens DouYinLiveRoomListActivity in onChildViewClick.
            douyinLiveAdapter = new VBaseAdapter<PageResult>(getContext(), 13)
                .setLayoutId(R.layout.layout_home_channel_douyin_live)
                .setLayoutHelper(DouYinLiveHolder.getGridLayoutHelper(getContext(), HomeData.load().getSections().size()))
                .setHolderClass(DouYinLiveHolder.class)
                .setItemClickListener((DataView) HomeIndexFragment.this)
                .setChildClickListener((ChannelConfig) HomeIndexFragment.this);
            douyinLiveAdapter.setData((List) HomeData.load().getSections());


        }

    }

    /**
     * Creates noticeAdapter only when recommends exist; showResult later updates it with fresh
     * recommends.
     */
    private void setupNoticeAdapter() {
        if (HomeData.load().getRecommends() == null) {
            return;
        }

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(1);
        int padding = AndroidUtils.dpToPx(getContext(), 8);
        layoutHelper.setMarginLeft(padding);
        layoutHelper.setMarginRight(padding);

        noticeAdapter = new NoticeAdapter(getContext(), layoutHelper, HomeData.load().getRecommends(), 2);

    }

    private void setupBannerAdapter() {
        if (HomeData.load().getBanners() == null) {
            return;
        }

        LinearLayoutHelper linearLayoutHelpe = new LinearLayoutHelper();

        // The adapter's setup does not configure the banner; that happens on the first bind below,
        // because the Banner view exists only once a holder has been created.
        bannerAdapter = new BaseDelegateAdapter(getActivity(), linearLayoutHelpe, R.layout.layout_home_banner, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindBaseViewHolder((BaseViewHolder) holder, position);

            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder holder, int position) {
                // The banner is configured only once, on its first bind
                if (!bannerInitialized) {
                    banner = (Banner) holder.findView(R.id.banner);
                    // The lifecycle observer ties the banner to the fragment's view; onStart and onStop
                    // below also start and stop its auto-play once it exists.
                    banner.addBannerLifecycleObserver(getViewLifecycleOwner())
                        .setLoopTime(6000)
                        .setScrollTime(300)
                        .setAdapter(new BannerImageAdapter(getActivity(), HomeData.load().getBanners()))
                        .setIndicator(new RectangleIndicator(getActivity()));
                    // Clicks on banner pages arrive in OnBannerClick with the page's data object.
                    banner.setOnBannerListener(HomeIndexFragment.this);
                    bannerInitialized = true;
                }
                super.bindBaseViewHolder(holder, position);
            }
        };

    }

    /**
     * Rebuilds oneToNItems from the stored home menus, keeping only entries whose position is 3;
     * when loadHomeMenus returns null the list is left as it was, which on the first call is
     * empty.
     */
    private void loadOneToNItems() {
        List<HomeMenuItem> menuItems = HomeMenuItem.loadHomeMenus();
        if (menuItems != null) {
            oneToNItems.clear();
            for (HomeMenuItem item : menuItems) {
                if (item.getPosition() == 3) {
                    oneToNItems.add(new ShareParams(item.getName(), item.getIconUrl(),
                        item.getLinkUrl(), item.getRoute(), String.valueOf(item.getStatus())));
                }
            }
        }

    }

    /**
     * Leaves oneToNAdapter null when no menu entry has position 3, so addAdaptersToDelegate skips
     * that section.
     */
    private void setupOneToNAdapter() {
        loadOneToNItems();
        if (oneToNItems.size() == 0) {
            return;
        }
        oneToNAdapter = new VBaseAdapter<ShareParams>(getContext(), 3)
            .setLayoutId(R.layout.item_one_to_n_layout)
            .setLayoutHelper(LinearOneNHolder.getLinearLayoutHelper(getContext()))
            .setHolderClass(LinearOneNHolder.class)
            .setItemClickListener((DataView) HomeIndexFragment.this);
        oneToNAdapter.setData(oneToNItems);

    }

    /**
     * A one-row section whose only data element is HomeData's notice, even when that is null; it
     * is always created, so addAdaptersToDelegate can add it without a null check.
     */
    private void setupLatestProductAdapter() {
        List items = new ArrayList();
        items.add(HomeData.load().getNotice());
        latestProductAdapter = new VBaseAdapter<>(getContext(), 4)
            .setLayoutId(R.layout.layout_home_latest_product)
            .setLayoutHelper(new LinearLayoutHelper())
            .setHolderClass(LinearEmptyHolder.class)
            .setChildClickListener((ChannelConfig) this);
        latestProductAdapter.setData(items);
    }



    /**
     * Wraps the commodities list with view type 7, a staggered grid layout and the user level's
     * discount; this fragment receives item clicks in onItemViewClick.
     */
    private void setupCommodityAdapter() {
        commodityAdapter = new VBaseAdapter<ProductItem>(getContext(), 7, commodities, R.layout.item_home_commodity, HomeIndexGridHolder.class,
            HomeIndexGridHolder.getStaggeredGridLayoutHelper(getContext()), this, Double.valueOf(UserLevel.getInstance().getDiscount()));
    }

    /**
     * Uses oneToNItems, so it must run after setupOneToNAdapter has filled that list.
     */
    private void setupFixedAdapter() {
        LinearLayoutHelper layoutHelpe = new LinearLayoutHelper();
        int padding = AndroidUtils.dpToPx(getContext(), 8);
        layoutHelpe.setMarginLeft(padding);
        layoutHelpe.setMarginRight(padding);
        fixedAdapter = new FixedAdapter(oneToNItems, getContext(), layoutHelpe, R.layout.item_one_to_n_layout, 4);
    }

    /**
     * Creates the lists that the setup methods and paging callbacks fill; initView calls it before
     * addAdaptersToDelegate.
     */
    private void initLists() {
        itemList = new ArrayList<>();
        commodities = new ArrayList<>();
        pendingCommodities = new ArrayList<>();
        secondaryCommodities = new ArrayList<>();
        oneToNItems = new ArrayList<>();
    }

    /**
     * All adapters are built first; the order of the addAdapter calls below then sets the order of
     * the sections on screen, top to bottom.
     */
    private void addAdaptersToDelegate() {
        setupBannerAdapter();
        setupChannelAdapters();
        setupNoticeAdapter();
        setupOneToNAdapter();
        setupLatestProductAdapter();
        setupFixedAdapter();
        setupCommodityAdapter();

        // Each home section is added only when the app config enables it
        if (AppConfig.getInstance().getParam1() == 1)
            if (bannerAdapter != null) {
                delegateAdapter.addAdapter(bannerAdapter);
            }
        if (AppConfig.getInstance().getParam2() == 1)
            if (oneToNAdapter != null) {
                delegateAdapter.addAdapter(oneToNAdapter);
            }
        if (AppConfig.getInstance().getParam3() == 1)
            if (channelGridAdapter != null) {
                delegateAdapter.addAdapter(channelGridAdapter);
            }
        if (AppConfig.getInstance().getParam7() == 1)
            if (noticeAdapter != null) {
                delegateAdapter.addAdapter(noticeAdapter);
            }
        if (AppConfig.getInstance().getParam4() == 1) {
            if (hotBoardAdapter != null) {
                delegateAdapter.addAdapter(hotBoardAdapter);
            }
            if (douyinLiveAdapter != null) {
                delegateAdapter.addAdapter(douyinLiveAdapter);
            }
        }
        if (AppConfig.getInstance().getParam6() == 1)
            delegateAdapter.addAdapter(latestProductAdapter);
        // The product grid is always added, and added last, so paged products always follow the
        // configured sections.
        delegateAdapter.addAdapter(commodityAdapter);
    }

    /**
     * Routes a menu entry by its "type" code, after two gates: codes in shouldLogin send a
     * signed-out user to LoginActivity, and a link that StringUtils.isTaobaoLink matches shows an
     * authorisation dialog while the user's vip points are 0. type must be non-null, since equals
     * is called on it in each branch.
     */
    private void handleMenuAction(ShareParams item) {
        // Code "3" and the codes of 13 and above (such as 28, 29, 30 and 37) are not in this list,
        // so they skip this gate and do any login check in their own branch.
        List<String> shouldLogin = Arrays.asList(new String[]{"1","2","4","5","6","7","8","9","10","11","12"});
        String type = item.get("type");
        String url = item.get("url");
        String title = item.get("title");
        if (shouldLogin.contains(type) && UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.start(getContext(), LoginActivity.class);
            return;
        }
        if(StringUtils.isTaobaoLink(url) && UserInfo.getInstance().getVipPoints() == 0){
            NormalDialog normalDialog = new NormalDialog(getContext(),  R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content), new NormalDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isConfirm) {
                    ActivityNavigator.start(getActivity(), UserSettingAccountSafeActivity.class);
                }
            });
            normalDialog.setNegativeText("去授权");
            normalDialog.show();
            return;
        }

        // Codes 4 and 3 pass title and url in a Bundle, to WebActivity and NiceCommodityActivity
        // respectively; code 2 passes only the url through startWithUrl.
        if (type.equals("4")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
        } else if (type.equals("5")) {
            ActivityNavigator.start(getContext(), JDSuperSearchActivity.class);
        } else if (type.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            ActivityNavigator.startWithBundle(getContext(), NiceCommodityActivity.class, bundle);
        } else if (type.equals("2")) {
            ActivityNavigator.startWithUrl(getContext(), url, WebActivity.class);
        } else if (type.equals("10")) {
            ActivityNavigator.start(getContext(), JDSuperSearchActivity.class);
        }else if (type.equals("11")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            ActivityNavigator.startWithBundle(getContext(), NewMemberFreeActivity.class, bundle);
        }else if (type.equals("12")) {
            ActivityNavigator.start(getContext(), LotteryDrawActivity.class);
        }else if(type.equals("6")){
            if(UserInfo.getInstance().getUserId() == null){
                DialogHelper.showOkCancelDialog(getActivity(),"登录后美团外卖领红包下单享受返利，是否现在去登录？",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.start(getActivity(), UserLoginActivity.class);
                    }
                });
            }else {
                // String.replace substitutes every "$" in the url with the user id string, for
                // example "a?u=$" with id "42" becomes "a?u=42"; actiontype 1 and webtype 1 go to
                // WebActivity with it.
                String replaceUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", replaceUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 1);
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
            }
        }else if(type.equals("7")){
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 4);
            ActivityNavigator.startWithBundle(getActivity(), SuperSearchActivity.class, bundle);
        }else if(type.equals("37")){
            if(UserInfo.getInstance().getUserId() == null){
                DialogHelper.showOkCancelDialog(getActivity(),"登录后苏宁易购下单享受返利，是否现在去登录？",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.start(getActivity(), UserLoginActivity.class);
                    }
                });
            }else {
                String replaceUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", replaceUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 2);
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
            }
        }else if(type.equals("8")){
            if(UserInfo.getInstance().getUserId() == null){
                ActivityNavigator.start(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.start(getContext(), PddSuperSearchActivity.class);
        }else if(type.equals("9")){
            if(UserInfo.getInstance().getUserId() == null){
                DialogHelper.showOkCancelDialog(getActivity(),"登录后饿了么外卖下单享受返利，是否现在去登录？",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.start(getActivity(), UserLoginActivity.class);
                    }
                });
            }else {
                // Same substitution as for code 6, with webtype 4.
                String replaceUrl = url.replace("$", UserInfo.getUserIdString());
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", replaceUrl);
                bundle.putInt("actiontype", 1);
                bundle.putInt("webtype", 4);
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
            }
        }else if(type.equals("28")){
            if(UserInfo.getInstance().getUserId() == null){
                ActivityNavigator.start(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.start(getContext(), UserMeituanActivity.class);
        }else if(type.equals("29")){
            if(UserInfo.getInstance().getUserId() == null){
                ActivityNavigator.start(getActivity(), LoginActivity.class);
                return;
            }
            // A signed-in user with 0 vip points gets the authorisation dialog with the
            // ele-specific text instead of UserEleMeActivity.
            if(UserInfo.getInstance().getVipPoints()== 0 && UserInfo.getInstance().getUserId()!= null){
                NormalDialog normalDialog = new NormalDialog(getActivity(), R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content_ele), new NormalDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isConfirm) {
                        ActivityNavigator.start(getActivity(), UserSettingAccountSafeActivity.class);
                    }
                });
                normalDialog.setNegativeText(getString(R.string.taobao_auth_button));
                normalDialog.show();
                return;
            }
            ActivityNavigator.start(getContext(), UserEleMeActivity.class);
        }else if(type.equals("30")){
            if(UserInfo.getInstance().getUserId() == null){
                ActivityNavigator.start(getActivity(), LoginActivity.class);
                return;
            }
            ActivityNavigator.start(getContext(), CutPriceActivity.class);
        }else {
            if(url.contains("jd.com")){
                ActivityNavigator.startWithString(url, "url", getActivity(), JDWebActivity.class);
            }else if(url.contains("taobao.com")
                            || url.contains("tmall.com")
                            || url.contains("tb.cn")){
                ActivityNavigator.startWithUrl(getContext(), url, WebActivity.class);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", url);
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
            }
        }
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        if (StringUtils.isEmptyObject(data)) {
            return;
        }
        ShareParams shareParams = ShareParams.getInstance();
        OptionItem option = (OptionItem) data;
        String link = option.getLabel();
        List<String> shouldLogin = Arrays.asList("1", "3", "6","7");
        if (shouldLogin.contains(String.valueOf(option.getCount())) && StringUtils.isEmptyObject(UserInfo.getInstance().getUserId())) {
            ActivityNavigator.start(getContext(), LoginActivity.class);
            return;
        }
        if(StringUtils.isTaobaoLink(link) && UserInfo.getInstance().getVipPoints() == 0){
            NormalDialog normalDialog = new NormalDialog(getContext(),  R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.taobao_auth_tips_content), new NormalDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isConfirm) {
                    ActivityNavigator.start(getActivity(), UserSettingAccountSafeActivity.class);
                }
            });
            normalDialog.setNegativeText(getString(R.string.taobao_auth_button));
            normalDialog.show();
            return;
        }
        switch (option.getCount()) {
            // Codes 1 and 3 act only on a non-empty link; code 5 opens WebActivity even when the
            // link is empty.
            case 1:
                if(!StringUtils.isEmptyObject(link))
                    TaobaoHelper.openUrl(getActivity(), link);
                break;
            case 3:
                if(!StringUtils.isEmptyObject(link))
                    ActivityNavigator.startWithString(link, "url", getActivity(), JDWebActivity.class);
                break;
            case 5:
                Bundle bundle = new Bundle();
                bundle.putString("title", option.getValue());
                bundle.putString("url", link);
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);
                break;

            case 6:
                // Codes 6 and 7 reuse the menu routing: for example, count 6 becomes type "28"
                // with an empty url and title, which handleMenuAction turns into
                // UserMeituanActivity for a signed-in user.
                shareParams.addParam("type", "28").addParam("url","").addParam("title","");
                handleMenuAction(shareParams);
                break;
            case 7:
                shareParams.addParam("type", "29").addParam("url","").addParam("title","");
                handleMenuAction(shareParams);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; banner is null until its first bind
        // and after onDestroyView.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the pageNumber and cursor left by the last non-empty showPage, so each load-more
        // asks for the page after the last one shown.
        presenter.queryRemote(tabIndex, pageNumber,cursor);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh clears the caches through the presenter and does not reset pageNumber or
        // cursor or clear commodities.
        presenter.refreshAll(0);
    }

    @Override
    public void refresh() {
        // refreshAll calls this from onRefresh once the caches are cleared, while the layout is
        // still refreshing, so the refresh ends here after 1000 ms.
        refresh_layout_home_index.finishRefresh(1000);
    }

    @Override
    public void showResult(Object data, int type) {
        // Only result type 5 updates the banner and notices. Each is updated only if it exists;
        // banner is set on the banner's first bind and noticeAdapter only when
        // recommends were present at setup.
        if (type == 5) {
            if (banner != null) {
                banner.setDatas(HomeData.load().getBanners());
            }
            if (noticeAdapter != null) {
                noticeAdapter.updateNotices(HomeData.load().getRecommends());
            }
        }
    }

    private void hideLoadingViews() {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
    }

    /**
     * finishLoadMore(true) runs first so the footer stops in both paths. For a non-empty page, the
     * returned cursor is stored, pageNumber goes from 1 to 2 after the first page, and the items
     * are appended to commodities before the grid is given the grown list.
     */
    @Override
    public void showPage(List<ProductItem> items, int l, int type, long cursor) {
        refresh_layout_home_index.finishLoadMore(true);
        // An empty page is treated as the end of the list: loading more is finished and the
        // cursor and page number stay unchanged, so the next load-more repeats the same request.
        if(items.isEmpty()){
            refresh_layout_home_index.finishLoadMoreWithNoMoreData();
            return;
        }
        this.cursor = cursor;
        pageNumber++;
        commodities.addAll(items);
        commodityAdapter.setData(commodities);
        hideLoadingViews();
    }

    @Override
    public void appendPage(List<ProductItem> items, int l, int type, long cursor) {
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }


    /**
     * Shows the reload panel and ends both the load-more and the refresh, so neither indicator
     * keeps running after a failure.
     */
    private void showNetError() {
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        refresh_layout_home_index.finishLoadMore();
        refresh_layout_home_index.finishRefresh();
    }

    @Override
    public void showError(Throwable e) {
        showNetError();
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen through its intent action string.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
                break;
            case R.id.btn_net_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Reloads the home data and repeats the product query with the current pageNumber
                // and cursor, then swaps the error panel for the loading panel until a result
                // hides it.
                presenter.loadAppHomeData();
                presenter.queryRemote(tabIndex, pageNumber,cursor);
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Mirrors the overlay's visibility; it changes only together with touchOverlay, so it stays
     * false while no overlay is registered.
     */
    public boolean overlayVisible = false;


    // Shows the overlay when the list is scrolled away from the top and hides it at the top
    private class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (firstVisibleItemPosition == 0) {
                    if (touchOverlay != null) {
                        overlayVisible = false;
                        touchOverlay.setVisibility(View.GONE);
                    }
                } else {
                    if (touchOverlay != null) {
                        overlayVisible = true;
                        touchOverlay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Registers the overlay when it is a RelativeLayout. A visible request scrolls to the top and
     * hides the overlay, unless the refresh layout's isRefreshing() check returns true.
     */
    public void onOverlayVisibilityChanged(View overView, boolean isVisible) {
        if (overView instanceof RelativeLayout) {
            this.touchOverlay = (RelativeLayout) overView;
        }
        if (isVisible) {
            if(refresh_layout_home_index.isRefreshing()){
                return;
            }
            // scrollToPosition jumps straight to the top without animation, after which the
            // overlay is hidden as it would be on reaching the top by scrolling.
            recyclerView.scrollToPosition(0);
            if (touchOverlay != null) {
                overlayVisible = false;
                touchOverlay.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the ProductItem that CommodityDetailActivity expects from a ProductDetail2, using the
     * field pairing below. ProductItem is an inner class, so a new ProductListResponse supplies
     * its enclosing instance. getImage() is parsed with Double.parseDouble, so a non-numeric value
     * throws NumberFormatException.
     */
    private void openCommodityDetail(ProductDetail2 detail){
        ProductListResponse response = new ProductListResponse();
        ProductItem item = response.new ProductItem();
        item.setExtraFlag(0);
        item.setSellerNick(detail.getSize());
        item.setTkMoney(detail.getImage());
        item.setItemDesc(detail.getDescription());
        item.setItemEndPrice(detail.getOriginPrice());
        item.setItemId(detail.getName());
        item.setUserId(detail.getColor());
        item.setItemShortTitle(detail.getRemark());
        item.setItemTitle(detail.getBrand());
        item.setItemPrice(detail.getPrice());
        item.setItemPic(detail.getStock());
        item.setShopType(detail.getCategory());
        item.setShopIcon(detail.getMaterial());
        item.setCouponMoney(detail.getSales());
        item.setItemSale(detail.getVideo());
        item.setTkMaxMoney(Double.parseDouble(detail.getImage()));
        item.setTaobaoImage(StringUtils.joinTrimmed(detail.getImages(),","));
        item.setCouponEndTime(detail.getDetailUrl());
        ActivityNavigator.startWithSerializable(item, "commodity", getActivity(), CommodityDetailActivity.class);
    }

    @Override
    public void onChildViewClick(View view, int position, Object data) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.linear_hot_board_item3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                PageResult pageResult = HomeData.load().getTopics().get(position);
                if (pageResult != null) {
                    // The second product is read from index 1, so a topic with fewer than 2 items
                    // ignores the click, and the first item case below needs at least 1.
                    if (pageResult.getItems() == null || pageResult.getItems().size() < 2) {
                        return;
                    }
                    ProductDetail2 detail = (ProductDetail2) pageResult.getItems().get(1);
                    if (detail != null) {
                        openCommodityDetail(detail);
                    }
                }
                break;

            case R.id.linear_hot_board_item2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                PageResult pageResult1 = HomeData.load().getTopics().get(position);
                if (pageResult1 != null) {
                    if (pageResult1.getItems() == null || pageResult1.getItems().size() < 1) {
                        return;
                    }
                    ProductDetail2 detail = (ProductDetail2) pageResult1.getItems().get(0);
                    if (detail != null) {
                        openCommodityDetail(detail);
                    }
                }
                break;

            case R.id.iv_hot_board_more:
            case R.id.linear_channel_title:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("t", ((PageResult) HomeData.load().getTopics().get(position)).getHeader());
                bundle.putInt("p", ((PageResult) HomeData.load().getTopics().get(position)).getPageSize());
                bundle.putInt("c", ((PageResult) HomeData.load().getTopics().get(position)).getTotal());
                // The first topic opens GoodsListActivity and every later topic opens
                // FlashSaleActivity, both with the same t, p and c extras.
                if(position == 0){
                    ActivityNavigator.startWithBundle(getContext(), GoodsListActivity.class, bundle);
                }else {
                    ActivityNavigator.startWithBundle(getContext(), FlashSaleActivity.class, bundle);
                }

                break;

            case R.id.linear_douyin_channel_title:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                bundle = new Bundle();
                // Section titles use HomeData's sections, not topics, with the same three extras.
                bundle.putString("t", ((PageResult) HomeData.load().getSections().get(position)).getHeader());
                bundle.putInt("p", ((PageResult) HomeData.load().getSections().get(position)).getPageSize());
                bundle.putInt("c", ((PageResult) HomeData.load().getSections().get(position)).getTotal());

                ActivityNavigator.startWithBundle(getContext(), DouYinLiveRoomListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemViewClick(View view, int position, Object data) {
        switch (view.getId()) {
            case R.id.linear_menu_grid:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                LinkInfo item = HomeData.load().getCategories().get(position);
                // Wraps the category in a ShareParams so that menu grid clicks go through the same
                // routing as one-to-N entries.
                handleMenuAction(new ShareParams(item.getLinkTitle(), item.getLinkUrl(), "",item.getLinkImage(),String.valueOf(item.getLinkType())));

                break;

            case R.id.bv_home_index_item:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ProductItem prItem = commodities.get(position);
                // The extra flag is set to 0 on the stored item itself before it is passed, which
                // matches the value openCommodityDetail uses.
                prItem.setExtraFlag(0);
                ActivityNavigator.startWithSerializable(prItem, "commodity", getActivity(), CommodityDetailActivity.class);
                break;

            case R.id.linear_home_one_n_base:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ShareParams item1 = oneToNItems.get(position);
                handleMenuAction(item1);

                break;
        }
    }




}
