/*
 * Checks by package name, through AndroidUtils.isAppInstalled, whether two apps are present. The
 * three methods named after the first app are one check under different names. The second check
 * uses the application context from AppManager, so it takes no Context argument.
 */
package com.zenleno.app.utils;

import android.content.Context;

import com.zenleno.app.base.AppManager;

/**
 * Tells whether the apps the goods screens hand over to are installed.
 */
public class AppInstallUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String JD_PACKAGE = "com.jingdong.app.mall";

    public static boolean isWechatInstalled(Context context) {
        return AndroidUtils.isAppInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isJdAppInstalled() {
        return AndroidUtils.isAppInstalled(AppManager.getAppContext(), JD_PACKAGE);
    }
}
