/*
 * Shows one commodity's detail page. A RecyclerView stacks a banner, a description row, a shop
 * row, a section title and detail images, with all five adapters chained in one DelegateAdapter; a
 * bottom bar offers collect, coupon buy, share and a sign-in red-packet tip. initData runs
 * initViews, initContentView and initListeners in that order. The FootprintPresenter answers its
 * requests through the View2 callbacks, which refresh the adapters. Buy and share clicks call
 * convertItem; showItem then writes the returned coupon links onto the shared commodity object and
 * branches on the echoed type.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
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
import com.logger.util.LogUtil;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageListAdapter;
import com.zenleno.app.adapter.CommodityDetailDescAdapter;
import com.zenleno.app.adapter.CommodityDetailImageMoreAdapter;
import com.zenleno.app.adapter.CommodityDetailShopAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.ItemList;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.bean.TaobaoCouponBean;
import com.zenleno.app.config.UrlConfig;
import com.zenleno.app.dialog.CommonShareDialogFragment;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.NormalDialog;
import com.zenleno.app.dialog.RebateDialog;
import com.zenleno.app.dialog.TipsDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.presenter.footprint.FootprintPresenter;
import com.zenleno.app.sdk.TaobaoHelper;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.JsonUtils;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ActivityStack;
import com.zenleno.app.utils.activity.ShareHelper;
import com.zenleno.app.utils.db.CollectionDao;
import com.zenleno.app.utils.toast.ClipboardHelper;
import com.zenleno.app.wxapi.WechatHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view and as the click listener for the description row, shop row and
 * share sheet. onClick handles views bound inside the row adapters, onViewClicked handles the
 * title and bottom bar, and onItemClicked handles share-sheet picks.
 */
public class CommodityDetailActivity extends BaseMvpActivity<FootprintPresenter> implements CommodityDetailDescAdapter.ClickListener, CommodityDetailShopAdapter.ShopClickListener, FootprintContract.View2, CommonShareDialogFragment.ItemClickListener {
    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;
    @BindView(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;
    @BindView(R.id.linear_detail_bottom_sign_redpacket)
    LinearLayout linear_detail_bottom_sign_redpacket;
    @BindView(R.id.tv_detail_bottom_goods_price_remind)
    TextView tv_detail_bottom_goods_price_remind;
    @BindView(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;
    @BindView(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;

    @BindView(R.id.layout_root2)
    RelativeLayout layout_root2;

    @BindView(R.id.recycler_commodity_detail)
    RecyclerView recycler_commodity_detail;
    /**
     * Description row; showSearchItem later replaces its data through setGoodsInfo.
     */
    private CommodityDetailDescAdapter descAdapter;
    private BaseDelegateAdapter bannerAdapter;
    private CommodityDetailImageMoreAdapter moreImageAdapter;
    private DelegateAdapter delegateAdapter;
    private CommodityDetailShopAdapter shopAdapter;
    private Banner banner;
    /**
     * Makes the banner setup in the bind callback run only once, even when the row is bound again
     * after scrolling.
     */
    private boolean bannerLoaded = false;
    /**
     * Tracks whether the item is in the local collection. showFootprintAdded and the two collect
     * dialogs change it, and it chooses which dialog the collect button shows.
     */
    private boolean collected = false;
    /**
     * Starts empty, so initListeners skips every request when neither the commodity nor the intent
     * supplies an id.
     */
    private String itemId = "";
    private ShopInfo shopInfo;
    /**
     * Read from the intent extras in initCommodityAndBanner. showItem overwrites its link and
     * coupon fields, and later clicks read those updated values.
     */
    private ProductListResponse.ProductItem commodity;
    /**
     * Banner image URLs, also handed to the share page in showItem.
     */
    private List<String> images;
    /**
     * sellerId falls back to "0" in initListeners. shopUrl is set by showShop, and showSearchItem
     * may replace it.
     */
    private String sellerId, shopUrl;
    /**
     * Becomes true after the first coupon conversion. Each convertItem call passes its negation,
     * so only requests made before a result arrives pass true.
     */
    private boolean rebateDone = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Each of the three setup steps is timed separately and its duration is logged in
        // milliseconds.
        long startTime = System.currentTimeMillis();
        initViews();
        long endTime = System.currentTimeMillis();
        LogUtil.log("initView运行时间：" + (endTime - startTime) + "ms");

        startTime = System.currentTimeMillis();
        // Must follow initViews, because it adds rows to the delegateAdapter created there. It
        // also sets commodity, which initListeners reads next.
        initContentView();
        endTime = System.currentTimeMillis();
        LogUtil.log("initLayout运行时间：" + (endTime - startTime) + "ms");

        startTime = System.currentTimeMillis();
        initListeners();
        endTime = System.currentTimeMillis();
        LogUtil.log("initData运行时间：" + (endTime - startTime) + "ms");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initViews; the null check covers a destroy that happens
        // before that.
        if (presenter != null) {
            presenter.launchHome();
        }
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, before initListeners issues the first
        // request.
        presenter = new FootprintPresenter();
        presenter.attachView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersiveBarUtils.setImmersive(this);
        //设置标题栏高度适配
        layout_root2.setPadding(0, AppManager.statusBarHeight, 0, 0);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_commodity_detail.setLayoutManager(layoutManager);
        //多类型ViewHolder的RecyclerView设置RecycledViewPool实现ViewHolder缓存
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Pool limits are set per view type, ten holders each. The ids 1, 2, 3 and 5 are the last
        // constructor arguments of the description, shop, image and banner adapters. The title
        // row's 4 keeps the pool default.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(5, 10);
        recycler_commodity_detail.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // An empty ShopInfo lets the shop row bind before showShop delivers real data. It is also
        // what the store-list click passes on if no data arrives.
        shopInfo = new ShopInfo();
    }

    /**
     * The addAdapter calls set the on-screen order: banner, description, shop, title, detail
     * images. initCommodityAndBanner must run first, because the description and image adapters
     * read commodity.
     */
    private void initContentView() {
        //banner
        initCommodityAndBanner();
        //商品描述 topDescAdapter
        descAdapter = new CommodityDetailDescAdapter(this, new LinearLayoutHelper(), R.layout.layout_commodity_detail_top_info, commodity, UserInfo.getInstance().getTier(),
                UserInfo.getInstance().getUserId() != null, 1);
        //--店铺信息 shopAdapter & 商品详情图片标题
        shopAdapter = new CommodityDetailShopAdapter(this, new LinearLayoutHelper(), R.layout.layout_commodity_detail_shop_info, shopInfo, 2);
        //图片详情列表 moreImagesAdapter
        moreImageAdapter = new CommodityDetailImageMoreAdapter(this, commodity.getExtraList(), 3);
        // Title row placed between the shop info and the detail images.
        LinearAdapter storeTitleAdapter = new LinearAdapter(this, new LinearLayoutHelper(), R.layout.layout_commodity_detail_desc_title, 4);
        //bannerBaseDelegate
        delegateAdapter.addAdapter(bannerAdapter);

        delegateAdapter.addAdapter(descAdapter);
        delegateAdapter.addAdapter(shopAdapter);
        delegateAdapter.addAdapter(storeTitleAdapter);
        delegateAdapter.addAdapter(moreImageAdapter);
        // The adapter is attached only after every row has been added.
        recycler_commodity_detail.setAdapter(delegateAdapter);
        // Clicks inside the description and shop rows come back to onClick.
        descAdapter.setClickListener(this);
        shopAdapter.setListener(this);
    }

    /**
     * Loads commodity from the intent and builds the banner image list and the banner row.
     */
    private void initCommodityAndBanner() {
        commodity = (ProductListResponse.ProductItem) IntentExtras.getInstance()
                .getSerializableExtra("commodity", getIntent());
        images = new ArrayList<>();
        // taobaoImage holds comma-separated URLs. For example, "a,b" gives two entries, each
        // passed through addSecondaryImageSuffix. Without it, a single image is used, preferring
        // itemPic600 over itemPic.
        if (!StringUtils.isEmptyObject(commodity.getTaobaoImage())) {
            String[] temp = commodity.getTaobaoImage().split(",");
            for (int i = 0; i < temp.length; i++) {
                temp[i] = StringUtils.addSecondaryImageSuffix(temp[i]);
            }
            images.addAll(Arrays.asList(temp));
        } else {
            if (commodity.getItemPic600() != null)
                images.add(commodity.getItemPic600());
            else
                images.add(commodity.getItemPic());
        }
        bannerAdapter = new BaseDelegateAdapter(getActivity2(), new LinearLayoutHelper(),
                R.layout.layout_commodity_detail_banner, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindBaseViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder holder, int position) {
                // The Banner is taken from the first bound holder and configured once, with auto
                // loop off and a 6000 ms loop time.
                if (!bannerLoaded) {
                    banner = (Banner) holder.findView(R.id.banner);
                    banner.setLoopTime(6000L)
                            .isAutoLoop(false)
                            .setAdapter(new BannerImageListAdapter(getActivity2(), images, 0))
                            .setIndicator(new RectangleIndicator(getActivity2()));
                    bannerLoaded = true;
                }
                // The base binding still runs on every bind, after the one-time banner setup.
                super.bindBaseViewHolder(holder, position);
            }
        };
    }

    /**
     * Fills the bottom bar text from commodity, then starts the presenter's requests. Without a
     * commodity, the ids come from plain intent extras.
     */
    @Override
    protected void initListeners() {
        if (commodity != null) {
            sellerId = commodity.getUserId();
            itemId = commodity.getItemId();
            // The "0" fallback is passed to getTaobaoItemShop and also ends up in shopUrl when
            // showShop finds no seller URL.
            if (sellerId == null) sellerId = "0";
            // couponMoney is parsed as a double. A coupon of "5" yields "领5元优惠券购买". A null or
            // non-numeric value throws, and the catch sets the generic label and skips the
            // share-reward text.
            try {
                if (Double.valueOf(commodity.getCouponMoney()) > 0) {
                    tv_detail_bottom_goods_price_remind.setText(
                            "领" + commodity.getCouponMoney() + "元优惠券购买");
                }
                // Sign-in goods are those with flag 1 or a short title containing "签到".
                // onViewClicked and saveToFavorites repeat this test. For such goods, the
                // red-packet button is shown and the coupon label is overwritten.
                if (commodity.getItemShortTitle() != null &&
                        (commodity.getIsSignInGoods() == 1 || commodity.getItemShortTitle().contains("签到"))) {
                    linear_detail_bottom_sign_redpacket.setVisibility(View.VISIBLE);
                    tv_detail_bottom_goods_price_remind.setText(
                            "领券购买");
                }
                tv_detail_bottom_new_share_remind.setText(String.format("分享赚¥%s", StringUtils.formatDecimal(commodity.getTkMaxMoney())));
            } catch (Exception e) {
                tv_detail_bottom_goods_price_remind.setText("优惠购买");
            }
        } else {
            itemId = getIntent().getStringExtra("itemId");
            sellerId = getIntent().getStringExtra("sellerId");
        }
        // Nothing is requested without an item id. In getTaobaoItemShop, type 0 refreshes the shop row
        // in showShop, while type 1 opens the shop page.
        if (!StringUtils.isEmptyObject(itemId)) {
            // The commodity is handed over before the three requests so the presenter has it when
            // they complete.
            presenter.setCommodity(commodity);
            presenter.checkCommodity(1, 0, itemId);
            presenter.getTbItemDetail(1, itemId);
            presenter.getTaobaoItemShop(0, sellerId);
        }
    }

    /**
     * type 4 ("use coupon") requires a coupon URL, and every type needs at least one of the two
     * links. The coupon URL wins when present and its remaining count is nonzero; otherwise tkUrl
     * is used.
     */
    private void openCouponPage(int type) {
        if (type == 4 && StringUtils.isEmptyObject(commodity.getTkCouponUrl())) {
            showToastLong(this, "当前宝贝没有优惠券！");
            return;
        }
        if (StringUtils.isEmptyObject(commodity.getTkUrl())
                && StringUtils.isEmptyObject(commodity.getTkCouponUrl())) {
            showToastLong(this, "宝贝优惠失效啦！");
            return;
        }
        String couponUrl;
        if (!StringUtils.isEmptyObject(commodity.getTkCouponUrl()) && commodity.getCouponRemainCount() != 0) {
            couponUrl = commodity.getTkCouponUrl();
        } else {
            couponUrl = commodity.getTkUrl();
        }
        String url = couponUrl;
        // The user's email field becomes relation_id only when it is non-empty and the URL has no
        // relation_id yet. For example, "…?id=1" with "123" becomes "…?id=1&relation_id=123".
        String relationId = "";
        if (!StringUtils.isEmptyObject(UserInfo.getInstance().getEmail()) && !url.contains("relation_id=")) {
            relationId += UserInfo.getInstance().getEmail();
        }
        if (!StringUtils.isEmptyObject(relationId)) {
            url += "&relation_id=" + relationId;
        }
        TaobaoHelper.openUrl(CommodityDetailActivity.this, url);
    }

    /**
     * On confirm, opens a WebActivity on AppConfig's param25 page. The "t" query carries the
     * current time, so each open requests a distinct URL. Closing does nothing.
     */
    private void showSignRedPacketDialog(String title, String confirm, String msg1, String msg2, String msg3) {
        final TipsDialog dialog = new TipsDialog(getActivity2(), "");
        dialog.setListener(new TipsDialog.TipsDialogListener() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("title", "淘宝签到红包玩法说明");
                bundle.putString("url", AppConfig.getInstance().getParam25() + "?t=" + System.currentTimeMillis());
                ActivityNavigator.start(getActivity2(), WebActivity.class, bundle);
            }

            @Override
            public void onClose() {

            }
        }).setTitleText(title).setConfirmText(confirm).setMessages(msg1, msg2).show();
    }

    /**
     * The dialog key matches the "ignore_rebate_tips" preference that showItem checks before
     * showing it. Confirm continues to openCouponPage with the same type.
     */
    private void showRebateTipsDialog(int type, String msg1, String msg2) {
        final RebateDialog dialog = new RebateDialog(getActivity2(), "ignore_rebate_tips");
        dialog.setListener(new RebateDialog.OnRebateClickListener() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
                openCouponPage(type);
            }

            @Override
            public void onClose() {

            }
        }).setHtmlMessages(msg1, msg2).show();
    }

    /**
     * Has two gates. With no user id, it opens login; with zero VIP points, it shows a dialog
     * whose button opens account settings. It returns true only when both checks pass, so callers
     * simply return on false.
     */
    private boolean checkLoggedIn() {
        if (UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.start(getActivity2(), LoginActivity.class);
            return false;
        }
        if (UserInfo.getInstance().getVipPoints() == 0
                && UserInfo.getInstance().getUserId() != null) {
            NormalDialog normalDialog = new NormalDialog(getActivity2(), R.style.Dialog_FS, R.layout.dialog_normal,
                    getString(R.string.taobao_auth_tips_content), new NormalDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositiveBtnClick) {
                    ActivityNavigator.start(getActivity2(), UserSettingAccountSafeActivity.class);
                }
            });
            normalDialog.setNegativeText(getString(R.string.taobao_auth_button));
            normalDialog.show();
            return false;
        }
        return true;
    }

    // 检查是否登录或授权后获取优惠信息
    private void buyWithRebate(int type) {
        if (!checkLoggedIn()) return;
        // The type passed here comes back unchanged in showItem, which uses it to choose what to
        // do with the coupon result.
        presenter.convertItem(type, UserInfo.getUserIdInt(),
                commodity.getItemId(), UserInfo.getInstance().getEmail(), !rebateDone);
    }

    @OnClick({R.id.relative_title_back, R.id.linear_detail_bottom_collect, R.id.linear_detail_bottom_new_to_buy,
            R.id.relative_title_more, R.id.linear_detail_bottom_new_share, R.id.linear_detail_bottom_sign_redpacket})
    public void onViewClicked(View view) {
        // Each action is throttled by ClickThrottle keyed on a view id. The red-packet and share
        // branches use the more button's key, so the three share one throttle.
        switch (view.getId()) {
            case R.id.relative_title_back:
                finish();
                break;
            case R.id.linear_detail_bottom_sign_redpacket://签到红包
                if (ClickThrottle.isRepeatClick(R.id.relative_title_more)) return;
                // Acts only for sign-in goods, using the same test that showed the button in
                // initListeners.
                if (!(commodity.getItemShortTitle() != null
                        && (commodity.getIsSignInGoods() == 1 || commodity.getItemShortTitle().contains("签到"))))
                    return;
                showSignRedPacketDialog("", "",
                        "① 点击<font color='red'>【立即领券】</font>按钮，只领券，不下单，领券后返回",
                        "② 点击<font color='red'>【签到红包】</font>按钮，查看淘宝签到红包玩法说明", "");
                break;
            case R.id.linear_detail_bottom_collect:
                // Collecting requires a logged-in user, checked before throttling.
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_collect))
                    return;
                // When already collected, confirming deletes the row for this item with local type
                // 1 and restores the empty icon.
                if (collected) {
                    DialogHelper.showCancelConfirmDialog(this,
                            "您已收藏，取消宝贝收藏吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    CollectionDao.deleteCollection(UserInfo.getUserIdInt(), itemId, 1);
                                    collected = false;
                                    img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_default);
                                    showToastLong(getActivity2(), "宝贝取消收藏成功");
                                }
                            });
                    return;
                }
                DialogHelper.showCancelConfirmDialog(this,
                        "确认要收藏吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Each user may hold at most 100 collections of local type 1; at
                                // 100 the save is refused.
                                if (CollectionDao.countCollections(UserInfo.getUserIdInt(), 1) >= 100) {
                                    showToastLong(getActivity2(), "您的收藏夹已满，请先清理哦！");
                                    return;
                                }
                                // The flag and icon change only when saveToFavorites reports that
                                // the row was inserted.
                                if (saveToFavorites()) {
                                    collected = true;
                                    img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
                                    showToastLong(getActivity2(), "收藏成功");
                                }
                            }
                        });
                break;
            case R.id.linear_detail_bottom_new_to_buy://优惠购买
                //有优惠券，领券购买；无优惠券，淘宝购买
                if (!ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_new_to_buy)) {
                    // Type 0 is handled in showItem by the rebate tips dialog or the coupon page.
                    buyWithRebate(0);
                }
                break;
            case R.id.linear_detail_bottom_new_share://分享赚钱
                if (!checkLoggedIn()) return;
                if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    // Type 2 makes showItem open the share page for the item.
                    presenter.convertItem(2, UserInfo.getUserIdInt(),
                            commodity.getItemId(), UserInfo.getInstance().getEmail(), !rebateDone);
                }
                break;
            case R.id.relative_title_more:
                if (!checkLoggedIn()) return;
                if (!ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    // Type 1 makes showItem open the share sheet, whose picks arrive in
                    // onItemClicked.
                    presenter.convertItem(1, UserInfo.getUserIdInt(),
                            commodity.getItemId(), UserInfo.getInstance().getEmail(), !rebateDone);
                }
                break;
            default:
                break;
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

    /**
     * ApiException codes 10000 to 10003 map to fixed toasts. Any other code shows the server
     * message, or a coupon-error text when it is empty. A NullPointerException shows nothing, and
     * any other throwable shows a generic toast.
     */
    @Override
    public void showError(Throwable e) {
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
                    if (StringUtils.isEmptyObject(apiException.getErrorMessage())) {
                        showToast(this, "领券出错啦！");
                    } else {
                        showToast(this, apiException.getErrorMessage());
                    }
                    break;
            }
        } else if (!(e instanceof NullPointerException)) {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showItem(int type, Object item) {
        if (item instanceof TaobaoCouponBean.CouponDetail) {
            // The coupon links on commodity are replaced before dispatch, so openCouponPage and
            // the share paths see the fresh values. type echoes the value passed to convertItem.
            rebateDone = true;
            TaobaoCouponBean.CouponDetail detail = ((TaobaoCouponBean.CouponDetail) item);
            commodity.setTaoWords(detail.getTkl());
            commodity.setTkUrl(detail.getItemUrl());
            commodity.setTkCouponUrl(detail.getCouponClickUrl());
            commodity.setTkShortUrl(detail.getShortUrl());
            // A count that fails to parse leaves the previous remaining count in place.
            try {
                commodity.setCouponRemainCount(Integer.parseInt(detail.getCouponRemainCount()));
            } catch (Exception e) {
            }
            switch (type) {
                case 4://使用优惠券
                    openCouponPage(type);
                    break;
                case 0://领券购买
                    // The tips dialog appears unless the "ignore_rebate_tips" flag is true in the
                    // "config" preferences. Its first line shows the end price and rebate with
                    // trailing zeros stripped.
                    if (!PrefsCache.getNamed("config",
                            getActivity2()).getBoolean("ignore_rebate_tips")) {
                        showRebateTipsDialog(type, String.format("① 下单实付%s，约返%s元",
                                StringUtils.stripTrailingZeros(commodity.getItemEndPrice()),
                                StringUtils.stripTrailingZeros(commodity.getTkMoney())),
                                getString(R.string.rebate_tips_2));
                    } else {
                        openCouponPage(type);
                    }
                    break;
                case 1:
                    // Needs a non-empty Taobao password in the result; otherwise the offer is
                    // reported as expired.
                    if (!StringUtils.isEmptyObject(detail.getTkl())) {
                        CommonShareDialogFragment.newInstance()
                                .setItemClickListener(this).show(getSupportFragmentManager(), "");
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;
                case 2://宝贝分享
                    if (!StringUtils.isEmptyObject(detail.getTkl())) {
                        // The copied text is two random 10-digit numbers joined by a dot, then the
                        // Taobao password, a CRLF and the item description. It is stored on the
                        // clipboard under searchKey.
                        String perWord = StringUtils.randomNumberString(10) + "." + StringUtils.randomNumberString(10);
                        String content = perWord + detail.getTkl() + "\r\n" + commodity.getItemDesc();
                        ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, content);
                        // Fields are packed under other names: detailUrl holds the coupon end
                        // time, sales the coupon money, stock the main picture, originPrice the
                        // end price and image the formatted max rebate. The share page must read
                        // them with this mapping.
                        ProductDetail2 detail2 = new ProductDetail2();
                        detail2.setCode(0);
                        detail2.setDescription(commodity.getItemDesc());
                        detail2.setDetailUrl(commodity.getCouponEndTime());
                        detail2.setSales(commodity.getCouponMoney());
                        detail2.setStock(commodity.getItemPic());
                        detail2.setPrice(commodity.getItemPrice());
                        detail2.setRemark(commodity.getItemShortTitle());
                        detail2.setOriginPrice(commodity.getItemEndPrice());
                        detail2.setImage(StringUtils.formatDecimal(commodity.getTkMaxMoney()));
                        detail2.setImages(images);
                        Bundle commodityData = new Bundle();
                        commodityData.putString("word", commodity.getTaoWords());
                        commodityData.putString("url", commodity.getTkCouponUrl());
                        commodityData.putString("short_url", commodity.getTkShortUrl());
                        commodityData.putSerializable("data", detail2);
                        ActivityNavigator.start(getActivity2(), GoodsDetailShareActivity.class, commodityData);
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;
            }
        }
    }

    /**
     * shopUrl is the seller's URL, or UrlConfig.shopUrlPrefix plus sellerId when that is empty.
     * Type 1 opens it. Type 0 fills in a missing shop title from the seller nick and pushes the
     * data into the shop row.
     */
    @Override
    public void showShop(int type, Object shop) {
        if (shop instanceof ShopInfo) {
            // Replacing the field also changes what the store-list click later sends to
            // ShopCommodityActivity.
            shopInfo = (ShopInfo) shop;
            if (StringUtils.isEmptyObject(shopInfo.getSellerUrlTk())) {
                shopUrl = UrlConfig.shopUrlPrefix + sellerId;
            } else {
                shopUrl = shopInfo.getSellerUrlTk();
            }
            if (type == 1) {
                TaobaoHelper.openUrl(this, shopUrl);
            } else if (type == 0) {
                if (StringUtils.isEmptyObject(shopInfo.getShopTitle())) {
                    shopInfo.setShopTitle(commodity.getSellerNick());
                }
                shopAdapter.setShopInfo(shopInfo);
            }
        }
    }

    @Override
    public void showDetailImages(Object images) {
        // Only a non-empty ItemList replaces the image rows; null or empty results keep the
        // current list.
        if (images == null) {
            return;
        }
        if (images instanceof ItemList) {
            ItemList itemList = (ItemList) images;
            if (itemList.getItems().size() > 0) {
                moreImageAdapter.setItems(itemList.getItems());
            }
        }
    }

    /**
     * The image rows are replaced only by a non-empty extra list, and shopUrl only by a non-empty
     * seller URL. The description row is always refreshed with the new item.
     */
    @Override
    public void showSearchItem(int type, Object item, String origin) {
        if (item instanceof ProductListResponse.ProductItem) {
            ProductListResponse.ProductItem item2 = (ProductListResponse.ProductItem) item;
            if (item2.getExtraList() != null && item2.getExtraList().size() > 0)
                moreImageAdapter.setItems(item2.getExtraList());
            if (!StringUtils.isEmptyObject(item2.getSellerUrlTk())) {
                shopUrl = item2.getSellerUrlTk();
            }
            descAdapter.setGoodsInfo(item2);
        }
    }

    @Override
    public void showItemDetail(Object detail) {

    }

    /**
     * Marks the item as collected and shows the filled icon without touching the database.
     */
    @Override
    public void showFootprintAdded() {
        collected = true;
        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
    }

    /**
     * Returns false when CollectionDao refuses the item or a price fails to parse, so nothing is
     * inserted. The entity is copied from commodity through a JSON round trip, then tagged with
     * source 0, local type 1, the user id, and r1 "1" for sign-in goods.
     */
    private boolean saveToFavorites() {
        if (!CollectionDao.canCollect(UserInfo.getUserIdInt(),
                commodity.getItemId(), 1)) {
            return false;
        }
        CommodityEntity entity = JsonUtils.fromJson(JsonUtils.toJson(commodity), CommodityEntity.class);
        entity.setSource(0);
        entity.setLocal_type(1);
        entity.setUser_id(UserInfo.getUserIdInt());
        if (commodity.getItemShortTitle() != null
                && (commodity.getIsSignInGoods() == 1 || commodity.getItemShortTitle().contains("签到"))) {
            entity.setR1("1");
        }
        try {
            double price = Double.parseDouble(commodity.getItemPrice());
            //优惠金额
            double couponMoney = Double.parseDouble(commodity.getCouponMoney());
            // End price is price minus coupon, with one decimal. For example, "29.9" minus "10" is
            // stored as "19.9".
            entity.setItemendprice(new DecimalFormat("#.0").format(price - couponMoney));
            entity.setAdd_time(System.currentTimeMillis());
            CollectionDao.insertCollection(entity);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Handles the clickable views inside the description and shop rows. Each is throttled by its
     * own id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_get_coupon:
                if (!ClickThrottle.isRepeatClick(R.id.tv_top_get_coupon)) {
                    // Type 4 makes showItem go straight to openCouponPage, which refuses if no
                    // coupon link exists.
                    buyWithRebate(4);
                }
                break;
            case R.id.tv_goto_shop:
                if (!ClickThrottle.isRepeatClick(R.id.tv_goto_shop)) {
                    if (commodity != null) {
                        // Type 1 makes showShop open the shop URL. Here the commodity's own user
                        // id is passed, not the "0" fallback.
                        presenter.getTaobaoItemShop(1, commodity.getUserId());
                    }
                }
                break;
            case R.id.linear_goods_detail_to_store_goods_list:
                if (!ClickThrottle.isRepeatClick(R.id.linear_goods_detail_to_store_goods_list)) {
                    // ActivityStack is asked to finish ShopCommodityActivity before a new one is
                    // started with the current shop and commodity.
                    ActivityStack.getInstance().finishActivity(ShopCommodityActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "店铺优惠");
                    bundle.putString("url", "66");
                    bundle.putSerializable("shop", shopInfo);
                    ActivityNavigator.startWithData(bundle, commodity, "goods", CommodityDetailActivity.this, ShopCommodityActivity.class);
                }
                break;
            case R.id.tv_goods_detail_rebate_tips:
                if (!ClickThrottle.isRepeatClick(R.id.tv_goods_detail_rebate_tips)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "返利说明");
                    // The rebate rules page also gets a time query so each open requests a
                    // distinct URL.
                    bundle.putString("url", AppConfig.getInstance().getUrlTbRebateRule() + "?t=" + System.currentTimeMillis());
                    ActivityNavigator.start(CommodityDetailActivity.this, WebActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until showItem has stored a Taobao password. Positions 0 and 1 share the text
     * through WechatHelper with modes 1 and 2. Position 2 calls ShareHelper without the text, 3
     * passes it to ClipboardHelper, and 4 copies it and confirms with a toast.
     */
    @Override
    public void onItemClicked(View view, int position, long id) {
        if (StringUtils.isEmptyObject(commodity.getTaoWords())) return;
        String perWord;
        // Same text layout as the share page copy: random digits, the password, a CRLF and the
        // description.
        perWord = StringUtils.randomNumberString(10) + "." + StringUtils.randomNumberString(10);
        String content = perWord + commodity.getTaoWords() + "\r\n" + commodity.getItemDesc();
        switch (position) {
            case 0:
                WechatHelper.getInstance().init(this).shareText(content, 1);
                break;
            case 1:
                WechatHelper.getInstance().init(this).shareText(content, 2);
                break;
            case 2:
                ShareHelper.share(getActivity2());
                break;
            case 3:
                ClipboardHelper.shareText(getActivity2(), content);
                break;
            case 4:
                ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, content);
                showToastLong(this, "文案已复制，赶紧分享给好友吧~");
                break;
            default:
                break;
        }
    }
}
