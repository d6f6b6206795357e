/*
 * Binds one WalletRecord per withdrawal history row through BaseQuickAdapter. bindRecord shows the
 * amount, the creation time and the status text. It colours the status red and shows the remark
 * only for status 3; any other status gets grey text and a hidden remark, so recycled rows are
 * reset.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WalletRecord, BaseViewHolder> {
    private Context context;

    public WithdrawHistoryAdapter(@Nullable List<WalletRecord> data, Context context) {
        super(R.layout.item_withdraw_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecord item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, WalletRecord item) {
        // Any exception, such as a null creation time unboxed by longValue, silently skips the
        // rest of the row and leaves the recycled holder's previous values in place.
        try {
            helper.setText(R.id.tv_user_points_history_points, "￥" + StringUtils.formatDecimal(item.getMoney()))
                    .setText(R.id.tv_user_points_history_remark, DateUtil.formatTime(item.getCreatedAt().longValue(), DateFormats.DATE_TIME_FORMAT))
                    .setText(R.id.tv_withdraw_status, StatusTexts.getWithdrawStatusText(item.getStatus()));

            // Status 3 is the only case that shows the remark, with the status in red.
            if (item.getStatus() == 3) {
                helper.setTextColor(R.id.tv_withdraw_status, context.getResources().getColor(R.color.gallery_red));
                helper.setText(R.id.tv_withdraw_history_remark, item.getRemark());
                helper.getView(R.id.tv_withdraw_history_remark).setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.tv_withdraw_status, context.getResources().getColor(R.color.color_888888));
                helper.getView(R.id.tv_withdraw_history_remark).setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }
}
