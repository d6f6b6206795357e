/*
 * Answers DelegateAdapter's requests for layout helper, item count and view type with values fixed
 * at construction. It inflates the one layout into a caching BaseViewHolder for every row and
 * leaves each row's binding to bindBaseViewHolder, which subclasses override.
 */
package com.zenleno.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section of a vlayout page: a fixed number of rows of one layout, laid out by the given layout
 * helper, under one view type. Subclasses bind the rows in {@link #bindBaseViewHolder}.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutId;
    /**
     * Fixed for the adapter's lifetime, so showing a different number of rows takes a new adapter.
     */
    private final int count;
    private final int viewType;

    /**
     * @param context      the context
     * @param layoutHelper how vlayout lays the rows out
     * @param layoutId     the layout of each row
     * @param count        the number of rows
     * @param viewType     the view type of the rows; sections with the same layout share it
     */
    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.count = count;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This section's layoutId is inflated whatever viewType is passed, without attaching to
        // the parent, as RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes BaseViewHolder instances.
        bindBaseViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Binds one row; does nothing here.
     */
    public void bindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
