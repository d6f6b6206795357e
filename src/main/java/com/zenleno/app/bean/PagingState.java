/*
 * Holds mutable list-paging state (page index, page size, keyword and page count) together with
 * the second group of fields that starts at getName. All of it is set and read through plain
 * accessors. No field carries a JSON annotation, and nothing here validates values, so a page
 * index or size of zero or below is stored as given.
 */
package com.zenleno.app.bean;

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

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * A share target in CommonShareDialogFragment's grid: its label, target type, icon resource
     * and a View visibility constant (0 leaves the row as it is).
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Every field starts at 0 or null, so a caller that never sets pageSize gets 0 back from
     * getPageSize.
     */
    private int pageIndex;
    private int pageSize;
    private String keyword;
    private int pageCount;
    private String name;
    private int type;
    private int iconRes;
    private int visibility;
}
