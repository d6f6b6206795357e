package com.zenleno.app.bean;

/**
 * Client-side paging cursor, not parsed JSON; the fields start at 0 or null until set.
 */
public class PagingState {
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * There is no getter, so the stored count is write-only from outside.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    private int pageIndex;
    private int pageSize;
    private String keyword;
    private int pageCount;
}
