/*
 * Holds the common envelope of a JSON reply, which Gson fills from the keys msg, code, time, count
 * and page. PagedListResult extends it to add a data list, and code is the only field with a
 * setter, so it is the only one callers can change after parsing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("msg")
    private String msg;

    @SerializedName("code")
    private int code;

    @SerializedName("time")
    private long time;

    @SerializedName("count")
    private int count;

    /**
     * Page number of this reply; it stays 0 when the key is absent.
     */
    @SerializedName("page")
    private int page;//当前页号

    public long getTime() {
        return time;
    }

    public int getPage() {
        return page;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
