/*
 * Collects account-binding details through setters only, with no getters; Gson maps each field to
 * the key named in its annotation, such as tb_userId for tbUserId and device_id for deviceId.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class BindInfo {
    /**
     * Integer binding kind; it stays 0 if never set.
     */
    @SerializedName("bindtype")
    private int bindType;
    @SerializedName("tb_userId")
    private String tbUserId;
    @SerializedName("tb_nick")
    private String tbNick;
    @SerializedName("tb_avatar")
    private String tbAvatar;
    @SerializedName("device_id")
    private String deviceId;

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setTbNick(String tbNick) {
        this.tbNick = tbNick;
    }

    public void setTbAvatar(String tbAvatar) {
        this.tbAvatar = tbAvatar;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTbUserId(String tbUserId) {
        this.tbUserId = tbUserId;
    }
}
