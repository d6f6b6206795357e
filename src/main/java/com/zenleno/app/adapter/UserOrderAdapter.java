/*
 * Binds gift orders to rows showing gift name, price, sale figure, order id, order time and
 * shipment status. The order and delivery times go through a seconds-based date formatter. The
 * delivery block appears only when a delivery time exists, and the gift picture is loaded only
 * when a picture value exists. The row's base view is registered as a child click target.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

/**
 * 我的订单
 */
public class UserOrderAdapter extends BaseQuickAdapter<GiftOrder, BaseViewHolder> {

    /**
     * Passed to the image loader for the gift picture.
     */
    private Context context;

    public UserOrderAdapter(Context context, @Nullable List<GiftOrder> data) {
        super(R.layout.item_user_order, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GiftOrder gift) {
        bindItem(baseViewHolder, gift);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, GiftOrder giftOrder) {
        // Price and sale are shown through String.valueOf with no currency sign or rounding, and
        // the order time is turned into text before the seconds formatter.
        baseViewHolder.setText(R.id.tv_gift_name, giftOrder.getGiftName())
                .setText(R.id.tv_gift_price, String.valueOf(giftOrder.getGiftPrice()))
                .setText(R.id.tv_gift_sale, String.valueOf(giftOrder.getGiftSale()))
                .setText(R.id.tv_order_id, giftOrder.getOrderId())
                .setText(R.id.tv_order_time, DateFormatUtil.formatSeconds(String.valueOf(giftOrder.getOrderTime())));
        // The shipment status code is mapped to display text by StatusTexts.
        String status = StatusTexts.getShipmentStatusText(giftOrder.getStatus());
        baseViewHolder.setText(R.id.tv_gift_stock_status, status);
        // A shipped gift shows its delivery time. Otherwise the whole linear_delivery block is hidden.
        if (!StringUtils.isEmptyObject(giftOrder.getDeliveryTime())) {
            baseViewHolder.getView(R.id.linear_delivery).setVisibility(View.VISIBLE);
            // Only reached when the delivery time is non-empty, so the formatter never gets an
            // empty value here.
            baseViewHolder.setText(R.id.tv_order_delivery_time, DateFormatUtil.formatSeconds(String.valueOf(giftOrder.getDeliveryTime())));
        } else {
            baseViewHolder.getView(R.id.linear_delivery).setVisibility(View.GONE);
        }
        // No load call is made when the picture value is empty.
        if (!StringUtils.isEmptyObject(giftOrder.getGiftPic())) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_gift_main);
            ImageLoader.loadImage(context, giftOrder.getGiftPic(), imageView);
        }
        // The base view reaches the owning screen through the adapter's child click listener.
        baseViewHolder.addOnClickListener(R.id.baseview_gifts_order);
    }

}
