/*
 * Adds the "qq_app_icon_url" field, which has no getter, to the mini-program keys inherited from
 * MiniProgramInfo.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class QqAppInfo extends MiniProgramInfo {
    @SerializedName("qq_app_icon_url")
    private String qqAppIconUrl;
}
