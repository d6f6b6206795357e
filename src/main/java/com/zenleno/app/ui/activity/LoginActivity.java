/*
 * Login screen offering registration, phone login and WeChat login, plus a panel of other options
 * that two controls toggle. A WeChat tap is refused after ten failures recorded today or when
 * WeChat is not installed. Otherwise the button is disabled and WechatHelper starts authorization.
 * The result comes back over EventBus as a ResultWrapper with code 10, whose code and state go to
 * UserPresenter.loadUserData with type 4, and the button is re-enabled. The presenter answers
 * through showTipWithExtra, which posts code 1 and closes the screen, or showError, which records
 * one failure for today and shows a toast.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.AppInstallUtil;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.FileUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.wxapi.WechatHelper;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivityWithPermission<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.login_register)
    LinearLayout loginRegister;
    @BindView(R.id.login_phone)
    LinearLayout loginPhone;
    @BindView(R.id.login_wechat)
    LinearLayout loginWechat;
    @BindView(R.id.linear_login_other)
    LinearLayout linear_login_other;
    @BindView(R.id.tv_login_weixin_error)
    TextView tv_login_weixin_error;
    @BindView(R.id.login_wx_login)
    LinearLayout login_wx_login;

    @Override
    public void setResultListener(ApiResponse apiResponse) {

    }

    @Override
    public void showTipWithExtra(String s, Object o) {
        // AppManager.startCount is set to 1 only when s is "4". Every call shows a success toast,
        // posts a code-1 ResultWrapper carrying o, and finishes.
        if ("4".equals(s)) {
            AppManager.startCount = 1;
        }
        showToastLong(getActivity2(), "登录成功");
        EventBus.getDefault().post(new ResultWrapper<>(1, o));
        finish();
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
    public void showError(Throwable throwable) {

        // Every failure, API or not, is stored as a record with today's date and status 14, and
        // the WeChat button counts these to cap daily attempts. For example, after the tenth
        // failure today the count is 10 and the next WeChat tap is refused.
        ProfitRecord pr = new ProfitRecord();
        pr.setDescription(DateUtil.getTodayDate());
        pr.setStatus(14);
        pr.setAmount(UserInfo.getUserIdInt());
        AttemptCounter.addRecord(pr);

        if (throwable instanceof ApiException) {
            ApiException apiException = ((ApiException) throwable);
            // Codes 10000 to 10003 get fixed messages. Any other code shows the server's message,
            // or a generic one when that message is empty.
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
                        showToast(this, "系统忙，请稍后再试一次~~");
                    } else {
                        showToast(this, apiException.getErrorMessage());
                    }
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // Registers before initViews, so the isRegistered guard there skips a second registration,
        // which EventBus would reject with an exception.
        ImmersiveBarUtils.apply(this);
        EventBus.getDefault().register(this);
        initViews();
        initListeners();

    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {// 避免重复注册
            EventBus.getDefault().register(this);
        }
        // The other-options panel starts collapsed, and the toggle case in onViewClicked opens and
        // closes it.
        linear_login_other.setVisibility(View.GONE);
        tv_login_weixin_error.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tv_login_weixin_error.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Each call replaces the stored device id with a new 32-character value made from a random
     * UUID with its dashes removed.
     */
    private void saveDeviceId() {
        String uuid = UUID.randomUUID().toString();
        String deviceId = uuid.replace("-", "");
        FileUtil.writeTextFile(FileUtil.getDeviceId(), deviceId);
    }

    @OnClick({R.id.back, R.id.login_register, R.id.login_phone, R.id.login_wx_login,
            R.id.tv_login_weixin_error, R.id.tv_login_other_switch, R.id.linear_login_other_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_other_switch:
            case R.id.linear_login_other_tips:
                // Both ids flip the same panel between GONE and VISIBLE.
                if (linear_login_other.getVisibility() == View.GONE) {
                    linear_login_other.setVisibility(View.VISIBLE);
                } else {
                    linear_login_other.setVisibility(View.GONE);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login_register:
                // Registration opens without the ClickThrottle check that the other entries use.
                ActivityNavigator.startActivity(this, UserRegisterActivity.class);
                break;
            case R.id.login_phone:
                if (!ClickThrottle.isRepeatClick(R.id.login_phone)) {
                    ActivityNavigator.startActivity(this, UserLoginActivity.class);
                }
                break;
            case R.id.login_wx_login:
                // Runs on every tap, before the throttle and attempt checks, so even a refused tap
                // writes a fresh device id.
                saveDeviceId();
                if (!ClickThrottle.isRepeatClick(R.id.login_wx_login)) {
                    int attempts = AttemptCounter.countRecords(DateUtil.getTodayDate(), 14);
                    // At most 10 failed logins per day; showError records each one with type 14.
                    if (attempts >= 10) {
                        showToastLong(this, "尝试次数过多，请明天尝试！");
                        return;
                    }
                    if (!AppInstallUtil.isWeixinInstalled(this)) {
                        showToastLong(this, getString(R.string.weixin_not_installed));
                        return;
                    }
                    // Stays disabled until getEventData handles a code-10 result; if no such event
                    // arrives, the button remains unclickable.
                    login_wx_login.setClickable(false);
                    WechatHelper.getInstance()
                            .init(this)
                            .loginWeChat();
                }
                break;
            case R.id.tv_login_weixin_error:
                if (!ClickThrottle.isRepeatClick(R.id.tv_login_weixin_error)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "微信无法登录");
                    // The timestamp makes each opened URL distinct. It is appended with '?', so
                    // the configured URL must not already carry a query.
                    bundle.putString("url", AppConfig.getInstance().getUrlWxLoginError() + "?t=" + System.currentTimeMillis());
                    ActivityNavigator.startActivity(this, WebActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With sticky delivery, a ResultWrapper already posted as sticky reaches this method on the
     * main thread as soon as the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper result) {
        switch (result.getCode()) {
            // Code 1, which showTipWithExtra also posts, closes this screen.
            case 1:
                finish();
                break;
            case 10:
                // A null auth code skips the login request but still re-enables the WeChat button.
                SendAuth.Resp wxCode = (SendAuth.Resp) result.getData();
                if (wxCode.code != null) {
                    presenter.loadUserData(4, "", wxCode.state, wxCode.code);
                }
                login_wx_login.setClickable(true);
                break;
            case 11:
                SubscribeMessage.Resp subscribeWrap = (SubscribeMessage.Resp) result.getData();
                // Only a "confirm" action sends the template id and openId to the presenter as
                // request type 5. Event codes other than 1, 10 and 11 are ignored.
                if (subscribeWrap.action != null && subscribeWrap.action.equals("confirm")) {
                    presenter.loadUserData(5, "", subscribeWrap.templateID, subscribeWrap.openId);
                }
                break;
        }
    }

}
