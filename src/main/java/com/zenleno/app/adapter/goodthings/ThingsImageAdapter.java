/*
 * Shows image cells at a fixed square size and, when the full list is longer than maxCount,
 * overlays a "+N" count on the cell at position maxCount-1. The constructor takes the slice that
 * is shown, while setImages supplies the total used for N.
 */
package com.zenleno.app.adapter.goodthings;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;

import java.util.ArrayList;
import java.util.List;

public class ThingsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 全部图片，用于计算未显示的剩余数量
     */
    private List<String> images = new ArrayList<>();
    /**
     * Number of cells after which the remaining images are counted into the badge.
     */
    private int maxCount;
    private int imageSize;


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindImage(baseViewHolder, s);
    }


    public ThingsImageAdapter(List<String> data, int imageSize, int maxCount) {
        super(R.layout.item_good_things_image, data);
        this.imageSize = imageSize;
        this.maxCount = maxCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }


    protected void bindImage(BaseViewHolder holder, String img) {

        // A size of 0 keeps the layout's own cell size.
        if (imageSize != 0) {
            RelativeLayout relativeLayout = holder.getView(R.id.layout_things_img);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = layoutParams.height = imageSize;
            relativeLayout.setLayoutParams(layoutParams);
        }

        // For example 12 images with maxCount 9 show "+3" on position 8; with 9 or fewer there is
        // no badge.
        if (getImages().size() <= maxCount || holder.getLayoutPosition() != maxCount-1) {
            holder.setVisible(R.id.tv_more_count, false);
        } else {
            holder.setVisible(R.id.tv_more_count, true);
            holder.setText(R.id.tv_more_count, "+" + (getImages().size() - maxCount));
        }
    }
}
