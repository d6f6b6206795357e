/*
 * Binds order records of one platform to rows with product name, total price, order number, order
 * time and status text. The amount and its caption depend only on whether the settlement status is
 * 1. Status 1 shows the final amount with a completed caption. Any other status shows the
 * estimated amount with a rebate caption. The base view is a child click target.
 */
package com.zenleno.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.utils.StatusTexts;

import java.util.List;

public class UserPinduoduoOrderAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {

    /**
     * Stored at construction; the bind method does not read it.
     */
    private Context context;

    public UserPinduoduoOrderAdapter(Context context,@Nullable List<BalanceRecordBean> data) {
        super(R.layout.item_user_pinduoduo_order, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BalanceRecordBean gift) {
        bindItem(baseViewHolder, gift);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, BalanceRecordBean balanceRecordBean) {
        // Amounts here are concatenated as they come, without the trailing-zero stripping the
        // other order adapter uses.
        baseViewHolder.setText(R.id.tv_suning_skuName, balanceRecordBean.getSkuName())
                .setText(R.id.tv_suning_totalPrice, "￥" + balanceRecordBean.getTotalPrice())
                .setText(R.id.tv_suning_orderNo, balanceRecordBean.getOrderNo())
                .setText(R.id.tv_suning_order_time, balanceRecordBean.getOrderTime());
        String status = StatusTexts.getSettleStatusText(balanceRecordBean.getSysStatus());
        // Any status other than 1, including an invalidated one, takes the estimated-amount
        // branch.
        if(balanceRecordBean.getSysStatus()!=1){
            //未结算
            baseViewHolder.setText(R.id.tv_suning_user_money, "￥" + balanceRecordBean.getUserPreMoney());
            // This setText overload takes a string resource id rather than text.
            baseViewHolder.setText(R.id.tv_suning_user_money_title, R.string.item_rebate_prefix);
        }else{
            //结算
            baseViewHolder.setText(R.id.tv_suning_user_money, "￥" + balanceRecordBean.getUserMoney());
            // Both branches set the caption, so a recycled row never keeps the other caption.
            baseViewHolder.setText(R.id.tv_suning_user_money_title, R.string.item_rebate_complete);
        }
        baseViewHolder.setText(R.id.tv_suning_order_status, status);
        // The base view reaches the owning screen through the adapter's child click listener.
        baseViewHolder.addOnClickListener(R.id.baseview_gifts_order);
    }

}
