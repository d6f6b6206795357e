/*
 * Shows the detail screen for one item passed in through the intent. The screen is a vertical
 * stack of delegate adapters (banner, description, shop, title row, gallery images) inside one
 * RecyclerView, with a bottom bar for collecting, sharing and buying. initData runs initViews,
 * initContentView and initListeners in that order: the first creates the presenter and layout
 * manager, the second reads the pid and item from the intent and builds the adapters, and the
 * third fills the price hints and starts the item requests. Callbacks such as showItem,
 * showItemDetail, showFootprintAdded and showError update the shared commodity object and the
 * collected and promotionLoaded flags that the click handlers read.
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
import com.log.core.LogUtil;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageListAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.adapter.PddGoodsDetailDescAdapter;
import com.zenleno.app.adapter.PddGoodsDetailImageMoreAdapter;
import com.zenleno.app.adapter.PddGoodsDetailShopAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsMedia;
import com.zenleno.app.bean.ShareLinks;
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
import com.zenleno.app.utils.toast.ClipboardHelper;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ShareHelper;
import com.zenleno.app.utils.db.CollectionDao;
import com.zenleno.app.wxapi.WechatHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the presenter's view, the listener for taps inside the description adapter, and
 * the listener for channel picks in the share dialog, so results, header taps and share choices
 * all land here.
 */
public class PddGoodsDetailActivity extends BaseMvpActivity<FootprintPresenter> implements PddGoodsDetailDescAdapter.ClickListener, FootprintContract.View2, CommonShareDialogFragment.ItemClickListener {

    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;

    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;

    @BindView(R.id.layout_root2)
    RelativeLayout layout_root2;

    @BindView(R.id.recycler_commodity_detail)
    RecyclerView recycler_commodity_detail;

    @BindView(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;

    @BindView(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;

    @BindView(R.id.linear_detail_bottom_new_share)
    LinearLayout linear_detail_bottom_new_share;

    @BindView(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;

    @BindView(R.id.tv_detail_bottom_goods_price_remind)
    TextView tv_detail_bottom_goods_price_remind;

    @BindView(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;

    /**
     * Built in initBannerAdapter as an anonymous subclass, so the banner widget can be configured
     * on its first bind.
     */
    private BaseDelegateAdapter bannerAdapter;
    private PddGoodsDetailDescAdapter descAdapter;
    private PddGoodsDetailShopAdapter shopAdapter;
    private PddGoodsDetailImageMoreAdapter imageMoreAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Held after the first bind so showItemDetail can swap in the gallery images later; it stays
     * null until the banner row has been bound.
     */
    private Banner banner;
    /**
     * Guards the one-time banner setup, because a RecyclerView can bind the same row again after
     * scrolling.
     */
    private boolean bannerInitialized = false;
    /**
     * Item read from the intent. showItem and showItemDetail write the returned links and media
     * onto it, and later clicks read them back.
     */
    private GoodsDetail commodity;
    /**
     * Mirrors whether the item is in the local collection; it picks which confirm dialog the
     * collect button shows and is set by showFootprintAdded or by the dialogs.
     */
    private boolean collected = false;
    /**
     * Holds the full goods sign; extractItemId turns it into the short id used for collection
     * lookups.
     */
    private String itemId = "";
    /**
     * Taken from the intent extras and passed to every convertItemByKeys call and to saved
     * collection entries.
     */
    private String pid;
    /**
     * Stays false until a ShareLinks result arrives; the convert requests send its negation as
     * their last argument.
     */
    private boolean promotionLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_goods_detail;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Each setup phase is timed on its own, with start reset before the next phase.
        long start = System.currentTimeMillis();
        initViews();
        LogUtil.log("initView运行时间：" + (System.currentTimeMillis() - start) + "ms");
        start = System.currentTimeMillis();
        initContentView();
        LogUtil.log("initLayout运行时间：" + (System.currentTimeMillis() - start)
                + "ms");
        start = System.currentTimeMillis();
        initListeners();
        LogUtil.log("initData运行时间：" + (System.currentTimeMillis() - start)
                + "ms");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.launchHome();
        }
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, not by the base class, so it exists before
        // initListeners issues requests.
        presenter = new FootprintPresenter();
        presenter.attachView(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImmersiveBarUtils.setImmersive(this);
        // With the immersive status bar the content would sit under the status bar, so the root is
        // pushed down by AppManager.statusBarHeight.
        layout_root2.setPadding(0, AppManager.statusBarHeight, 0, 0);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recycler_commodity_detail.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Allows up to ten spare holders for each of view types 1, 2, 3 and 5 in a pool private to
        // this list.
        recycledViewPool.setMaxRecycledViews(1, 10);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(5, 10);
        recycler_commodity_detail.setRecycledViewPool(recycledViewPool);
        this.delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
    }

    private void initContentView() {
        // Must run first: it reads pid and commodity from the intent, and the description and shop
        // adapters below take commodity in their constructors.
        initBannerAdapter();
        descAdapter = new PddGoodsDetailDescAdapter(this, new LinearLayoutHelper(),
                R.layout.layout_pdd_goods_detail_top_info, commodity, UserInfo.getInstance().getTier(), UserInfo.getInstance().getUserId() != null, 1);
        shopAdapter = new PddGoodsDetailShopAdapter(this, new LinearLayoutHelper(),
                R.layout.layout_pdd_goods_detail_shop_info, commodity, 2);
        // The gallery adapter gets the URL list the intent's item carries at this moment;
        // showItemDetail later replaces the list on commodity itself.
        final List<String> imageMoreUrls = commodity.getGoodsGalleryUrls();
        int screenWidth = AndroidUtils.getScreenWidth(this);
        imageMoreAdapter = new PddGoodsDetailImageMoreAdapter(this, imageMoreUrls, 3, screenWidth);
        LinearAdapter linearAdapter1 = new LinearAdapter(this, new LinearLayoutHelper(),
                R.layout.layout_pdd_goods_detail_desc_title, 4);
        // Adding order sets the on-screen order from top to bottom: banner, description, shop,
        // title row, gallery.
        delegateAdapter.addAdapter(bannerAdapter);
        delegateAdapter.addAdapter(descAdapter);
        delegateAdapter.addAdapter(shopAdapter);
        delegateAdapter.addAdapter(linearAdapter1);
        delegateAdapter.addAdapter(imageMoreAdapter);

        recycler_commodity_detail.setAdapter(delegateAdapter);
        descAdapter.setClickListener(this);

        // When config parameter 23 is 0, both share entry points (the title-bar button and the
        // bottom share button) are hidden.
        if (0 == AppConfig.getInstance().getParam23()) {
            relative_title_more.setVisibility(View.GONE);
            linear_detail_bottom_new_share.setVisibility(View.GONE);
        }
    }

    private void initBannerAdapter() {
        Bundle extras = getIntent().getExtras();
        // getExtras is dereferenced without a check, so the screen expects to be started with
        // extras.
        pid = extras.getString("pid");
        commodity = (GoodsDetail) IntentExtras.getInstance().getSerializableExtra("commodity", getIntent());
        // The banner begins with the single main image; showItemDetail replaces it with the full
        // gallery once media arrive.
        final List<String> imageUrls = new ArrayList<String>();
        imageUrls.add(commodity.getGoodsImageUrl());
        bannerAdapter = new BaseDelegateAdapter(getActivity2(),
                new LinearLayoutHelper(),
                R.layout.layout_pdd_goods_detail_banner, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindBaseViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder helper, int position) {
                if (!bannerInitialized) {
                    banner = (Banner) helper.findView(R.id.banner);
                    // A loop time is set but auto-loop is off, so pages change only when swiped.
                    banner.setLoopTime(6000)
                            .isAutoLoop(false)
                            .setAdapter(
                                    new BannerImageListAdapter(getActivity2(),
                                            imageUrls, 0))
                            .setIndicator(
                                    new RectangleIndicator(
                                            getActivity2()));
                    bannerInitialized = true;
                }
                // Runs after the setup so the base class still binds the row as usual.
                super.bindBaseViewHolder(helper, position);
            }
        };
    }

    @Override
    protected void initListeners() {
        if (null != commodity) {
            // The full goods sign is kept; the short id is derived only where a shorter key is
            // needed.
            itemId = commodity.getGoodsSign();

            try {
                // Coupon and price fields are in hundredths, so a discount of 500 becomes 5.0 and
                // the coupon hint reads with 5 as the amount.
                double couponMoney = Double.valueOf(commodity.getCouponDiscount() / 100.0);
                if (couponMoney > 0) {
                    tv_detail_bottom_goods_price_remind.setText(
                            "领" + StringUtils.formatDecimal(couponMoney) + "元优惠券购买");
                }
                // Worked case: min group price 2990 and discount 500 give 29.90 - 5.00 = 24.90 per
                // item.
                double onePrice = ((double) commodity.getMinGroupPrice() / 100) - ((double) commodity.getCouponDiscount() / 100);
                // Continuing the case: 24.90 × 0.68 = 16.932, and with promotion rate 200 that is
                // 16.932 × 200 / 1000 = 3.3864 before formatting.
                double earnings = (onePrice * 0.68) * commodity.getPromotionRate() / 1000;
                // Tiny or negative results are raised to 0.01, so the share hint never shows zero.
                if (earnings < 0.01) {
                    earnings = 0.01;
                }
                tv_detail_bottom_new_share_remind.setText(String.format("分享赚￥%s", StringUtils.formatDecimal(earnings)));

            } catch (Exception e) {
                // Any exception while reading or formatting the numbers falls back to a plain buy
                // label; the share hint then keeps its layout text.
                tv_detail_bottom_goods_price_remind.setText("优惠购买");
            }
        } else {
            // Without an item in the intent, the id comes from the itemId extra.
            itemId = getIntent().getStringExtra("itemId");
        }

        if (!StringUtils.isEmptyObject(itemId
        )) {
            // The local variable hides the field: checkCommodity gets the short id after the last
            // underscore, while getPddItemDetail gets the full sign from this.itemId.
            String itemId = extractItemId(this.itemId);
            presenter.checkCommodity(1, 2, itemId);
            presenter.getPddItemDetail(3, this.itemId);
        }
    }

    private void showShareEarningsTips(String title, String strConfirm, String msg1, String msg2) {
        // The key passed here is the same key showItem reads from the config preferences; when
        // that flag is true, showItem skips this dialog and shares straight away.
        final TipsDialog dialog = new TipsDialog(getActivity2(), "ignore_pdd_share_earnings_tips");
        dialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Dismisses first, then opens the mini program; closing the dialog shares nothing.
                shareMiniProgram();
            }

            @Override
            public void onClose() {

            }
        }).setTitleText(title).setConfirmText(strConfirm).setMessages(msg1, msg2).show();
    }

    private void showPredicateTips(String title, String strConfirm, String msg1, String msg2) {
        // Information only: confirming just closes the dialog and starts no request.
        final TipsDialog dialog = new TipsDialog(getActivity2(), "ignore_pdd_predicate_tips");
        dialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onClose() {

            }
        }).setTitleText(title).setConfirmText(strConfirm).setMessages(msg1, msg2).show();
    }

    private void shareMiniProgram() {
        // weAppInfo is filled by showItem from ShareLinks, so before such a result this does
        // nothing.
        if (null != commodity.getWeAppInfo()) {
            WechatHelper.getInstance().init(this).launchMiniProgram(
                    commodity.getWeAppInfo().getUserName(), commodity.getWeAppInfo().getPagePath()
            );
        }
    }

    private boolean checkLoggedIn() {
        // A null user id counts as logged out; the login screen opens and the caller stops.
        if (null == UserInfo.getInstance().getUserId()) {
            ActivityNavigator.start(getActivity2(), LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    private void goToPddBuy() {
        // Checks by package name that the shopping app is installed, because the buy flow later
        // opens a link that app handles.
        if (!AndroidUtils.isAppInstalled(this, "com.xunmeng.pinduoduo")) {
            showToast(this, "您的手机似乎没有安装拼多多APP");
            return;
        }
        // When the predicted rate is below the current rate (for example 150 against 200), the
        // tips are shown and no convert request is sent.
        if (commodity.getPredictPromotionRate() < commodity.getPromotionRate()) {
            showPredicateTips("", "",
                    "① 当前商品自己购买处于比价状态", "② 请收藏商品约2小时后，重新查找优惠");
            return;
        }
        // Request code 0 is the value that showItem's case 0 handles by opening the returned
        // schema URL.
        presenter.convertItemByKeys(0,
                this.pid, commodity.getGoodsSign(), commodity.getSearchId(), !promotionLoaded);
    }

    private void requestShareInfo() {
        if (!checkLoggedIn()) {
            return;
        }
        // Request code 2 is the value that showItem's case 2 handles by opening the mini program,
        // after the tips if they are not suppressed.
        presenter.convertItemByKeys(2,
                this.pid, commodity.getGoodsSign(), commodity.getSearchId(), !promotionLoaded);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @OnClick({R.id.relative_title_back, R.id.relative_title_more,
            R.id.linear_detail_bottom_collect,
            R.id.linear_detail_bottom_new_share,
            R.id.linear_detail_bottom_new_to_buy,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.relative_title_back:
                finish();
                break;

            case R.id.linear_detail_bottom_collect:
                // Collecting needs a user, because entries are stored per user id.
                if (null == UserInfo.getInstance().getUserId()) {
                    ActivityNavigator.start(this, LoginActivity.class);
                } else {
                    // A repeated tap within the throttle window is ignored, so two confirm dialogs
                    // cannot stack up.
                    if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_collect))
                        break;

                    if (collected) {
                        DialogHelper.showCancelConfirmDialog(this, "您已收藏，取消宝贝收藏吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Deletes by the short id, the same key addToCollection
                                        // saves under.
                                        CollectionDao.delete(UserInfo.getUserIdInt(), extractItemId(itemId), 1);
                                        collected = false;
                                        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_default);
                                        showToastLong(getActivity2(), "宝贝取消收藏成功");
                                    }
                                });
                    } else {
                        DialogHelper.showCancelConfirmDialog(this, "确认要收藏吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The collection is capped: at 100 or more saved entries
                                        // for this user and type nothing is added.
                                        if (CollectionDao.count(UserInfo.getUserIdInt(), 1) >= 100) {
                                            showToastLong(getActivity2(), "您的收藏夹已满，请先清理哦！");
                                        } else {
                                            if (addToCollection()) {
                                                // The flag and icon change only when addToCollection
                                                // really saved; a duplicate or failed save leaves
                                                // them unchanged.
                                                collected = true;
                                                img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
                                                showToastLong(getActivity2(), "收藏成功");
                                            }
                                        }
                                    }
                                });
                    }
                }
                break;

            case R.id.linear_detail_bottom_new_share: {
                // Sharing goes through the messaging app that isWeChatInstalled checks for, so the
                // request is skipped without it.
                if (!AppInstallUtil.isWeChatInstalled(this)) {
                    showToast(this, "您的手机似乎没有安装微信");
                    break;
                }
                if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    requestShareInfo();
                }
            }
            break;

            case R.id.linear_detail_bottom_new_to_buy: {
                // Same login rule as the collect button, but checked inline rather than through
                // checkLoggedIn.
                if (null == UserInfo.getInstance().getUserId()) {
                    ActivityNavigator.start(this, LoginActivity.class);
                } else {
                    if (!ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_new_to_buy)) {
                        goToPddBuy();
                    }
                }
            }
            break;

            case R.id.relative_title_more:
                if (!checkLoggedIn()) {
                    break;
                }
                if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    // Request code 1 is the value that showItem's case 1 handles by opening the
                    // share dialog.
                    presenter.convertItemByKeys(1, this.pid,
                            commodity.getGoodsSign(), commodity.getSearchId(), !promotionLoaded
                    );
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // Codes 10000 to 10003 each map to a fixed message; any other code shows the server's
            // own message when there is one.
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
                    if (StringUtils.isEmptyObject(apiException.getErrorMessage()))
                        showToast(this, "领券出错啦！");
                    else
                        showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else if (!(throwable instanceof NullPointerException)) {
            // NullPointerExceptions are dropped silently; every other non-API error gets one
            // generic toast.
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showItem(int type, Object item) {
        if (item instanceof ShareLinks) {
            // Set before the switch, so any later convert request sends false as its last
            // argument.
            promotionLoaded = true;
            ShareLinks shareLinks = (ShareLinks) item;
            // All returned links are copied onto commodity first, whatever the type, so
            // onItemClicked and shareMiniProgram can use them later.
            commodity.setMobileShortUrl(shareLinks.getMobileShortUrl());
            commodity.setShortUrl(shareLinks.getShortUrl());
            commodity.setSchemaUrl(shareLinks.getSchemaUrl());
            commodity.setWeAppInfo(shareLinks.getWeAppInfo());
            switch (type) {
                case 0:
                    // An empty schema URL means nothing is opened and no message is shown.
                    if (!StringUtils.isEmptyObject(shareLinks.getSchemaUrl())) {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(shareLinks.getSchemaUrl()));
                        startActivity(intent);
                    }
                    break;
                case 1:
                    // Without a short URL the discount is treated as no longer valid, and the
                    // share dialog is not opened.
                    if (StringUtils.isEmptyObject(shareLinks.getShortUrl())) {
                        showToastLong(this, "宝贝优惠失效啦！");
                    } else {
                        CommonShareDialogFragment
                                .newInstance()
                                .setItemClickListener(this)
                                .show(getSupportFragmentManager(), "");
                    }
                    break;
                case 2:
                    // Reads the flag stored under the same key TipsDialog was given in
                    // showShareEarningsTips.
                    if (!PrefsCache.getNamed("config", getActivity2()).getBoolean("ignore_pdd_share_earnings_tips")) {
                        showShareEarningsTips("", "",
                                "① 即将打开微信拼多多小程序", "② 小程序右上角三个点按钮分享给好友");
                    } else {
                        shareMiniProgram();
                    }
                    break;
            }
        }
    }

    @Override
    public void showShop(int type, Object item) {

    }

    @Override
    public void showDetailImages(Object object) {

    }

    @Override
    public void showItemDetail(Object object) {
        if (object instanceof GoodsMedia) {
            GoodsMedia goodsMedia = (GoodsMedia) object;
            // The gallery and shop image arrive separately from the base item and are merged into
            // the shared commodity.
            commodity.setGoodsGalleryUrls(goodsMedia.getGoodsGalleryUrls());
            commodity.setMallImgUrl(goodsMedia.getMallImgUrl());
            // The shop row is rebound with the merged item so it can show the shop image.
            shopAdapter.setGoods(commodity);
            // If the banner row has not been bound yet, banner is null and only commodity is
            // updated.
            if (null != banner) {
                banner.setDatas(goodsMedia.getGoodsGalleryUrls());
            }
        }
    }

    @Override
    public void showFootprintAdded() {
        // Sets the same state and icon as a successful collect from the confirm dialog.
        collected = true;
        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
    }

    @Override
    public void showSearchItem(int type, Object item, String tag) {

    }

    /**
     * Returns the part after the last underscore: "a_b_123" gives "123", while "123" with no
     * underscore, null or empty input gives "".
     */
    private String extractItemId(String str) {
        if (StringUtils.isEmptyObject(str)) {
            return "";
        }
        String[] splits = str.split("_");
        if (splits.length >= 2) {
            return splits[splits.length - 1];
        }
        return "";
    }

    private boolean addToCollection() {
        // Uses the short id so lookups, deletes and saves agree on the same key.
        String itemId = extractItemId(commodity.getGoodsSign());
        // Saves only when no entry exists yet for this user, id and the given type numbers;
        // otherwise it returns false.
        if (CollectionDao.notExists(
                UserInfo.getUserIdInt(), itemId,
                1,
                2)) {
            // Prices are converted from hundredths: 2990 becomes 29.90, and the end price is the
            // price minus the coupon, for example 29.90 - 5.00 = 24.90.
            double price = (double) commodity.getMinGroupPrice() / 100;
            double couponMoney = (double) commodity.getCouponDiscount() / 100;
            CommodityEntity entity = new CommodityEntity();
            entity.setItemid(itemId);
            entity.setItemshorttitle(commodity.getGoodsName());
            entity.setItemprice(StringUtils.formatDecimal(price));
            entity.setSellernick(commodity.getMallName());
            entity.setCouponmoney(StringUtils.formatDecimal(couponMoney));
            entity.setItempic(commodity.getGoodsThumbnailUrl());
            entity.setItemsale(commodity.getSalesTip());
            entity.setProduct_id(commodity.getGoodsSign());
            entity.setPid(pid);
            entity.setR1(commodity.getSearchId());
            // The end price is stored twice, here and as itemendprice_f below, both from the same
            // two values.
            entity.setItemendprice(StringUtils.formatDecimal(price - couponMoney));
            entity.setSource(2);
            entity.setLocal_type(1);
            entity.setUser_id(UserInfo.getUserIdInt());
            // Any exception while saving makes the method return false, so the caller does not
            // mark the item as collected.
            try {
                double price_f = (double) commodity.getMinGroupPrice() / 100;
                double coupon_f = (double) commodity.getCouponDiscount() / 100;
                entity.setItemendprice_f(StringUtils.formatDecimal(price_f - coupon_f));
                // The add time is the current time in milliseconds.
                entity.setAdd_time(System.currentTimeMillis());
                CollectionDao.save(entity);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_detail_rebate_tips:
                if (ClickThrottle.isRepeatClick(R.id.tv_goods_detail_rebate_tips))
                    break;
                Bundle bundle = new Bundle();
                bundle.putString("title", "返利说明");
                // Appends the current time as the t query value, so every opening requests a
                // distinct URL.
                bundle.putString("url", AppConfig.getInstance()
                        .getUrlPddRebateRule() + "?t=" + System.currentTimeMillis());
                ActivityNavigator.startWithExtras(this, WebActivity.class, bundle);
                break;
            case R.id.tv_pdd_top_get_coupon:
                if (ClickThrottle.isRepeatClick(R.id.tv_pdd_top_get_coupon)) {
                    break;
                }
                // The coupon button needs a logged-in user even though requestShareInfo would
                // check again.
                if (null == UserInfo.getInstance().getUserId()) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    break;
                }
                // Without the Pinduoduo app installed, fall back to sharing the mini program
                if (!AndroidUtils.isAppInstalled(this, "com.xunmeng.pinduoduo")) {
                    requestShareInfo();
                } else {
                    goToPddBuy();
                }
                break;
        }
    }

    @Override
    public void onItemClicked(View view, int position, long id) {
        // mobileShortUrl is set only by showItem from ShareLinks; before that, every pick in the
        // share dialog does nothing.
        if (!StringUtils.isEmptyObject(commodity.getMobileShortUrl())) {
            String msg = commodity.getMobileShortUrl().replace("https://", "") + "\r\n" + commodity.getDesc();
            switch (position) {
                case 0:
                    // Positions 0 and 1 send the same text with scene value 1 or 2; position 2
                    // opens SMS sharing without passing the text.
                    WechatHelper.getInstance().init(this).shareText(msg, 1);
                    break;
                case 1:
                    WechatHelper.getInstance().init(this).shareText(msg, 2);
                    break;
                case 2:
                    ShareHelper.shareBySms(getActivity2());
                    break;
                case 3:
                    ClipboardHelper.copyText(getActivity2(), msg);
                    break;
                case 4:
                    // Stores the text under the watcher's searchKey, then shows the copied toast.
                    ClipboardWatcher.peekInstance().setClipText(
                            ClipboardWatcher.peekInstance().searchKey, msg);
                    showToastLong(this, "文案已复制，赶紧分享给好友吧~");
                    break;
            }
        }
    }
}
