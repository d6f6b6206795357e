/*
 * Tells DiffUtil how two product lists differ, so a RecyclerView adapter updates only the rows
 * that changed. Rows are matched by item id, and a matched row counts as changed only when its
 * short title, end price or picture differs.
 */
package com.zenleno.app.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.zenleno.app.bean.ProductListResponse.ProductItem;

import java.util.List;

public class CommodityDiffCallback extends DiffUtil.Callback {

    private List<ProductItem> oldList;
    private List<ProductItem> newList;

    public CommodityDiffCallback() {
    }

    public CommodityDiffCallback(List<ProductItem> oldList, List<ProductItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so an instance made with the no-argument constructor
        // describes an empty-to-empty diff.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ProductItem oldCommodity = oldList.get(oldItemPosition);
        ProductItem newCommodity = newList.get(newItemPosition);
        return oldCommodity.getItemId() == newCommodity.getItemId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ProductItem oldCommodity = oldList.get(oldItemPosition);
        ProductItem newCommodity = newList.get(newItemPosition);

        // The checks stop at the first field that differs. Fields outside these three are never
        // compared, so changing them alone does not rebind the row.
        if (oldCommodity.getItemShortTitle().equals(newCommodity.getItemShortTitle()) == false) {
            return false;
        }
        if (oldCommodity.getItemEndPrice() != newCommodity.getItemEndPrice()) {
            return false;
        }
        if (oldCommodity.getItemPic().equals(newCommodity.getItemPic()) == false) {
            return false;
        }

        return true;
    }
}
