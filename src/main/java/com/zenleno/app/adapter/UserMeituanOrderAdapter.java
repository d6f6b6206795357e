/*
 * Binds order records of one platform to rows showing product name, total price, order number and
 * order time. The settlement status sets both a status label and how the reward amount reads.
 * Status 1 shows the settled amount, status 2 shows it crossed out, and any other status shows the
 * estimated amount. The buy, delete and base views are registered as child click targets for the
 * owning screen.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class UserMeituanOrderAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {

    private Context context;

    public UserMeituanOrderAdapter(Context context,@Nullable List<BalanceRecordBean> data) {
        super(R.layout.item_user_meituan_order, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BalanceRecordBean gift) {
        bindItem(baseViewHolder, gift);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, BalanceRecordBean balanceRecordBean) {
        // Trailing zeros are stripped, so a total like "12.50" displays as "￥12.5".
        baseViewHolder.setText(R.id.tv_meituan_skuName, balanceRecordBean.getSkuName())
                .setText(R.id.tv_meituan_totalPrice, "￥" + StringUtils.stripTrailingZeros(balanceRecordBean.getTotalPrice()))
                .setText(R.id.tv_meituan_orderNo, balanceRecordBean.getOrderNo())
                .setText(R.id.tv_meituan_order_time, balanceRecordBean.getOrderTime());
        // Worked out before the switch but only written at the end, once the amount view is done.
        String status = StatusTexts.getSettleStatusText(balanceRecordBean.getSysStatus());
        TextView moneyView = (TextView) baseViewHolder.getView(R.id.tv_meituan_user_money);
        // Clears strike-through first, because a recycled view may still carry it from a status-2
        // row.
        moneyView.getPaint().setFlags(moneyView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        switch (balanceRecordBean.getSysStatus()) {
            case 1:
                //结算
                baseViewHolder.setText(R.id.tv_meituan_user_money, "奖励 ￥" + StringUtils.stripTrailingZeros(balanceRecordBean.getUserMoney()));
                break;
            case 2:
                //失效
                baseViewHolder.setText(R.id.tv_meituan_user_money, "￥" + StringUtils.stripTrailingZeros(balanceRecordBean.getUserMoney()));
                TextView text=(TextView)baseViewHolder.getView(R.id.tv_meituan_user_money);
                // Unlike the clearing step above, this replaces the whole paint flag set with
                // strike-through alone.
                text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            default:
                //未结算
                baseViewHolder.setText(R.id.tv_meituan_user_money, "约奖励 ￥" + StringUtils.stripTrailingZeros(balanceRecordBean.getUserPreMoney()));
        }

        baseViewHolder.setText(R.id.tv_meituan_order_status, status);

        // Buy, delete and the base view each report their own id to the adapter's child click
        // listener.
        baseViewHolder
                .addOnClickListener(R.id.tv_buy_meituan_order)
                .addOnClickListener(R.id.tv_delete_meituan_order)
                .addOnClickListener(R.id.baseview_meituan_order);
    }

}
