/*
 * Hands out one PrefsCache per SharedPreferences file name. Each is created on first request and
 * kept in a static map, so later calls with the same name reuse the same wrapper. A null or
 * whitespace-only name maps to HHRJ. Values are read and written as booleans only.
 */
package com.zenleno.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.zenleno.app.base.AppManager;

/**
 * SharedPreferences 缓存，按名称保存单个实例。
 *
 */
public final class PrefsCache {

    private static SimpleArrayMap cache = new SimpleArrayMap();

    //未指定名称时使用默认名HHRJ
    public static PrefsCache getDefault(Context context) {
        return PrefsCache.getNamed("", context);
    }

    public static PrefsCache getNamed(String name, Context context) {
        // isBlank turns null, "" and whitespace-only names into HHRJ, which is how getDefault
        // reaches it.
        if (isBlank(name))
            name = "HHRJ";
        PrefsCache prefsCache = (PrefsCache) cache.get(name);

        if (prefsCache == null) {
            prefsCache = new PrefsCache(name, context);
            cache.put(name, prefsCache);
        }
        return prefsCache;
    }

    private SharedPreferences prefs;

    private PrefsCache(String name, Context context) {
        // The file comes from AppManager's application context in MODE_PRIVATE, so no caller
        // Context is stored.
        this.prefs = AppManager.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    //put....................................................................................
    public void putBoolean(@NonNull final String key, final boolean value) {
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        prefs.edit().putBoolean(key, value).apply();
    }


    //get....................................................................................

    /**
     * 取不到返回false
     *
     * @param key
     * @return
     */
    public boolean getBoolean(@NonNull final String key) {
        return getBooleanWithDefault(key, false);
    }

    public boolean getBooleanWithDefault(@NonNull final String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }


    /**
     * 判断字符串是否为null或只含空白字符
     *
     * @param s
     * @return
     */
    private static boolean isBlank(String s) {
        if (s == null)
            return true;
        final int len = s.length();
        for (int i = 0; i < len; ++i)
            if (!Character.isWhitespace(s.charAt(i)))
                return false;
        return true;
    }

}
