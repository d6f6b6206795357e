package com.zenleno.app.navigation;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads Android system properties, such as the ROM version.
 */
public class SystemPropertyUtils {

    /**
     * @param key the property name, e.g. "ro.miui.ui.version.name"
     * @return the property value, or null when it is not set or can't be read
     */
    public static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
