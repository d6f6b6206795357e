/*
 * Extends BaseResponse with a typed list read from the key data and a hasMore flag.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedListResult<T> extends BaseResponse {


    @SerializedName("data")
    private List<T> list;

    /**
     * This field has no annotation, so under Gson's default naming it reads the key hasMore; it is
     * false until something sets it.
     */
    private boolean hasMore;

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
