/*
 * Row model for BaseRecyclerViewAdapterHelper multi-type lists; it pairs an order item with the
 * item type that the adapter uses to pick a layout.
 */
package com.zenleno.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenleno.app.bean.OrderListBean;

public class HomeMultiItem implements MultiItemEntity{
    private OrderListBean.OrderListItem item;

    /**
     * This has no setter or constructor argument, so it stays 0 unless reflection sets it.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderListBean.OrderListItem getItem() {
        return item;
    }
}
