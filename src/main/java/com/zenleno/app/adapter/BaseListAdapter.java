/*
 * Base for ListView adapters whose rows all use one layout. getView gets a CommonViewHolder for
 * the row, reusing the one stored on a recycled view, and hands it with the item to the subclass's
 * bindView. It then returns the holder's view. Row count and items come straight from the list
 * given to the constructor.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final int layoutId;

    /**
     * 数据集合
     */
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }


    /**
     * Only the default single view type is kept, so every recycled convertView came from layoutId
     * and carries a CommonViewHolder tag.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The row position doubles as the id, so an item's id changes when rows before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = createHolder(position, convertView, parent);
        bindView(holder, getItem(position));
        return holder.getItemView();
    }

    private CommonViewHolder createHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    /**
     * 将item绑定到holder
     */
    public abstract void  bindView(CommonViewHolder holder, T item) ;
}
