/*
 * Lets the user bind a mobile number in two steps. Tapping get-code checks the number and the
 * daily request limit, asks UserPresenter for an SMS code, and records the request. A successful
 * answer through setResultListener starts the countdown, which relabels the get-code view and
 * later restores it. Tapping bind checks the number and code and calls bindPhone, whose success
 * arrives in showTipWithExtra and whose failures arrive in showError. The timer and the presenter
 * are both released in onDestroy.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.config.LimitConfig;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.limit.FrequencyLimiter;
import com.zenleno.app.widget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds (or changes) the account's mobile number: sends an SMS code (verification type 2), then
 * submits the number and code through UserPresenter.bindPhone. Success is announced as event 13.
 */
public class UserMobileBindingActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.edt_mobile_phone)
    CleanableEditText edt_mobile_phone;
    @BindView(R.id.edt_mobile_verification_code)
    CleanableEditText edt_mobile_verification_code;
    @BindView(R.id.tv_mobile_get_code)
    TextView tv_mobile_get_code;
    @BindView(R.id.tv_mobile_binding)
    TextView tv_mobile_binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_mobile_binding;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("手机号绑定");
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.linear_left_back, R.id.linear_mobile_get_code, R.id.tv_mobile_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_mobile_get_code:
                // The checks stop at the first failure: empty number, wrong format, then the day's
                // limit for counter 1.
                String phone = edt_mobile_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastLong(this, "请输入手机号码");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(phone)) {
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }
                // checkLimit returning true means the limit is reached, so the tap is refused
                // before any request is made.
                if (FrequencyLimiter.checkLimit(1, LimitConfig.MAX_DAILY_CODE_REQUESTS)) {
                    showToastLong(this, "今天已获取多次，无法绑定！");
                    return;
                }
                // Only the idle label allows a send, so taps during the countdown are not counted.
                if (tv_mobile_get_code.getText().toString().equals("获取验证码")) {
                    presenter.getVerificationCode(2, phone);
                    // The request is recorded as soon as it is sent, whether or not the code
                    // arrives. The countdown starts only later, on a successful answer, so the
                    // label stays idle until then.
                    FrequencyLimiter.record(1);
                }
                break;
            case R.id.tv_mobile_binding:
                String mobile = edt_mobile_phone.getText().toString().trim();
                String code = edt_mobile_verification_code.getText().toString().trim();
                // The number is checked again at bind time, since it may have been edited after
                // the code was sent.
                if (!StringUtils.isChinaMobileNumber(mobile)) {
                    showToastLong(this, "请输入正确的手机号！");
                    return;
                }
                // Any code of 1 to 6 characters passes, and an empty code or one of 7 or more is
                // refused; nothing checks that it is all digits.
                if (TextUtils.isEmpty(code) || code.length() > 6) {
                    showToastLong(this, "验证码错误！");
                    return;
                }
                // Throttled by this view's id, so a quick second tap does not send a second bind.
                if (!ClickThrottle.isRepeatClick(R.id.tv_mobile_binding)) {
                    presenter.bindPhone(mobile, code);
                }
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    public CountDownTimer countDownTimer = new CountDownTimer(LimitConfig.CODE_COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the label does not stop taps, which go to linear_mobile_get_code; the text
            // check in onViewClicked is what blocks a resend.
            tv_mobile_get_code.setEnabled(false);
            // The subtraction runs before the string join: with 58,990 ms left, 58.99 rounds to 59
            // and the label reads 58秒.
            tv_mobile_get_code.setText(Math.round((double) millisUntilFinished / 1000) - 1 + "秒");
        }

        @Override
        public void onFinish() {
            tv_mobile_get_code.setEnabled(true);
            tv_mobile_get_code.setText("获取验证码");
        }
    };

    @Override
    public void setResultListener(ApiResponse apiResponse) {
        // Only code 1 counts as sent. Any other code shows the failure toast and leaves the label
        // idle for another try, and that try is recorded against the limit again.
        if (apiResponse.getCode() == 1) {
            showToastLong(this, "发送验证码成功");
            countDownTimer.start();
        } else {
            showToastLong(this, "发送验证码失败");
        }
    }

    @Override
    public void showTipWithExtra(String message, Object extra) {
        // The event goes out before finish, with an empty string as its payload, and the toast
        // shows the presenter's message.
        EventBus.getDefault().post(new ResultWrapper<>(13, ""));
        showToastLong(this, message);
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
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            switch (ex.getCode()) {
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
                    // For other codes, a StatusResponse payload shows its first status message.
                    // Otherwise the error message is shown if present, and if neither exists no
                    // toast appears.
                    if (ex.getData() instanceof StatusResponse) {
                        StatusResponse result = (StatusResponse) ex.getData();
                        if (result.getStatusMessage() != null && result.getStatusMessage().size() >= 1) {
                            showToast(this, result.getStatusMessage().get(0));
                        }
                    } else if (ex.getErrorMessage() != null) {
                        showToast(this, ex.getErrorMessage());
                    }
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise touch the views after the activity is gone.
        countDownTimer.cancel();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
