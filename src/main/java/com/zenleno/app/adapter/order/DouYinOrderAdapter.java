/*
 * Renders order rows. Each item is cast to an order bean, and bindOrder fills in the SKU name,
 * total price, order number and time, a reward line that depends on status, and the status text.
 * It then registers three child views for click callbacks. The status text comes from
 * StatusTexts.getSettleStatusText, and every amount goes through StringUtils.formatDecimal with a
 * yuan sign in front.
 */
package com.zenleno.app.adapter.order;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class DouYinOrderAdapter extends BaseQuickAdapter {

    private Context context;

    public DouYinOrderAdapter(Context context, @Nullable List<DouYinListBean> data) {
        super(R.layout.item_user_douyin_order, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        bindOrder(baseViewHolder, (DouYinListBean) o);
    }

    /**
     * 绑定订单数据
     */
    protected void bindOrder(@NonNull BaseViewHolder holder, DouYinListBean item) {
        // These setters can be chained because each setText returns the holder.
        holder.setText(R.id.tv_douyin_skuName, item.getSkuName())
                .setText(R.id.tv_douyin_totalPrice, "￥" + StringUtils.formatDecimal(item.getTotalPrice()))
                .setText(R.id.tv_douyin_orderNo, item.getOrderNo())
                .setText(R.id.tv_douyin_order_time, item.getOrderTime());

        String statusContent = StatusTexts.getSettleStatusText(item.getOrderStatus());
        TextView userMoneyView = (TextView) holder.getView(R.id.tv_douyin_user_money);
        // Rows are recycled, so the strike-through flag is cleared first. Otherwise a view last
        // bound to a status-2 order would keep the line through an amount shown for a different
        // status.
        userMoneyView.setPaintFlags(userMoneyView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Status 1 shows the actual user reward with a reward label. Status 2 shows the same user
        // amount with no label and struck through. Every other status shows the estimated reward,
        // labelled as approximate.
        switch (item.getOrderStatus()) {
            case 1:
                holder.setText(R.id.tv_douyin_user_money, "奖励 ￥" + StringUtils.formatDecimal(item.getUserMoney()));
                break;
            case 2:
                holder.setText(R.id.tv_douyin_user_money, "￥" + StringUtils.formatDecimal(item.getUserMoney()));
                userMoneyView.setPaintFlags(userMoneyView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                break;
            default:
                holder.setText(R.id.tv_douyin_user_money, "约奖励 ￥" + StringUtils.formatDecimal(item.getEstimateUserMoney()));
                break;
        }
        holder.setText(R.id.tv_douyin_order_status, statusContent);
        // Registering these three child ids lets the host's child-click listener tell apart the
        // buy button, the delete button and a tap on the whole row.
        holder.addOnClickListener(R.id.tv_buy_douyin_order);
        holder.addOnClickListener(R.id.tv_delete_douyin_order);
        holder.addOnClickListener(R.id.baseview_douyin_order);
    }


}
