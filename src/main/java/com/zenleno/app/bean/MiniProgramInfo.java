/*
 * Parses a mini-program descriptor with Gson from snake_case keys and exposes only the page path
 * and the user name. QqAppInfo and WeChatAppInfo extend it, and each adds one icon URL field, so
 * both share all seven keys declared here.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class MiniProgramInfo {
    @SerializedName("app_id")
    private String appId;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("desc")
    private String desc;
    @SerializedName("page_path")
    private String pagePath;
    @SerializedName("source_display_name")
    private String sourceDisplayName;
    @SerializedName("title")
    private String title;
    @SerializedName("user_name")
    private String userName;

    public String getPagePath() {
        return pagePath;
    }

    public String getUserName() {
        return userName;
    }
}
