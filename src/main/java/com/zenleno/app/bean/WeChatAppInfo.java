/*
 * Adds the "we_app_icon_url" field, which has no getter, to the mini-program keys inherited from
 * MiniProgramInfo; ShareLinks holds one of these under "we_app_info".
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatAppInfo extends MiniProgramInfo {
    @SerializedName("we_app_icon_url")
    private String weAppIconUrl;
}
