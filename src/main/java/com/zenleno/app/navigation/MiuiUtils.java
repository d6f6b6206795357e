/*
 * Reads the MIUI version name property and drops its first character before parsing, so "V12"
 * yields 12; a missing property or an unparsable remainder, including an empty value, yields -1.
 */
package com.zenleno.app.navigation;

import android.util.Log;

/**
 * 小米MIUI系统工具类
 */
public class MiuiUtils {
    public static int getMiuiVersion() {
        String property = SystemPropertyUtils.getProperty("ro.miui.ui.version.name");
        if (property != null) {
            try{
                return Integer.parseInt(property.substring(1));
            }catch (Exception e){
                Log.e("MiuiUtils", "get miui version code error, version : " + property);
                Log.e("MiuiUtils", Log.getStackTraceString(e));
                return -1;
            }
        }
        return -1;
    }
}
