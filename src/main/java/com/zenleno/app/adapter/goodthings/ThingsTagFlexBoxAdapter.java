/*
 * Adapter for tag chips: each string in the list fills label_name in the tag layout. The list is
 * taken as a raw List, so its elements must be strings.
 */
package com.zenleno.app.adapter.goodthings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;

import java.util.List;

public class ThingsTagFlexBoxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        bindTag(baseViewHolder, s);
    }


    public ThingsTagFlexBoxAdapter(List data) {
        super(R.layout.item_good_things_tag, data);
    }


    public void bindTag(BaseViewHolder holder, String tag) {
        holder.setText(R.id.label_name, tag);
    }
}
