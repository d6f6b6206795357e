/*
 * Pairs a URL with an int status from the keys "url" and "status"; a missing status reads as 0.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class UrlStatus {
    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    @SerializedName("status")
    private int status;
    @SerializedName("url")
    private String url;
}
