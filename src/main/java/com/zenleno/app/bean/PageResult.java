/*
 * Holds one page of results of any element type T, parsed from the keys a to g into header, items,
 * total, footer, page size, page number and next-page address. Because of type erasure, Gson needs
 * the full parameterized type to build the T elements.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageResult<T> {
    @SerializedName("a")
    private String header;
    @SerializedName("b")
    private List<T> items;
    @SerializedName("c")
    private int total;
    @SerializedName("d")
    private String footer;
    @SerializedName("e")
    private int pageSize;//分页大小
    @SerializedName("f")
    private int pageNo;//当前页号
    @SerializedName("g")
    private String nextUrl;//下一页

    public String getHeader() {
        return this.header;
    }

    public List<T> getItems() {
        return this.items;
    }

    public int getTotal() {
        return this.total;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getNextUrl() {
        return nextUrl;
    }

}
