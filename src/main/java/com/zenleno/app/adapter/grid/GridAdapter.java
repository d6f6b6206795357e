/*
 * Binds each option in the list by showing its code in the name view. Items arrive untyped and are
 * cast to the option type in convert.
 */
package com.zenleno.app.adapter.grid;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.GroupList;

public class GridAdapter extends BaseQuickAdapter {

   protected  GridAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
       // The cast throws ClassCastException if the adapter's list holds anything other than an
       // option.
       GroupList.Group.Option option= (GroupList.Group.Option) o;
       bindName(baseViewHolder,option);
    }
    public void bindName(BaseViewHolder holder, GroupList.Group.Option  option) {
        holder.setText(R.id.name,  option.getCode());
    }
}
