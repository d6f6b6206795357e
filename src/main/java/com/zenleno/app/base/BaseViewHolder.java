/*
 * Each id is looked up with findViewById once per holder, and the cached view is reused for every
 * later bind of that row.
 */
package com.zenleno.app.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of {@link BaseDelegateAdapter} that caches its child lookups by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * @return the child view with the id, or null; the cast is unchecked
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        // A missing id caches null, which reads as absent, so that lookup repeats on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Sets the text of the child text view with the id.
     *
     * @return this holder, for chaining
     */
    public BaseViewHolder setText3(@IdRes int id, String text) {
        TextView view = findView(id);
        // The id must name a TextView in the row, or this call fails.
        view.setText(text);
        return this;
    }
}
