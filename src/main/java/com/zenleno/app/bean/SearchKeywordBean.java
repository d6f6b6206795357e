/*
 * Holds one search keyword string read from the JSON key "keyword".
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class SearchKeywordBean {
    @SerializedName("keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
