/*
 * Shows one Suning product as a vertical list: a banner, a description section, a shop section, a
 * title and an image section, all stacked in one RecyclerView through a DelegateAdapter and fed
 * from a ProductDetail read from the intent extras. initData runs initViews, initContentView and
 * initListeners in that order. The first creates the presenter and the DelegateAdapter, the second
 * reads the commodity and builds the sections, and the third fills the bottom-bar texts and asks
 * the presenter for the collection check and the image list. Buy, share and "more" clicks call
 * convertSuningItem with action code 0, 2 or 1. showItem copies the returned ShareContent into the
 * commodity and branches on that code to open a browser link, show a share dialog or launch a
 * WeChat mini program. The collected state lives in the collected field and in the local
 * CollectionDao store.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.resources.ImmersiveBarUtils;
import com.common.log.LogUtil;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageListAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.adapter.SuningGoodsDetailDescAdapter;
import com.zenleno.app.adapter.SuningGoodsDetailImageMoreAdapter;
import com.zenleno.app.adapter.SuningGoodsDetailShopAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.ImageList;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ShareContent;
import com.zenleno.app.presenter.footprint.FootprintPresenter;
import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.dialog.CommonShareDialogFragment;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.RebateDialog;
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

/**
 * 苏宁商品详情页
 */
public class SuningGoodsDetailActivity extends BaseMvpActivity<FootprintPresenter>
        implements SuningGoodsDetailDescAdapter.DescClickListener, FootprintContract.View2,
        CommonShareDialogFragment.ItemClickListener {

    @BindView(R.id.recycler_commodity_detail)
    RecyclerView recycler_commodity_detail;
    /**
     * Assigned only on the banner's first bind, inside bannerAdapter, so it stays null until that
     * section has been displayed.
     */
    private Banner banner;
    private DelegateAdapter delegateAdapter;//主适配器

    private BaseDelegateAdapter bannerAdapter;//轮播适配器
    private SuningGoodsDetailDescAdapter descAdapter;//上方描述适配器
    private SuningGoodsDetailShopAdapter shopAdapter;//店铺
    private SuningGoodsDetailImageMoreAdapter imageMoreAdapter;//详情界面图适配器

    @BindView(R.id.layout_root2)
    RelativeLayout layout_root2;

    @BindView(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;
    @BindView(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;
    @BindView(R.id.linear_detail_bottom_new_to_buy)
    LinearLayout linear_detail_bottom_new_to_buy;
    @BindView(R.id.linear_detail_bottom_new_share)
    LinearLayout linear_detail_bottom_new_share;
    @BindView(R.id.tv_detail_bottom_goods_price_remind)
    TextView tv_detail_bottom_goods_price_remind;
    @BindView(R.id.tv_detail_bottom_new_share_remind)
    TextView tv_detail_bottom_new_share_remind;

    @BindView(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @BindView(R.id.relative_title_more)
    RelativeLayout relative_title_more;

    /**
     * Package checked with AndroidUtils.isAppInstalled to choose between the coupon-link path
     * (installed) and the mini-program share path (not installed).
     */
    private String suningPackageName = "com.suning.mobile.ebuy";

    /**
     * Lets the banner be configured once; later rebinds of a recycled holder skip the setup and
     * only call the base binding.
     */
    private boolean bannerLoaded = false;//防止重复加载banner
    private boolean collected = false;//收藏状态
    private String itemId = "";
    /**
     * Set to true in showItem when a ShareContent arrives; every convertSuningItem call passes its
     * negation, so the first conversion sends true and all later ones send false.
     */
    private boolean rebateRequested = false;//是否已请求返利链接
    /**
     * Read from the intent in initBanner; showItem later writes attributes 6, 7 and 9 into it,
     * which shareToMiniProgram, onItemClicked and openRebateUrl read.
     */
    private ProductDetail commodity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suning_goods_detail;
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
        // Each step is timed with wall-clock millis and logged; the three calls must keep this
        // order because initContentView loads the commodity that initListeners reads.
        long times = System.currentTimeMillis();
        initViews();
        LogUtil.debug("initView运行时间：" + (System.currentTimeMillis() - times) + "ms");
        times = System.currentTimeMillis();
        initContentView();
        LogUtil.debug("initLayout运行时间：" + (System.currentTimeMillis() - times) + "ms");
        times = System.currentTimeMillis();
        initListeners();
        LogUtil.debug("initData运行时间：" + (System.currentTimeMillis() - times) + "ms");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Only called when initViews has created the presenter.
            presenter.launchHome();
        }
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, before initListeners issues the first
        // presenter requests.
        presenter = new FootprintPresenter();
        presenter.attachView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//禁止横屏
        //防止状态栏和标题重合
        ImmersiveBarUtils.setImmersiveStatusBar(this);
        // The top padding is taken from AppManager.statusBarHeight so the content starts below the
        // immersive status bar.
        layout_root2.setPadding(0, AppManager.statusBarHeight, 0, 0);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_commodity_detail.setLayoutManager(layoutManager);

        // A shared pool in which each of view types 1, 2, 3 and 5 may keep up to 10 recycled
        // holders; any other type keeps the pool's default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(5, 10);

        recycler_commodity_detail.setRecycledViewPool(viewPool);

        //各子适配器的item类型互不共用
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    /**
     * 初始化所有内容
     */
    private void initContentView() {
        // Must run first: initBanner reads the commodity from the intent, and the description,
        // shop and image adapters below are built from it.
        initBanner();//轮播适配器实例化
        //上方描述适配器实例化
        descAdapter = new SuningGoodsDetailDescAdapter(this,
                new LinearLayoutHelper(),
                R.layout.layout_suning_goods_detail_top_info,
                commodity,
                UserInfo.getInstance().getTier(),
                (UserInfo.getInstance().getUserId() != null),
                1);
        //店铺适配器实例化
        shopAdapter = new SuningGoodsDetailShopAdapter(this,
                new LinearLayoutHelper(),
                R.layout.layout_suning_goods_detail_shop_info,
                commodity,
                2);
        //图文详情适配器实例化
        imageMoreAdapter = new SuningGoodsDetailImageMoreAdapter(this, commodity.getAttributeList5(), 3,
                AndroidUtils.getScreenWidth(this));
        //标题
        LinearAdapter titleAdapter = new LinearAdapter(this,
                new LinearLayoutHelper(), R.layout.layout_suning_goods_detail_desc_title, 4);

        // The order of addAdapter sets the on-screen order: banner, description, shop, title, then
        // images, so the title is added before the image adapter even though the image adapter is
        // created first.
        delegateAdapter.addAdapter(bannerAdapter);//轮播
        delegateAdapter.addAdapter(descAdapter);
        delegateAdapter.addAdapter(shopAdapter);
        delegateAdapter.addAdapter(titleAdapter);
        delegateAdapter.addAdapter(imageMoreAdapter);
        recycler_commodity_detail.setAdapter(delegateAdapter);

        // Taps on the description section's coupon and rebate-tips views arrive in this activity's
        // onClick.
        descAdapter.setClickListener(this);

        //根据配置判断分享是否显示
        if (AppConfig.getInstance().getParam23() == 0) {
            // A param23 value of 0 hides both share entry points, the title-bar "more" button and
            // the bottom share button.
            relative_title_more.setVisibility(View.GONE);
            linear_detail_bottom_new_share.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化商品轮播图
     */
    private void initBanner() {

        //拿到传值
        commodity = (ProductDetail) IntentExtras.getInstance().getSerializableExtra("commodity", getIntent());

        //创建轮播图
        bannerAdapter = new BaseDelegateAdapter(getActivity2(), new LinearLayoutHelper(), R.layout.layout_suning_goods_detail_banner, 1, 5) {
            // Forwards to bindBaseViewHolder so the one-time banner setup below also runs on this
            // path.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindBaseViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public void bindBaseViewHolder(BaseViewHolder holder, int position) {
                if (!bannerLoaded) {
                    // Banner images come from attribute list 4, looping is off, and the 6000 ms
                    // loop time applies only if auto-loop is turned on later.
                    banner = (Banner) holder.findView(R.id.banner);
                    //图片最长显示时间
                    banner.setLoopTime(6000)
                            //关闭自动轮播
                            .isAutoLoop(false)
                            //添加图片适配器
                            .setAdapter(new BannerImageListAdapter(getActivity2(), commodity.getAttributeList4(), 0))
                            //添加指示器
                            .setIndicator(new RectangleIndicator(getActivity2()));
                    bannerLoaded = true;
                }
                // Base binding runs on every bind, including after the banner has been set up.
                super.bindBaseViewHolder(holder, position);
            }
        };
    }

    @Override
    protected void initListeners() {

        //是否有商品详情
        if (commodity != null) {
            // The subtitle serves as the item id here, in saveFavorite and in every
            // convertSuningItem call.
            itemId = commodity.getSubtitle();

            try {
                // The rating text is parsed as the coupon amount; the coupon label is set only
                // when it is above zero, and otherwise the layout's own text stays.
                if (Double.parseDouble(commodity.getRatingText()) > 0) {
                    tv_detail_bottom_goods_price_remind.setText("领"
                            + StringUtils.formatDecimal(Double.parseDouble(commodity.getRatingText()))
                            + "元优惠券购买");
                }
                //底部右边分享赚多少钱
                tv_detail_bottom_new_share_remind.setText(String.format("分享赚￥%s", StringUtils.stripTrailingZeros(commodity.getAttribute2())));
            } catch (Exception ignored) {
                // A parse failure also skips the share label above, because both setters share
                // this try block.
                tv_detail_bottom_goods_price_remind.setText("优惠购买");
            }
        } else {
            // Without a commodity the item id falls back to the plain "itemId" string extra.
            itemId = getIntent().getStringExtra("itemId");
        }

        //检查商品是否已经收藏
        if (!StringUtils.isEmptyObject(itemId)) {
            // Nothing is requested when the id is empty; results come back through the View2
            // callbacks further down.
            presenter.checkCommodity(1, 4, itemId);

            //请求详情图集
            presenter.getSuningItemDetail(5, itemId, commodity.getImageUrl());
        }
    }

    /**
     * 分享赚说明
     */
    private void showShareEarningsTips(String str1, String str2, String msg1, String msg2) {
        // The dialog's key matches the "config" preference that showItem checks before deciding
        // whether to show this dialog at all.
        final TipsDialog tipsDialog = new TipsDialog(getActivity2(), "ignore_suning_share_earnings_tips");
        tipsDialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                tipsDialog.dismiss();
                // Confirming continues straight to the mini-program launch.
                shareToMiniProgram();
            }

            @Override
            public void onClose() {

            }
        }).setTitleText(str1)
                .setConfirmText(str2)
                .setMessages(msg1, msg2)
                .show();
    }

    private void shareToMiniProgram() {
        // attribute6 is filled only by showItem from a converted ShareContent, so before any
        // conversion this does nothing.
        if (commodity.getAttribute6() != null) {
            WechatHelper.getInstance().init(this).launchMiniProgram("YOUR_MINI_PROGRAM_ID", commodity.getAttribute6());
        }
    }

    /**
     * 是否已登陆
     */
    private boolean checkLoggedIn() {
        // When no user id is present, it opens the login screen and returns false so the caller
        // stops.
        if (UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.open(getActivity2(), LoginActivity.class);
            return false;
        }
        return true;
    }

    private void requestCouponLink() {
        // Action code 0 makes showItem take the rebate branch, which opens the coupon link in a
        // browser.
        presenter.convertSuningItem(0, UserInfo.getUserIdInt(), commodity.getSubtitle(), commodity.getImageUrl(), !rebateRequested);
    }

    private void requestShareLink() {
        // Action code 2 makes showItem take the share-earnings branch, which ends in the WeChat
        // mini program.
        presenter.convertSuningItem(2, UserInfo.getUserIdInt(),
                commodity.getSubtitle(), commodity.getImageUrl(), !rebateRequested);
    }

    private void buyInSuningApp() {

        // Without the Suning app the user is offered the mini program: cancelling only dismisses,
        // and confirming requests the share link instead of the coupon link.
        if (!AndroidUtils.isAppInstalled(SuningGoodsDetailActivity.this, suningPackageName)) {
            DialogHelper.showOkCancelDialog(getActivity2(), "您手机上没有安装苏宁易购app，去微信小程序购买拿奖励？",
                    new DialogInterface.OnClickListener() {//点击留下

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {//点击离开，跳转到微信小程序

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            requestShareLink();
                        }
                    });
        } else {
            requestCouponLink();
        }
    }

    /**
     * 返利申明
     */
    private void showRebateTips(String str2, String str3, String msg1, String msg2) {
        // Same preference key that showItem reads to skip this dialog and open the link directly.
        final RebateDialog rebateDialog = new RebateDialog(getActivity2(), "ignore_suning_rebate_tips");
        rebateDialog.setListener(new RebateDialog.OnRebateClickListener() {
            @Override
            public void onConfirm() {
                rebateDialog.dismiss();
                // Confirming opens the coupon link stored in attribute9.
                openRebateUrl();
            }

            @Override
            public void onClose() {

            }
        }).setMessageArgs(str2, str3).setHtmlMessages(msg1, msg2).show();
    }

    @OnClick(value = {R.id.linear_detail_bottom_collect, R.id.linear_detail_bottom_new_to_buy,
            R.id.linear_detail_bottom_new_share, R.id.relative_title_back,
            R.id.relative_title_more})
    public void onViewClicked(View view) {
        // Every branch except back checks the login first and then ClickThrottle for that view id,
        // so a logged-out tap opens the login screen without being throttled.
        switch (view.getId()) {
            case R.id.linear_detail_bottom_collect://  收藏
                if (!checkLoggedIn()) {
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_collect)) {
                    return;
                }
                //点击收藏,是否已经点击了收藏
                if (collected) {//是
                    // Removal asks for confirmation, then deletes the local record for this id
                    // with type 1 and resets the icon.
                    DialogHelper.showCancelConfirmDialog(this, "您已收藏，取消宝贝收藏吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //更新本地数据
                            CollectionDao.removeCollection(UserInfo.getUserIdInt(), itemId, 1);
                            //更新UI
                            collected = false;
                            img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_default);
                            showToastLong(getActivity2(), "宝贝取消收藏成功");
                        }
                    });
                } else {//否
                    //弹窗确认是否收藏
                    DialogHelper.showCancelConfirmDialog(this, "确认要收藏吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //本地收藏数据是否已达100条
                            if (CollectionDao.getCollectionCount(UserInfo.getUserIdInt(), 1) >= 100) {
                                showToastLong(getActivity2(), "您的收藏夹已满，请先清理哦！");
                            } else {
                                //保存到本地
                                if (saveFavorite()) {
                                    //更新UI
                                    collected = true;
                                    img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
                                    showToastLong(getActivity2(), "收藏成功");
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.linear_detail_bottom_new_to_buy://领券购买| 优惠购买
                if (!checkLoggedIn()) {
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_new_to_buy)) {
                    return;
                }
                buyInSuningApp();//在苏宁app买商品
                break;

            case R.id.linear_detail_bottom_new_share://分享赚
                if (!checkLoggedIn()) {
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_detail_bottom_new_share)) {
                    return;
                }
                // Sharing needs WeChat; without it the user is pointed to the title-bar share
                // instead.
                if (!AppInstallUtil.isWechatInstalled(this)) {
                    showToast(this, "您的手机似乎没有安装微信！请点击右上角分享链接！");
                    return;
                }
                requestShareLink();
                break;

            case R.id.relative_title_back://返回上一级
                finish();
                break;
            case R.id.relative_title_more://更多
                if (!checkLoggedIn()) {
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.relative_title_more)) {
                    return;
                }
                // Action code 1 makes showItem show the share dialog, provided a QR-code URL came
                // back.
                presenter.convertSuningItem(1, UserInfo.getUserIdInt(), commodity.getSubtitle(),
                        commodity.getImageUrl(), !rebateRequested);
                break;
        }
    }

    //显示加载页面
    @Override
    public void showLoading() {
        showLoading2();
    }

    //隐藏加载页面
    @Override
    public void hideLoading() {
        hideLoading2();
    }

    //请求失败
    @Override
    public void showError(Throwable e) {
        // The known ApiException codes 10000 to 10003 get fixed messages; any other code shows the
        // server message.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {

                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;

                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;

                case 10002://网络问题
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;

                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;

                default:
                    // An empty server message falls back to a generic coupon-error text.
                    if (StringUtils.isEmptyObject(apiException.getErrorMessage())) {
                        showToast(this, "领券出错啦！");
                    } else {
                        showToast(this, apiException.getErrorMessage());
                    }
                    break;
            }

        } else if (e instanceof NullPointerException) {
            //空指针不提示
        } else {
            // Any non-API failure other than a NullPointerException gets one generic toast.
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    /**
     * 浏览器领券购买
     */
    private void openRebateUrl() {
        if (commodity != null) {
            // attribute9 holds the ShareContent title saved by showItem; when it is empty nothing
            // is opened.
            String itemLink = commodity.getAttribute9();//获取超链接
            if (!StringUtils.isEmptyObject(itemLink)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(itemLink));
                // The link is handed to whichever app handles ACTION_VIEW for that URI.
                startActivity(intent);
            }
        }
    }

    /**
     * 显示获取的商品信息
     */
    @Override
    public void showItem(int act, Object object) {

        // Only ShareContent results are handled; any other object is ignored.
        if (object instanceof ShareContent) {

            // From here on, convertSuningItem calls pass false as their last argument.
            rebateRequested = true;
            ShareContent shareContent = (ShareContent) object;

            // Any exception while copying the fields is swallowed and the action switch still
            // runs.
            try {
                //保存小程序分享内容
                commodity.setAttribute6(shareContent.getDescription());
                //保存小程序二维码链接
                commodity.setAttribute7(shareContent.getQrCodeUrl());
                //保存领券链接
                commodity.setAttribute9(shareContent.getTitle());

            } catch (Exception ignored) {
            }

            switch (act) {

                case 0://返利购买

                    // The rebate dialog shows attribute1 and attribute2 as text unless the
                    // "ignore_suning_rebate_tips" flag is set in the "config" preferences, in
                    // which case the link opens directly.
                    if (!PrefsCache.getNamed("config", getActivity2()).getBoolean("ignore_suning_rebate_tips")) {
                        String strHtml = getString(R.string.suning_rebate_tips_2);
                        showRebateTips(String.valueOf(commodity.getAttribute1()),
                                String.valueOf(commodity.getAttribute2()),
                                "", strHtml);
                    } else {
                        openRebateUrl();
                    }
                    break;

                case 1://下载二维码，分享文案

                    // The share dialog needs the QR-code URL; when it is empty the offer is
                    // treated as expired.
                    if (!StringUtils.isEmptyObject(shareContent.getQrCodeUrl())) {
                        CommonShareDialogFragment.newInstance()
                                .setItemClickListener(this)
                                .show(getSupportFragmentManager(), "");
                    } else {
                        showToastLong(this, "宝贝优惠失效啦！");
                    }
                    break;

                case 2://分享赚
                    // Same pattern as the rebate case, keyed on
                    // "ignore_suning_share_earnings_tips".
                    if (!PrefsCache.getNamed("config", getActivity2()).getBoolean("ignore_suning_share_earnings_tips")) {
                        showShareEarningsTips("", "", "① 即将打开微信苏宁易购小程序",
                                "② 小程序右上角三个点按钮分享给好友");
                    } else {
                        shareToMiniProgram();
                    }
                    break;
            }
        }
    }

    /**
     * 显示商品图集
     */
    @Override
    public void showItemDetail(Object object) {

        if (object instanceof ImageList) {
            ImageList listBean = (ImageList) object;

            if (imageMoreAdapter != null) {
                // The image list is applied only if initContentView has already created the image
                // adapter.
                imageMoreAdapter.setImages(listBean.getImages());
            }
        }
    }

    @Override
    public void showFootprintAdded() {
        // Marks the item as collected and switches the bottom icon to the selected state.
        collected = true;
        img_detail_bottom_collect.setImageResource(R.mipmap.detail_tab_like_selected);
    }

    //收藏商品到本地收藏夹
    private boolean saveFavorite() {
        // The subtitle is used as the stored item id, the same value initListeners uses as itemId.
        String id = commodity.getSubtitle();
        //检查商品是否存在
        if (CollectionDao.isNotCollected(UserInfo.getUserIdInt(), id, 1, 2)) {
            CommodityEntity collection = new CommodityEntity();
            collection.setItemid(id);
            collection.setShopid(commodity.getImageUrl());
            collection.setItemshorttitle(commodity.getTitleText());
            collection.setItemprice_f(StringUtils.stripTrailingZeros(commodity.getShareText()));
            collection.setSellernick(commodity.getDetailUrl());
            collection.setCouponmoney(StringUtils.stripTrailingZeros(commodity.getRatingText()));
            collection.setItempic(commodity.getShopName());
            collection.setItemsale_f(commodity.getPriceText());
            // Source 4 and local type 1 are the values the removal and count calls in
            // onViewClicked also use as type 1.
            collection.setSource(4);//来源苏宁
            collection.setLocal_type(1);//本地收藏
            collection.setUser_id(UserInfo.getUserIdInt());

            //计算价格
            try {
                // The end price is share text minus rating text; for example "59.9" and "10" give
                // 49.9 before formatDecimal.
                double finalPrice = Double.parseDouble(commodity.getShareText()) - Double.parseDouble(commodity.getRatingText());
                collection.setItemendprice_f(StringUtils.formatDecimal(finalPrice));
                collection.setAdd_time(System.currentTimeMillis());
                // The record is saved only after both prices parse, so a parse failure returns
                // false and writes nothing.
                CollectionDao.saveCollection(collection);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Unlike onViewClicked, the coupon tap checks the throttle before the login.
        switch (v.getId()) {
            case R.id.tv_suning_top_get_coupon://点击领取优惠券


                if (ClickThrottle.isRepeatClick(R.id.tv_suning_top_get_coupon)) {
                    return;
                }
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.open(SuningGoodsDetailActivity.this, LoginActivity.class);
                    return;
                }

                // The same installed-app choice as buyInSuningApp, but without the confirmation
                // dialog when the app is missing.
                if (!AndroidUtils.isAppInstalled(SuningGoodsDetailActivity.this, suningPackageName)) {
                    requestShareLink();
                } else {
                    requestCouponLink();
                }
                break;

            case R.id.tv_goods_detail_rebate_tips://返利说明
                if (ClickThrottle.isRepeatClick(R.id.tv_goods_detail_rebate_tips)) {
                    return;
                }
                // With no rebate-tips URL configured in param24, the tap does nothing.
                if (StringUtils.isEmptyObject(AppConfig.getInstance().getParam24())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "返利说明");
                // The current millis are appended as parameter t, so each opening requests a URL
                // that differs from the last.
                bundle.putString("url", AppConfig.getInstance().getParam24() + "?t=" + System.currentTimeMillis());
                ActivityNavigator.openWithExtras(SuningGoodsDetailActivity.this, WebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClicked(View view, int position, long id) {
        // attribute7 is the QR-code URL copied from ShareContent; sharing does nothing until a
        // conversion has filled it.
        if (StringUtils.isEmptyObject(commodity.getAttribute7())) {
            return;
        }
        String str = commodity.getAttribute7().replace("https://", "")
                + "\r\n" + commodity.getTitleText();
        switch (position) {

            case 0://微信
                // The second argument picks the WeChat target, 1 for a chat and 2 for moments in
                // the case below.
                WechatHelper.getInstance().init(this).shareText(str, 1);
                break;

            case 1://朋友圈
                WechatHelper.getInstance().init(this).shareText(str, 2);
                break;

            case 2://下载二维码
                // The QR-code download does not use the composed text.
                ShareHelper.downloadQrCode(getActivity2());
                break;

            case 3://复制链接
                ClipboardHelper.copyLink(getActivity2(), str);
                break;

            case 4://复制文案

                // Writes the text through ClipboardWatcher together with its searchKey.
                ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, str);
                showToastLong(SuningGoodsDetailActivity.this, "文案已复制，赶紧分享给好友吧~");
                break;
        }
    }

    /**
     * Left empty; this screen does nothing with search results.
     */
    @Override
    public void showSearchItem(int which, Object object, String type) {
    }

    /**
     * Left empty; shop results are not used here.
     */
    @Override
    public void showShop(int flag, Object object) {
    }

    /**
     * Left empty; the image list arrives through showItemDetail instead.
     */
    @Override
    public void showDetailImages(Object object) {
    }

}
