/*
 * Message payload with the keys scene, action, reserved, template_id, open_id and type; only type,
 * templateId and openId can be set from code.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class SubscribeMessage2 {
    @SerializedName(value = "scene")
    private String scene;
    @SerializedName(value = "action")
    private String action;
    @SerializedName(value = "reserved")
    private String reserved;

    /**
     * templateId and openId are public, so they can be set directly as well as through their
     * setters.
     */
    @SerializedName(value = "template_id")
    public String templateId;
    @SerializedName(value = "open_id")
    public String openId;
    @SerializedName(value = "type")
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
