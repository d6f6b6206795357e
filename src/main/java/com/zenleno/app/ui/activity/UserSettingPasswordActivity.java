/*
 * Lets the user reset a password by phone number and an SMS-style verification code. A code
 * request is checked for phone format, a daily request limit and a match with the signed-in
 * account before it goes to the presenter. A successful send (setResultListener with code 1)
 * enables the commit button and starts a countdown that blocks new requests. Commit validates the
 * phone, code and password locally, then calls presenter.resetPassword behind a click throttle,
 * and showTipWithExtra shows the resulting tip and closes the screen. When the countdown ends,
 * commit is disabled again until another code is sent.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.config.LimitConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.limit.FrequencyLimiter;
import com.zenleno.app.utils.toast.InputValidWatcher;
import com.zenleno.app.widget.CleanableEditText;

public class UserSettingPasswordActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.layout_reset_password_title)
    LinearLayout layout_reset_password_title;
    @BindView(R.id.edt_reset_password_verification_code)
    CleanableEditText edt_reset_password_verification_code;
    @BindView(R.id.edt_reset_password_phone_num)
    CleanableEditText edt_reset_password_phone_num;
    @BindView(R.id.edt_reset_password_new_password)
    CleanableEditText edt_reset_password_new_password;
    @BindView(R.id.tv_reset_password_error)
    TextView tv_reset_password_error;
    @BindView(R.id.tv_phone_error)
    TextView tv_phone_error;
    @BindView(R.id.tv_reset_password_commit)
    TextView tv_reset_password_commit;
    @BindView(R.id.tv_reset_password_get_code)
    TextView tv_reset_password_get_code;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tg_reset_password_visible)
    ToggleButton tg_reset_password_visible;

    /**
     * Trimmed phone number from the latest get-code click. It is overwritten before validation, so
     * a rejected number still replaces it.
     */
    private String savedPhone;

    /** The commit button's background as laid out, restored when a new code has been sent. */
    private Drawable commitBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting_password;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar is pushed down by AppManager.statusBarHeight pixels, which serves here as the
        // top inset for the immersive status bar.
        lp.topMargin = AppManager.statusBarHeight;
        layout_reset_password_title.setLayoutParams(lp);
        tv_top_title.setText("重置密码");
        // Captured before onFinish can swap in the grey drawable, so setResultListener has the
        // laid-out background to put back.
        commitBackground = tv_reset_password_commit.getBackground();

        // Each watcher gets a mode number and the error TextView beside its field. Commit later
        // treats a visible tv_reset_password_error as a bad password, so the watcher's toggling of
        // that view drives validation.
        edt_reset_password_phone_num.addTextChangedListener(new InputValidWatcher(1,edt_reset_password_phone_num, tv_phone_error));
        edt_reset_password_new_password.addTextChangedListener(new InputValidWatcher(2,edt_reset_password_new_password, tv_reset_password_error));
        // The password starts masked; the tg_reset_password_visible branch in onViewClicked
        // switches between this and HideReturnsTransformationMethod.
        edt_reset_password_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The presenter is created and attached here, so its callbacks (setResultListener,
        // showTipWithExtra, showError) reach this activity.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        // For a signed-in user (id above zero), the phone field is pre-filled with getAlipayId(),
        // the same value the get-code branch compares the typed number against.
        if(UserInfo.getUserIdInt() > 0) {
            edt_reset_password_phone_num.setText(UserInfo.getInstance().getAlipayId());
        }
    }

    @OnClick({R.id.linear_left_back,R.id.linear_reset_password_get_code,
            R.id.tv_reset_password_commit,R.id.tg_reset_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()){
            //返回
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tg_reset_password_visible:
                if(tg_reset_password_visible.isChecked()){
                    edt_reset_password_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    edt_reset_password_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_reset_password_commit:
                // Only the phone number is trimmed; the code and password are used exactly as
                // typed, so spaces count toward the code's length.
                String phoneNum = edt_reset_password_phone_num.getText().toString().trim();
                String verificationCode = edt_reset_password_verification_code.getText().toString();
                String resetPassword = edt_reset_password_new_password.getText().toString();
                if(TextUtils.isEmpty(phoneNum)){
                    showToastLong(this,"请输入手机号码");
                    return;
                }else if(!StringUtils.isChinaMobileNumber(phoneNum)){
                    showToastLong(this, "您输入的手机号码不正确");
                    return;
                }
                if(TextUtils.isEmpty(verificationCode)){
                    showToastLong(this, "验证码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(resetPassword)){
                    showToastLong(this,"密码不能为空");
                    return;
                }else if(verificationCode.length() > 6){
                    showToastLong(getActivity2(),"验证码错误！");
                    return;
                }else if(tv_reset_password_error.getVisibility() == View.VISIBLE){
                    showToastLong(getActivity2(),"请输入正确的密码！");
                    return;
                }
                // ClickThrottle is keyed on the commit view id, so a repeated click inside its
                // window is dropped without any message.
                if (!ClickThrottle.isRepeatClick(R.id.tv_reset_password_commit)) {
                    presenter.resetPassword(phoneNum,verificationCode,resetPassword);
                }
                break;
            case R.id.linear_reset_password_get_code:
                savedPhone = edt_reset_password_phone_num.getText().toString().trim();
                if(TextUtils.isEmpty(savedPhone)){
                    showToastLong(this, "请输入手机号码");
                    return;
                }else if(!StringUtils.isChinaMobileNumber(savedPhone)){
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }else if(FrequencyLimiter.isLimitReached(2, LimitConfig.MAX_DAILY_RESET_CODE_REQUESTS)){
                    showToastLong(this, "今天验证码获取已达最大限制！");
                    return;
                }else if(UserInfo.getInstance().getUserId() != null
                        && UserInfo.getInstance().getAlipayId() != null
                        && !UserInfo.getInstance().getAlipayId().equals(savedPhone)){
                    showToastLong(this, "重置密码手机号与您登录的账号不一致");
                    return;
                }
                sendVerifyCode(savedPhone);
                break;
        }
    }

    /***
     * 定时器
     */
    public CountDownTimer countDownTimer = new CountDownTimer(LimitConfig.CODE_COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The get-code label is disabled on every tick, so it stays unclickable for the whole
            // countdown.
            tv_reset_password_get_code.setEnabled(false);
            // Shows whole seconds left minus one. With 59,900 ms remaining, Math.round(59.9) gives
            // 60, and the label shows 59秒.
            tv_reset_password_get_code.setText(Math.round((millisUntilFinished)/1000.0)-1+"秒");

        }

        @Override
        public void onFinish() {
            tv_reset_password_get_code.setEnabled(true);
            tv_reset_password_get_code.setText("获取验证码");
            // When the countdown ends, commit is disabled and greyed out. Sending a new code
            // enables it again.
            tv_reset_password_commit.setEnabled(false);
            tv_reset_password_commit.setBackground(UserSettingPasswordActivity.this.getResources().getDrawable(R.drawable.shape_normal_button_normal));
        }
    };

    @Override
    protected Activity getActivity2() {
        return this;
    }


    private void sendVerifyCode(String phoneNum){
        // The label text is the gate: only the exact text 获取验证码, which onFinish restores, sends a
        // request. Countdown text such as 59秒 makes the click do nothing.
        if(tv_reset_password_get_code.getText().toString().equals("获取验证码")){
            presenter.getVerificationCode(3,phoneNum);
            // The request is counted as soon as it is issued, before any response arrives.
            FrequencyLimiter.record(2);
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops pending ticks from touching views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void setResultListener(ApiResponse response) {
        // Any code other than 1 is a failed send. The server's message is shown if present;
        // otherwise a fixed failure text is used.
        if (response.getCode() != 1) {
            if (StringUtils.isEmptyObject(response.getMsg())) {
                showToastLong(this, "发送验证码失败");
            } else {
                showToast(this, response.getMsg());
            }
        }else{
            showToastLong(this,"发送验证码成功");
            // On success, commit is re-enabled and given back its original background, undoing
            // what the previous onFinish did, and then the countdown starts.
            tv_reset_password_commit.setEnabled(true);
            tv_reset_password_commit.setBackground(commitBackground);
            countDownTimer.start();
        }
    }

    @Override
    public void showTipWithExtra(String tip, Object extra) {
        // Every tip ends the screen, whatever its text.
        showToastLong(this,tip);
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
    public void showError(Throwable e) {
        // ApiException codes 10000 to 10003 map to fixed messages; any other Throwable type gets
        // the generic toast at the end.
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
                    // For other codes, the first entry of a StatusResponse's message list is
                    // preferred, then the exception's own message. If neither is present, nothing
                    // is shown.
                    if(exception.getData() instanceof StatusResponse){
                        StatusResponse statusResponse = (StatusResponse)exception.getData();
                        if(statusResponse.getStatusMessage() != null && statusResponse.getStatusMessage().size() >= 1){
                            showToast(this,statusResponse.getStatusMessage().get(0));
                        }
                    }else{
                        if(exception.getErrorMessage() != null){
                            showToast(this,exception.getErrorMessage());
                        }
                    }
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }
}
