/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): SDK start-up and opening JD pages. Start-up always succeeds; there is no JD app here, so
 * opening a page reports status 3 (no JD app) with the url.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private static volatile Application application;

    public static void asyncInitSdk(Application app, String appKey, String appSecret, AsyncInitListener listener) {
        application = app;
        listener.onSuccess();
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public Context getApplicatonContext() {
        return application;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
        return new KelperTask();
    }
}
