/*
 * Fills product rows by finding each view by id through BaseViewHolder instead of through bound
 * fields. The base class gets the item_home_commodity layout and an item count equal to the list
 * size at construction time. bindBaseViewHolder then writes the title, prices, sales count
 * formatted by formatWan, and coupon for the row's item. It shows the coupon view only when the
 * coupon is not empty.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.BaseDelegateAdapter;
import com.zenleno.app.base.BaseViewHolder;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

/**
 * Binds product data through BaseViewHolder lookups by id, one row per item.
 */
public class HomeItemsAdapter extends BaseDelegateAdapter {

    private Context context2;
    private List<ProductListResponse.ProductItem> items;

    /**
     * items.size() is read before anything else, so a null list throws here.
     */
    public HomeItemsAdapter(Context context, LayoutHelper layoutHelper, List<ProductListResponse.ProductItem> items, int viewType) {
        super(context, layoutHelper, R.layout.item_home_commodity, items.size(), viewType);
        this.context2 = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Treats every holder as a BaseViewHolder and hands it to bindBaseViewHolder.
        bindBaseViewHolder((BaseViewHolder) holder, position);
    }


    @Override
    public void bindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        // With an empty list, the row is left as it was.
        if (items.size() == 0) return;

        ProductListResponse.ProductItem item = items.get(position);

        ImageLoader.loadImage(context2, item.getItemPic(), (ImageView) holder.findView(R.id.iv_home_item_image), true);

        // The setText3 calls chain, and each one sets the text of one view id.
        holder.setText3(R.id.tv_home_item_title, String.valueOf(item.getItemTitle()))
                .setText3(R.id.tv_home_item_original_price, String.valueOf(item.getItemPrice()))
                .setText3(R.id.tv_home_item_sales_count, NumberFormatUtils.formatWan(item.getItemSale()))
                .setText3(R.id.tv_home_item_discount_price, String.valueOf(item.getItemEndPrice()))
                .setText3(R.id.tv_home_item_coupon_price, String.valueOf(item.getCouponMoney()));

        // The coupon text is set first, hidden when empty and shown otherwise,
        // so a recycled row gets the right visibility.
        if(StringUtils.isEmptyObject((Object) item.getCouponMoney())) {
            holder.findView(R.id.tv_home_item_coupon_price).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.tv_home_item_coupon_price).setVisibility(View.VISIBLE);
        }

    }

}
