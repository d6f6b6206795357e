/*
 * Drives phone-number registration: the user requests an SMS code, fills in the code, a password
 * and an optional invite code, and submits through a UserPresenter that initViews creates and
 * attaches to this activity. Both the get-code tap and the submit tap run local checks first and
 * stop with a toast at the first one that fails, so the presenter is reached only with input that
 * passed them. Results come back through the TipView callbacks. setResultListener handles the code
 * request and starts the countdown, showError maps failures to messages and saves a record for the
 * attempt check, and showTipWithExtra offers to leave or go to login. The countdown's label
 * doubles as the flag that blocks repeat code requests.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.config.LimitConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.bean.FieldErrors;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.FileUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.utils.limit.FrequencyLimiter;
import com.zenleno.app.utils.toast.InputValidWatcher;
import com.zenleno.app.widget.CleanableEditText;

import java.util.UUID;

/**
 * @description :注册
 */
public class UserRegisterActivity extends BaseMvpActivityWithPermission<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.layout_register_title)
    LinearLayout layout_register_title;// title
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back; // 返回
    @BindView(R.id.linear_logo_base)
    LinearLayout linear_logo_base; // logo
    @BindView(R.id.edt_register_phone_num)
    CleanableEditText edt_register_phone_num;   // 用户输入的手机号
    @BindView(R.id.tv_phone_error)
    TextView tv_phone_error;// 提示
    @BindView(R.id.tv_register_get_code)
    TextView tv_register_get_code;  // 获取验证码
    @BindView(R.id.edt_register_verification_code)
    CleanableEditText edt_register_verification_code;   // 用户输入的验证码
    @BindView(R.id.edt_register_pass)
    CleanableEditText edt_register_pass;    // 设置密码
    @BindView(R.id.tv_reg_password_error)
    TextView tv_reg_password_error; // 密码错误提示
    @BindView(R.id.tg_register_pass_visible)
    ToggleButton tg_register_pass_visible;  // 密码是否可见
    @BindView(R.id.edt_register_invite_code)
    CleanableEditText edt_register_invite_code;    // 邀请码

    @BindView(R.id.tv_register_link_to_agreement)
    TextView tv_register_link_to_agreement; // 用户协议
    @BindView(R.id.linear_register_link_to_login)
    LinearLayout linear_register_link_to_login; // 已有账号，去登录
    @BindView(R.id.btn_register_commit)
    Button btn_register_commit; // 提交注册

    /**
     * Holds the number last checked by the get-code branch; submitRegister reads the field text
     * again rather than using this.
     */
    private String phone;

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        countDownTimer.cancel();    // 退出界面，取消倒计时
        super.onDestroy();

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter is created here, so every click path that calls it depends on initData
        // having run.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // 设置下划线
        tv_register_link_to_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        tv_register_link_to_agreement.getPaint().setAntiAlias(true);
        tv_register_link_to_agreement.setText(Html.fromHtml("<b>《用户协议》</b>"));

        // 限制手机号码
        edt_register_phone_num.addTextChangedListener(new InputValidWatcher(1, edt_register_phone_num, tv_phone_error));
        // 限制密码
        edt_register_pass.addTextChangedListener(new InputValidWatcher(2, edt_register_pass, tv_reg_password_error));
        edt_register_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Pads the title row down by AppManager.statusBarHeight so that it sits below the status
        // bar area.
        layout_register_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Writes a fresh 32-character identifier to the file named by FileUtil.getDeviceId(): a random
     * 36-character UUID loses its four dashes. This runs on every submission that passes
     * validation, so each attempt writes a new value.
     */
    private void initContentView() {
        // 生成设备唯一标识并写入文件
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        FileUtil.writeTextFile(FileUtil.getDeviceId(), uuid);
    }

    @OnClick({R.id.linear_left_back, R.id.tg_register_pass_visible, R.id.tv_register_get_code,
            R.id.btn_register_commit, R.id.linear_register_link_to_login, R.id.tv_register_link_to_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tg_register_pass_visible: // 是否显示密码
                // When checked, the password is shown as plain text through
                // HideReturnsTransformationMethod; when unchecked, the masking set in initViews is
                // restored.
                if (tg_register_pass_visible.isChecked()) {
                    edt_register_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edt_register_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_register_get_code: // 获取验证码
                phone = edt_register_phone_num.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastLong(this, "请输入手机号码");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(phone)) {
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }
                // The number is refused before any request is sent if it has a run of five or more
                // ascending digits or, in the next check, five or more repeated characters as
                // StringUtils counts them.
                if (StringUtils.maxConsecutiveIncreasing(phone) >= 5) {
                    showToastLong(getActivity2(), "请更换其它注册方式！");
                    return;
                }
                if (StringUtils.maxRepeatedChars(phone) >= 5) {
                    showToastLong(getActivity2(), "请更换其它注册方式！");
                    return;
                }
                // Counter 0 is the one requestCode records after each request it sends, so this
                // compares those recorded requests with LimitConfig.MAX_DAILY_CODE_REQUESTS.
                if (FrequencyLimiter.isLimited(0, LimitConfig.MAX_DAILY_CODE_REQUESTS)) {
                    showToastLong(this, "今天验证码获取已达最大限制，请更换其它注册方式！");
                    return;
                }
                requestCode(phone);
                break;
            case R.id.btn_register_commit:  // 注册
                // The phone checks from the get-code branch are repeated here because the number
                // can be edited after a code was sent.
                String phoneResult = edt_register_phone_num.getText().toString().trim();
                String code = edt_register_verification_code.getText().toString();
                String pass = edt_register_pass.getText().toString();
                if (TextUtils.isEmpty(phoneResult)) {
                    showToastLong(this, "请输入手机号码");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(phoneResult)) {
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToastLong(this, "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    showToastLong(this, "密码不能为空");
                    return;
                }

                // Only an over-long code is rejected here; shorter codes, such as four digits, are
                // left for presenter.register to handle.
                if (code.length() > 6) {
                    showToastLong(getActivity2(), "验证码错误！");
                    return;
                }
                // Relies on the error view that the password watcher set up in initViews; the
                // password text itself is not checked again here.
                if (tv_reg_password_error.getVisibility() == View.VISIBLE) {
                    showToastLong(getActivity2(), "密码不符合要求！");
                    return;
                }
                // Today's date and 10 match the description and status that showError writes into
                // each record it saves; a result of 5 or more blocks submission.
                if (AttemptCounter.countAttempts(DateUtil.getTodayDate(), 10) >= 5) {
                    showToastLong(this, "尝试次数过多，请明天尝试！");
                    return;
                }
                // 请求注册
                initContentView();
                submitRegister();
                break;
            case R.id.linear_register_link_to_login: // 已有账号，去登录
                // Login opens first and then this screen finishes, so pressing back from login
                // does not return to registration.
                ActivityNavigator.openActivity(this, UserLoginActivity.class);
                finish();
                break;
            case R.id.tv_register_link_to_agreement:
                // Opens the privacy activity with the protocol address from AppConfig under the
                // "url" extra that UserPrivacyActivity reads.
                ActivityNavigator.openWebActivity(AppConfig.getInstance().getUrlProtocol(),
                        "url", getApplicationContext(), UserPrivacyActivity.class);
                break;
        }
    }

    @Override
    public void setResultListener(ApiResponse apiResponse) {
        // Code 1 means the code was sent. Only then does the countdown start, which also disables
        // the get-code text and changes its label.
        if (apiResponse.getCode() != 1) {
            // A failed response without a message gets a fixed long toast; a response with a
            // message shows that message briefly.
            if (StringUtils.isEmptyObject(apiResponse.getMsg())) {
                showToastLong(this, "发送验证码失败");
            } else {
                showToast(this, apiResponse.getMsg());
            }
        } else {
            showToastLong(this, "发送验证码成功");
            countDownTimer.start();
        }
    }

    @Override
    public void showTipWithExtra(String message, Object extra) {
        // The first handler dismisses the dialog and closes registration. The second dismisses it
        // and opens login with the typed number under the "mobile" extra.
        DialogHelper.showOkCancelDialog(this, message,
                (dialog, which) -> onCancelConfirm(dialog, which),
                (dialog, which) -> onLoginConfirm(dialog, which));
    }

    private void onCancelConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onLoginConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.openActivityWithExtra(edt_register_phone_num.getText().toString(), "mobile", getActivity2(), UserLoginActivity.class);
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
        // Every error, API or not, first saves a record holding today's date, status 10 and the
        // user id as its amount. The register button's attempt check uses the same date and
        // status.
        ProfitRecord profitRecord = new ProfitRecord();
        profitRecord.setDescription(DateUtil.getTodayDate());
        profitRecord.setStatus(10);
        profitRecord.setAmount(UserInfo.getUserIdInt());
        AttemptCounter.saveRecord(profitRecord);
        if (e instanceof ApiException) {
            ApiException e1 = (ApiException) e;
            // Codes 10000 to 10003 get fixed messages; any other code falls through to the field
            // errors or to the exception's own message.
            switch (e1.getCode()) {
                case 10000:
                    showToast(UserRegisterActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(UserRegisterActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(UserRegisterActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(UserRegisterActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    // Only the first message of the first non-empty list is shown, checked in the
                    // order mobile, password, SMS code. The break then skips getErrorMessage even
                    // when all three lists are empty.
                    if (e1.getData() instanceof FieldErrors) {
                        FieldErrors data = (FieldErrors) e1.getData();
                        if (data.getMobileErrors() != null && data.getMobileErrors().size() >= 1) {
                            showToast(UserRegisterActivity.this, data.getMobileErrors().get(0));
                        } else if (data.getPasswordErrors() != null && data.getPasswordErrors().size() >= 1) {
                            showToast(UserRegisterActivity.this, data.getPasswordErrors().get(0));
                        } else if (data.getSmscodeErrors() != null && data.getSmscodeErrors().size() >= 1) {
                            showToast(UserRegisterActivity.this, data.getSmscodeErrors().get(0));
                        }
                        break;
                    }
                    if (e1.getErrorMessage() != null) {
                        showToast(UserRegisterActivity.this, e1.getErrorMessage());
                    }
            }
        } else {
            showToast(UserRegisterActivity.this, "系统忙，请稍后再试！");
        }
    }


    /**
     * 注册提交
     */
    private void submitRegister() {
        // All fields are read fresh at submit time. The invite code is trimmed and may be empty,
        // since no check above requires it.
        String phone = edt_register_phone_num.getText().toString().trim();
        String code = edt_register_verification_code.getText().toString();
        String pass = edt_register_pass.getText().toString();
        String inviteCode = edt_register_invite_code.getText().toString().trim();

        presenter.register(phone, code, pass, inviteCode);
    }

    /**
     * 请求验证码
     */
    private void requestCode(String phone) {
        // While the countdown runs, the label shows seconds, so this match fails and the tap
        // neither sends a request nor records one against counter 0.
        if (tv_register_get_code.getText().toString().equals("获取验证码")) {
            presenter.getVerificationCode(1, phone);
            // Recorded only when a request is actually sent, whether or not it later succeeds.
            FrequencyLimiter.record(0);
        }
    }

    /**
     * 验证码倒计时
     */
    public CountDownTimer countDownTimer = new CountDownTimer(LimitConfig.CODE_COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_register_get_code.setEnabled(false);
            // Shows whole seconds, rounded and then reduced by one: with 59,600 ms left, 59.6
            // rounds to 60 and the label reads 59秒.
            tv_register_get_code.setText((Math.round(millisUntilFinished / 1000.0) - 1) + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the exact label that requestCode compares against, which re-enables code
            // requests.
            tv_register_get_code.setEnabled(true);
            tv_register_get_code.setText("获取验证码");
        }
    };


}
