/*
 * Tests the two sign-in routes of LoginActivity. WeChat sign-in is played by installing a WeChat
 * package and handing a SendAuth response to WXEntryActivity, after which the app must hold a user
 * id and a token. Phone sign-in is checked for the refusals the screen makes itself, then for ten
 * wrong passwords in a row, after which both routes refuse further tries even with the right
 * password.
 */
package com.zenleno.app.account;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.UserLoginActivity;
import com.zenleno.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zenleno.app.account.Screens.follow;
import static com.zenleno.app.account.Screens.main;
import static com.zenleno.app.account.Screens.tap;
import static com.zenleno.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    /** WeChat is on the device; it answers through the app's entry screen. */
    static void installWeChat() {
        // A package under WeChat's package name with one signature is enough for package queries
        // to find WeChat.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatSignInFromThePersonalTabKeepsTheUserAndToken() {
        LoginActivity login = follow(main(), LoginActivity.class);
        installWeChat();
        tap(login, R.id.login_wx_login);

        // The response carries the code for the server and the state of the app's WeChat sign-in
        // request; onResp hands it to the app as WeChat would.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_login";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        TestBackend.await(login::isFinishing);

        assertNotNull(UserInfo.getInstance().getUserId());
        assertNotNull(UserInfo.getInstance().getToken());
        // startCount, set to 0 by freshProcess, must stand at exactly 1 after this sign-in.
        assertEquals(1, AppManager.startCount);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneSignInRefusesBadFieldsAndTenFailedTriesStopBothSignIns() {
        // The account exists, so the failures below come from the password, not from an unknown
        // mobile.
        TestBackend.start().addAccount("13800138000", "secret123");
        LoginActivity login = follow(main(), LoginActivity.class);
        tap(login, R.id.login_phone);
        UserLoginActivity phoneLogin = follow(login, UserLoginActivity.class);

        // These three are refused on the screen itself, so each toast is read without waiting.
        String[][] refused = {{"", "", "请输入手机号码"}, {"12345", "", "您请输入手机号码不正确"}, {"13800138000", "", "密码不能为空"}};
        for (String[] r : refused) {
            type(phoneLogin, R.id.edt_login_phone_num, r[0]);
            type(phoneLogin, R.id.edt_login_pass, r[1]);
            tap(phoneLogin, R.id.btn_login_commit);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        type(phoneLogin, R.id.edt_login_pass, "wrong-pass");
        // Each wrong try goes to the server, so its toast is awaited; the pause and the toast
        // reset space the taps and drop the previous answer.
        for (int i = 0; i < 10; i++) {
            ShadowToast.reset();
            Screens.pause();
            tap(phoneLogin, R.id.btn_login_commit);
            TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("密码或验证码错误", ShadowToast.getTextOfLatestToast());
        }
        Screens.pause();
        type(phoneLogin, R.id.edt_login_pass, "secret123");
        tap(phoneLogin, R.id.btn_login_commit);
        // After ten failures even the right password is refused, and the toast is read straight
        // after the tap with no wait.
        assertEquals("尝试次数过多，请明天尝试！", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // WeChat sign-in is refused with the same toast, and no user is stored.
        tap(login, R.id.login_wx_login);
        assertEquals("尝试次数过多，请明天尝试！", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfo.getInstance().getUserId());
    }
}
