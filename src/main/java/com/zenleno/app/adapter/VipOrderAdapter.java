/*
 * Binds one order per row of a BaseQuickAdapter list using item_vip_order_v2. For each
 * OrderDetail, bindOrder fills the name, price, order number, count, money and pay time. It then
 * resets the strike-through, the delete button and the user-money row before applying the order's
 * rating and status, so recycled rows never keep another order's state. Finally it loads the order
 * image and registers three child ids for the adapter's child-click callback.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class VipOrderAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {
    private Context context;
    public VipOrderAdapter(Context context, @Nullable List<OrderDetail> data) {
        super(R.layout.item_vip_order_v2, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(@NonNull BaseViewHolder helper, OrderDetail order) {
        helper.setText(R.id.tv_vip_order_goods_name, order.getShopName())
            .setText(R.id.tv_pre_money, "￥" + String.valueOf(order.getPrice()))
            .setText(R.id.tv_vip_order_id, order.getOrderNo())
            .setText(R.id.tv_vip_order_item_num, String.valueOf(order.getGoodsCount()))
            .setText(R.id.tv_vip_order_money, StringUtils.stripTrailingZeros(order.getCoverUrl()))
            .setText(R.id.tv_order_time, DateFormatUtil.formatDateTime(order.getPayTime()));
        TextView tvDelete = helper.getView(R.id.tv_delete_vip_order);
        TextView tvPreMoney = helper.getView(R.id.tv_pre_money);
        // Clears only the strike-through bit and keeps the paint's other flags; the reset is
        // needed because BaseQuickAdapter reuses holders across orders.
        tvPreMoney.getPaint().setFlags(tvPreMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tvDelete.setVisibility(View.GONE);
        helper.getView(R.id.linear_user_money).setVisibility(View.GONE);
        // Rating 2 strikes the price and shows the delete button.
        if (order.getRating() == 2)  {
            // Unlike the reset above, setFlags here replaces the whole flag set with
            // strike-through alone.
            helper.<TextView>getView(R.id.tv_pre_money).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Status 2 with rating 1 also shows the user-money row with the freight value; this and
        // the rating-2 case cannot both hold.
        if (order.getStatus() == 2 && order.getRating() == 1) {
            helper.getView(R.id.linear_user_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_user_money, "￥" + order.getFreight());
            helper.<TextView>getView(R.id.tv_pre_money).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvDelete.setVisibility(View.VISIBLE);
        }

        ImageView imageView = helper.getView(R.id.tv_vip_order_goods_image);
        if (!StringUtils.isEmptyObject(order.getGoodsName())) {
            String imageUrl = order.getGoodsName();
            // A value without a scheme, such as one starting with "//", gets "https:" prepended; a
            // value already starting with "http" is used as is.
            if (!order.getGoodsName().startsWith("http")) {
                imageUrl = "https:" + order.getGoodsName();
            }
            ImageLoader.loadOrderImage(context, imageUrl, imageView);
        } else  {
            ImageLoader.loadDefaultImage(context, imageView);
        }
        bindExtras(helper, order);
        // These ids route taps on delete, buy and the row itself to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_delete_vip_order);
        helper.addOnClickListener(R.id.tv_buy_vip_order);
        helper.addOnClickListener(R.id.baseview_vip_order);
    }

    private void bindExtras(@NonNull BaseViewHolder helper, OrderDetail order) {

    }
}
