/*
 * Tests registration from LoginActivity's register entry against the StubServer. One test
 * registers with the code the server issued, confirms the dialog, and signs in on the
 * UserLoginActivity that follows with the new mobile filled in. The other walks the refusals the
 * screen makes itself, then a wrong code the server rejects, then the daily cap on code requests.
 */
package com.zenleno.app.account;

import android.os.Looper;
import android.widget.TextView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.UserLoginActivity;
import com.zenleno.app.ui.activity.UserRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zenleno.app.account.Screens.dialogButton;
import static com.zenleno.app.account.Screens.follow;
import static com.zenleno.app.account.Screens.main;
import static com.zenleno.app.account.Screens.tap;
import static com.zenleno.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends BackendTest {

    /**
     * The register entry is reached through LoginActivity, which MainActivity opens when no user
     * is signed in.
     */
    static UserRegisterActivity registerScreen() {
        LoginActivity login = follow(main(), LoginActivity.class);
        tap(login, R.id.login_register);
        return follow(login, UserRegisterActivity.class);
    }

    /** Asks for an SMS code and waits for the screen's answer. */
    static void requestCode(UserRegisterActivity register) {
        ShadowToast.reset();
        // A code request goes to the server, so this waits for whichever toast answers and leaves
        // the text to the caller to check.
        tap(register, R.id.tv_register_get_code);
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void registerWithTheSmsCodeThenSignInWithTheNewAccount() {
        UserRegisterActivity register = registerScreen();
        type(register, R.id.edt_register_phone_num, "13957024681");
        requestCode(register);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());

        // The code the server issued for this number is typed, so registration can pass only if
        // the request above reached the server.
        type(register, R.id.edt_register_verification_code, TestBackend.start().smsCode("13957024681"));
        type(register, R.id.edt_register_pass, "abc12345");
        tap(register, R.id.btn_register_commit);
        // Confirming the success dialog leads to UserLoginActivity, where the next lines find the
        // new number already entered.
        dialogButton("确定");

        UserLoginActivity login = follow(register, UserLoginActivity.class);
        assertEquals("13957024681", ((TextView) login.findViewById(R.id.edt_login_phone_num)).getText().toString());
        type(login, R.id.edt_login_pass, "abc12345");
        tap(login, R.id.btn_login_commit);
        TestBackend.await(login::isFinishing);
        assertEquals("13957024681", UserInfo.getInstance().getPhone());
        assertNotNull(UserInfo.getInstance().getToken());
    }

    @Test
    public void registerRefusesBadFieldsAndAWrongCodeAndCapsCodesADay() {
        UserRegisterActivity register = registerScreen();
        tap(register, R.id.tv_register_get_code);
        // Up to the seven-digit code these refusals are read straight after each tap, so the
        // screen makes them without asking the server.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_register_phone_num, "1395702468");
        tap(register, R.id.tv_register_get_code);
        assertEquals("您请输入手机号码不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_register_phone_num, "13957024682");
        tap(register, R.id.btn_register_commit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_register_verification_code, "1234567");
        tap(register, R.id.btn_register_commit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_register_pass, "abc12345");
        tap(register, R.id.btn_register_commit);
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // A five-digit code passes the screen's own checks and goes to the server, so its refusal
        // is awaited.
        type(register, R.id.edt_register_verification_code, "00000");
        ShadowToast.reset();
        tap(register, R.id.btn_register_commit);
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves no user stored.
        assertNull(UserInfo.getInstance().getUserId());

        // five codes a day; each after the last countdown has run out
        for (int i = 0; i < 5; i++) {
            requestCode(register);
            assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
            // idleFor moves the looper clock 61 seconds forward without real waiting, so the
            // countdown started by the request runs out before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        // The sixth request of the day is refused straight away, read without waiting.
        tap(register, R.id.tv_register_get_code);
        assertEquals("今天验证码获取已达最大限制，请更换其它注册方式！", ShadowToast.getTextOfLatestToast());
    }
}
