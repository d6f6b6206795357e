/*
 * Carries one chat or notice message that Gson parses from keys such as nickname, title, command,
 * type and status. Title, type and status also have setters, so callers can change them after
 * parsing, for example to update the read status held in status.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天消息（或通知消息）
 */
public class ChatMessage implements Serializable {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("title")
    private String title;

    @SerializedName("command")
    private String command;
    //其他信息
    @SerializedName("remark")
    private String remark;
    //类型
    @SerializedName("type")
    private int type;
    //阅读状态
    @SerializedName("status")
    private int status;

    /**
     * The image address comes from the key imgurl, not imageUrl.
     */
    @SerializedName("imgurl")
    private String imageUrl;

    /**
     * The item id comes from the key itemid as a string.
     */
    @SerializedName("itemid")
    private String itemId;

    /**
     * Filled from the key r1; the class has no getter for it.
     */
    @SerializedName("r1")
    private String replyId;

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommand() {
        return command;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

}
