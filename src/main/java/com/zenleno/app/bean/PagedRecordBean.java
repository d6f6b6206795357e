/*
 * Plain holder that pairs a total count with one page of ProductListResponse.ProductItem records;
 * there is no @SerializedName, and setRecords stores whatever list reference the caller passes.
 */
package com.zenleno.app.bean;

import com.zenleno.app.bean.ProductListResponse.ProductItem;

import java.util.List;

public class PagedRecordBean {

    private int total;
    private List<ProductItem> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProductItem> records) {
        this.records = records;
    }
}
