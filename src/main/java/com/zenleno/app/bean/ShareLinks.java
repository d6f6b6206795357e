/*
 * Groups the share links that Gson reads from snake_case keys: a mobile short URL, a short URL, a
 * schema URL and two nested mini-program descriptors. GoodsDetail extends it, so a goods response
 * carries these keys at its top level. Every field except qqAppInfo has a getter and a setter.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class ShareLinks {
    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public void setMobileShortUrl(String mobileShortUrl) {
        this.mobileShortUrl = mobileShortUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public WeChatAppInfo getWeAppInfo() {
        return weAppInfo;
    }

    public void setWeAppInfo(WeChatAppInfo weAppInfo) {
        this.weAppInfo = weAppInfo;
    }

    @SerializedName("mobile_short_url")
    private String mobileShortUrl;

    @SerializedName("short_url")
    private String shortUrl;

    @SerializedName("schema_url")
    private String schemaUrl;

    @SerializedName("qq_app_info")
    private QqAppInfo qqAppInfo;

    /**
     * Parsed as a nested JSON object into WeChatAppInfo, and null when "we_app_info" is absent.
     */
    @SerializedName("we_app_info")
    private WeChatAppInfo weAppInfo;
}
