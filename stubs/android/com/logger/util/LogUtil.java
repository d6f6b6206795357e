/*
 * Stand-in for the small logger com.logger.util (not served here): writes to android.util.Log.
 */
package com.logger.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
