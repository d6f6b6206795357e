/*
 * Shows a grid of shareable image URLs in which the first entry is drawn as selected. Each cell is
 * one third of the screen width tall, loads its image with rounded corners, and reports taps on
 * its checkbox to the host through the child-click mechanism.
 */
package com.zenleno.app.adapter.takeout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class TakeoutImageShareAdapter extends BaseQuickAdapter {
    private Context context;

    /**
     * Public, and set back to 0 each time the first entry binds; none of the code shown sets it to
     * any other value.
     */
    public int selectedPosition;

    public TakeoutImageShareAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_share_select_image, data);

        this.context = context;
    }




    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        bindImage(baseViewHolder, (String) o);
    }

    protected void bindImage(@NonNull BaseViewHolder holder, String item) {
        // Empty entries return before any view is bound.
        if (StringUtils.isEmptyObject(item)) return;
        // The selected look is decided by the entry's list index found through indexOf. So the
        // entry equal to the first URL gets the highlighted background and checked icon, and every
        // other cell gets the unchecked icon.
        if (mData.indexOf(item) == 0) {
            selectedPosition = 0;
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, R.drawable.shape_image_select);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_selected2);
        } else {
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_default2);
        }
        RelativeLayout rootLayout = holder.getView(R.id.layout_cell_share_img_root);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // For example, a screen 1080 pixels wide gives cells 360 pixels tall; the width comes from
        // the item layout.
        params.height = AndroidUtils.getScreenWidth(context) / 3;

        ImageView iv_item = holder.getView(R.id.iv_img_main);
        ImageLoader.loadRounded(context,  item, iv_item, R.dimen.dimen_2);
        holder.addOnClickListener(R.id.checkbox_pic_select);
    }


}
