/*
 * Renders a sectioned balance history. Header rows show the section's header text, and entry rows
 * show one MoneyLog's remark, amount, time and the balance after it. Entries of type 1 show an
 * extra action view with a red amount, and all other types hide that view and use dark gray.
 */
package com.zenleno.app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.MoneyLog;
import com.zenleno.app.model.MoneyLogSectionEntity;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class UserBalanceHistoryAdapter extends BaseSectionQuickAdapter<MoneyLogSectionEntity, BaseViewHolder> {
    public UserBalanceHistoryAdapter(int layoutResId, int sectionHeadResId, List<MoneyLogSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MoneyLogSectionEntity item) {
        // item.header is the section title carried by the MoneyLogSectionEntity that marks a
        // header row.
        helper.setText(R.id.group_item_time, item.header);
    }


    @Override
    protected void convert(BaseViewHolder holder, MoneyLogSectionEntity item) {
       // For content rows item.t carries the MoneyLog, while header rows go to convertHead
       // instead.
       final MoneyLog moneyLog = item.t;
        // Every entry gets the same withdraw icon, whatever its type.
        holder.setBackgroundRes(R.id.iv_balance_history_icon, R.mipmap.withdraw);
        holder.setText(R.id.tv_user_balance_history_remark, moneyLog.getRemark());
        // Both amounts are formatted by StringUtils.formatDecimal and prefixed with the yuan sign.
        holder.setText(R.id.tv_user_balance_history_money, "￥" + StringUtils.formatDecimal(moneyLog.getMoney()));
        holder.setText(R.id.tv_user_balance_history_time, DateUtil.formatTime(moneyLog.getCreatedAt(), DateFormats.HISTORY_TIME_FORMAT));
        holder.setText(R.id.tv_money_after,"￥"+StringUtils.formatDecimal(moneyLog.getMoneyAfter()) );

        // Visibility and color are set in both branches because recycled holders keep the last
        // entry's state. Type 1 gets a visible action view and Color.RED, and any other type gets
        // GONE and #333333.
        if (moneyLog.getType() == 1) {
            holder.getView(R.id.tv_user_balance_action).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_user_balance_history_money,Color.RED);

        } else {
            holder.getView(R.id.tv_user_balance_action).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_user_balance_history_money, Color.parseColor("#333333"));
        }

    }



}
