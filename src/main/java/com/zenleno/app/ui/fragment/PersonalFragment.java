/*
 * Drives the personal-center screen: it shows the profile, balance, points and income figures held
 * by the UserInfo singleton and routes taps to other screens. initView registers the fragment for
 * sticky EventBus events and hides the four menu sections. initListeners then creates the
 * UserPresenter, asks it for menus and posts message 200, which after 500 ms reloads income for
 * users whose level is above zero. A list passed to showTipWithExtra with the tag menus is split
 * by orderCount into the four TransformersLayouts, each loaded with its section index as a tag,
 * and onItemClick reads that tag back to pick the handler for the tapped entry. ResultWrapper
 * events with code 1 or 3 redraw the profile through updateUserInfo.
 */
package com.zenleno.app.ui.fragment;

import com.zenleno.app.api.ApiConfig;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.weldalia.www.gridviewpager_recycleview.GridViewPager;

import com.zenleno.app.R;
import com.zenleno.app.adapter.AppMenuAdapter;
import com.zenleno.app.adapter.BaseListAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.bean.OrderInfo2;
import com.zenleno.app.customview.NotifyingScrollView;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.NormalDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.handler.SafeHandler;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.ui.activity.BalanceWithdrawActivity;
import com.zenleno.app.ui.activity.DouYinOrderActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.PddOrderActivity;
import com.zenleno.app.ui.activity.PointsExchangeActivity;
import com.zenleno.app.ui.activity.SignCenterActivity;
import com.zenleno.app.ui.activity.StepCashActivity;
import com.zenleno.app.ui.activity.TaobaoOrderActivity;
import com.zenleno.app.ui.activity.UserBalanceHistoryActivity;
import com.zenleno.app.ui.activity.UserCustomerServiceActivity;
import com.zenleno.app.ui.activity.UserCutPriceActivity;
import com.zenleno.app.ui.activity.UserCutPriceOrderActivity;
import com.zenleno.app.ui.activity.UserEarningsDetailActivity;
import com.zenleno.app.ui.activity.UserEleMeOrderActivity;
import com.zenleno.app.ui.activity.UserFavoriteActivity;
import com.zenleno.app.ui.activity.UserFeedbackActivity;
import com.zenleno.app.ui.activity.UserFootprintActivity;
import com.zenleno.app.ui.activity.UserHelpActivity;
import com.zenleno.app.ui.activity.UserInviteFriendsActivity;
import com.zenleno.app.ui.activity.UserJDOrderActivity;
import com.zenleno.app.ui.activity.UserMeituanOrderActivity;
import com.zenleno.app.ui.activity.UserMessageActivity;
import com.zenleno.app.ui.activity.UserMobileBindingActivity;
import com.zenleno.app.ui.activity.UserOrderActivity;
import com.zenleno.app.ui.activity.UserPointsHistoryActivity;
import com.zenleno.app.ui.activity.UserSettingAccountSafeActivity;
import com.zenleno.app.ui.activity.UserSettingActivity;
import com.zenleno.app.ui.activity.UserSettingInfoActivity;
import com.zenleno.app.ui.activity.UserSuningOrderActivity;
import com.zenleno.app.ui.activity.VipOrderActivity;
import com.zenleno.app.utils.menu.MenuEntry;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.AppInstallUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.wxapi.WechatHelper;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Personal-center screen. It shows the login state, the balance, points and income summary, and
 * four menu sections built from one menu list. It implements the scroll, tip-view and item click
 * callbacks so that it can route menu taps to the right screen.
 */
public class PersonalFragment extends BaseMvpFragment<UserPresenter> implements NotifyingScrollView.OnScrollChangedListener, TipContract.TipView, OnTransformersItemClickListener {
    // Delayed income refresh for users with a member level
    private SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
        // Runs on the handler's thread once the delayed message from initListeners arrives.
        // Returning false marks the message as not consumed, so the Handler's own handleMessage is
        // still called after this callback.
        @Override
        public boolean handleMessage(Message msg) {
            // 200 is the what value that initListeners posts; any other message is ignored here.
            if (msg.what == 200) {
                // Users at level 0 or below never trigger the income request, so their three
                // income fields keep whatever the layout or an earlier update set.
                if(UserInfo.getInstance().getLevel()>0){
                    // Relies on presenter having been assigned in initListeners, which happens
                    // before the message is sent.
                    presenter.loadIncome(false);
                }
            }
            return false;
        }
    });
    /**
     * Status-bar placeholder at the top: setTopBaseHeight gives it the status-bar height, and
     * onScrollChanged2 fades it in together with the title bar.
     */
    @BindView(R.id.index_personal_top_base)
    View index_personal_top_base;
    @BindView(R.id.linear_personal_center_order_base)
    LinearLayout linear_personal_center_order_base;
    @BindView(R.id.gridview_personal_center_order)
    GridViewPager gridviewpager_order;
    @BindView(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    /**
     * Large avatar; it doubles as the tap target that opens either the profile editor or the login
     * screen, depending on the login state.
     */
    @BindView(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    /**
     * Small avatar, loaded from the same URL as the large one when a URL is present.
     */
    @BindView(R.id.img_personal_user_logo_small)
    ImageView img_personal_user_logo_small;
    /**
     * Greeting label whose text also decides what a tap does: onViewClicked opens the login screen
     * only while the text holds the login word.
     */
    @BindView(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    /**
     * Title bar whose alpha follows the scroll offset, from fully transparent at the top to opaque
     * after 50dp.
     */
    @BindView(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    /**
     * Scroll container; initView makes this fragment its scroll listener.
     */
    @BindView(R.id.scroll_personal)
    NotifyingScrollView scroll_personal;
    /**
     * The today, last-day and month income fields take entries 0, 1 and 2 of a three-element
     * FansIncomeBean list, each shown as money plus moneyFans.
     */
    @BindView(R.id.tv_today_predict)
    TextView tv_today_predict;
    @BindView(R.id.tv_last_day_predict)
    TextView tv_last_day_predict;
    @BindView(R.id.tv_month_predict)
    TextView tv_month_predict;
    /**
     * Shows the same getPointsCount value as tv_personal_module_point_info_estimate_total_points.
     */
    @BindView(R.id.tv_current_month_points)
    TextView tv_current_month_points;
    @BindView(R.id.tv_personal_module_points_info_num)
    TextView tv_personal_module_points_info_num;
    /**
     * Filled from getCoins, converted with String.valueOf rather than formatDecimal.
     */
    @BindView(R.id.tv_personal_module_balance_info_num)
    TextView tv_personal_module_balance_info_num;
    @BindView(R.id.tv_personal_module_balance_info_estimate_total_rebate)
    TextView tv_personal_module_balance_info_estimate_total_rebate;
    @BindView(R.id.tv_personal_module_point_info_estimate_total_points)
    TextView tv_personal_module_point_info_estimate_total_points;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    /**
     * This container and the points container are visible only while UserInfo has a phone;
     * updateUserInfo hides both otherwise.
     */
    @BindView(R.id.linear_personal_balance_info)
    LinearLayout linear_personal_balance_info;
    @BindView(R.id.linear_personal_points_info)
    LinearLayout linear_personal_points_info;
    /**
     * Member label: updateUserInfo first picks a default by level, then replaces it with the
     * UserLevel title when that title is not empty.
     */
    @BindView(R.id.tv_user_vip)
    TextView tv_user_vip;
    /**
     * Visible only for levels above 1, the same threshold that shows the fans-earnings block.
     */
    @BindView(R.id.tv_level_tips)
    TextView tv_level_tips;
    /**
     * The four TransformersLayouts are loaded with the tags 0, 1, 2 and 3 in updateMenus;
     * onItemClick receives that tag as its view argument to tell the sections apart.
     */
    @BindView(R.id.layout_transformer_order)
    TransformersLayout<OrderInfo2> layout_transformer_order;
    @BindView(R.id.layout_transformer_activity)
    TransformersLayout<OrderInfo2> layout_transformer_activity;
    @BindView(R.id.layout_transformer_service)
    TransformersLayout<OrderInfo2> layout_transformer_service;
    @BindView(R.id.layout_transformer_tools)
    TransformersLayout<OrderInfo2> layout_transformer_tools;
    @BindView(R.id.grid_personal_center_order)
    GridView grid_personal_center_order;
    /**
     * Each section container starts hidden in initView and is shown by showIfHasItem once the menu
     * list holds an entry for that section.
     */
    @BindView(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @BindView(R.id.grid_personal_center_activity)
    GridView grid_personal_center_activity;

    /**
     * Gets the extra WeChat entry in updateUserInfo; that step is skipped while this list or
     * menuAdapter is null.
     */
    List<MenuEntry> menuList;
    /**
     * Notified after updateUserInfo appends to menuList, so the grid redraws with the new entry.
     */
    private BaseListAdapter<MenuEntry> menuAdapter;

    @BindView(R.id.linear_personal_center_service_base)
    LinearLayout linear_personal_center_service_base;
    @BindView(R.id.grid_personal_center_service)
    GridView grid_personal_center_service;

    @BindView(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @BindView(R.id.grid_personal_center_tools)
    GridView grid_personal_center_tools;
    /**
     * Tapping it opens the earnings detail screen for logged-in users and the login screen
     * otherwise.
     */
    @BindView(R.id.tv_view_settle_date)
    TextView tv_view_settle_date;

    /**
     * Fans-earnings block, shown only when the user level is above 1.
     */
    @BindView(R.id.linear_personal_center_fans_earnings)
    LinearLayout linear_personal_center_fans_earnings;

    /**
     * Mobile-binding banner; initView marks it selected when the second tip container is shown.
     */
    @BindView(R.id.layout_mobile_binding_tip)
    RelativeLayout layout_mobile_binding_tip;
    /**
     * Authorization banner; initView marks it selected when the first tip container is shown.
     */
    @BindView(R.id.layout_auth_tip)
    RelativeLayout layout_auth_tip;
    /**
     * The first tip container is checked first; the second is considered only when the first ends
     * up hidden, so at most one of them is made visible by initView.
     */
    @BindView(R.id.linear_personal_tips_base1)
    LinearLayout linear_personal_tips_base1;
    @BindView(R.id.linear_personal_tips_base2)
    LinearLayout linear_personal_tips_base2;
    /**
     * Second status-bar placeholder; it receives the same LayoutParams as index_personal_top_base.
     */
    @BindView(R.id.index_personal_top_base1)
    View index_personal_top_base1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initData() {

    }

    /**
     * Called with the inflated root; bound views are expected to be ready here, since every step
     * below touches them.
     */
    @Override
    protected void initView(View rootView) {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing. Because getEventData is sticky, the latest sticky ResultWrapper
        // is delivered right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read from AppManager's static field, so it must have been measured before this fragment
        // builds its view.
        int statusBarHeight = AppManager.statusBarHeight;

        // The status-bar height is the pixel height of both top placeholder views.
        setTopBaseHeight(statusBarHeight);

        scroll_personal.setOnScrollChangedListener(this);

        // All four sections start hidden; updateMenus reveals only those with at least one entry,
        // so a section with no entries stays hidden.
        linear_personal_center_order_base.setVisibility(View.GONE);
        linear_personal_center_activity_base.setVisibility(View.GONE);
        linear_personal_center_service_base.setVisibility(View.GONE);
        linear_personal_center_tools_base.setVisibility(View.GONE);

        // Tip containers are decided only for a logged-in user, one with a non-null user id;
        // otherwise they keep their layout visibility.
        if(UserInfo.getInstance().getUserId()!=null){
            // Example: getVipPoints of 1 hides the first tip container; 0 or any other value shows
            // it.
            linear_personal_tips_base1.setVisibility(UserInfo.getInstance().getVipPoints()==1?View.GONE:View.VISIBLE);
            if(linear_personal_tips_base1.getVisibility()==View.GONE){
                // With the first tip hidden, the second one shows when the Alipay id is empty and
                // hides when it is set.
                linear_personal_tips_base2.setVisibility(StringUtils.isEmptyObject(UserInfo.getInstance().getAlipayId())?View.VISIBLE:View.GONE);
                if(linear_personal_tips_base2.getVisibility()==View.VISIBLE){
                    layout_mobile_binding_tip.setSelected(true);
                }
            }else{
                layout_auth_tip.setSelected(true);
            }
        }
    }

    /**
     * Builds a single LayoutParams of full width and status-bar height and assigns that same
     * instance to both placeholder views.
     */
    private void setTopBaseHeight(int statusBarHeight) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Example: a statusBarHeight of 72 makes both top views 72 px tall and match the parent's width.
        p.height = statusBarHeight;

        index_personal_top_base.setLayoutParams(p);

        index_personal_top_base1.setLayoutParams(p);
    }

    /**
     * The presenter is released before the base class tears down; the null check covers a fragment
     * destroyed before initListeners created it.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
    }

    /**
     * Creates and attaches the presenter here, so every later call that uses presenter depends on
     * this method having run.
     */
    @Override
    protected void initListeners() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        // The menu list is expected back through showTipWithExtra with the tag menus, which
        // rebuilds the four sections.
        presenter.loadMenus();

        // Message 200 is handled by messageHandler after 500 ms and requests income only when the
        // user level is above zero.
        Message message = new Message();
        message.what = 200;
        messageHandler.sendMessageDelayed(message, 500);
    }

    /**
     * Mirrors the registration in initView, so events stop reaching this fragment once its view is
     * gone and a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * Each case throttles repeated taps by its own view id. The balance, points, detail and
     * settle-date cases check the login state first; a logged-out tap goes to showLoginIfNeeded,
     * which throttles by the same id and opens the login screen instead.
     */
    @OnClick({R.id.linear_personal_to_setting, R.id.img_personal_user_logo, R.id.tv_personal_login_register,
            R.id.linear_personal_module_balance_withdraw, R.id.linear_personal_module_point_info_store, R.id.tv_view_balance_detail, R.id.tv_view_points_detail, R.id.tv_view_settle_date,
            R.id.tv_go_mobile_binding, R.id.tv_go_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                if (ClickThrottle.isRepeatClick(R.id.linear_personal_to_setting)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserSettingActivity.class);
                break;
            case R.id.img_personal_user_logo:
                if (ClickThrottle.isRepeatClick(R.id.img_personal_user_logo)) {
                    return;
                }

                // A non-null user id counts as logged in: the avatar then opens the profile
                // editor, otherwise the login screen.
                if (UserInfo.getInstance().getUserId() != null) {
                    ActivityNavigator.start(getContext(), UserSettingInfoActivity.class);
                } else {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_personal_login_register:
                if (ClickThrottle.isRepeatClick(R.id.tv_personal_login_register)) {
                    return;
                }

                // The label text set by updateUserInfo drives this choice: the logged-out greeting
                // contains the login word, the phone greeting does not, so a tap on a logged-in
                // label does nothing.
                String content = tv_personal_login_register.getText().toString();
                if (content != null && content.contains("登录")) {
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                }

                break;
            case R.id.linear_personal_module_balance_withdraw:
                // The login check comes before the throttle here, so a logged-out tap is throttled
                // inside showLoginIfNeeded and the throttle below is reached only when logged in.
                if (UserInfo.getInstance().getUserId() == null) {
                    showLoginIfNeeded(R.id.linear_personal_module_balance_withdraw);
                    return;
                }

                if (ClickThrottle.isRepeatClick(R.id.linear_personal_module_balance_withdraw)) {
                    return;
                }
                ActivityNavigator.start(getContext(), BalanceWithdrawActivity.class);
                break;
            case R.id.linear_personal_module_point_info_store:
                if (UserInfo.getInstance().getUserId() == null) {
                    showLoginIfNeeded(R.id.linear_personal_module_point_info_store);
                    return;
                }

                if (ClickThrottle.isRepeatClick(R.id.linear_personal_module_point_info_store)) {
                    return;
                }
                ActivityNavigator.start(getContext(), PointsExchangeActivity.class);
                break;
            case R.id.tv_view_balance_detail:
                if (UserInfo.getInstance().getUserId() == null) {
                    showLoginIfNeeded(R.id.tv_view_balance_detail);
                    return;
                }

                if (ClickThrottle.isRepeatClick(R.id.tv_view_balance_detail)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserBalanceHistoryActivity.class);
                break;
            case R.id.tv_view_points_detail:
                if (UserInfo.getInstance().getUserId() == null) {
                    showLoginIfNeeded(R.id.tv_view_points_detail);
                    return;
                }

                if (ClickThrottle.isRepeatClick(R.id.tv_view_points_detail)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserPointsHistoryActivity.class);
                break;
            case R.id.tv_view_settle_date:
                if (UserInfo.getInstance().getUserId() == null) {
                    showLoginIfNeeded(R.id.tv_view_settle_date);
                    return;
                }

                if (ClickThrottle.isRepeatClick(R.id.tv_view_settle_date)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserEarningsDetailActivity.class);
                break;
            case R.id.tv_go_mobile_binding:
                // The binding and authorization buttons skip the login check and open their
                // screens directly.
                if (ClickThrottle.isRepeatClick(R.id.tv_go_mobile_binding)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserMobileBindingActivity.class);
                break;
            case R.id.tv_go_auth:
                if (ClickThrottle.isRepeatClick(R.id.tv_go_auth)) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserSettingAccountSafeActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread; being sticky, the latest event also reaches the fragment at
     * registration. Codes other than 1, 3, 6 and 11 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper resultWrapper) {
        int code = resultWrapper.getCode();
        switch (code) {
            case 1:
            case 3:
                // Codes 1 and 3 pass their payload on; updateUserInfo uses it only as the optional
                // three-element income list.
                updateUserInfo(resultWrapper.getData());
                break;
            case 6:
                // For code 6 the payload must be a String, since it is cast directly and shown as
                // the dialog message.
                String msg = (String) resultWrapper.getData();
                DialogHelper.showCommonFragmentDialog(getActivity(), "请勿关闭对话框！", msg);
                break;
            case 11:
                // For code 11 the payload must be a WeChat SubscribeMessage.Resp, such as a reply
                // to the subscription started from the tools section.
                SubscribeMessage.Resp resp = (SubscribeMessage.Resp) resultWrapper.getData();

                // The null check comes first so a response without an action is dropped; only the
                // confirm action leads to queryUserInfo with request type 5, the template id and
                // the open id.
                if (resp.action != null && resp.action.equals("confirm")) {
                    presenter.queryUserInfo(5, resp.templateID, resp.openId);
                }

                break;
        }
    }

    /**
     * Redraws the profile from the UserInfo and UserLevel singletons; data matters only as the
     * optional income list. Any exception is logged and ends the update, so later steps such as
     * the income fields and the menu entry are skipped.
     */
    private void updateUserInfo(Object data) {
        try {
            // A null label means the bound views are not available, so the update stops after a
            // toast instead of touching views.
            if (tv_personal_login_register == null) {
                showToast(getContext(), "登录异常");
                return;
            }

            UserInfo userInfo = UserInfo.getInstance();
            // A non-null phone selects the logged-in layout with the phone greeting and both info
            // blocks visible.
            if (userInfo.getPhone() != null) {
                tv_personal_login_register.setText("您好，" + userInfo.getPhone());

                linear_personal_balance_info.setVisibility(View.VISIBLE);
                linear_personal_points_info.setVisibility(View.VISIBLE);
            } else {
                linear_personal_balance_info.setVisibility(View.GONE);
                linear_personal_points_info.setVisibility(View.GONE);

                // This greeting contains the login word, which makes a tap on the label open the
                // login screen.
                tv_personal_login_register.setText("您好，请点击头像登录！");
            }

            tv_current_month_points.setText(String.valueOf(userInfo.getPointsCount()));
            // getScore is passed to setText as is, unlike the fields around it that go through
            // String.valueOf or formatDecimal.
            tv_personal_module_points_info_num.setText(userInfo.getScore());
            tv_personal_module_balance_info_num.setText(String.valueOf(userInfo.getCoins()));
            tv_personal_module_balance_info_estimate_total_rebate.setText(StringUtils.formatDecimal(userInfo.getCommission()));
            tv_personal_module_point_info_estimate_total_points.setText(String.valueOf(userInfo.getPointsCount()));
            tv_total_income.setText(StringUtils.formatDecimal(userInfo.getTotalIncome()));

            // Example: level 1 gets the first default label with fans earnings hidden; level 2
            // gets the second label with fans earnings shown.
            if(userInfo.getLevel()<=1){
                tv_user_vip.setText("花宝宝");
                linear_personal_center_fans_earnings.setVisibility(View.GONE);
            }else{
                tv_user_vip.setText("普通会员");
                linear_personal_center_fans_earnings.setVisibility(View.VISIBLE);
            }

            // A non-empty UserLevel title overrides whichever default label the level chose above.
            String levelName=UserLevel.getInstance().getTitle();
            if(!StringUtils.isEmptyObject(levelName)){
                tv_user_vip.setText(levelName);
            }

            if (userInfo.getLevel()>1) {
                tv_level_tips.setVisibility(View.VISIBLE);
            } else {
                tv_level_tips.setVisibility(View.GONE);
            }

            // The fallback is applied to the large avatar only, so the small one keeps its previous
            // image.
            if (!StringUtils.isEmptyObject(userInfo.getAvatarUrl())) {
                ImageLoader.loadImage(getContext(), userInfo.getAvatarUrl(), img_personal_user_logo);
                ImageLoader.loadImage(getContext(), userInfo.getAvatarUrl(), img_personal_user_logo_small);
            } else {
                img_personal_user_logo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_head_boy));
            }

            // Income is drawn only for levels above 0 and only from a list of exactly three
            // entries; a two-element list, or a non-list payload, leaves the three fields
            // unchanged.
            if(userInfo.getLevel()>0){
                if (data != null && data instanceof List) {
                    List<FansIncomeBean> fansIncomeBeans = (List<FansIncomeBean>) data;

                    if(fansIncomeBeans.size()==3){
                        FansIncomeBean fansIncomeBeanCurrent = fansIncomeBeans.get(0);
                        FansIncomeBean fansIncomeBeanYesterday = fansIncomeBeans.get(1);
                        FansIncomeBean fansIncomeBeanPrevious = fansIncomeBeans.get(2);

                        // Each field adds money and moneyFans of one entry; for example money 1.5
                        // and moneyFans 0.25 give formatDecimal(1.75).
                        tv_today_predict.setText(StringUtils.formatDecimal(fansIncomeBeanCurrent.getMoney() + fansIncomeBeanCurrent.getMoneyFans()));
                        tv_last_day_predict.setText(StringUtils.formatDecimal(fansIncomeBeanYesterday.getMoney() + fansIncomeBeanYesterday.getMoneyFans()));
                        tv_month_predict.setText(StringUtils.formatDecimal(fansIncomeBeanPrevious.getMoney() + fansIncomeBeanPrevious.getMoneyFans()));
                    }
                }
            }

            // The WeChat entry is added when startCount is 1 or the follow flag is 1, and only
            // while both menuList and menuAdapter are set.
            int type = AppManager.startCount;
            if (type == 1 || UserInfo.getInstance().getWechatFollowFlag()==1) {
                if (menuList != null && menuAdapter != null) {
                    menuList.add(new MenuEntry("微信跟单", R.mipmap.login_wechat));

                    menuAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            LogStub.logError("==========发现错误："+ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Callers check the login state first; this method only throttles by resId and then opens the
     * login screen.
     */
    private void showLoginIfNeeded(int resId) {
        if (ClickThrottle.isRepeatClick(resId)) {
            return;
        }

        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    /**
     * Maps orderType 0 to 9 to the order screens of each platform; any other type does nothing.
     * All entries pass the layout's id to ClickThrottle, so every item in this section shares one
     * throttle key.
     */
    private void handleOrderClick(View view, OrderInfo2 orderInfo) {
        switch (orderInfo.getOrderType()) {
            case 0:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), TaobaoOrderActivity.class);
                break;
            case 1:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserJDOrderActivity.class);
                break;
            case 2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), PddOrderActivity.class);
                break;
            case 3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserMeituanOrderActivity.class);
                break;
            case 4:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserEleMeOrderActivity.class);
                break;
            case 5:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserSuningOrderActivity.class);
                break;
            case 6:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), VipOrderActivity.class);
                break;
            case 7:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserCutPriceOrderActivity.class);
                break;
            case 8:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserOrderActivity.class);
                break;
            case 9:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), DouYinOrderActivity.class);
                break;
        }
    }

    /**
     * Maps orderType 0 to 3 of the activity section to sign-in, invite, cut-price and step-cash
     * screens; other types are ignored.
     */
    private void handleActivityClick(View view, OrderInfo2 orderInfo) {
        switch (orderInfo.getOrderType()) {
            case 0:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), SignCenterActivity.class);
                break;
            case 1:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserInviteFriendsActivity.class);
                break;
            case 2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserCutPriceActivity.class);
                break;
            case 3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), StepCashActivity.class);
                break;
        }
    }

    /**
     * Types 1 and 3 both open UserHelpActivity with a url extra: type 1 builds it from the API
     * base URL plus /help, type 3 takes it from AppConfig and uses the hosting activity as
     * context.
     */
    private void handleServiceClick(View view, OrderInfo2 orderInfo) {
        switch (orderInfo.getOrderType()) {
            case 0:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserFeedbackActivity.class);
                break;
            case 1:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.startWithExtra(ApiConfig.getBaseUrl() + "/help", "url", getContext(), UserHelpActivity.class);
                break;
            case 2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.start(getContext(), UserCustomerServiceActivity.class);
                break;
            case 3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                ActivityNavigator.startWithExtra(AppConfig.getInstance().getUrlHelp(), "url", getActivity(), UserHelpActivity.class);
                break;
        }
    }

    /**
     * Types 0 to 2 open footprint, favorites and messages; type 3 shows the WeChat subscription
     * dialog instead of starting a screen.
     */
    private void handleToolsClick(View view, OrderInfo2 orderInfo) {
        switch (orderInfo.getOrderType()) {
            case 0:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                ActivityNavigator.start(getContext(), UserFootprintActivity.class);
                break;
            case 1:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                ActivityNavigator.start(getContext(), UserFavoriteActivity.class);
                break;
            case 2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                ActivityNavigator.start(getContext(), UserMessageActivity.class);
                break;
            case 3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                // The callback runs the same steps whatever isPositive is: it starts a WeChat
                // subscription for the configured template id when WeChat is installed and shows a
                // long toast otherwise.
                final NormalDialog dialog = new NormalDialog(getActivity(), R.style.Dialog_FS, R.layout.dialog_subscribe_weixin, "", new NormalDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isPositive) {
                        if (AppInstallUtil.isWeixinInstalled(getContext())) {
                            WechatHelper.getInstance().init(getContext()).subscribeMessageCompat(AppConfig.getInstance().getWeixinSubscribeTemplateId());
                        } else {
                            showToastLong(getContext(), getString(R.string.weixin_not_installed));
                        }
                    }
                });

                dialog.setNegativeText("");
                dialog.show();
                break;
        }
    }

    // Fades the title bar in over the first 50dp of scrolling
    @Override
    public void onScrollChanged2(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The fade distance is 50dp, converted to pixels so it covers the same physical height on
        // every screen density.
        int titleHeight = 50;
        int currentHeight = AndroidUtils.dpToPx(getContext(), titleHeight);
        // The offset is clamped to the range 0 to currentHeight; for example, if currentHeight is
        // 150 px, y of 75 gives alpha 0.5, a negative overscroll y gives 0 and y of 400 gives 1.
        int scrollY = Math.min(Math.max(y, 0), currentHeight);

        float alpha = (float) scrollY / currentHeight;

        index_personal_top_base.setAlpha(alpha);
        linear_personal_title_base.setAlpha(alpha);
    }

    /**
     * view is the Integer tag given to load in setupTransformerLayout, not a View, and position
     * indexes that section's filtered list. A logged-out tap opens the login screen, throttled by
     * the fragment's id.
     */
    @Override
    public void onItemClick(Object view, int position) {
        if (UserInfo.getInstance().getUserId() == null) {
            showLoginIfNeeded(getId());
            return;
        }

        // Casting the Object to int unboxes the Integer tag; any other type would throw
        // ClassCastException.
        int id = (int) view;

        switch (id) {
            case 0:
                // getDataList holds only the entries whose orderCount matched this section, so
                // position refers to that filtered list, not to the full menu list.
                OrderInfo2 orderInfo = layout_transformer_order.getDataList().get(position);
                handleOrderClick(layout_transformer_order, orderInfo);
                break;
            case 1:
                OrderInfo2 orderInfo1 = layout_transformer_activity.getDataList().get(position);
                handleActivityClick(layout_transformer_activity, orderInfo1);
                break;
            case 2:
                OrderInfo2 orderInfo2 = layout_transformer_service.getDataList().get(position);
                handleServiceClick(layout_transformer_service, orderInfo2);
                break;
            case 3:
                OrderInfo2 orderInfo3 = layout_transformer_tools.getDataList().get(position);
                handleToolsClick(layout_transformer_tools, orderInfo3);
                break;
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }

    /**
     * Stops at the first entry whose orderCount equals type; it only ever shows the view, so a
     * section shown once stays visible on later calls, and an empty list changes nothing.
     */
    private void showIfHasItem(List<OrderInfo2> orderInfoList, int type, View view) {
        for (int i = 0; i < orderInfoList.size(); i++) {
            OrderInfo2 orderInfo = orderInfoList.get(i);
            if (orderInfo.getOrderCount() == type) {
                view.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Copies, in their original order, the entries whose orderCount equals type and loads them
     * with that type as the tag that onItemClick later receives. Each cell is bound by
     * AppMenuAdapter using item_gridview_menu; an empty filtered list is still loaded.
     */
    private void setupTransformerLayout(TransformersLayout<OrderInfo2> transformersLayout, List<OrderInfo2> orderInfoList, int type) {
        List<OrderInfo2> orderInfoList2 = new ArrayList<>();

        for (OrderInfo2 orderInfo : orderInfoList) {
            if (orderInfo.getOrderCount() == type) {
                orderInfoList2.add(orderInfo);
            }
        }

        transformersLayout
                .setOnTransformersItemClickListener(this)
                .load(Integer.valueOf(type), orderInfoList2, new com.zaaach.transformerslayout.holder.TransformersHolderCreator<OrderInfo2>() {
                    @Override
                    public Holder<OrderInfo2> createHolder(View view) {
                        return new AppMenuAdapter(view);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_gridview_menu;
                    }
                });
    }

    private void updateMenus(List<OrderInfo2> orderInfoList) {
        // Times the whole rebuild; convert truncates, so for example 2,750,000 ns is logged as 2
        // ms.
        long begin = System.nanoTime();

        // The indices 0 to 3 must match the cases in onItemClick(Object, int): order, activity,
        // service and tools.
        showIfHasItem(orderInfoList, 0, linear_personal_center_order_base);
        showIfHasItem(orderInfoList, 1, linear_personal_center_activity_base);
        showIfHasItem(orderInfoList, 2, linear_personal_center_service_base);
        showIfHasItem(orderInfoList, 3, linear_personal_center_tools_base);

        setupTransformerLayout(layout_transformer_order, orderInfoList, 0);
        setupTransformerLayout(layout_transformer_activity, orderInfoList, 1);
        setupTransformerLayout(layout_transformer_service, orderInfoList, 2);
        setupTransformerLayout(layout_transformer_tools, orderInfoList, 3);

        long temp = System.nanoTime() - begin;
        long ms = TimeUnit.MILLISECONDS.convert(temp, TimeUnit.NANOSECONDS);
        LogStub.logError(String.format("执行时间 %d ns %d ms", temp, ms));
    }

    /**
     * Non-list data is ignored. The menus tag rebuilds the sections; any other tag is read as a
     * three-element income list, drawn without the level check that updateUserInfo applies, and
     * tag must not be null.
     */
    @Override
    public void showTipWithExtra(String tag, Object data) {
        if (data instanceof List) {
            if (tag.equals("menus")) {
                updateMenus((List<OrderInfo2>) data);
            } else {
                List<FansIncomeBean> fansIncomeBeans = (List<FansIncomeBean>) data;

                if(fansIncomeBeans.size()==3){
                    FansIncomeBean fansIncomeBeanCurrent = fansIncomeBeans.get(0);
                    FansIncomeBean fansIncomeBeanYesterday = fansIncomeBeans.get(1);
                    FansIncomeBean fansIncomeBeanPrevious = fansIncomeBeans.get(2);

                    tv_today_predict.setText(StringUtils.formatDecimal(fansIncomeBeanCurrent.getMoney() + fansIncomeBeanCurrent.getMoneyFans()));
                    tv_last_day_predict.setText(StringUtils.formatDecimal(fansIncomeBeanYesterday.getMoney() + fansIncomeBeanYesterday.getMoneyFans()));
                    tv_month_predict.setText(StringUtils.formatDecimal(fansIncomeBeanPrevious.getMoney() + fansIncomeBeanPrevious.getMoneyFans()));
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Both loading callbacks delegate to the base fragment's third loading indicator.
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading3();
    }

    /**
     * ApiException codes 10000 to 10003 map to fixed toasts, any other code shows the exception's
     * own message, and every other Throwable gets a generic busy toast.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException e2 = (ApiException) e;
            int code = e2.getCode();
            switch (code) {
                case 10000:
                    showToast(getContext(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getContext(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(getContext(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(getContext(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getContext(), e2.getErrorMessage());
                    break;
            }
        } else {
            showToast(getContext(), "系统忙，请稍后再试！");
        }
    }
}
