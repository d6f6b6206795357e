/*
 * Binds each product item to an item_cove_tiem row. The picture is loaded through ImageLoader, and
 * four text views get the title, end price, sales and coupon amount.
 */
package com.zenleno.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.ImageLoader;

import java.util.List;

public class TodayPushAdapter extends BaseQuickAdapter<ProductListResponse.ProductItem, BaseViewHolder> {
    public TodayPushAdapter(@Nullable List<ProductListResponse.ProductItem> data) {
        super(R.layout.item_cove_tiem,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductListResponse.ProductItem item) {
        // The view is fetched from the holder and cast to ImageView for ImageLoader. mContext is
        // the context BaseQuickAdapter keeps.
        ImageLoader.loadImage(mContext,item.getItemPic(),((ImageView)helper.getView(R.id.imageTu)));

        // Sales and coupon values go through String.valueOf so setText receives text, while the
        // title and end price are passed as they come.
        helper
                .setText(R.id.tv_title,item.getItemTitle())
                .setText(R.id.tv_juanhou,item.getItemEndPrice())
                .setText(R.id.tv_xiao,String.valueOf(item.getItemSale()))
                .setText(R.id.sp_juan,String.valueOf(item.getCouponMoney()));

    }
}
