/*
 * Gson fills the reply's "msg" text and numeric "code" into this holder, which offers only
 * getters.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("msg")
    private String msg;

    @SerializedName("code")
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
