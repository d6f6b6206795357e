/*
 * A vlayout section adapter that hands all binding to BaseDelegateAdapter. Each holder is cast to
 * BaseViewHolder and bound by the superclass.
 */
package com.zenleno.app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseViewHolder;

public class HomeBannerAdapter extends BaseDelegateAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the holders created for this section to be BaseViewHolder instances.
        this.bindBaseViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void bindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.bindBaseViewHolder(holder, position);
    }

    protected HomeBannerAdapter() {
        super(null, null, 0, 0, 0);
    }
}
