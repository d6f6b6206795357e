/*
 * Holds a list of DetailImageItem; the setter stores the given reference directly, so later
 * changes to that list show through getItems.
 */
package com.zenleno.app.bean;

import java.util.List;

/**
 * 结果列表
 */
public class ItemList {

    private List<DetailImageItem> items;

    public List<DetailImageItem> getItems() {
        return items;
    }

    public void setItems(List<DetailImageItem> items) {
        this.items = items;
    }
}
