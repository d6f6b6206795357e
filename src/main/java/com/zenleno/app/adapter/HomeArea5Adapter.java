/*
 * A vlayout section adapter whose binding work is left to BaseDelegateAdapter. Each holder is cast
 * to BaseViewHolder and passed to the superclass bind.
 */
package com.zenleno.app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseViewHolder;

public class HomeArea5Adapter extends BaseDelegateAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the holders created for this section to be BaseViewHolder instances.
        this.bindBaseViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void bindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.bindBaseViewHolder(holder, position);
    }

    protected HomeArea5Adapter() {
        super(null, null, 0, 0, 0);
    }
}
