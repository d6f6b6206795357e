/*
 * Logs the user in with a phone number and password. The commit handler checks the input and
 * today's failed-attempt count, writes a fresh device id, and asks UserPresenter.loadUserData for
 * the login. Success comes back through showTipWithExtra and failure through showError, which also
 * saves one failed-attempt record that the next commit counts. The presenter is created in
 * initViews and destroyed in onDestroy.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.FileUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.widget.CleanableEditText;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :手机号密码登录. Extra "mobile" fills the phone number in (from registration).
 * Failed logins are recorded with status 14, as on LoginActivity; ten a day stop further tries.
 */
public class UserLoginActivity extends BaseMvpActivityWithPermission<UserPresenter> implements TipContract.TipView {

    /** the login type of a phone number and password, next to 4 (WeChat) on LoginActivity */
    private static final int LOGIN_TYPE_PASSWORD = 1;

    @BindView(R.id.layout_login_title)
    LinearLayout layout_login_title;// title
    @BindView(R.id.edt_login_phone_num)
    CleanableEditText edt_login_phone_num;  // 手机号
    @BindView(R.id.edt_login_pass)
    CleanableEditText edt_login_pass;   // 密码
    @BindView(R.id.tg_login_pass_visible)
    ToggleButton tg_login_pass_visible; // 密码是否可见
    @BindView(R.id.btn_login_commit)
    Button btn_login_commit;    // 登录

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        layout_login_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        // The password starts masked. The toggle in onViewClicked switches between this and
        // HideReturnsTransformationMethod, which shows the text.
        edt_login_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initListeners() {
        // A number passed in from registration is filled in; a missing or empty extra leaves the
        // field untouched.
        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isEmptyObject(mobile)) {
            edt_login_phone_num.setText(mobile);
        }
    }

    @OnClick({R.id.linear_left_back, R.id.tg_login_pass_visible, R.id.btn_login_commit,
            R.id.linear_login_link_to_register, R.id.tv_login_forget_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tg_login_pass_visible: // 是否显示密码
                if (tg_login_pass_visible.isChecked()) {
                    edt_login_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edt_login_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_login_commit:
                // The phone is trimmed but the password is sent exactly as entered, so any spaces
                // in it count.
                String phone = edt_login_phone_num.getText().toString().trim();
                String pass = edt_login_pass.getText().toString();
                // The checks run in order and the first failure stops the tap: empty phone, bad
                // number format, empty password, then today's limit.
                if (TextUtils.isEmpty(phone)) {
                    showToastLong(this, "请输入手机号码");
                    return;
                }
                if (!StringUtils.isChinaMobileNumber(phone)) {
                    showToastLong(this, "您请输入手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    showToastLong(this, "密码不能为空");
                    return;
                }
                // Counts today's records with status 14, which are the ones showError writes. With
                // 9 stored, the tenth try still goes through; with 10, every tap is refused until
                // the date changes.
                if (AttemptCounter.countAttempts(DateUtil.getTodayDate(), 14) >= 10) {
                    showToastLong(this, "尝试次数过多，请明天尝试！");
                    return;
                }
                // Refused taps never reach ClickThrottle. A tap it lets through writes the device
                // id and sends the request with an empty fourth argument.
                if (!ClickThrottle.isRepeatClick(R.id.btn_login_commit)) {
                    saveDeviceId();
                    presenter.loadUserData(LOGIN_TYPE_PASSWORD, phone, pass, "");
                }
                break;
            case R.id.linear_login_link_to_register:  // 没有账号，去注册
                // Going to registration closes this screen, while the forgotten-password screen
                // opens on top of it.
                ActivityNavigator.openActivity(this, UserRegisterActivity.class);
                finish();
                break;
            case R.id.tv_login_forget_pass:
                ActivityNavigator.openActivity(this, UserSettingPasswordActivity.class);
                break;
        }
    }

    /**
     * A new device id is written before each login, as LoginActivity does for WeChat.
     */
    private void saveDeviceId() {
        // randomUUID gives 36 characters, and removing its four dashes leaves 32 hex characters.
        String deviceId = UUID.randomUUID().toString().replace("-", "");
        // Written to the file path from FileUtil.getDeviceId() once per login try that passes
        // every check.
        FileUtil.writeTextFile(FileUtil.getDeviceId(), deviceId);
    }

    /**
     * Generic responses are not used on this screen; the login result arrives through
     * showTipWithExtra or showError.
     */
    @Override
    public void setResultListener(ApiResponse response) {
    }

    /**
     * Logged in: event 1 tells the other screens (LoginActivity closes on it), then this closes.
     */
    @Override
    public void showTipWithExtra(String tab, Object user) {
        showToastLong(getActivity2(), "登录成功");
        // The user object from the presenter is passed on as the event's payload.
        EventBus.getDefault().post(new ResultWrapper<>(1, user));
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
        // Every error, whatever its kind, saves one record dated today with status 14 and the user
        // id from UserInfo as its amount. This is the record that the limit check in onViewClicked
        // counts.
        ProfitRecord record = new ProfitRecord();
        record.setDescription(DateUtil.getTodayDate());
        record.setStatus(14);
        record.setAmount(UserInfo.getUserIdInt());
        AttemptCounter.saveRecord(record);
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // Codes 10000 to 10003 have fixed messages. Other codes show the server message, or a
            // generic one when that message is empty.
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
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, and only if initViews created it.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
