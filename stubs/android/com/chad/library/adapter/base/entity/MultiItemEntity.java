// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.entity.MultiItemEntity (not served by
// any registry).
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter, telling its row type.
 */
public interface MultiItemEntity {

    int getItemType();
}
