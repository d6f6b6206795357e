/*
 * Binds the left-hand category list and highlights the row at selectedPosition with red text, a
 * white background and a visible marker. selectedPosition starts at 999, so no row is highlighted
 * until setSelectedPosition runs, and that call rebinds every row. Taps on titleleft reach the
 * host through BaseQuickAdapter's child-click listener.
 */
package com.zenleno.app.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.CategoryListResponse;

import java.util.List;

public class SuperClassLeftAdapter extends BaseQuickAdapter {

    private int selectedPosition = 999;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CategoryListResponse.CategoryGroup) item);
    }

    public SuperClassLeftAdapter(int layoutViewId, @Nullable List data) {
        super(layoutViewId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, CategoryListResponse.CategoryGroup item) {
        helper.setText(R.id.titleleft, item.getMainName()).addOnClickListener(R.id.titleleft);
        // This grey is overwritten in both branches below, so it never stays.
        helper.setBackgroundColor(R.id.titleleft, Color.parseColor("#ffd6d7d7"));
        // Compared with the holder's adapter position, so selectedPosition has to be counted the
        // same way.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.titleleft, Color.parseColor("#fffd4f42"));
            helper.setVisible(R.id.item_main_left_bg, true);
            helper.setBackgroundColor(R.id.titleleft, Color.parseColor("#FFFFFF"));
        } else {
            helper.setVisible(R.id.item_main_left_bg, false);
            helper.setBackgroundColor(R.id.titleleft, Color.parseColor("#f7f7f7"));
            helper.setTextColor(R.id.titleleft, Color.parseColor("#333333"));
        }
    }

}
