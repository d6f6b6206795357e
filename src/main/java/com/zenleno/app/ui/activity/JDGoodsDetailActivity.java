/*
 * Shows a JD product page: the product arrives as a serialized commodity extra, or as bare
 * itemId/sellerId extras, and is laid out in a vlayout RecyclerView as banner, description, title
 * and detail-image sections. initData must run initViews first, which creates the presenter,
 * layout manager, delegate adapter and image list. initAdapters comes next and reads the
 * commodity, then initListeners, which fills the bottom bar and asks the presenter for details.
 * Buy and share clicks call convertItemSimple with an action code. The result comes back through
 * showItem, which stores the short link on the commodity and then opens it through the Kepler
 * web-view service, shows a share dialog or starts the share screen. Collection state lives in the
 * collected flag and the local CollectionDao records.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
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
import com.zenleno.app.adapter.JDGoodsDetailDescAdapter;
import com.zenleno.app.adapter.JDGoodsDetailImageMoreAdapter;
import com.zenleno.app.adapter.JDGoodsDetailShopAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.ImageListBean;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.TaobaoCouponBean;
import com.zenleno.app.dialog.CommonShareDialogFragment;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.RebateDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.handler.SafeHandler;
import com.zenleno.app.presenter.footprint.FootprintPresenter;
import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.utils.toast.ClipboardHelper;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.AppInstallUtil;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ShareHelper;
import com.zenleno.app.utils.db.CollectionDao;
import com.zenleno.app.wxapi.WechatHelper;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东商品详情页
 */
public class JDGoodsDetailActivity extends BaseMvpActivity<FootprintPresenter> implements JDGoodsDetailDescAdapter.ClickListener, JDGoodsDetailShopAdapter.ShopClickListener, FootprintContract.View2, CommonShareDialogFragment.ItemClickListener {

    @BindView(R.id.layout_root3)
    RelativeLayout layout_root3;

    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;

    @BindView(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;

    @BindView(R.id.tv_detail_bottom_goods_price_remind)
    TextView tv_detail_bottom_goods_price_remind;

    @BindView(R.id.recycler_jd_goods_detail)
    RecyclerView recycler_jd_goods_detail;

    @BindView(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;

    @BindView(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;

    @BindView(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;

    /**
     * Container adapter that stacks the section adapters in the order they are added to it; the
     * RecyclerView shows them top to bottom in that order.
     */
    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter bannerAdapter;
    private JDGoodsDetailDescAdapter descAdapter;
    private JDGoodsDetailShopAdapter shopAdapter;
    private JDGoodsDetailImageMoreAdapter imageMoreAdapter;
    private Banner banner;
    /**
     * Guards the one-time banner setup, so a rebind of the same or a recycled holder only runs the
     * base bind and does not build a new banner adapter.
     */
    private boolean bannerLoaded = false;
    /**
     * Set in initBannerAdapter from the intent and null when only ids were passed; showItem later
     * writes the short link into it, and most click handlers dereference it.
     */
    private JdGoodsBean commodity;
    /**
     * Chooses which confirm dialog the collect button shows; set by showFootprintAdded and by the
     * two collect dialogs.
     */
    private boolean collected = false;
    private String itemId = "";
    private String sellerId;
    private List<String> imageUrls;
    /**
     * Stays false until the first coupon detail reaches showItem; convertItemSimple receives its
     * negation, so the first request passes true and later ones pass false.
     */
    private boolean hasRebate = false;
    SafeHandler mainThreadExecutor;
    /**
     * Task returned by openAppWebViewPage; the status callback clears it for any status other than
     * 1, and onDestroy cancels it if it is still held.
     */
    KelperTask kelperTask;
    OpenAppAction openAppAction;
    /**
     * Default attach parameters, passed unchanged with every Kepler open.
     */
    KeplerAttachParameter attachParameter = new KeplerAttachParameter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Times the whole setup chain and logs the elapsed milliseconds.
        long start2 = System.currentTimeMillis();
        initViews();
        initAdapters();
        initListeners();
        initOpenAppAction();
        long end2 = System.currentTimeMillis();
        LogUtil.log("initApp运行时间：" + (end2 - start2) + "ms");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks a still-pending Kepler open as canceled and drops the reference, so no task
        // outlives the page.
        if (kelperTask != null) {
            kelperTask.setCancel(true);
            kelperTask = null;
        }
        if (null != presenter) {
            presenter.launchHome();
        }
    }

    private void initOpenAppAction() {
        // The handler must exist before the action is built, because every status callback is
        // posted through it instead of being handled on the calling thread.
        mainThreadExecutor = new SafeHandler();
        openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int i, final String s) {
                mainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than 1 ends tracking of the task, and statuses not
                        // listed below do nothing else; with 1 the reference is kept so onDestroy
                        // can still cancel it.
                        if (i != 1) {
                            kelperTask = null;
                        }

                        switch (i) {

                            case 3://未安装京东app
                                LogStub.logError("您未安装京东app，你可以手动打开以下链接地址：" + s + " ,code=" + i);
                                break;
                            case 4:// url不在白名单
                                LogStub.logError("url不在白名单，你可以手动打开以下链接地址：" + s + " ,code=" + i);
                                break;
                            case 2: //呼起协议异常
                                LogStub.logError("呼起协议异常" + " ,code=" + i);
                                break;
                            case -1100: //网络异常
                                LogStub.logError(com.jd.kepler.res.ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + i + " ,url=" + s);
                                break;
                        }

                    }
                });
            }
        };
    }

    @Override
    protected void initViews() {
        // The presenter is created here because initListeners and all click handlers call it,
        // which is why initViews must run before them.
        presenter = new FootprintPresenter();
        presenter.attachView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersiveBarUtils.setImmersive(this);
        // Top padding comes from AppManager.statusBarHeight so content sits below the status bar after
        // the immersive setting above.
        layout_root3.setPadding(0, AppManager.statusBarHeight, 0, 0);
        final VirtualLayoutManager linearLayoutManager = new VirtualLayoutManager(this);
        recycler_jd_goods_detail.setLayoutManager(linearLayoutManager);
        // Caps how many recycled holders are kept for each listed view type; types that are not
        // listed keep the pool's default cap.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 20);
        viewPool.setMaxRecycledViews(5, 10);
        recycler_jd_goods_detail.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(linearLayoutManager, false);
        // Starts empty and is handed to the image section; detail images are filled in later by
        // showItemDetail.
        imageUrls = new ArrayList<>();
    }

    private void initAdapters() {
        // Must run first because it loads commodity from the intent, and the description and shop
        // adapters receive commodity in their constructors.
        initBannerAdapter();
        // Besides the commodity, the description section gets the user's tier and whether a user
        // id is present, meaning whether someone is logged in.
        JDGoodsDetailDescAdapter descAdapter = new JDGoodsDetailDescAdapter(this, new LinearLayoutHelper(), R.layout.layout_jd_goods_detail_top_info, commodity, UserInfo.getInstance().getTier(), UserInfo.getInstance().getUserId() != null, 1);
        this.descAdapter = descAdapter;
        shopAdapter = new JDGoodsDetailShopAdapter(this, new LinearLayoutHelper(), R.layout.layout_jd_goods_detail_shop_info, commodity, 2);

        // Screen width in pixels is passed as the picture size, so the detail images are sized to
        // the full width.
        int picSize = AndroidUtils.getScreenWidth(getActivity2());
        imageMoreAdapter = new JDGoodsDetailImageMoreAdapter(this, imageUrls, 3, picSize);

        final LinearAdapter titleAdapter = new LinearAdapter(this, new LinearLayoutHelper(), R.layout.layout_jd_goods_detail_desc_title, 4);

        // The order of addAdapter calls is the on-screen order: banner, description, title, then
        // images.
        delegateAdapter.addAdapter(bannerAdapter);
        delegateAdapter.addAdapter(descAdapter);
        delegateAdapter.addAdapter(titleAdapter);
        delegateAdapter.addAdapter(imageMoreAdapter);

        recycler_jd_goods_detail.setAdapter(delegateAdapter);
        descAdapter.setClickListener(this);
        shopAdapter.setClickListener(this);
    }

    private void initBannerAdapter() {
        commodity = (JdGoodsBean) IntentExtras.getInstance().getSerializableExtra("commodity", getIntent());
        bannerAdapter = new BaseDelegateAdapter(getActivity2(), new LinearLayoutHelper(), R.layout.layout_jd_goods_detail_banner, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindBaseViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder holder, int position) {
                if (!bannerLoaded) {
                    banner = (Banner) holder.findView(R.id.banner);
                    // Auto-loop is off, so the banner only pages when swiped and the 6000 ms loop
                    // time has no effect.
                    banner.setLoopTime(6000).isAutoLoop(false)
                            .setAdapter(new BannerImageListAdapter(getActivity2(), commodity.getImageInfo(), 1))
                            .setIndicator(new RectangleIndicator(getActivity2()));
                    bannerLoaded = true;
                }
                super.bindBaseViewHolder(holder, position);
            }
        };
    }

    @Override
    protected void initListeners() {
        // Two entry modes: with a commodity the ids and bottom-bar texts come from it; without
        // one, only the ids are read from the intent.
        if (null != commodity) {
            itemId = String.valueOf(commodity.getSkuId());
            if (sellerId == null) {
                // In commodity mode sellerId falls back to "0" when it was not set.
                sellerId = "0";
            }
            // If anything in this block throws, the price label falls back to the generic "优惠购买"
            // text; the share label may then keep its layout text.
            try {
                double discountPrice = commodity.getDiscountPrice();
                // The coupon label is only set for a positive discount; a discount of 0 leaves the
                // layout's own text in place.
                if (discountPrice > 0) {
                    tv_detail_bottom_goods_price_remind.setText("领" + StringUtils.formatDecimal(discountPrice) + "元优惠券购买");
                }
                tv_detail_bottom_new_share_remind.setText(String.format("分享赚￥%s", StringUtils.formatDecimal(commodity.getCommission())));
            } catch (Exception ex) {
                tv_detail_bottom_goods_price_remind.setText("优惠购买");
            }
        } else {
            itemId = getIntent().getStringExtra("itemId");
            sellerId = getIntent().getStringExtra("sellerId");
        }

        // Both detail requests are skipped when no item id is available.
        if (!StringUtils.isEmptyObject(itemId)) {
            presenter.getJdItemDetail(2, itemId);
            presenter.checkCommodity(1, 1, itemId);
        }
    }

    private void openKeplerPage() {
        // Needs commodity's short link, which showItem sets from the coupon detail before
        // calling this.
        kelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(getActivity2(), commodity.getTkShortLink(), attachParameter, openAppAction);
    }

    private void showRebateDialog(String price, String rebate, String name, String desc) {
        // The key passed here is the same preference key checked in showItem, so choosing to
        // ignore the tips skips this dialog next time.
        RebateDialog rebateDialog = new RebateDialog(getActivity2(), "ignore_jd_rebate_tips");
        // Confirm dismisses the dialog and then opens the Kepler page; close does nothing, so the
        // user stays on this screen.
        rebateDialog.setListener(new RebateDialog.OnRebateClickListener() {
            @Override
            public void onConfirm() {
                rebateDialog.dismiss();
                openKeplerPage();
            }

            @Override
            public void onClose() {

            }
        }).setMessageArgs(price, rebate).setHtmlMessages(name, desc).show();
    }

    private void requestCouponLink() {
        // Logged-out users are sent to login and no request is made.
        if (UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.start(getActivity2(), LoginActivity.class);
            return;
        }
        // Action 0 tells showItem to open the returned link for buying; the title-bar and share
        // buttons use 1 and 2 for the same call.
        presenter.convertItemSimple(0, UserInfo.getUserIdInt(), String.valueOf(commodity.getSkuId()), !hasRebate);
    }

    @OnClick({R.id.relative_title_more, R.id.relative_title_back, R.id.linear_detail_bottom_collect, R.id.linear_detail_bottom_new_to_buy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.relative_title_back:
                finish();
                break;
            case R.id.linear_detail_bottom_collect:
                // The login check comes before the throttle, so a redirect to login never counts
                // as a throttled click.
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_collect)) {
                    return;
                }
                if (collected) {
                    // Already collected: after confirmation the local record is deleted and the
                    // icon and flag are reset.
                    DialogHelper.showCancelConfirmDialog(this, "您已收藏，取消宝贝收藏吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CollectionDao.delete(UserInfo.getUserIdInt(), itemId, 1);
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
                            // A user can hold at most 100 local records of this kind; at 100 the
                            // save is refused.
                            if (CollectionDao.count(UserInfo.getUserIdInt(), 1) >= 100) {
                                showToastLong(getActivity2(), "您的收藏夹已满，请先清理哦！");
                                return;
                            }
                            // Flag, icon and toast change only when the record was actually
                            // written.
                            if (saveCollectedGoods()) {
                                collected = true;
                                img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
                                showToastLong(getActivity2(), "收藏成功");
                            }
                        }
                    });
                }
                break;

            case R.id.linear_detail_bottom_new_to_buy:
                //京东
                //未安装京东
                if (!AppInstallUtil.isJdAppInstalled()) {
                    showToastLong(getActivity2(), "您尚未安装京东APP，请复制文案去微信下单！");
                    return;
                }
                requestCouponLink();
                break;
            case R.id.linear_detail_bottom_new_share:
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(getActivity2(), LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    return;
                }
                // Action 2 makes showItem start the share screen with the product data.
                presenter.convertItemSimple(2, UserInfo.getUserIdInt(), String.valueOf(commodity.getSkuId()), !hasRebate);
                break;
            case R.id.relative_title_more:
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(getActivity2(), LoginActivity.class);
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    return;
                }
                // Action 1 makes showItem open the share-channel dialog.
                presenter.convertItemSimple(1, UserInfo.getUserIdInt(), String.valueOf(commodity.getSkuId()), !hasRebate);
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

    @Override
    public void showError(Throwable e) {
        // API errors map known codes to fixed toasts; any other code shows the server message, or
        // a generic coupon error when that message is empty.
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
        } else if (e instanceof NullPointerException) {
            //do nothing
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showItem(int action, Object data) {
        // Only coupon details are handled; any other payload is ignored.
        if (data instanceof TaobaoCouponBean.CouponDetail) {
            // Set before the switch, so every later convert request passes false.
            hasRebate = true;
            TaobaoCouponBean.CouponDetail detail = (TaobaoCouponBean.CouponDetail) data;
            // The short link is stored before branching because openKeplerPage and onItemClicked
            // both read it from commodity.
            commodity.setTkShortLink(detail.getItemUrl());
            switch (action) {
                case 0:
                    // When the "ignore_jd_rebate_tips" flag in the "config" preferences is unset,
                    // the dialog is shown and the page opens only on confirm; the inner break
                    // skips the direct open.
                    if (!PrefsCache.getNamed("config", getActivity2()).getBoolean("ignore_jd_rebate_tips")) {
                        String extraDesc = getString(R.string.jd_rebate_tips_2);
                        showRebateDialog(String.valueOf(commodity.getLowestCouponPrice()), String.valueOf(commodity.getCommission()), "", extraDesc);
                        break;
                    }
                    openKeplerPage();
                    break;
                case 1:
                    if (!StringUtils.isEmptyObject(detail.getItemUrl())) {
                        CommonShareDialogFragment dialogFragment = CommonShareDialogFragment.newInstance().setItemClickListener(JDGoodsDetailActivity.this);
                        dialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmptyObject(detail.getItemUrl())) {
                        ProductDetail2 productDetail = new ProductDetail2();
                        productDetail.setCode(1);
                        productDetail.setDescription(commodity.getSkuName());
                        // Coupon end time is normalised to seconds: a 13-digit value is divided by
                        // 1000, a 10-digit value is used as is, and any other length leaves the
                        // detail URL unset.
                        String str = String.valueOf(commodity.getCouponGetEndTime());
                        if (str != null && str.length() == 13) {
                            productDetail.setDetailUrl(String.valueOf(commodity.getCouponGetEndTime() / 1000));
                        } else if (str != null && str.length() == 10) {
                            productDetail.setDetailUrl(String.valueOf(commodity.getCouponGetEndTime()));
                        }
                        // Field pairing here does not follow the setter names: sales holds the
                        // discount, stock the white image, origin price the lowest coupon price
                        // and image the commission.
                        productDetail.setSales(StringUtils.formatDecimal(commodity.getDiscountPrice()));
                        productDetail.setStock(commodity.getWhiteImage());
                        productDetail.setPrice(StringUtils.formatDecimal(commodity.getGoodsPrice()));
                        productDetail.setRemark(commodity.getSkuName());
                        productDetail.setOriginPrice(StringUtils.formatDecimal(commodity.getLowestCouponPrice()));
                        productDetail.setImage(StringUtils.formatDecimal(commodity.getCommission()));
                        productDetail.setImages(commodity.getImageInfo());
                        Bundle bundle = new Bundle();
                        // The converted item URL is sent as both url and short_url, and word is
                        // empty.
                        bundle.putString("word", "");
                        bundle.putString("url", detail.getItemUrl());
                        bundle.putString("short_url", detail.getItemUrl());
                        bundle.putSerializable("data", productDetail);
                        ActivityNavigator.startWithBundle(getActivity2(), GoodsDetailShareActivity.class, bundle);
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showItemDetail(Object data) {
        // Images from a detail response replace the image section's list; other payload types are
        // ignored.
        if (data instanceof ImageListBean) {
            ImageListBean bean = (ImageListBean) data;
            imageMoreAdapter.setImages(bean.getImages());
        }

    }

    @Override
    public void showFootprintAdded() {
        collected = true;
        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
    }

    private boolean saveCollectedGoods() {
        // A record is built only when isAddable allows it; otherwise the method returns false and
        // the caller leaves the UI unchanged.
        if (CollectionDao.isAddable(UserInfo.getUserIdInt(), String.valueOf(commodity.getSkuId()), 2)) {
            CommodityEntity entity = new CommodityEntity();
            entity.setItemid(String.valueOf(commodity.getSkuId()));
            entity.setItemshorttitle(commodity.getSkuName());
            entity.setItemprice(StringUtils.formatDecimal(commodity.getGoodsPrice()));
            entity.setSellernick(commodity.getShopName());
            entity.setCouponmoney(StringUtils.formatDecimal(commodity.getDiscountPrice()));
            entity.setItempic(commodity.getWhiteImage());
            entity.setItemsale(String.valueOf(commodity.getInOrderCount30Days()));
            entity.setShoptype(commodity.getShopLabel());
            entity.setSeller_name(commodity.getOwner());
            entity.setItemendprice(StringUtils.formatDecimal(commodity.getLowestCouponPrice()));
            entity.setCouponendtime(String.valueOf(commodity.getCouponGetEndTime()));
            entity.setSource(1);
            entity.setLocal_type(1);
            entity.setUser_id(UserInfo.getUserIdInt());
            // Any exception while saving is turned into false, so a failed write never flips the
            // collected state.
            try {
                entity.setItemendprice_f(StringUtils.formatDecimal(commodity.getLowestCouponPrice()));
                entity.setAdd_time(System.currentTimeMillis());
                CollectionDao.save(entity);
                return true;
            } catch (Exception exception) {
                return false;
            }
        }
        return false;
    }

    /**
     * Receives clicks from the description and shop sections; each handled id is throttled on its
     * own id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jd_top_get_coupon:
                if (ClickThrottle.isRepeatClick(v.getId())) {
                    return;
                }
                requestCouponLink();
                break;
            case R.id.linear_goods_detail_to_store_goods_list:
                if (ClickThrottle.isRepeatClick(v.getId())) {
                    return;
                }
                //店铺优惠
                String shopUrl = "66";
                Bundle bnd = new Bundle();
                bnd.putString("title", "店铺优惠");
                bnd.putString("url", shopUrl);
                break;
            case R.id.tv_goto_shop:
                break;
            case R.id.tv_goods_detail_rebate_tips: //返利说明
                if (ClickThrottle.isRepeatClick(v.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "返利说明");
                // Appending the current time gives each open a distinct URL for the rule page.
                bundle.putString("url", AppConfig.getInstance().getUrlJdRebateRule() + "?t=" + System.currentTimeMillis());
                ActivityNavigator.startWithBundle(this, WebActivity.class, bundle);
                break;
        }
    }


    @Override
    public void onItemClicked(View v, int type, long id) {
        // Nothing is shared until showItem has stored a short link on commodity; the content is
        // that link, a CRLF, then the product name.
        if (!StringUtils.isEmptyObject(commodity.getTkShortLink())) {
            String shareContent = commodity.getTkShortLink() + "\r\n" + commodity.getSkuName();
            switch (type) {
                case 0:
                    WechatHelper.getInstance().init(this).shareText(shareContent, 1);
                    break;
                case 1:
                    WechatHelper.getInstance().init(this).shareText(shareContent, 2);
                    break;
                case 2:
                    ShareHelper.share(getActivity2());
                    break;
                case 3:
                    ClipboardHelper.copy(getActivity2(), shareContent);
                    break;
                case 4:
                    //复制文案
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, shareContent);
                    showToastLong(this, "文案已复制，赶紧分享给好友吧~");
                    break;
            }
        }
    }

    @Override
    public void showSearchItem(int type, Object data, String extra) {

    }

    @Override
    public void showShop(int type, Object data) {

    }

    @Override
    public void showDetailImages(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_goods_detail;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
