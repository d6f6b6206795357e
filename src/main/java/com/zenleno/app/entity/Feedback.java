/*
 * Feedback record whose fields map to snake-case JSON keys such as user_id and client_ver.
 * Instances come either from Gson, which uses the empty constructor, or from the full constructor,
 * which takes its eight values in field order. Every field has a plain getter and setter.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    /**
     * id is a boxed Long, so it stays null when absent from the JSON or when null is passed in,
     * and unboxing it then throws NullPointerException.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("date")
    private String date;

    @SerializedName("type")
    private int type;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("qq")
    private String qq;

    @SerializedName("content")
    private String content;

    @SerializedName("client_type")
    private int clientType;

    @SerializedName("client_ver")
    private String clientVersion;

    /**
     * Arguments run in the same order as the fields, from id through clientVersion, and each is
     * assigned with no checks.
     */
    public Feedback(Long id, String date, int type, int userId, String qq, String content, int clientType, String clientVersion) {
        this.id = id;
        this.date = date;
        this.type = type;
        this.userId = userId;
        this.qq = qq;
        this.content = content;
        this.clientType = clientType;
        this.clientVersion = clientVersion;
    }

    /**
     * Gson and any code that fills the record through setters rely on this no-argument
     * constructor.
     */
    public Feedback() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
