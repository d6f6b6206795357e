/*
 * Plain holder of a label text with an integer level and sort order, set and read through paired
 * accessors and carrying no JSON annotations.
 */
package com.zenleno.app.bean;

public class LabelInfo {
    private String label;
    private int level;
    private int sortOrder;
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
