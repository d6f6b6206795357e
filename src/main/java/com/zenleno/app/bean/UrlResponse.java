/*
 * Reads a response whose "data" object holds a single url string, returned by UrlData.getUrl.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class UrlResponse extends BaseResponse {
    @SerializedName(value = "data")
    private UrlData data;

    public class UrlData {
        @SerializedName(value = "url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
