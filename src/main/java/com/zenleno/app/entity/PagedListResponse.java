/*
 * Gson model of a reply that carries a code, a min_id, a message and a list of keyword entries.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedListResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("min_id")
    private int minId;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<SearchKeyword> data;

    /**
     * Each array element yields one instance, which holds only its "keyword" string.
     */
    public static class SearchKeyword {

        @SerializedName("keyword")
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
