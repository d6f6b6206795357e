/*
 * Holds one inflated row view and caches child lookups for it. obtain inflates a new row when
 * there is no view to recycle and keeps the holder in the row's tag; for a recycled view it
 * returns the holder from that tag. findView looks each id up once and keeps it in a SparseArray;
 * setText and setImageResource use it and return the holder for chaining.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;

public class CommonViewHolder {
    private final LinkedHashSet<Integer> uniqueIds = new LinkedHashSet<>();
    /**
     * 缓存item下已查找过的view对象
     */
    private final SparseArray<View> views = new SparseArray<>();

    private View itemView;

    /**
     * Inflated with attachToRoot false, so the parent's layout params apply but the list attaches
     * the row itself.
     */
    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int postion) {
        itemView = LayoutInflater.from(context)
                .inflate(layoutId, parent, false);
        itemView.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent,
                                          int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            return (CommonViewHolder) convertView.getTag();
        }
    }

    /**
     * 从itemView中获取对应view对象，并缓存
     */
    public <T extends View> T findView(int viewId) {

        View view = views.get(viewId);

        // An id not found in the row is stored as null, so it is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
    public CommonViewHolder setText(int viewId, String coder) {
        TextView view = findView(viewId);
        view.setText(coder);
        return this;
    }
    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }
    public View getItemView() {
        return itemView;
    }

}
