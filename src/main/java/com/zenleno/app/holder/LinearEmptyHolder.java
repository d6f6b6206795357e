/*
 * Binds a placeholder row whose only content is the given string, shown in tv_home_item_tips; init
 * does nothing.
 */
package com.zenleno.app.holder;

import android.view.View;

import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;

public class LinearEmptyHolder extends VBaseHolder<String> {

    public LinearEmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, String title) {
        super.setData(position, title);

        setText(R.id.tv_home_item_tips, title);
    }

    @Override
    public void init() {

    }
}
