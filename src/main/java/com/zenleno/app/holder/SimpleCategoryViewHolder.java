/*
 * An empty RecyclerView holder with no views or binding of its own.
 */
package com.zenleno.app.holder;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleCategoryViewHolder extends RecyclerView.ViewHolder {

    protected SimpleCategoryViewHolder() {
        super(null);
    }
}
