/*
 * Covers the information screens: about with the privacy and SDK pages, help, customer service,
 * messages, feedback, WeChat order tracking and the WeChat help page. Web pages are checked by the
 * last URL their WebView loaded, compared with paths under the server's base address, and lists by
 * waiting until a row with the expected text is shown. Taps that follow soon after another are
 * preceded by Screens.pause, and toast checks reset ShadowToast first so only the answer to the
 * latest tap is read.
 */
package com.zenleno.app.account;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.UIDebugActivity;
import com.zenleno.app.ui.activity.UserAboutUsActivity;
import com.zenleno.app.ui.activity.UserCustomerServiceActivity;
import com.zenleno.app.ui.activity.UserFeedbackActivity;
import com.zenleno.app.ui.activity.UserHelpActivity;
import com.zenleno.app.ui.activity.UserMessageActivity;
import com.zenleno.app.ui.activity.UserPrivacyActivity;
import com.zenleno.app.ui.activity.UserSettingActivity;
import com.zenleno.app.ui.activity.WebActivity;
import com.zenleno.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.zenleno.app.account.Screens.awaitToast;
import static com.zenleno.app.account.Screens.click;
import static com.zenleno.app.account.Screens.find;
import static com.zenleno.app.account.Screens.follow;
import static com.zenleno.app.account.Screens.main;
import static com.zenleno.app.account.Screens.menu;
import static com.zenleno.app.account.Screens.tap;
import static com.zenleno.app.account.Screens.text;
import static com.zenleno.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends BackendTest {

    /**
     * Read when the class initialises, after BackendTest's static block, run first as the
     * superclass's, has started the server and set the property.
     */
    private static final String BASE = System.getProperty("zenleno.api.base");

    /**
     * getLastLoadedUrl gives the address last passed to the WebView; the view id differs between
     * screens, so it is passed in.
     */
    static String loaded(Activity screen, int webView) {
        return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void aboutOpensThePrivacyPageAndOffersUiDebugOnlyWhenDebuggable() {
        TestBackend.signIn("13800138020");
        UserSettingActivity settings = AccountSettingsTest.settings(main());
        tap(settings, R.id.linear_setting_about_us);
        UserAboutUsActivity about = follow(settings, UserAboutUsActivity.class);
        assertTrue(text(about, R.id.tv_app_version).startsWith("当前最新版本v"));
        // With the application's default flags the debug row is hidden; the second half sets
        // FLAG_DEBUGGABLE and opens a new about screen, which must then show it.
        assertEquals(View.GONE, about.findViewById(R.id.linear_debug).getVisibility());
        tap(about, R.id.linear_about_us_privacy);
        assertEquals(BASE + "/privacy", loaded(follow(about, UserPrivacyActivity.class), R.id.mWebView));
        tap(about, R.id.linear_about_us_third_sdk);
        assertEquals(BASE + "/sdk", loaded(follow(about, UserPrivacyActivity.class), R.id.mWebView));

        // Changes the live ApplicationInfo flags, so only an about screen created after this can
        // see the flag.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Screens.pause();
        tap(settings, R.id.linear_setting_about_us);
        UserAboutUsActivity debugAbout = follow(settings, UserAboutUsActivity.class);
        assertEquals(View.VISIBLE, debugAbout.findViewById(R.id.linear_debug).getVisibility());
        tap(debugAbout, R.id.linear_debug);
        follow(debugAbout, UIDebugActivity.class);
    }

    @Test
    public void helpPageAndCustomerServiceContactsFromThePersonalTab() {
        TestBackend.signIn("13800138021");
        MainActivity main = main();
        menu(main, "帮助中心");
        // The help screen loads BASE/help into its web_show_message view.
        assertEquals(BASE + "/help", loaded(follow(main, UserHelpActivity.class), R.id.web_show_message));
        Screens.pause();
        menu(main, "专属客服");
        UserCustomerServiceActivity service = follow(main, UserCustomerServiceActivity.class);
        View contacts = service.findViewById(R.id.rv_user_service);
        // The contact rows appear only after an asynchronous load, so the test waits for the row
        // before clicking it.
        TestBackend.await(() -> find(contacts, "官方客服QQ") != null);
        click(contacts, "官方客服QQ");
        Screens.dialogButton("确定");
        // Confirming the QQ contact starts an intent whose data string is compared in full.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(service).getNextStartedActivity().getDataString());
        Screens.pause();
        click(contacts, "客服微信");
        Screens.dialogButton("确定");
        // With no WeChat package installed in this test, confirming the WeChat contact ends in a
        // toast instead of a started activity.
        awaitToast("您手机上微信未正确安装！");
    }

    @Test
    public void messagesFromTheServerAreListed() {
        TestBackend.signIn("13800138022");
        MainActivity main = main();
        menu(main, "消息");
        UserMessageActivity messages = follow(main, UserMessageActivity.class);
        // Passes once the server's welcome message is shown among the message rows.
        TestBackend.await(() -> find(messages.findViewById(R.id.rv_user_message), "欢迎加入") != null);
    }

    /** Submits the feedback as the user does, a while after the last tap. */
    static void submit(UserFeedbackActivity feedback, String detail, String contact) {
        // Spaces this submit from the previous tap and clears old toasts, so the wait below ends
        // on this submit's own answer.
        Screens.pause();
        ShadowToast.reset();
        type(feedback, R.id.edt_feedback_detail, detail);
        type(feedback, R.id.edt_feedback_email, contact);
        tap(feedback, R.id.btn_feedback_commit);
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void feedbackIsSentAndRefusedWhenEmptyInvalidRepeatedOrTooFrequent() {
        TestBackend.signIn("13800138023");
        MainActivity main = main();
        menu(main, "意见反馈");
        UserFeedbackActivity feedback = follow(main, UserFeedbackActivity.class);
        String detail = "订单返利到账太慢了，希望能更快一些结算到余额里";
        // Each row holds the detail, the contact and the expected refusal: empty detail, a
        // 21-digit detail, empty contact, a contact made of letters, and a 4-character detail
        // below the 20-character minimum.
        String[][] refused = {{"", "12345678", "反馈内容不能为空！"}, {"123456789012345678901", "12345678", "反馈内容格式不正确！"},
                {detail, "", "联系方式不能为空！"}, {detail, "abcdefg", "联系方式不正确！"}, {"返利太慢", "12345678", "反馈内容长度在20-500字符之间！"}};
        for (String[] r : refused) {
            submit(feedback, r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // The first valid submit reaches the server, and lastBody confirms the content it sent.
        submit(feedback, detail, "12345678");
        awaitToast("感谢您的反馈");
        assertEquals(detail, TestBackend.start().lastBody("/v1/feedback/create").get("content").getAsString());
        // Order matters from here: resending the same text is refused, a changed text is accepted
        // again, and the next one is refused by the daily limit.
        submit(feedback, detail, "12345678");
        assertEquals("感谢您的建议反馈！", ShadowToast.getTextOfLatestToast());
        submit(feedback, detail + "，谢谢", "12345678");
        awaitToast("感谢您的反馈");
        submit(feedback, detail + "，辛苦了", "12345678");
        assertEquals("您今天反馈太多次啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatOrderTrackingIsSubscribedFromThePersonalTab() {
        TestBackend.signIn("13800138024");
        // Puts WeChat on the shadow package manager before the menu tap that starts the
        // subscription.
        LoginTest.installWeChat();
        MainActivity main = main();
        menu(main, "微信跟单");
        // Confirms the dialog the menu tap shows; WeChat's answer is then played by the test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_norm_pos_btn).performClick();

        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.action = "confirm";
        resp.templateID = "stub-order-template";
        resp.openId = "wx-open-1";
        // WXEntryActivity is only created, as only its onResp handler is needed; the response
        // carries the template and open id the server must receive.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The subscription is sent in the background, so the test waits until the server has
        // recorded a body for that path.
        TestBackend.await(() -> TestBackend.start().lastBody("/v1/wei-xin-message") != null);
        assertEquals("stub-order-template", TestBackend.start().lastBody("/v1/wei-xin-message").get("template_id").getAsString());
        assertEquals("wx-open-1", TestBackend.start().lastBody("/v1/wei-xin-message").get("open_id").getAsString());
    }

    @Test
    public void weChatHelpOpensAsAWebPageFromTheLoginScreen() {
        // No user is signed in, so MainActivity is followed straight to LoginActivity.
        LoginActivity login = follow(main(), LoginActivity.class);
        tap(login, R.id.tv_login_weixin_error);
        WebActivity web = follow(login, WebActivity.class);
        assertEquals("微信无法登录", text(web, R.id.tv_top_title));
        // The help address carries a t query parameter, so only its start is compared.
        assertTrue(loaded(web, R.id.mWebView).startsWith(BASE + "/help?t="));
    }
}
