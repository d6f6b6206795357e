package com.zenleno.app.utils;

import android.util.Log;

/**
 * 日志工具类
 * 日志太长而显示不全,特别是JSON数据格式的返回。你可以使用该方法,将长日志分多次显示。
 *
 */
public class LogUtils {

    /**
     * If logging is enabled.
     */
    public static boolean enabled = true;

    public static void logIfEnabled(String tag, String msg) {
        if (enabled) {
            // Always logs at verbose level (type 1).
            logChunked(1, tag, msg);
        }
    }


    /**
     * Splits the message into 4000-character pieces, e.g. 9000 characters log as 4000, 4000 and
     * 1000. A null message throws on trim().
     */
    public static void logLong(String tag, String paramString) {
        final String TAG = tag;
        paramString = paramString.trim();
        int index = 0;
        int maxLength = 4000;
        String sub;
        while (index < paramString.length()) {
            // java的字符不允许指定超过总的长度end
            if (paramString.length() <= index + maxLength) {
                sub = paramString.substring(index);
            } else {
                sub = paramString.substring(index, index + maxLength);
            }

            index += maxLength;
            Log.i(TAG, sub.trim());
        }
    }

    /**
     * is used to print String in Android log. This method is used to by
     * passing a String and log severity. This method separate the string in
     * multiple strings if the length of the string is greater than 3072 chars.
     * In Android logs a string can only support up to 4k chars.
     *
     * @param logtype - log severity type: 0-info, 1-verbose, 2-debug, 3/4-warn
     * @param tag     is string representing a tag that needs to be printed to log
     * @param text    is the text that needs to be printed to log
     */
    private static void logChunked(int logtype, String tag, String text) {
        // Uses 3072-character pieces, below the roughly 4k limit of a single log line.
        String TAG = tag;
        String msg = text;

        String LOG = "";
        int i = 0;
        // A null or empty tag or message logs nothing.
        if (TAG == null || TAG.length() == 0
                || msg == null || msg.length() == 0)
            return;
        msg = msg.trim();
        while (i < msg.length()) {
            if (msg.length() <= i + 3072)
                LOG = msg.substring(i);
            else
                LOG = msg.substring(i, i + 3072);
            // A logtype outside 0 to 4 logs nothing, but the loop still walks the whole message.
            switch (logtype) {
                case 0:
                    Log.i(TAG, LOG.trim());
                    break;
                case 1:
                    Log.v(TAG, LOG);
                    break;
                case 2:
                    Log.d(TAG, LOG.trim());
                    break;
                case 3:
                    Log.w(TAG, LOG);
                    break;
                case 4:
                    Log.w(TAG, LOG);
                    break;
            }
            i += 3072;
        }
    }

}
