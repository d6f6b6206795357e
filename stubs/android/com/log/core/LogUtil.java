/*
 * Stand-in for the small logger com.log.core (not served here): writes to android.util.Log.
 */
package com.log.core;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
