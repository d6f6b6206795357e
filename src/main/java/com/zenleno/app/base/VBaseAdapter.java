/*
 * Adapts a list of rows into one section of a vlayout DelegateAdapter. onCreateLayoutHelper gives
 * vlayout the LayoutHelper that places the section, onCreateViewHolder inflates layoutId and
 * builds the holder class by reflection, and onBindViewHolder passes the params, both listeners
 * and the row to that holder. The settings are held in fields and can come from the long
 * constructor or from the chained setters. layoutId, holderClass and layoutHelper must all be set
 * before the section is first laid out, and every row reports the same view type.
 */
package com.zenleno.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;

import java.util.List;

/**
 * A section of a vlayout page whose rows are bound by a {@link VBaseHolder} subclass. Set up with
 * the chained setters, then fill with {@link #setData(List)}.
 */
public class VBaseAdapter<T> extends DelegateAdapter.Adapter<VBaseHolder> {

    private final Context context;
    /**
     * Returned for every position, so all rows of this section get holders built from the same
     * layout and holder class.
     */
    private final int viewType;
    private List<T> data;
    private int layoutId;
    private Class<? extends VBaseHolder> holderClass;
    private LayoutHelper layoutHelper;
    private DataView itemClickListener;
    private ChannelConfig childClickListener;
    /**
     * Passed unchanged to every holder on each bind; the adapter never reads it itself.
     */
    private Object params;

    /**
     * @param context  the context
     * @param viewType the view type of the rows; sections with the same layout share it
     */
    public VBaseAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Builds a section in one call.
     *
     * @param params handed to each holder by {@link VBaseHolder#setParams(Object)}
     */
    public VBaseAdapter(Context context, int viewType, List<T> data, int layoutId,
                        Class<? extends VBaseHolder> holderClass, LayoutHelper layoutHelper,
                        DataView itemClickListener, Object params) {
        // The long constructor leaves childClickListener null, so rows built this way get no child
        // clicks unless setChildClickListener is called too.
        this(context, viewType);
        this.data = data;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
        this.layoutHelper = layoutHelper;
        this.itemClickListener = itemClickListener;
        this.params = params;
    }

    public VBaseAdapter<T> setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public VBaseAdapter<T> setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        return this;
    }

    /**
     * @param holderClass the holder of the rows; it needs a public constructor taking the row view
     */
    public VBaseAdapter<T> setHolderClass(Class<? extends VBaseHolder> holderClass) {
        this.holderClass = holderClass;
        return this;
    }

    public VBaseAdapter<T> setItemClickListener(DataView itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public VBaseAdapter<T> setChildClickListener(ChannelConfig childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

    /** Same as {@link #setLayoutId(int)}. */
    public VBaseAdapter<T> setLayout(int layoutId) {
        return setLayoutId(layoutId);
    }

    /** Same as {@link #setLayoutHelper(LayoutHelper)}. */
    public VBaseAdapter<T> setHelper(LayoutHelper layoutHelper) {
        return setLayoutHelper(layoutHelper);
    }

    /** Same as {@link #setHolderClass(Class)}. */
    public VBaseAdapter<T> setHolder(Class<? extends VBaseHolder> holderClass) {
        return setHolderClass(holderClass);
    }

    /** Same as {@link #setItemClickListener(DataView)}. */
    public VBaseAdapter<T> setListener(DataView itemClickListener) {
        return setItemClickListener(itemClickListener);
    }

    /**
     * Replaces the rows and redraws the section.
     */
    public void setData(List<T> data) {
        this.data = data;
        // Redraws the whole section, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public VBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root keeps the layout params of
        // the parent's type.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        try {
            // Only a public constructor with exactly one View parameter is found. Any reflection
            // failure, including an exception thrown inside that constructor, is rethrown as
            // IllegalStateException naming the class.
            VBaseHolder holder = holderClass.getConstructor(View.class).newInstance(view);
            holder.setContext(context);
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VBaseHolder holder, int position) {
        // Params and the child click listener are handed over before setData, so the holder can
        // use them while binding the row; the item click listener is set last.
        holder.setParams(params);
        holder.setOnItemChildClickListener(childClickListener);
        holder.setData(position, data.get(position));
        holder.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as the two-argument constructor leaves it, counts as empty, so
        // onBindViewHolder is never asked for a row of it.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
