/*
 * Shows one product, passed in through the launching intent, as a vertical list of sections built
 * with vlayout's DelegateAdapter: banner, top info, shop, a fixed title row and tag images. It
 * also drives buying, sharing and favouriting for that product. initData runs initViews,
 * initContentView and initListeners in that order: the first creates the FootprintPresenter and
 * the DelegateAdapter, the second reads the product and builds the section adapters, and the third
 * sends the presenter requests. The buy, share and title-bar more actions each call
 * presenter.convertVipItem with a tab number, and the answer comes back in showItem, which
 * branches on that tab. Favourites are stored locally through CollectionDao, and the collected
 * flag and heart icon are kept in step by hand.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.log.LogUtil;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageListAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.adapter.VipGoodsDetailDescAdapter;
import com.zenleno.app.adapter.VipGoodsDetailImageMoreAdapter;
import com.zenleno.app.adapter.VipGoodsDetailShopAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.PromoInfo;
import com.zenleno.app.presenter.footprint.FootprintPresenter;
import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.dialog.CommonShareDialogFragment;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TipsDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.AppInstallUtil;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ShareHelper;
import com.zenleno.app.utils.db.CollectionDao;
import com.zenleno.app.utils.toast.ClipboardHelper;
import com.zenleno.app.wxapi.WechatHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 唯品会单品
 */
public class VipGoodsDetailActivity extends BaseMvpActivity<FootprintPresenter> implements
        VipGoodsDetailDescAdapter.DescClickListener, FootprintContract.View2, CommonShareDialogFragment.ItemClickListener {
    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @BindView(R.id.layout_root2)
    RelativeLayout layout_root2;
    @BindView(R.id.recycler_commodity_detail)
    RecyclerView recycler_commodity_detail;
    @BindView(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;
    @BindView(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;
    @BindView(R.id.linear_detail_bottom_new_share)
    LinearLayout linear_detail_bottom_new_share;
    /**
     * Label on the share button; initListeners fills it with the earning taken from the product's
     * getShopLogo value, with trailing zeros stripped.
     */
    @BindView(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;
    @BindView(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;
    /**
     * Label on the buy button; initListeners shows the coupon amount here only when getPrice is
     * above zero, or a generic label if reading the product throws.
     */
    @BindView(R.id.tv_detail_bottom_goods_price_remind)
    TextView tv_detail_bottom_goods_price_remind;

    private BaseDelegateAdapter bannerAdapter;
    private VipGoodsDetailDescAdapter descAdapter;
    private VipGoodsDetailShopAdapter shopAdapter;
    private VipGoodsDetailImageMoreAdapter moreImageAdapter;
    /**
     * Parent adapter that stacks the section adapters; it is created in initViews and filled in
     * initContentView, so initViews must run first.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Set on the first banner bind and reused afterwards; it stays null until the banner row has
     * been bound once.
     */
    private Banner banner;
    /**
     * Product read from the intent; the sections read it when they are built, and showItem later
     * writes promo values into it.
     */
    private GoodsDetail2 commodity;
    /**
     * vipPackageName is the package checked with AndroidUtils.isAppInstalled before buying, and
     * when choosing between buy and share.
     */
    private String pid, vipPackageName = "com.achievo.vipshop";
    /**
     * Guards the banner setup so the Banner is configured only once, even though
     * bindBaseViewHolder runs again each time the row is rebound.
     */
    private boolean bannerInitialized = false;
    /**
     * Tracks whether the product is in the local favourites and decides which dialog the collect
     * button shows; change it together with the heart icon.
     */
    private boolean collected = false;
    /**
     * Key sent to the presenter and to CollectionDao.remove; it is taken from the product title,
     * or from the itemId extra when no product was passed.
     */
    private String itemId = "";
    /**
     * Starts false, so the first convertVipItem call from any button passes true as its last
     * argument.
     */
    private boolean rebateEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the three setup steps in order and logs each one's duration in milliseconds.
     * initContentView needs the DelegateAdapter from initViews, and initListeners needs the
     * product and presenter set by the two steps before it.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        initViews();
        LogUtil.debug("initView运行时间：" + (System.currentTimeMillis() - time) + "ms");
        time = System.currentTimeMillis();
        initContentView();
        LogUtil.debug("initLayout运行时间：" + (System.currentTimeMillis() - time) + "ms");
        time = System.currentTimeMillis();
        initListeners();
        LogUtil.debug("initData运行时间：" + (System.currentTimeMillis() - time) + "ms");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // launchHome only disposes the presenter's pending work; it starts no screen.
        if (presenter != null) {
            presenter.launchHome();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_goods_detail;
    }

    /**
     * Gives anonymous listeners, dialogs and adapters a handle to this activity.
     */
    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        // The presenter is created here, so every later presenter call depends on initViews having
        // run.
        presenter = new FootprintPresenter();
        presenter.attachView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersiveBarUtils.setImmersive(this);
        // Offsets the root layout by AppManager.statusBarHeight so the title bar sits below the
        // status bar area after setImmersive.
        layout_root2.setPadding(0, AppManager.statusBarHeight, 0, 0);
        //主要布局对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_commodity_detail.setLayoutManager(layoutManager);
        //设置RecyclerView复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the pool at 10 recycled views each for view types 1, 2, 3 and 5; every other type
        // keeps RecyclerView's default cap of 5.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(5, 10);
        recycler_commodity_detail.setRecycledViewPool(viewPool);
        // Passing false tells DelegateAdapter that the sub-adapters do not share one consistent
        // item-type space.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    /**
     * Builds the sections and attaches the combined adapter, then hides the share entry points if
     * the config asks for it.
     */
    private void initContentView() {
        // Must come first, because it reads commodity and creates bannerAdapter, and both are used
        // by the adapters below.
        initCommodityAndBanner();
        // The boolean tells the top-info section whether a user id is present, the same test
        // checkLogin uses.
        descAdapter = new VipGoodsDetailDescAdapter(this, new LinearLayoutHelper(),
                R.layout.layout_vip_goods_detail_top_info, commodity, UserInfo.getInstance().getTier(),
                UserInfo.getInstance().getUserId() == null ? false : true, 1);

        shopAdapter = new VipGoodsDetailShopAdapter(this,
                new LinearLayoutHelper(), R.layout.layout_vip_goods_detail_shop_info, commodity, 2);

        moreImageAdapter = new VipGoodsDetailImageMoreAdapter(this, commodity.getTagList(), 3, AndroidUtils.getScreenWidth(this));
        LinearAdapter imageDescAdapter = new LinearAdapter(this, new LinearLayoutHelper(),
                R.layout.layout_vip_goods_detail_desc_title, 4);

        // The order of addAdapter calls is the on-screen order from top to bottom.
        delegateAdapter.addAdapter(bannerAdapter);
        delegateAdapter.addAdapter(descAdapter);
        delegateAdapter.addAdapter(shopAdapter);
        delegateAdapter.addAdapter(imageDescAdapter);
        delegateAdapter.addAdapter(moreImageAdapter);
        recycler_commodity_detail.setAdapter(delegateAdapter);

        // Routes the rebate-tips and get-coupon clicks from the top-info section to onClick below.
        descAdapter.setClickListener(this);

        // When AppConfig's getParam23 is 0, both share entry points are hidden: the title-bar more
        // button and the bottom share button.
        if (AppConfig.getInstance().getParam23() == 0) {
            relative_title_more.setVisibility(View.GONE);
            linear_detail_bottom_new_share.setVisibility(View.GONE);
        }
    }

    /**
     * Reads pid and the product from the intent and prepares a banner adapter that shows only the
     * cover image. It throws if the intent has no extras or no product, because both are
     * dereferenced directly.
     */
    private void initCommodityAndBanner() {
        pid = getIntent().getExtras().getString("pid");

        commodity = (GoodsDetail2) IntentExtras.getInstance().getSerializableExtra("commodity", getIntent());
        final List<String> imageList = new ArrayList<>();
        imageList.add(commodity.getCoverImage());
        // Anonymous subclass, so the Banner can be configured from the bound view holder, the only
        // place where that view can be reached.
        bannerAdapter = new BaseDelegateAdapter(getActivity2(),
                new LinearLayoutHelper(), R.layout.layout_vip_goods_detail_banner, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Forwards the RecyclerView bind to the holder-typed bind below.
                bindBaseViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder holder, int position) {
                if (!bannerInitialized) {
                    banner = (Banner) holder.findView(R.id.banner);
                    // Auto-loop is turned off, so pages change only by swiping; the list holds a
                    // single cover image.
                    banner.setLoopTime(6000)
                            .isAutoLoop(false)
                            .setAdapter(new BannerImageListAdapter(getActivity2(), imageList, 0))
                            .setIndicator(new RectangleIndicator(getActivity2()));
                    bannerInitialized = true;
                }
                super.bindBaseViewHolder(holder, position);
            }
        };
    }

    /**
     * Fills the bottom-bar labels and starts the two presenter requests for this item; nothing is
     * sent when itemId ends up empty.
     */
    @Override
    protected void initListeners() {
        if (commodity != null) {
            itemId = commodity.getTitle();
            try {
                double fpj = commodity.getPrice();
                if (fpj > 0) {
                    tv_detail_bottom_goods_price_remind.setText("领" + StringUtils.formatDecimal(fpj) + "元优惠券购买");
                }
                // If getShopLogo or the formatting throws, the catch below resets only the buy
                // label and leaves the share label unchanged.
                tv_detail_bottom_new_share_remind.setText(String.format("分享赚￥%s", StringUtils.stripTrailingZeros(commodity.getShopLogo())));
            } catch (Exception e) {
                tv_detail_bottom_goods_price_remind.setText("优惠购买");
            }
        } else {
            itemId = getIntent().getStringExtra("itemId");
        }
        // Both requests need a non-empty itemId; their results come back through the View2
        // callbacks, such as showItemDetail.
        if (!StringUtils.isEmptyObject(itemId)) {
            presenter.checkCommodity(1, 3, itemId);
            presenter.getVipItemDetail(6, itemId);
        }
    }

    /**
     * Shows an explanation before the mini program opens; confirming dismisses the dialog and
     * launches it, while closing does nothing.
     */
    private void showShareTipsDialog(String title, String confirmText, String message1, String message2) {
        final TipsDialog tipsDialog = new TipsDialog(getActivity2(), "ignore_pdd_share_earnings_tips");
        tipsDialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                tipsDialog.dismiss();
                shareToMiniProgram();
            }

            @Override
            public void onClose() {
            }
        }).setTitleText(title)
                .setConfirmText(confirmText)
                .setMessages(message1, message2)
                .show();
    }

    /**
     * Does nothing until showItem has stored a value with setSpecText, so a share attempted before
     * any PromoInfo arrives is skipped without notice.
     */
    private void shareToMiniProgram() {
        if (commodity.getSpecText() != null) {
            WechatHelper.getInstance().init(this).launchMiniProgram("YOUR_MINI_PROGRAM_ID", commodity.getSpecText());
        }
    }

    /**
     * Returns true when a user id exists; otherwise it opens LoginActivity and returns false so
     * the caller stops.
     */
    private boolean checkLogin() {
        if (UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.start(getActivity2(), LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Sends a tab 0 request, and showItem then opens the returned link with an ACTION_VIEW intent.
     * If the package in vipPackageName is not installed, only a toast is shown and no request is
     * sent.
     */
    private void buyInVipApp() {
        if (!AndroidUtils.isAppInstalled(this, vipPackageName)) {
            showToast(this, "您的手机似乎没有安装唯品会APP");
        } else {
            presenter.convertVipItem(0, UserInfo.getUserIdInt(), commodity.getTitle(), !rebateEnabled);
        }
    }

    /**
     * Sends a tab 2 request after the login check; showItem then shows the tips dialog or goes
     * straight to the mini program.
     */
    private void shareEarn() {
        if (!checkLogin()) {
            return;
        }
        presenter.convertVipItem(2, UserInfo.getUserIdInt(), commodity.getTitle(), !rebateEnabled);
    }

    @OnClick({
            R.id.relative_title_back,
            R.id.linear_detail_bottom_collect,
            R.id.linear_detail_bottom_new_to_buy,
            R.id.linear_detail_bottom_new_share,
            R.id.relative_title_more,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_title_back:
                finish();
                break;
            // Collect needs a login and a non-repeated click, then asks for confirmation before
            // removing the local favourite or adding one.
            case R.id.linear_detail_bottom_collect://收藏
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_collect)) return;
                if (collected) {
                    DialogHelper.showCancelConfirmDialog(this, "您已收藏，取消宝贝收藏吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removes by itemId with type 1, the same type that the count below
                            // and saveFavorite use.
                            CollectionDao.remove(UserInfo.getUserIdInt(), itemId, 1);
                            collected = false;
                            img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_default);
                            showToastLong(getActivity2(), "宝贝取消收藏成功");
                        }
                    });
                } else {
                    DialogHelper.showCancelConfirmDialog(this, "确认要收藏吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Favourites are capped at 100 per user for type 1: with 99 saved the
                            // add goes ahead, and with 100 it is refused and nothing changes.
                            int favoriteCount = CollectionDao.count(UserInfo.getUserIdInt(), 1);
                            if (favoriteCount >= 100) {
                                showToastLong(getActivity2(), "您的收藏夹已满，请先清理哦！");
                                return;
                            }
                            // The flag and heart icon change only when saveFavorite reports a
                            // save, so a failed save leaves both as they were.
                            if (saveFavorite()) {
                                collected = true;
                                img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
                                showToastLong(getActivity2(), "收藏成功");
                            }
                        }
                    });
                }
                break;
            case R.id.linear_detail_bottom_new_to_buy:
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_new_to_buy)) {
                    return;
                }
                buyInVipApp();
                break;
            case R.id.linear_detail_bottom_new_share:
                // The WeChat install check comes before the login check inside shareEarn, so a
                // logged-out user without WeChat gets only the toast.
                if (AppInstallUtil.isWechatInstalled(this)) {
                    if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                        shareEarn();
                    }
                } else {
                    showToast(this, "您的手机似乎没有安装微信");
                }
                break;
            // Title-bar more sends a tab 1 request; showItem opens the share dialog when the promo
            // carries a status value.
            case R.id.relative_title_more:
                if (!checkLogin()) {
                    return;
                }
                if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    presenter.convertVipItem(1, UserInfo.getUserIdInt(), commodity.getTitle(), !rebateEnabled);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading callbacks from the presenter map onto the base class's showLoading2 and
     * hideLoading2.
     */
    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Maps ApiException codes 10000 to 10003 to fixed toasts; any other code shows the server's
     * message, or a fallback text when that message is empty. A NullPointerException shows
     * nothing, and any other Throwable gets a generic busy toast.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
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
                    if (StringUtils.isEmptyObject(exception.getErrorMessage())) {
                        showToast(this, "领券出错啦！");
                    } else {
                        showToast(this, exception.getErrorMessage());
                    }
                    break;
            }
        } else if (!(e instanceof NullPointerException)) {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showItem(int tab, Object object) {
        // Only a PromoInfo result is handled. Any other payload is ignored. The tab echoes the
        // first argument given to convertVipItem: 0 comes from buying, 1 from the title-bar
        // "more" button, and 2 from share-to-earn.
        if (object instanceof PromoInfo) {
            // Once any promo link has come back, later convertVipItem calls pass false as their
            // last argument, because each caller sends !rebateEnabled.
            rebateEnabled = true;
            // Stores the promo values on the product for later steps: shareToMiniProgram reads
            // specText and onItemClicked reads extraText. A failure here is swallowed, and the tab
            // switch still runs.
            PromoInfo promoInfo = (PromoInfo) object;
            try {
                commodity.setSpecText(promoInfo.getImageUrl());
                commodity.setExtraText(promoInfo.getStatus());
            } catch (Exception e) {
            }
            switch (tab) {
                case 0:
                    if (!StringUtils.isEmptyObject(promoInfo.getTitle())) {
                        // Opens the returned title as a URI in whatever app handles ACTION_VIEW;
                        // an empty title does nothing.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(promoInfo.getTitle())));
                    }

                    break;
                case 1:
                    if (!StringUtils.isEmptyObject(promoInfo.getStatus())) {
                        CommonShareDialogFragment.newInstance().setItemClickListener(this).show(getSupportFragmentManager(), "");
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;
                case 2:
                    // The tips dialog appears unless the config preference
                    // ignore_vip_share_earnings_tips is true; otherwise the mini program opens at
                    // once.
                    if (!PrefsCache.getNamed("config", getActivity2()).getBoolean("ignore_vip_share_earnings_tips")) {
                        showShareTipsDialog("", "", "① 即将打开微信唯品会小程序",
                                "② 小程序右上角三个点按钮分享给好友");
                    } else {
                        shareToMiniProgram();
                    }
                    break;
            }
        }
    }

    /**
     * Refreshes the shop and tag-image sections from the fetched detail. The commodity field is
     * not replaced, so buying, sharing and favouriting still use the copy from the intent.
     */
    @Override
    public void showItemDetail(Object object) {
        if (object instanceof GoodsDetail2) {
            GoodsDetail2 commodity2 = (GoodsDetail2) object;
            if (moreImageAdapter != null) {
                moreImageAdapter.setImageUrls(commodity2.getTagList());
            }
            if (shopAdapter != null) {
                shopAdapter.setGoods(commodity2);
            }
            if (banner != null) {
            }
        }
    }

    /**
     * Only updates the flag and the icon; nothing is written to CollectionDao here.
     */
    @Override
    public void showFootprintAdded() {
        collected = true;
        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
    }

    /**
     * Builds a CollectionDao entry from the product and returns true only when it was saved, and
     * only if checkCanAdd first allows this title for the user. The end price is the parsed
     * shopName minus price: a shopName of "59.9" and a price of 10.0 give 49.9 before
     * formatDecimal. A non-numeric or null shopName throws inside the try, so false is returned
     * and nothing is saved.
     */
    private boolean saveFavorite() {
        String titleCache = commodity.getTitle();
        boolean isNewMark = CollectionDao.checkCanAdd(UserInfo.getUserIdInt(), titleCache, 1, 2);
        if (isNewMark) {
            CommodityEntity entity = new CommodityEntity();
            entity.setItemid(titleCache);
            entity.setItemshorttitle(commodity.getSubtitle());
            entity.setItemprice_f(StringUtils.stripTrailingZeros(commodity.getDetailUrl()));
            entity.setSellernick(commodity.getServiceNote());
            entity.setCouponmoney(StringUtils.formatDecimal(commodity.getPrice()));
            entity.setItempic(commodity.getCategory());
            // The sales count is fixed at "0", the source at 3 and the local type at 1; that type
            // matches the 1 used by count and remove in onViewClicked.
            entity.setItemsale_f("0");
            entity.setSource(3);
            entity.setLocal_type(1);
            entity.setUser_id(UserInfo.getUserIdInt());
            try {
                double endPrice = Double.parseDouble(commodity.getShopName()) - commodity.getPrice();
                entity.setItemendprice_f(StringUtils.formatDecimal(endPrice));
                long curTime = System.currentTimeMillis();
                entity.setAdd_time(curTime);
                CollectionDao.save(entity);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Handles clicks forwarded from the top-info section: rebate tips open a web page, and the
     * coupon button chooses between sharing and buying.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods_detail_rebate_tips:
                if (!ClickThrottle.isRepeatClick(R.id.tv_goods_detail_rebate_tips)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "返利说明");
                    // Appending the current time as t makes every opened URL different.
                    bundle.putString("url", AppConfig.getInstance().getUrlPddRebateRule() + "?t=" + System.currentTimeMillis());
                    ActivityNavigator.startWithBundle(this, WebActivity.class, bundle);
                }
                break;
            case R.id.tv_vip_top_get_coupon:
                if (!ClickThrottle.isRepeatClick(R.id.tv_vip_top_get_coupon)) {
                    if (UserInfo.getInstance().getUserId() == null) {
                        ActivityNavigator.start(this, LoginActivity.class);
                        return;
                    }
                    // Without the app installed, the coupon button falls back to share-to-earn
                    // rather than the buy path, which would only show a toast.
                    if (!AndroidUtils.isAppInstalled(this, vipPackageName)) {
                        shareEarn();
                    } else {
                        buyInVipApp();
                    }
                }
                break;
        }
    }

    /**
     * Left empty; the shop, detail-image and search results from the presenter change nothing on
     * this screen.
     */
    @Override
    public void showShop(int index, Object object) {

    }

    @Override
    public void showDetailImages(Object object) {

    }

    /**
     * Handles rows of the share dialog opened by showItem for tab 1. Nothing happens while
     * extraText is empty, and positions above 4 are ignored.
     */
    @Override
    public void onItemClicked(View view, int position, long id) {
        if (!StringUtils.isEmptyObject(commodity.getExtraText())) {
            String content = commodity.getExtraText().replace("https://", "") + "\r\n" + commodity.getSubtitle();
            switch (position) {
                case 0:
                    // Positions 0 and 1 send the same text through WechatHelper.shareText, passing
                    // 1 and 2 respectively as the second argument.
                    WechatHelper.getInstance().init(this).shareText(content, 1);
                    break;
                case 1:
                    WechatHelper.getInstance().init(this).shareText(content, 2);
                    break;
                case 2:
                    ShareHelper.share(getActivity2());
                    break;
                case 3:
                    ClipboardHelper.copy(getActivity2(), content);
                    break;
                case 4:
                    ClipboardWatcher watcher = ClipboardWatcher.peekInstance();
                    // Stores the text in ClipboardWatcher under its current searchKey, then
                    // confirms with a toast.
                    watcher.setClipText(watcher.searchKey, content);
                    showToastLong(this, "文案已复制，赶紧分享给好友吧~");
                    break;
            }
        }
    }

    @Override
    public void showSearchItem(int index, Object object, String extra) {

    }

}
