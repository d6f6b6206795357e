/*
 * Stand-in for the small logger com.common.log (not served here): writes to android.util.Log.
 */
package com.common.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
