/*
 * Adds three fields to TrackingInfo's six, under keys "g", "h" and "i" so they follow the base
 * class's "a" to "f" without overlap; Gson rejects a class whose hierarchy declares the same JSON
 * key twice. Every added field has a getter and a setter.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/* 扩展跟踪信息 */

public class ExtendedTrackingInfo extends TrackingInfo {
    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    @SerializedName("g")
    private int extraType;

    @SerializedName("h")
    private String extraName;

    @SerializedName("i")
    private String extraUrl;
}
