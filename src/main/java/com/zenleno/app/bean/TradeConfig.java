/*
 * Name/value configuration entries with single-letter JSON keys, plus a static save that stores
 * the whole list as JSON in the "trading" preferences under "config".
 */
package com.zenleno.app.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

import java.util.List;

public class TradeConfig {
    private static List<TradeConfig> cache;
    @SerializedName(value = "a")
    private String name;
    @SerializedName(value = "b")
    private String value;
    @SerializedName(value = "c")
    private String extra;
    @SerializedName(value = "d")
    private String detail;
    @SerializedName(value = "e")
    private String remark;

    public String getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    public static void saveConfigs(List<TradeConfig> configs) {
        // A null list is ignored, leaving any earlier stored list in place.
        if (configs != null) {
            android.content.SharedPreferences.Editor editor =
                    AppManager.getAppContext().getSharedPreferences("trading", Context.MODE_PRIVATE).edit();
            editor.putString("config", JsonUtils.toJson(configs));
            editor.apply();
            // cache is only ever set to null here, after the write is queued, so it never keeps a
            // list older than the stored one.
            cache = null;
        }
    }
}
