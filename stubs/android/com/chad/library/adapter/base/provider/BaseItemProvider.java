// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.provider.BaseItemProvider (not served
// by any registry); only the members this app calls or overrides.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds the rows of one view type of a MultipleItemRvAdapter: its type, its layout and its binding.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The adapter's context, set before each {@link #convert}. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    /** Binds the item at that position of the adapter's list. */
    public abstract void convert(V helper, T data, int position);
}
