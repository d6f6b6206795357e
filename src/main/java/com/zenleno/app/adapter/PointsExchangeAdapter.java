/*
 * Binds Product gifts into points-mall rows through BaseQuickAdapter. Each row shows the name,
 * price, sales, a struck-through original price, a stock label and the main picture, and the
 * exchange button is registered for the adapter's item-child click listener.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.Product;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class PointsExchangeAdapter extends BaseQuickAdapter {

    private Context context;

    public PointsExchangeAdapter(Context context, @Nullable List<Product> data) {
        super(R.layout.item_points_mall, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindGift(helper, (Product) item);
    }

    protected void bindGift(@NonNull BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_gift_name, item.getName())
                .setText(R.id.tv_gift_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_gift_sale, String.valueOf(item.getSales()))
                .setText(R.id.tv_gift_orignal_price_remind, "原价 " + item.getOriginalPrice())
                .addOnClickListener(R.id.btn_gift_exchange);
        // Stock of 1 or 2 reads as tight, above 2 as sufficient, and 0 or below as insufficient.
        if (item.getAmount() <= 2 && item.getAmount() > 0) {
            helper.setText(R.id.tv_gift_stock_status, "库存紧张");
        } else if (item.getAmount() > 2) {
            helper.setText(R.id.tv_gift_stock_status, "库存充足");
        } else {
            helper.setText(R.id.tv_gift_stock_status, "库存不足");
        }
        // An empty picture URL skips loading and leaves the image view as it was.
        if (!StringUtils.isEmptyObject(item.getMainPic())) {
            ImageLoader.loadImage(context, item.getMainPic(), (ImageView) helper.getView(R.id.iv_gift_main));
        }
        TextView originPriceTV = helper.getView(R.id.tv_gift_orignal_price_remind);
        // Replaces the paint's whole flag set with strike-through only.
        originPriceTV.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
    }
}
