/*
 * Opens product links in the Taobao client through the Alibaba Baichuan trade SDK and tags them
 * with the affiliate pid and adzone id from AppConfig. When the SDK is not initialized, the link
 * opens in the in-app WebActivity instead. isLogin reports the SDK's login state and treats a
 * missing login instance as logged out.
 */
package com.zenleno.app.sdk;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.ui.activity.WebActivity;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.util.HashMap;

public class TaobaoHelper {

    private static Boolean initialized = false;
    private static String appKey = "522166121586";

    public static boolean isLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        return alibcLogin != null && alibcLogin.isLogin();
    }

    public static void openUrl(Activity activity, String link) {
        // SDK 未初始化时改用内置网页打开
        if (!AlibcTradeSDK.initState.isInitialized()) {
            ActivityNavigator.startWithUrl(activity, link, WebActivity.class);
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        // The three constructor arguments stay empty, and only the pid and adzone id are filled
        // from AppConfig.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid(AppConfig.getInstance().getMmPid());
        taokeParams.setAdzoneid(AppConfig.getInstance().getMmZoneid());
        taokeParams.extraParams = new HashMap<>();
        HashMap<String, String> trackParams = new HashMap<>();
        // Success and failure are only logged, so the caller gets no result from this method.
        AlibcTrade.openByUrl(activity, "", link, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                AlibcLogger.i("AlibcTradeSDKUtils", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("AlibcTradeSDKUtils", "code=" + code + ", msg=" + msg);
            }
        });
    }
}
