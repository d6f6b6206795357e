/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): the SDK's texts, looked up by name among the app's string resources.
 */
package com.jd.kepler.res;

import android.content.Context;

import com.kepler.jd.login.KeplerApiManager;

public class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    /** The string resource of that name, or the name itself when there is none. */
    public String getString(String name) {
        Context context = KeplerApiManager.getWebViewService().getApplicatonContext();
        int id = context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
