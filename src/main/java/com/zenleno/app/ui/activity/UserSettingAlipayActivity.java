/*
 * Binds an Alipay account to the user. Local checks come first, then requests go through
 * UserPresenter. The get-code branch asks for an SMS code, gated by a daily FrequencyLimiter check
 * under key 3. A reply with code 1 to setResultListener starts a countdown that relabels the
 * get-code text, and sendVerificationCode only requests while that label shows its idle text. The
 * bind branch sends phone, code, account and real name unless showError has recorded six or more
 * status-11 attempts today. initData must run initViews before any click, because that is where
 * the presenter is created and attached.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.config.LimitConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.utils.limit.FrequencyLimiter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.NetworkUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

public class UserSettingAlipayActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    /**
     * These view fields are filled by UserSettingAlipayActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.edt_alipay_real_name)
    CleanableEditText edt_alipay_real_name;
    @BindView(R.id.edt_alipay_account)
    CleanableEditText edt_alipay_account;
    @BindView(R.id.edt_alipay_phone)
    CleanableEditText edt_alipay_phone;
    @BindView(R.id.edt_alipay_verification_code)
    CleanableEditText edt_alipay_verification_code;
    @BindView(R.id.tv_alipay_binding)
    TextView tv_alipay_binding;
    @BindView(R.id.linear_alipay_get_code)
    LinearLayout linear_alipay_get_code;
    @BindView(R.id.tv_alipay_get_code)
    TextView tv_alipay_get_code;

    /**
     * Only the get-code branch writes this field; sendVerificationCode reads its own parameter
     * instead.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting_alipay;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        // Uses RelativeLayout params with a top margin equal to the status bar height, which keeps
        // the title bar below the immersive status bar that initData applies.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(linearParams);
        tv_top_title.setText("支付宝绑定");
        // Every request in onViewClicked uses this presenter, so a click before initViews has run
        // would fail.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        // The stored Alipay id prefills the phone field, not the account field, and only when it
        // is non-empty.
        if (!StringUtils.isEmptyObject(UserInfo.getInstance().getAlipayId())) {
            edt_alipay_phone.setText(UserInfo.getInstance().getAlipayId());
        }

    }

    @OnClick({R.id.linear_left_back, R.id.linear_alipay_get_code, R.id.tv_alipay_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_alipay_binding:
                String mobile = edt_alipay_phone.getText().toString().trim();
                String alipayAccount = edt_alipay_account.getText().toString().trim();
                String realName = edt_alipay_real_name.getText().toString().trim();
                String verification = edt_alipay_verification_code.getText().toString().trim();
                // The checks run in order, and the first failure shows a toast and stops. For
                // example, phone valid and code "123" gives a length of 3, not 4, so the code
                // error is shown and the name is never checked.
                if (!StringUtils.isChinaMobileNumber(mobile)) {
                    showToastLong(this, "请输入正确的手机号！");
                    return;
                }
                if (verification.length() != 4) {
                    showToastLong(this, "验证码错误！");
                    return;
                }
                if (realName.length() < 2) {
                    showToastLong(this, "真实姓名错误！");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(alipayAccount) && !StringUtils.isEmail(alipayAccount)) {
                    showToastLong(this, "支付宝账号错误(邮箱或手机号)");
                    return;

                }
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Counts today's records with status 11, which showError writes on every
                    // error. After six errors today the count is 6 and 6 >= 6, so binding is
                    // refused until the date changes.
                    if (AttemptCounter.countAttempts(DateUtil.getTodayDate(), 11) >= 6) {
                        showToastLong(this, "尝试次数过多，请明天尝试！");
                        return;
                    }
                    // ClickThrottle drops a repeat tap on the same view id, so a double tap sends
                    // one bind request.
                    if (!ClickThrottle.isRepeatClick(R.id.tv_alipay_binding)) {
                        presenter.bindAlipay(mobile, verification, alipayAccount, realName);
                    }
                } else {
                    showToastLong(this, getString(R.string.isNetworkAvailableError));
                }
                break;
            case R.id.linear_alipay_get_code:
                phone = edt_alipay_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastLong(this, "请输入手机号码");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(phone)) {
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }
              // Refuses a new code once the key-3 limiter reports the daily maximum from
              // LimitConfig.MAX_DAILY_ALIPAY_CODE_REQUESTS; each send adds a record in sendVerificationCode.
              if (FrequencyLimiter.checkLimit(3, LimitConfig.MAX_DAILY_ALIPAY_CODE_REQUESTS)) {
                  showToastLong(this, "今天已获取多次，无法绑定！");
                  return;
              }
                sendVerificationCode(phone);
                break;
        }
    }

    private void sendVerificationCode(String phone) {
        // Comparing the label against the idle text is what blocks requests during a countdown.
        // The click listener sits on linear_alipay_get_code, not on the disabled TextView, so taps
        // during the countdown reach here and are ignored without being counted.
        if (tv_alipay_get_code.getText().toString().equals("获取验证码")) {
             presenter.getVerificationCode(0, phone);
            FrequencyLimiter.record(3);
        }
    }

    /**
     * 验证码倒计时
     */
    public CountDownTimer countDownTimer = new CountDownTimer(LimitConfig.CODE_COUNTDOWN_MILLIS, 1000) {
        // The label is disabled again on every tick. Example: with 59,500 ms left, round(59.5)
        // gives 60, minus 1 gives "59秒".
        @Override
        public void onTick(long millisUntilFinished) {
            tv_alipay_get_code.setEnabled(false);
            tv_alipay_get_code.setText(Math.round((double) millisUntilFinished / 1000) - 1 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the exact text sendVerificationCode compares against, which allows the next
            // code request.
            tv_alipay_get_code.setEnabled(true);
            tv_alipay_get_code.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The immersive bar is applied before initViews reads AppManager.statusBarHeight for the
        // title margin.
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }

    @Override
    public void setResultListener(ApiResponse apiResponse) {
        // Only code 1 starts the countdown; any other code leaves the button free for another try.
        if(apiResponse.getCode() == 1){
            showToastLong(this, "发送验证码成功");
            countDownTimer.start();
        }else {
            showToastLong(this, "发送验证码失败");
        }
    }

    @Override
    public void showTipWithExtra(String message, Object extra) {
        // Posts a ResultWrapper of 2 and "" on the default EventBus before showing the message and
        // closing the screen.
        EventBus.getDefault().post(new ResultWrapper<>(2, ""));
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
        // 记录一次失败的绑定尝试，用于每日次数限制
        ProfitRecord record = new ProfitRecord();
        // A ProfitRecord is reused as an attempt record: today's date goes into description, 11
        // into status and the user id into amount. countAttempts(today, 11) in the bind branch
        // counts these. The record is written before the error type is checked, so any error
        // counts, including network ones.
        record.setDescription(DateUtil.getTodayDate());
        record.setStatus(11);
        record.setAmount(UserInfo.getUserIdInt());
        AttemptCounter.recordAttempt(record);
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            // Codes 10000 to 10003 get fixed messages. Other codes show the first status message
            // of a StatusResponse, or else the exception's error message. If the list is empty or
            // the message is null, no toast is shown.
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
                    if (ex.getData() instanceof StatusResponse) {
                        StatusResponse result = (StatusResponse) ex.getData();
                        if (result.getStatusMessage() != null && result.getStatusMessage().size() >= 1) {
                            showToast(this, result.getStatusMessage().get(0));
                        }
                    } else {
                        if (ex.getErrorMessage() != null) {
                            showToast(this, ex.getErrorMessage());
                        }
                    }
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }
}
