package com.zenleno.app.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

/**
 * Sign-in totals, stored in the "user_signin" preferences file.
 */
public class SignInInfo {
    @SerializedName(value = "total_signin_days")
    private int totalSigninDays;
    @SerializedName(value = "continue_signin_days")
    private int continueSigninDays;

    public int getTotalSigninDays() {
        return totalSigninDays;
    }

    public int getContinueSigninDays() {
        return continueSigninDays;
    }

    /**
     * Only ever set to null; save and clear use it to drop a stale copy.
     */
    private static SignInInfo cached;

    public static void save(SignInInfo signInInfo) {
        if (signInInfo != null) {
            // Locks on the class so save and clear cannot run over each other.
            synchronized (SignInInfo.class) {
                android.content.SharedPreferences.Editor editor =
                        AppManager.getAppContext().getSharedPreferences("user_signin", Context.MODE_PRIVATE).edit();
                editor.putString("data", JsonUtils.toJson(signInInfo));
                editor.apply();
                cached = null;
            }
        }
    }

    /**
     * Clears the stored data whether or not a cached copy exists.
     */
    public static void clear() {
        synchronized (SignInInfo.class) {
            SharedPreferences preferences =
                    AppManager.getAppContext().getSharedPreferences("user_signin", Context.MODE_PRIVATE);
            if (preferences != null) {
                // commit() writes synchronously, unlike the apply() in save.
                preferences.edit().clear().commit();
                cached = null;
            }
        }
    }
}
