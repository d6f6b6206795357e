/*
 * Exercises the account screens reached from the personal tab of MainActivity, each test signing
 * in a mobile number of its own so that accounts on the shared StubServer never overlap. The
 * helpers walk the path: settings opens UserSettingActivity from the personal fragment,
 * accountSafe goes one screen further, and requestCode taps a get-code button and waits for the
 * success toast. Tests then type and tap, and assert on toasts, on what earlier screens show once
 * the main looper has idled, on the stored user and on the request bodies the server recorded.
 */
package com.zenleno.app.account;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.RemoveUserActivity;
import com.zenleno.app.ui.activity.TaobaoWebActivity;
import com.zenleno.app.ui.activity.UserMobileBindingActivity;
import com.zenleno.app.ui.activity.UserSettingAccountSafeActivity;
import com.zenleno.app.ui.activity.UserSettingActivity;
import com.zenleno.app.ui.activity.UserSettingAlipayActivity;
import com.zenleno.app.ui.activity.UserSettingInfoActivity;
import com.zenleno.app.ui.activity.UserSettingPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.zenleno.app.account.Screens.awaitToast;
import static com.zenleno.app.account.Screens.dialogButton;
import static com.zenleno.app.account.Screens.follow;
import static com.zenleno.app.account.Screens.main;
import static com.zenleno.app.account.Screens.personal;
import static com.zenleno.app.account.Screens.tap;
import static com.zenleno.app.account.Screens.text;
import static com.zenleno.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends BackendTest {

    static UserSettingActivity settings(MainActivity main) {
        // The click on the personal fragment's setting row starts UserSettingActivity, and follow
        // returns that screen for the next taps.
        personal(main).getView().findViewById(R.id.linear_personal_to_setting).performClick();
        return follow(main, UserSettingActivity.class);
    }

    static UserSettingAccountSafeActivity accountSafe(MainActivity main) {
        UserSettingActivity settings = settings(main);
        tap(settings, R.id.linear_setting_account_safe);
        return follow(settings, UserSettingAccountSafeActivity.class);
    }

    static void requestCode(Activity screen, int button) {
        // Clears earlier toasts first, so a success toast left by an earlier step cannot satisfy
        // the wait.
        ShadowToast.reset();
        tap(screen, button);
        awaitToast("发送验证码成功");
    }

    @Test
    public void signOutInSettingsClearsTheStoredUser() {
        // A mobile no other test uses, so this account starts with no server-side history although
        // the server lives for the whole run.
        TestBackend.signIn("13800138010");
        MainActivity main = main();
        // Lets the personal tab bind the signed-in user before its greeting is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The same TextView is checked again after sign-out, so the tab has to update it in place.
        TextView greeting = personal(main).getView().findViewById(R.id.tv_personal_login_register);
        assertEquals("您好，13800138010", greeting.getText().toString());

        UserSettingActivity settings = settings(main);
        tap(settings, R.id.linear_setting_logout);
        // Confirms the sign-out dialog; the idle after it runs the work that clears the user and
        // closes the settings screen.
        dialogButton("确定");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.isFinishing());
        // Sign-out has to clear both the in-memory user and the info entry of the user
        // preferences.
        assertNull(UserInfo.getInstance().getUserId());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("info", null));
        assertEquals("您好，请点击头像登录！", greeting.getText().toString());
    }

    @Test
    public void passwordIsResetWithAnSmsCode() {
        TestBackend.signIn("13800138011");
        UserSettingAccountSafeActivity safe = accountSafe(main());
        tap(safe, R.id.linear_setting_edt_pass);
        UserSettingPasswordActivity reset = follow(safe, UserSettingPasswordActivity.class);
        // The reset screen arrives with the signed-in mobile filled in, which is why no phone
        // number is typed.
        assertEquals("13800138011", text(reset, R.id.edt_reset_password_phone_num));
        requestCode(reset, R.id.linear_reset_password_get_code);
        // smsCode reads the code the server issued for this mobile, so the request above has to
        // have succeeded first.
        type(reset, R.id.edt_reset_password_verification_code, TestBackend.start().smsCode("13800138011"));
        type(reset, R.id.edt_reset_password_new_password, "newpass99");
        tap(reset, R.id.tv_reset_password_commit);
        awaitToast("重置成功!");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void alipayAccountIsBoundWithAnSmsCode() {
        TestBackend.signIn("13800138012");
        UserSettingAccountSafeActivity safe = accountSafe(main());
        tap(safe, R.id.linear_account_safe_alipay);
        UserSettingAlipayActivity alipay = follow(safe, UserSettingAlipayActivity.class);
        requestCode(alipay, R.id.linear_alipay_get_code);
        type(alipay, R.id.edt_alipay_real_name, "张三");
        type(alipay, R.id.edt_alipay_account, "pay@example.com");
        type(alipay, R.id.edt_alipay_verification_code, TestBackend.start().smsCode("13800138012"));
        tap(alipay, R.id.tv_alipay_binding);
        awaitToast("支付宝绑定成功!");
        // The account-safe screen learns of the binding only when the looper runs, so its remind
        // text is read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已绑定", text(safe, R.id.tv_account_safe_alipay_remind));
        // lastBody gives the JSON of the latest request to that path, which shows the account the
        // app actually sent.
        assertEquals("pay@example.com", TestBackend.start().lastBody("/v1/user/bind-alipay").get("alipay").getAsString());
    }

    @Test
    public void taobaoIsAuthorisedThroughBaichuanAndTheAuthorisationPage() throws Exception {
        TestBackend.signIn("13800138013");
        UserSettingAccountSafeActivity safe = accountSafe(main());
        tap(safe, R.id.linear_account_safe_tb_auth);
        // Taobao shows its sign-in; the user signs in there and Baichuan answers the app
        Session session = new Session();
        session.userid = "tb-1";
        session.nick = "淘宝用户";
        AlibcLogin.getInstance().setSession(session);
        safe.onSuccess(AlibcLogin.LOGIN, session.userid, session.nick);

        // The authorisation page starts asynchronously after onSuccess; peek leaves the intent
        // queued so follow can still take it.
        TestBackend.await(() -> shadowOf(safe).peekNextStartedActivity() != null);
        TaobaoWebActivity page = follow(safe, TaobaoWebActivity.class);
        WebView web = page.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://oauth.m.taobao.com/authorize?") && url.contains("state=" + UserInfo.getUserIdString()));
        // Taobao's page answers through the app's script bridge
        Object bridge = shadowOf(web).getJavascriptInterface("TaobaoAuth");
        Method answer = bridge.getClass().getMethod("onAuthResultEx", int.class, long.class, long.class, String.class);
        answer.setAccessible(true);
        answer.invoke(bridge, 1, 2000000001L, 1L, "淘宝用户");
        // Clears the session again, since freshProcess does not reset AlibcLogin and it would
        // otherwise carry into later tests.
        AlibcLogin.getInstance().setSession(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals("已授权", text(safe, R.id.tv_account_safe_tb_auth_remind));
        // The server's answer to the authorisation is also applied to the stored user's VIP
        // points, expected to be 1 here.
        assertEquals(1, UserInfo.getInstance().getVipPoints());
    }

    @Test
    public void accountIsDeletedWithItsPasswordAndTheUserCleared() {
        TestBackend.signIn("13800138014");
        UserSettingAccountSafeActivity safe = accountSafe(main());
        tap(safe, R.id.linear_setting_logout_account);
        RemoveUserActivity remove = follow(safe, RemoveUserActivity.class);
        tap(remove, R.id.tv_log_off);
        // Both refusals here are read straight after the tap with no wait, so the screen decides
        // them itself, the wrong password included.
        assertEquals("登录密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(remove, R.id.edt_login_pass, "secret");
        tap(remove, R.id.tv_log_off);
        assertEquals("登录密码错误！", ShadowToast.getTextOfLatestToast());

        type(remove, R.id.edt_login_pass, "secret123");
        tap(remove, R.id.tv_log_off);
        // Confirms the deletion dialog before the request is sent.
        dialogButton("确定");
        awaitToast("已收到注销申请,14个工作日内为您办理!");
        assertNull(UserInfo.getInstance().getUserId());
        shadowOf(Looper.getMainLooper()).idle();
        // With the user cleared, the account-safe screen shows an empty alipay remind once the
        // looper has run.
        assertEquals("", text(safe, R.id.tv_account_safe_alipay_remind));
    }

    @Test
    public void mobileNumberIsBoundFromThePersonalInfo() {
        TestBackend.signIn("13800138015");
        UserSettingActivity settings = settings(main());
        tap(settings, R.id.linear_setting_user_info);
        UserSettingInfoActivity info = follow(settings, UserSettingInfoActivity.class);
        // Before binding, the info screen shows the signed-in mobile; afterwards both that screen
        // and UserInfo must show the new number.
        assertEquals("13800138015", text(info, R.id.tv_user_info_mobile));
        tap(info, R.id.linear_user_info_mobile);
        UserMobileBindingActivity binding = follow(info, UserMobileBindingActivity.class);
        // The new number is typed before the code is requested, and smsCode below is read for that
        // same number.
        type(binding, R.id.edt_mobile_phone, "13800138016");
        requestCode(binding, R.id.linear_mobile_get_code);
        type(binding, R.id.edt_mobile_verification_code, TestBackend.start().smsCode("13800138016"));
        tap(binding, R.id.tv_mobile_binding);
        awaitToast("手机号绑定成功!");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800138016", text(info, R.id.tv_user_info_mobile));
        assertEquals("13800138016", UserInfo.getInstance().getPhone());
    }
}
