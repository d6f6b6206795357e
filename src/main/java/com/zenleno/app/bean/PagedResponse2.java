/*
 * Carries the same envelope keys as BaseResponse (code, time, page, count and msg) but declares
 * them itself instead of extending it, and adds a list of MoneyLog records from the key data.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;
import com.zenleno.app.entity.MoneyLog;
import java.util.List;

/**
 * 带分页信息的响应
 */
public class PagedResponse2 {

    @SerializedName("code")
    private int code;
    @SerializedName("time")
    private long time;
    @SerializedName("page")
    private int page;//当前页号
    @SerializedName("count")
    private int count;//当前页大小
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<MoneyLog> data;

    public int getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public int getPage() {
        return page;
    }

    public String getMsg() {
        return msg;
    }

    public List<MoneyLog> getData() {
        return data;
    }
}
