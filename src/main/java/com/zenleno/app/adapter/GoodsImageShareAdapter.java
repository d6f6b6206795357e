/*
 * Shows a grid of image URLs for sharing, each cell a square one third of the screen width with
 * rounded corners. Only the first image is drawn with the selected frame and checkbox. Clicks on
 * the checkbox go to BaseQuickAdapter's child-click handling.
 */
package com.zenleno.app.adapter;

import android.content.Context;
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

public class GoodsImageShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    /**
     * Set to 0 whenever the first image is bound.
     */
    public int selectedIndex;

    public GoodsImageShareAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_share_select_image, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        this.bindItem(helper, item);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, String picture) {

        // When StringUtils.isEmptyObject reports the URL empty, the cell keeps whatever a previous
        // bind left in it.
        if (StringUtils.isEmptyObject(picture)) {
            return;
        }
        // indexOf returns the first match, so a URL that appears twice gets the earlier index; a
        // duplicate of the first image is also drawn as selected.
        int position = mData.indexOf(picture);
        if (position == 0) {
            selectedIndex = position;
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, R.drawable.shape_image_select);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_selected2);
        } else {
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_default2);
        }
        RelativeLayout layoutRoot = (RelativeLayout) holder.getView(R.id.layout_cell_share_img_root);
        // For example, a 1080-pixel-wide screen gives cells 360 pixels high.
        int width = AndroidUtils.getScreenWidth(context) / 3;
        layoutRoot.getLayoutParams().height = width;
        ImageView img = (ImageView) holder.getView(R.id.iv_img_main);
        ImageLoader.loadImageWithRadius(context, picture, img, R.dimen.dimen_2);
        // Registers the checkbox with the adapter's child-click listener, which then receives its
        // clicks.
        holder.addOnClickListener(R.id.checkbox_pic_select);
    }


}
