/*
 * Page of PreMoneyRecord entries read by Gson, with the response code, message and server time
 * beside them.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordPageBean {
    @SerializedName("code")
    private int code;
    @SerializedName("time")
    private long time;
    @SerializedName("page")
    private int page;
    @SerializedName("count")
    private int count;
    @SerializedName("msg")
    private String msg;
    /**
     * data is null when its key is absent, so callers must check it before iterating, whatever
     * value code holds.
     */
    @SerializedName("data")
    private List<PreMoneyRecord> data;

    public int getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public String getMsg() {
        return msg;
    }

    public List<PreMoneyRecord> getData() {
        return data;
    }
}
