/*
 * Checks the lottery screen, which loads a server page into a WebView by POST and gets draw
 * results back through a JavaScript interface named jsApp. PostingWebView replaces Robolectric's
 * WebView shadow, so the posted URL and form data stay readable. drawOnThePage plays the page's
 * script: it sends the same form data to the draw endpoint and hands the answer's points, result
 * code and message to jsApp. The tests then check the dialog message and the user's score,
 * including the message that appears after the third win of the day.
 */
package com.zenleno.app.points;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.LotteryDrawActivity;
import com.zenleno.app.ui.activity.SignCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LotteryTest.PostingWebView.class)
public class LotteryTest extends BackendTest {

    /** A web view that keeps what the app posts to it (the stock shadow drops posts). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Set only by postUrl, so it stays null until the app posts its page.
         */
        String postedUrl;
        /**
         * Decoded as UTF-8, so the test can search it for the token and send it again as a form
         * body.
         */
        String postedData;
        @RealObject
        WebView real;

        /** Keeps the post and, as a web view does, tells the app's client that the page started. */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData, StandardCharsets.UTF_8);
            // Calls onPageStarted synchronously on the app's WebViewClient, which must already be
            // set at the moment the app posts.
            getWebViewClient().onPageStarted(real, url, null);
        }
    }

    /** What the lucky page's script does on "draw": asks the server, then tells the app through jsApp. */
    private static JsonObject drawOnThePage(LotteryDrawActivity screen, PostingWebView page) throws Exception {
        // The base address comes from the zenleno.api.base system property, which is the same
        // prefix the first test expects the app to post to.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("zenleno.api.base") + "/lucky/draw").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Sends the exact form data the app posted, token included, as the url-encoded body of
            // the draw request.
            out.write(page.postedData.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole response as one token, and the answer's
        // data object holds points, res and msg.
        JsonObject result = JsonParser.parseString(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().getAsJsonObject("data");
        pageResult(page, result.get("points").getAsInt(), result.get("res").getAsInt(), result.get("msg").getAsString());
        return result;
    }

    private static void pageResult(PostingWebView page, int points, int res, String msg) throws Exception {
        // Looks up the object the app registered as jsApp and calls onDrawResults(int, int,
        // String) through reflection, and setAccessible allows the call even when that class is
        // not public.
        Object jsApp = page.getJavascriptInterface("jsApp");
        java.lang.reflect.Method call = jsApp.getClass().getMethod("onDrawResults", int.class, int.class, String.class);
        call.setAccessible(true);
        call.invoke(jsApp, points, res, msg);
    }

    private static PostingWebView page(LotteryDrawActivity screen) {
        // Shadow.extract yields a PostingWebView because the class-level @Config installs that
        // shadow for WebView.
        return Shadow.extract(screen.findViewById(R.id.mWebView));
    }

    @Test
    public void signCentreGameDrawsOnTheServersLuckyPage() throws Exception {
        TestBackend.signIn("13800000911");
        Screens.tapMenu(Screens.personalTab(), "签到中心");
        Screens.follow(SignCenterActivity.class).get().findViewById(R.id.tv_sign_task_play).performClick();
        LotteryDrawActivity screen = Screens.follow(LotteryDrawActivity.class).get();
        PostingWebView page = page(screen);
        // The app posts to the lucky path, with its trailing slash.
        assertEquals(System.getProperty("zenleno.api.base") + "/lucky/", page.postedUrl);
        assertTrue(page.postedData.contains("token=" + UserInfo.getInstance().getToken()));

        JsonObject drawn = drawOnThePage(screen, page);
        assertEquals(drawn.get("msg").getAsString(), Screens.commonDialogMessage(screen));
        // The expected score is the points when res is 1 and 0 otherwise; for example, res 1 with
        // 10 points gives "10".
        int won = drawn.get("res").getAsInt() == 1 ? drawn.get("points").getAsInt() : 0;
        assertEquals(String.valueOf(won), UserInfo.getInstance().getScore());
    }

    @Test
    public void theThirdWinOfTheDayEndsTheDraws() throws Exception {
        TestBackend.signIn("13800000912");
        LotteryDrawActivity screen = Robolectric.buildActivity(LotteryDrawActivity.class).setup().get();
        PostingWebView page = page(screen);
        // Two wins are reported and only then does the page finish loading; the dialog shows the
        // latest message.
        pageResult(page, 5, 1, "获得5积分");
        pageResult(page, 10, 1, "获得10积分");
        page.getWebViewClient().onPageFinished(screen.findViewById(R.id.mWebView), page.postedUrl);
        assertEquals("获得10积分", Screens.commonDialogMessage(screen));

        pageResult(page, 50, 1, "获得50积分");
        page.getWebViewClient().onPageFinished(screen.findViewById(R.id.mWebView), page.postedUrl);
        // After the third win, the page finish shows the daily-limit message instead of that win's
        // message.
        assertEquals("今日抽奖次数已用完！", Screens.commonDialogMessage(screen));
        // The third win is still credited: 5 + 10 + 50 = 65.
        assertEquals("65", UserInfo.getInstance().getScore());
    }
}
