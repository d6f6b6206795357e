/*
 * Bridges clicks on an inner image list to the outer GoodThingsMultiAdapter. It captures the outer
 * row's holder when the row is bound and forwards each inner click, with that holder, to
 * notifyItemClick.
 */
package com.zenleno.app.adapter.goodthings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodThingsClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final GoodThingsMultiAdapter owner;
    private final BaseViewHolder holder;


    public GoodThingsClickListener(GoodThingsMultiAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        owner.notifyItemClick(holder, adapter, view, position);
    }
}
