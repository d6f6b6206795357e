/*
 * Binds one channel cell from a link bean, showing its title text and an image with a placeholder.
 * A static method builds the grid layout helper for the section these cells sit in. That helper
 * sizes cells by their index inside the section, not by adapter position.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.layout.GridBackgroundHelper;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.AndroidUtils;

public class ChannelGridHolder extends VBaseHolder<LinkInfo> {
    public ChannelGridHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final int position, final LinkInfo linkInfo) {
        super.setData(position, linkInfo);
        String imgUrl = linkInfo.getLinkUrl();
        setText(R.id.tv_title, linkInfo.getLinkTitle());

        ImageView imageView = ((ImageView) get(R.id.iv_grid));
        // The image is loaded only when both the view and the URL exist; otherwise the view is
        // left untouched.
        if (imageView != null && imgUrl != null) {
            ImageLoader.loadImageWithPlaceholder(mContext, imgUrl, imageView, R.drawable.shape_index_circle_button);
        }
        
    }

    public static LayoutHelper getGridLayoutHelper(final Context context, final int spanCount) {
        GridBackgroundHelper layoutHelper = new GridBackgroundHelper(context, spanCount);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position minus getStartPosition() is the index within this section. With
                // spanCount 5, indexes 0 to 4 take one span each and fill the first row; later
                // cells take two spans, so two fit per row. With spanCount 6 or more every cell
                // takes two spans, e.g. five per row at 10.
                if (position - getStartPosition() < 5 && spanCount < 6) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        int marginH = AndroidUtils.dpToPx(context, 8f);
        int marginV = AndroidUtils.dpToPx(context, 8f);
        int color = AndroidUtils.dpToPx(context, -1);
        int height = AndroidUtils.dpToPx(context, 6f);
        int paddingBottom = AndroidUtils.dpToPx(context, 12f);
        int space = AndroidUtils.dpToPx(context, 5f);
        // Gaps are 5dp, the left, right and top margins 8dp and the bottom padding 12dp, on a
        // white background.
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMarginLeft(marginH);
        layoutHelper.setMarginRight(marginH);
        layoutHelper.setMarginTop(marginV);
        layoutHelper.setPaddingBottom(paddingBottom);
        layoutHelper.setBgColor(Color.WHITE);
        return layoutHelper;
    }
}
