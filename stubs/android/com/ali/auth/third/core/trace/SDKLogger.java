/*
 * Stand-in for the Taobao sign-in SDK (com.ali.auth, not served here): its logger, writing to android.util.Log.
 */
package com.ali.auth.third.core.trace;

import android.util.Log;

public class SDKLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
