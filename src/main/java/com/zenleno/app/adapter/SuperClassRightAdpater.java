/*
 * Each row bind sets the sub-category name and builds a fresh three-column grid of its items, with
 * a new SuperClassAdpater given the key and the activity as context. The constructor starts empty
 * and fills through updateData, the same path later refreshes use.
 */
package com.zenleno.app.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.CategoryListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand list of the category screen: one row per sub-category of the first group (the combined
 * group CategoryFilter puts first), its name over a grid of its items. The key (the user id, or "0")
 * is the title the item grid records searches under.
 */
public class SuperClassRightAdpater extends BaseQuickAdapter<CategoryListResponse.CategoryGroup.SubCategory, BaseViewHolder> {

    private final String key;
    private final Activity activity;

    public SuperClassRightAdpater(String key, Activity activity, List<CategoryListResponse.CategoryGroup> groups) {
        super(R.layout.item_super_class_right, new ArrayList<>());
        this.key = key;
        this.activity = activity;
        updateData(groups);
    }

    /**
     * Shows the sub-categories of the first group; an empty list empties the screen.
     */
    public void updateData(List<CategoryListResponse.CategoryGroup> groups) {
        // Only the first group's list is shown, copied into a new list; later groups are ignored.
        setNewData(groups.isEmpty() ? new ArrayList<>() : new ArrayList<>(groups.get(0).getData()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListResponse.CategoryGroup.SubCategory item) {
        helper.setText(R.id.tv_super_class_right_title, item.getNextName());
        RecyclerView grid = helper.getView(R.id.rv_super_class_right);
        // A new layout manager and adapter on every bind keep a recycled row from showing the
        // previous sub-category's items.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        SuperClassAdpater adapter = new SuperClassAdpater(key, R.layout.item_super_class_grid, item.getInfo());
        adapter.setContext(activity);
        grid.setAdapter(adapter);
    }
}
