/*
 * Reads one page of product items together with the status code, server time, page number, total
 * count and message that come with it.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse {
    /**
     * Has no annotation, so Gson uses the key "success". It stays false when that key is absent,
     * and setSuccess lets the caller set it.
     */
    private boolean success;
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "page")
    private int page;
    @SerializedName(value = "count")
    private int count;
    @SerializedName(value = "msg")
    private String msg;
    @SerializedName(value = "data")
    private List<ProductListResponse.ProductItem> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductListResponse.ProductItem> getData() {
        return data;
    }

    public void setData(List<ProductListResponse.ProductItem> data) {
        this.data = data;
    }
}
