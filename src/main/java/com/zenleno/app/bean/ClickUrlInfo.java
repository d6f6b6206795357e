/*
 * Holds the links returned for one item, which Gson reads from snake_case keys: a click URL with
 * its tb and short variants, a mini-program path, a QR code URL and a short password string. Only
 * shareType has a setter, so it is the only value that can be changed after parsing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClickUrlInfo implements Serializable {
    public String getPasswordSimple() {
        return passwordSimple;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTbClickUrl() {
        return tbClickUrl;
    }

    public String getShortClickUrl() {
        return shortClickUrl;
    }

    public String getWxMiniprogramPath() {
        return wxMiniprogramPath;
    }

    public String getWxQrcodeUrl() {
        return wxQrcodeUrl;
    }

    @SerializedName("type")
    private int clickType;  // 链接类型
    @SerializedName("click_url")
    private String clickUrl;  // 点击链接
    @SerializedName("tb_click_url")
    private String tbClickUrl;  // 淘宝链接
    @SerializedName("short_click_url")
    private String shortClickUrl;  // 短链接
    @SerializedName("wx_miniprogram_path")
    private String wxMiniprogramPath;  // 微信小程序path
    @SerializedName("wx_qrcode_url")
    private String wxQrcodeUrl;  // 微信二维码链接
    @SerializedName("password_simple")
    private String passwordSimple; // 简版口令

    /**
     * Not bound to a JSON key by annotation; it is 0 until the caller sets it with setShareType.
     * It is separate from clickType, which comes from the "type" key.
     */
    private int shareType;
}
