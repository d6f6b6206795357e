/*
 * Binds each OrderItem of an order list into item_pdd_order_v2 through BaseQuickAdapter, which
 * calls convert once per visible row. Each bind first resets the recycled row's delete button,
 * strike-through and account-money row. It then applies the status rules, loads the thumbnail and
 * registers three child-click ids, whose taps go to the adapter's item-child click listener.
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
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

//描述：拼多多订单列表
public class PddOrderAdapter extends BaseQuickAdapter {
    private Context context;

    public PddOrderAdapter(Context context, @Nullable List<OrderItem> data) {
        super(R.layout.item_pdd_order_v2, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object order) {
        bindOrder(helper, (OrderItem) order);
    }

    protected void bindOrder(@NonNull BaseViewHolder helper, OrderItem order) {
        // The order amount is divided by 100.0 before formatting, so 2990 is passed as 29.9.
        helper.setText(R.id.tv_pdd_order_goods_name, order.getGoodsName())
                .setText(R.id.tv_pre_money, "￥" + order.getSysPreMoney())
                .setText(R.id.tv_pdd_order_id, order.getOrderSn())
                .setText(R.id.tv_pdd_order_money, StringUtils.formatDecimal(order.getOrderAmount() / 100.0))
                .setText(R.id.tv_pdd_order_item_num, String.valueOf(order.getGoodsQuantity()))
                .setText(R.id.tv_order_time, DateFormatUtil.formatWithPattern(order.getOrderCreateTime(), ""));

        // Rows are recycled, so the defaults set here undo any state a previous order left on the
        // same views.
        TextView deleteTv = helper.getView(R.id.tv_delete_pdd_order);
        deleteTv.setVisibility(View.GONE);
        TextView preMoneyTv = helper.getView(R.id.tv_pre_money);
        // Masks out only the strike-through bit and keeps the paint's other flags.
        preMoneyTv.getPaint().setFlags(preMoneyTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.linear_user_money).setVisibility(View.GONE);

        //线下订单，预计额划线
        if (order.getSysStatus() == 2) {
            // Here setFlags replaces the whole flag set with strike-through alone.
            TextView paidTv = helper.getView(R.id.tv_pre_money);
            paidTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            deleteTv.setVisibility(View.VISIBLE);
        }


        //paid success线下状态，已结算线上状态，显示到账金额
        if (order.getOrderStatus() == 5 && order.getSysStatus() == 1) {
            //交易成功才显示的账户
            helper.getView(R.id.linear_user_money).setVisibility(View.VISIBLE);
            // A completed order, with order status 5 and system status 1, shows the settled money
            // in place of the estimate, along with the account-money row and the delete button.
            helper.setText(R.id.tv_pre_money, "￥" + order.getSysMoney());
            deleteTv.setVisibility(View.VISIBLE);
        }
        ImageView iv = helper.getView(R.id.tv_pdd_order_goods_image);
        if (!StringUtils.isEmptyObject(order.getGoodsThumbnailUrl())) {
            String url = order.getGoodsThumbnailUrl();
            // A URL without an http prefix, such as one beginning with //, gets https: put in
            // front.
            if (!order.getGoodsThumbnailUrl().startsWith("http")) {
                url = "https:" + order.getGoodsThumbnailUrl();
            }
            ImageLoader.loadThumbnail(context, url, iv);
        } else {
            ImageLoader.loadPlaceholder(context, iv);
        }
        bindExtras(helper, order);
        // These ids are routed to the adapter's item-child click listener rather than the row
        // click.
        helper.addOnClickListener(R.id.tv_delete_pdd_order);
        helper.addOnClickListener(R.id.tv_buy_pdd_order);
        helper.addOnClickListener(R.id.baseview_pdd_order);
    }

    private void bindExtras(@NonNull BaseViewHolder helper, OrderItem order) {

    }

}
