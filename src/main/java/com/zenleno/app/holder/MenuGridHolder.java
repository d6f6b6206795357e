/*
 * Binds a channel card from a PageResult: header text, two product tiles taken from the first two
 * items, a subtitle and four tap areas. Every tap area passes the tapped view, the bound position
 * and the whole PageResult to itemChildClickListener, so the receiver has to tell them apart by
 * view id. The static getGridLayoutHelper builds the vlayout grid that lays these cards out.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.bean.PageResult;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class MenuGridHolder extends VBaseHolder<PageResult<ProductDetail2>> {

    private int[] timeArea = {0, 8, 10, 13, 15, 17, 20};
    private int currentTimeArea = 0;

    public MenuGridHolder(View itemView) {
        super(itemView);
    }


    private String getCurrentFlashTime() {
        String hour = DateFormatUtil.getHour();
        for (int i = 0; i < timeArea.length; i++) {
            if (Integer.parseInt(hour) >= timeArea[i]) {
                currentTimeArea = i;
            }
        }
        return timeArea[currentTimeArea] + "点场";
    }

    @Override
    public void setData(final int position, final PageResult<ProductDetail2> data) {
        super.setData(position, data);

        setText(R.id.tv_channel_title, data.getHeader());
        List<ProductDetail2> productDetailInfos = data.getItems();
        // Tiles are filled from the first two items when there are at least two; a shorter list
        // leaves the previous bind's text and images in the recycled views.
        switch (Math.min(productDetailInfos.size(), 2)) {
            case 2:
                // Tile "2" shows the first item and tile "3" the second. For each tile, the text
                // is the getSales value plus a fixed suffix, the price goes through
                // StringUtils.stripTrailingZeros, and the image URL is taken from getStock.
                ProductDetail2 productDetail2 = productDetailInfos.get(0);
                setText(R.id.tv_hot_board_conpon_2, productDetail2.getSales() + "元券");
                setText(R.id.tv_hot_board_money_2, "￥" + StringUtils.stripTrailingZeros(productDetail2.getOriginPrice()));
                ImageView imageView = get(R.id.iv_hot_board_top2);
                ImageLoader.loadImage(mContext, productDetail2.getStock(), imageView);
                ProductDetail2 productDetail3 = productDetailInfos.get(1);
                setText(R.id.tv_hot_board_conpon_3, productDetail3.getSales() + "元券");
                setText(R.id.tv_hot_board_money_3, "￥" + StringUtils.stripTrailingZeros(productDetail3.getOriginPrice()));
                ImageView imageView1 = get(R.id.iv_hot_board_top3);
                ImageLoader.loadImage(mContext, productDetail3.getStock(), imageView1);
                break;

        }

        setText(R.id.tv_channel_sub_title, data.getNextUrl());

        // Listeners are created anew on each bind and replace the earlier ones, so the position
        // and data a click reports are those captured at the latest bind, not values read at click
        // time.
        setClickListener(R.id.linear_channel_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChildClickListener.onItemChildClick(view, position, data);
            }
        });


        setClickListener(R.id.linear_hot_board_item2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChildClickListener.onItemChildClick(view, position, data);
            }
        });

        setClickListener(R.id.linear_hot_board_item3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChildClickListener.onItemChildClick(view, position, data);
            }
        });

        setClickListener(R.id.iv_hot_board_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemChildClickListener.onItemChildClick(view, position, data);
            }
        });

    }

    public static LayoutHelper getGridLayoutHelper(Context context, int space) {
        // The int argument becomes GridLayoutHelper's span count, and the lookup gives every
        // position a span of 1, so each item fills exactly one column.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(space);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Both values are 8dp converted to pixels for this context; they set the gaps between
        // cells and the left, right and top margins, with no bottom margin.
        int padding = AndroidUtils.dpToPx(context, 8.0F);
        int space2 = AndroidUtils.dpToPx(context, 8.0F);
        gridLayoutHelper.setVGap(space2);
        gridLayoutHelper.setHGap(space2);
        gridLayoutHelper.setMarginLeft(padding);
        gridLayoutHelper.setMarginRight(padding);
        gridLayoutHelper.setMarginTop(padding);
        return gridLayoutHelper;
    }


}
