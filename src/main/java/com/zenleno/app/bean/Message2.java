/*
 * Maps one message record from JSON keys prefixed "msg_", plus "created_at" and "level".
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class Message2 {
    @SerializedName(value = "msg_title")
    private String title;
    @SerializedName(value = "msg_content")
    private String content;
    @SerializedName(value = "msg_type")
    private int type;
    @SerializedName(value = "msg_itemid")
    private String itemId;
    @SerializedName(value = "msg_url")
    private String url;
    @SerializedName(value = "msg_icon")
    private String icon;
    /**
     * Stored as an int, so Gson rejects a JSON number that does not fit in an int instead of
     * truncating it.
     */
    @SerializedName(value = "created_at")
    private int createdAt;
    @SerializedName(value = "level")
    private int level;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getCreatedAt() {
        return createdAt;
    }
}
