/*
 * Shows the account-security state (Taobao authorization, Alipay binding and mobile binding) as
 * label texts, and routes each row tap to another screen or to a Taobao login flow. initData runs
 * initViews, which attaches a UserPresenter, and then initListeners, which fills the labels from
 * UserInfo and registers for sticky EventBus events. A Taobao tap logs the Alibc session out or
 * in, and the onSuccess callback turns the result into a BindInfo for presenter.bindAccount.
 * Replies arrive through the TipView methods: showTipWithExtra opens the OAuth page or clears the
 * authorization, and showError records a failed attempt. currentUser and tbRevokePending carry
 * state between these steps.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.AuthResult;
import com.zenleno.app.bean.BindInfo;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.device.DeviceUtils;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing AlibcLoginCallback lets this activity receive its own Alibc login and logout
 * results, and implementing TipView lets the attached presenter report back to it.
 */
public class UserSettingAccountSafeActivity extends BaseMvpActivity<UserPresenter> implements AlibcLoginCallback, TipContract.TipView {


    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_account_safe_tb_auth_remind)
    TextView tv_account_safe_tb_auth_remind;
    @BindView(R.id.tv_account_safe_alipay_remind)
    TextView tv_account_safe_alipay_remind;
    @BindView(R.id.tv_account_safe_mobile_bind_remind)
    TextView tv_account_safe_mobile_bind_remind;
    @BindView(R.id.linear_account_safe_alipay)
    LinearLayout linear_account_safe_alipay;
    @BindView(R.id.linear_account_mobile_bind)
    LinearLayout linear_account_mobile_bind;
    @BindView(R.id.linear_setting_edt_pass)
    LinearLayout linear_setting_edt_pass;
    @BindView(R.id.linear_setting_logout_account)
    LinearLayout linear_setting_logout_account;

    /**
     * Holds the UserInfo taken in refreshAuthState and stays null until that runs. The event
     * handler and showTipWithExtra change it and write it back with UserInfo.save.
     */
    private UserInfo currentUser;
    /**
     * Chooses what onSuccess does after a logout. It is true only once the user confirms both
     * revoke dialogs, and the vipPoints 0 path sets it back to false.
     */
    private Boolean tbRevokePending=false;
    /**
     * Set to true just before the OAuth web page is opened.
     */
    private Boolean tbBindPending=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setResultListener(ApiResponse responseHandler) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting_account_safe;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin of the title bar is taken from AppManager.statusBarHeight.
        params.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(params);
        tv_top_title.setText("账户与安全");
        // The presenter exists only after initViews, so every path that calls
        // presenter.bindAccount depends on initData having run initViews first.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        // Must come before register so currentUser is set before any sticky event handler below
        // uses it.
        refreshAuthState();

        // The guard stops a repeated initListeners call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R.id.linear_left_back, R.id.linear_account_safe_alipay, R.id.linear_account_mobile_bind, R.id.linear_setting_logout_account, R.id.linear_setting_edt_pass, R.id.linear_account_safe_tb_auth})
    public void onViewClicked(View view) {
        // Most rows check the login state before ClickThrottle, so a logged-out user gets the
        // toast on every tap, even rapid ones.
        switch (view.getId()) {
            case R.id.linear_left_back:
                this.finish();
                break;
            case R.id.linear_setting_logout_account:
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_setting_logout_account))
                    return;
                ActivityNavigator.startActivity(this, RemoveUserActivity.class);
                break;
            case R.id.linear_account_mobile_bind:
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_account_mobile_bind))
                    return;
                // The label text is the only source of truth here, and only an exact match with
                // "已绑定" leads to the confirmation dialog.
                if (tv_account_safe_mobile_bind_remind.getText().toString().equals("已绑定")) {
                    DialogHelper.showConfirmCancelDialog(UserSettingAccountSafeActivity.this, "您已经绑定，是否更换手机号？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ActivityNavigator.startActivity(getActivity2(), UserMobileBindingActivity.class);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                } else {
                    ActivityNavigator.startActivity(getActivity2(), UserMobileBindingActivity.class);
                }
                break;
            case R.id.linear_account_safe_alipay:
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_account_safe_alipay))
                    return;
                // This test is inverted compared with the mobile row: any text other than "未绑定"
                // counts as bound. That includes the empty string set by initContentView, so a
                // blank label still brings up the rebind prompt.
                if (!tv_account_safe_alipay_remind.getText().toString().equals("未绑定")) {
                    DialogHelper.showConfirmCancelDialog(UserSettingAccountSafeActivity.this, "您已经绑定，是否重新绑定？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ActivityNavigator.startActivity(getActivity2(), UserSettingAlipayActivity.class);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                } else {
                    ActivityNavigator.startActivity(getActivity2(), UserSettingAlipayActivity.class);
                }
                break;
            case R.id.linear_setting_edt_pass:
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                // Requires a non-empty getAlipayId, the same value refreshAuthState uses to mark
                // the mobile row as "已绑定".
                if (StringUtils.isEmptyObject(UserInfo.getInstance().getAlipayId())) {
                    showToastLong(this, "请先绑定手机号！");
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_setting_edt_pass))
                    return;
                ActivityNavigator.startActivity(this, UserSettingPasswordActivity.class);
                break;
            case R.id.linear_account_safe_tb_auth:
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                // Today's date is the key for the daily attempt count.
                String today = DateUtil.getTodayDate();
                // at most 10 failed attempts of type 13 per day
                if (AttemptCounter.countAttempts(today, 13) >= 10) {
                    showToastLong(this, "尝试次数过多，请明天尝试！");
                    return;
                }
                if (ClickThrottle.isRepeatClick(R.id.linear_account_safe_tb_auth))
                    return;
                // Any init state other than 2 shows a toast and stops here, before any login call.
                if (AlibcTradeSDK.initState.state != 2) {
                    showToastLong(this, "您可能没有正确的安装最新的手机淘宝APP！");
                    return;
                }
                // With vipPoints 0, an existing Alibc session is logged out first with
                // tbRevokePending false, so the logout callback opens the login page. Otherwise
                // the login opens directly. Either way, the login callback then sends a bind
                // request.
                if (UserInfo.getInstance().getVipPoints() == 0) {
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    if (alibcLogin.isLogin()) {
                        tbRevokePending=false;
                        alibcLogin.logout(UserSettingAccountSafeActivity.this);
                    } else {
                        alibcLogin.showLogin(UserSettingAccountSafeActivity.this);
                    }
                } else {
                    // With vipPoints non-zero, a label reading exactly "点击登录" makes the tap do
                    // nothing. Any other text leads to two confirmations in a row before the
                    // logout.
                    if (!tv_account_safe_tb_auth_remind.getText().toString().equals("点击登录")) {
                        DialogHelper.showConfirmCancelDialog(UserSettingAccountSafeActivity.this, "您已经授权，是否解除授权？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface1, int i1) {
                                dialogInterface1.dismiss();
                                DialogHelper.showConfirmCancelDialog(UserSettingAccountSafeActivity.this, "取消授权淘宝，下单无收益，是否继续？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface1, int i1) {
                                        dialogInterface1.dismiss();
                                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                                        // The flag is set before logout so that the logout
                                        // callback sends an unbind request instead of reopening
                                        // the login page.
                                        tbRevokePending=true;
                                        alibcLogin.logout(UserSettingAccountSafeActivity.this);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface1, int i1) {
                                        dialogInterface1.dismiss();
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        return;
                    }
                }
                break;

        }
    }

    @Override
    public void onSuccess(int wayCode, String str, String strData) {
        switch (wayCode) {
            // login finished
            case 2:
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                if (alibcLogin != null) {
                    Session session = alibcLogin.getSession();
                    // Without a session there is no Taobao identity to send, so the method returns
                    // and no bind request is made.
                    if (session == null) {
                        return;
                    }
                    BindInfo info = new BindInfo();
                    // Bind type 0 carries the Taobao avatar, nick and user id, while the revoke
                    // request below uses type 1 with only the device id.
                    info.setBindType(0);
                    info.setTbAvatar(session.avatarUrl);
                    info.setTbNick(session.nick);
                    info.setDeviceId(DeviceUtils.getDeviceId());
                    info.setTbUserId(session.userid);
                    presenter.bindAccount(info);
                }

                break;

            // logout finished
            case 3:
                // The flag is read but not reset here, so it stays true until the vipPoints 0
                // click path clears it.
                if (tbRevokePending){
                    BindInfo info = new BindInfo();
                    info.setBindType(1);
                    info.setDeviceId(DeviceUtils.getDeviceId());
                    presenter.bindAccount(info);
                }else {
                    AlibcLogin.getInstance().showLogin(UserSettingAccountSafeActivity.this);
                }
                break;

        }
    }

    @Override
    public void onFailure(int wayCode, String msg) {
        // Only 10004 shows a message, and every other failure code is ignored without feedback.
        if (wayCode == 10004) {
            showToastLong(this, "用户授权已取消");
        }
    }

    @Override
    public void showTipWithExtra(String msg, Object object) {
        // Objects that are not an ArrayList, and empty lists, are ignored. A first element of
        // "bind" opens the OAuth page, and any other first element is treated as a completed
        // revoke.
        if (object instanceof ArrayList) {
            ArrayList<String> extras = (ArrayList<String>) object;
            if (extras.size() <= 0) {
                return;
            }
            if (extras.get(0).equals("bind")) {
                tbBindPending = true;
                // Builds an OAuth authorization-code request from the client id and redirect URI
                // in AppConfig, passing the user id string as the state parameter.
                String url = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=" + AppConfig.getInstance().getTClientId() +
                        "&redirect_uri=" + AppConfig.getInstance().getTRedirectUri() + "&state=" + UserInfo.getUserIdString() + "&view=web";
                ActivityNavigator.startActivityWithExtra(url, "url", getActivity2(), TaobaoWebActivity.class);
            } else {
                tv_account_safe_tb_auth_remind.setText("点击授权");
                // vipPoints is stored as 0 so that a later refreshAuthState does not restore
                // "已授权", and the next Taobao tap takes the vipPoints 0 path.
                currentUser.setVipPoints(0);
                UserInfo.save(currentUser);
                showToastLong(this, "授权已取消");
            }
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
    public void showError(Throwable ex) {
        // Every ApiException, whatever its code, saves one record before the message is chosen.
        // Other throwables save nothing and show a generic toast.
        if (ex instanceof ApiException) {
            // record a failed attempt of type 13 for today
            ProfitRecord profitRecord = new ProfitRecord();
            profitRecord.setDescription(DateUtil.getTodayDate());
            profitRecord.setStatus(13);
            // The record's amount field holds the numeric user id.
            profitRecord.setAmount(UserInfo.getUserIdInt());
            AttemptCounter.saveRecord(profitRecord);
            ApiException apiEx = (ApiException) ex;
            switch (apiEx.getCode()) {
                case 701:
                case 702:
                    showToast(this, "系统忙！请稍后再试！");
                    break;
                case 703:
                    showToast(this, "当前账号未授权！");
                    break;
                case 704:
                    showToast(this, "当前淘宝账户已授权其他账号！");
                    break;
                case 706:
                    showToast(this, "授权异常！请联系客服！");
                    break;
                case 707:
                    showToast(this, "授权失败！请联系客服！");
                    break;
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
                    // The first StatusResponse message wins. If the data is a StatusResponse with
                    // an empty or null message list, no toast appears, even when getErrorMessage
                    // is set, because the else-if belongs to the type check.
                    if (apiEx.getData() instanceof StatusResponse) {
                        StatusResponse object = (StatusResponse) apiEx.getData();
                        if (object.getStatusMessage() != null && object.getStatusMessage().size() >= 1)
                            showToast(this, object.getStatusMessage().get(0));
                    } else if (apiEx.getErrorMessage() != null)
                        showToast(this, apiEx.getErrorMessage());
                    break;
            }
        } else
            showToast(this, "系统忙，请稍后再试！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListeners so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The immersive bar is set first, then views and presenter, then labels and the event
        // subscription. initListeners needs the presenter and views from initViews.
        ImmersiveBarUtils.setImmersiveBar(this);
        initViews();
        initListeners();
    }

    /**
     * Runs on the main thread, so it can write to the labels directly. Because it is sticky, the
     * last ResultWrapper posted before this screen opened is replayed as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper wrapper) {
        switch (wrapper.getCode()) {
            case 2:
                refreshAuthState();
                break;
            case 3:
                // Once all labels are blank, the Alipay row counts as bound and the mobile row as
                // unbound, because their click checks compare against different texts.
                initContentView();
                break;
            // authorization succeeded
            case 7:
                tv_account_safe_tb_auth_remind.setText("已授权");
                // The data is either an AuthResult, whose nickname and email are copied, or a
                // long. For example, a long of 12345 becomes the nickname "12345".
                if (wrapper.getData() instanceof AuthResult) {
                    AuthResult authResult = (AuthResult) wrapper.getData();
                    currentUser.setVipPoints(1);
                    currentUser.setNickname(authResult.getNickname());
                    currentUser.setEmail(authResult.getEmail());
                } else {
                    long result =(long)wrapper.getData();
                    currentUser.setVipPoints(1);
                    currentUser.setNickname(String.valueOf(result));
                }
                // Saving keeps the stored UserInfo in line with the label, so refreshAuthState
                // shows "已授权" on later visits.
                UserInfo.save(currentUser);
                showToastLong(this, "授权成功");
                break;
            // authorization failed
            case 8:
                showToastLong(this, "授权失败");
                break;
            // mobile number bound
            case 13:
                // Only the label changes here, and UserInfo is not updated.
                tv_account_safe_mobile_bind_remind.setText("已绑定");
                break;
        }
    }

    /**
     * Blanks the three status labels without touching currentUser or the stored UserInfo.
     */
    private void initContentView() {
        tv_account_safe_tb_auth_remind.setText("");
        tv_account_safe_alipay_remind.setText("");
        tv_account_safe_mobile_bind_remind.setText("");
    }

    /**
     * Only ever writes the positive texts and never resets a label. A label set earlier therefore
     * stays until something else rewrites it, as showTipWithExtra does for the Taobao row.
     */
    private void refreshAuthState(){
        currentUser = UserInfo.getInstance();
        if (currentUser.getVipPoints() == 1) {
            tv_account_safe_tb_auth_remind.setText("已授权");
        }
        if (currentUser.getRewardPoints() == 1) {
            tv_account_safe_alipay_remind.setText("已绑定");
        }
        if (!StringUtils.isEmptyObject(currentUser.getAlipayId())) {
            tv_account_safe_mobile_bind_remind.setText("已绑定");
        }
    }
}
