/*
 * Binds BalanceRecordBean order records into rows showing the SKU name, price, order number, order
 * time and a settle-status text. The amount's source and title depend on whether sysStatus is 1.
 * Taps on baseview_gifts_order are reported as child clicks.
 */
package com.zenleno.app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.utils.StatusTexts;

public class UserElemeOrderAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {
    /**
     * Protected, so it is reached only from subclasses or this package. It passes 0 as the layout
     * id.
     */
    protected UserElemeOrderAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BalanceRecordBean t) {
        // Delegates to bindOrder, which is protected so subclasses can reuse or override the
        // binding.
        bindOrder(holder,t);
    }

    protected void bindOrder(@NonNull BaseViewHolder holder, BalanceRecordBean item) {
        holder.setText(R.id.tv_suning_skuName, item.getSkuName())
                .setText(R.id.tv_suning_totalPrice, "￥"+item.getTotalPrice())
                .setText(R.id.tv_suning_orderNo, item.getOrderNo())
                .setText(R.id.tv_suning_order_time,item.getOrderTime());
        String status = StatusTexts.getSettleStatusText(item.getSysStatus());
        // A sysStatus of 1 shows the final user money under the "credited" title. Any other status
        // shows the pre-money estimate under the "approximate reward" title.
        if (item.getSysStatus() != 1) {
            holder.setText(R.id.tv_suning_user_money, "￥" + item.getUserPreMoney());
            holder.setText(R.id.tv_suning_user_money_title, "约奖励");
        } else {
            holder.setText(R.id.tv_suning_user_money, "￥" + item.getUserMoney());
            holder.setText(R.id.tv_suning_user_money_title, "到账");
        }
        holder.setText(R.id.tv_suning_order_status, status);

        // Registered on each bind, so BaseQuickAdapter's child-click listener receives taps on
        // this view with the row position.
        holder.addOnClickListener(R.id.baseview_gifts_order);
    }
}
