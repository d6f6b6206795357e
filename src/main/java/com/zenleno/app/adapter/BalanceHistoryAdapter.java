/*
 * Shows a list of MoneyLog entries grouped by date in a RecyclerView. getItemViewType gives type 1
 * (header) to position 0 and to every entry whose date differs from the entry before it; all other
 * entries get type 0. onCreateViewHolder inflates the list layout with
 * BalanceHistoryHeaderItemHolder for type 1 and the item layout with BalanceHistoryItemHolder for
 * type 0. onBindViewHolder picks the binder from the holder class. Both binders fill the same
 * fields through bindBalanceFields, and the header binder also writes the date. A date therefore
 * gets one header per run of adjacent entries with that date.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.entity.MoneyLog;
import com.zenleno.app.holder.BalanceHistoryHeaderItemHolder;
import com.zenleno.app.holder.BalanceHistoryItemHolder;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance history adapter
 */

public class BalanceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list and keeps that same
     * reference. The list must not be null, because getItemCount calls size() on it.
     */
    private List<MoneyLog> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private Context context;

    public BalanceHistoryAdapter(Context context, List<MoneyLog> items, ItemClickListener itemClickListener, ItemLongClickListener itemLongClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_history, parent, false);
            return new BalanceHistoryItemHolder(context, v, itemClickListener, itemLongClickListener);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_history_list, parent, false);
            return new BalanceHistoryHeaderItemHolder(context, v, itemClickListener, itemLongClickListener);
        }
        // getItemViewType only produces 0 and 1, so this null return is never reached for this
        // adapter's own types.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, and the recycled holder keeps its previous content.
        MoneyLog item = items.get(position);
        if (item == null) return;
        if(holder instanceof BalanceHistoryHeaderItemHolder){
            bindHeaderItem(item, (BalanceHistoryHeaderItemHolder) holder);
        }else{
            BalanceHistoryItemHolder itemHolder = (BalanceHistoryItemHolder) holder;
            bindBalanceFields(item,itemHolder.remarkText,itemHolder.moneyText,itemHolder.actionText,itemHolder.timeText,itemHolder.iconView,itemHolder.balanceText);

        }
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes when entries are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 是否显示头部
     */
    @Override
    public int getItemViewType(int position) {

        // Position 0 always starts a group, which also avoids reading index -1 below.
        if (position == 0) {
            return 1;
        }
        // Despite the names, preDate belongs to the current entry and thisDate to the previous
        // one. For dates A, A, B the types are 1, 0, 1. The previous entry's date must be
        // non-null, because equals is called on it.
        String preDate = items.get(position).getDate();
        String thisDate = items.get(position - 1).getDate();
        return thisDate.equals(preDate) ? 0 : 1;

    }

    /**
     * 绑定组件
     */
    void bindBalanceFields(MoneyLog item,TextView remarkText,TextView moneyText,TextView actionText,TextView timeText,ImageView iconView,TextView balanceText) {
        // Both the balance after the change and the amount are shown with a ￥ prefix and formatted
        // by StringUtils.formatDecimal.
        balanceText.setText("￥"+StringUtils.formatDecimal(item.getMoneyAfter()));
        remarkText.setText(item.getRemark());
        moneyText.setText("￥" + StringUtils.formatDecimal(item.getMoney()));
        timeText.setText(DateUtil.formatTime(item.getCreatedAt(), DateFormats.DATE_TIME));
        // Type 1 shows the action label and a red amount; any other type hides the label and uses
        // dark grey. Both branches set visibility and color, so a recycled holder never keeps the
        // other style.
        if (item.getType() == 1) {
            actionText.setVisibility(View.VISIBLE);
            moneyText.setTextColor(Color.RED);
        } else {
            actionText.setVisibility(View.GONE);
            moneyText.setTextColor(Color.parseColor("#333333"));
        }
        // Every entry gets the same icon resource, whatever its type.
        iconView.setBackgroundResource(R.mipmap.withdraw);
    }

    /**
     * 绑定头部的数据
     */
    void bindHeaderItem(MoneyLog item, BalanceHistoryHeaderItemHolder holder) {
        // A header row shows every normal row field, plus the group's date in timeText2.
        bindBalanceFields(item, holder.remarkText, holder.moneyText, holder.actionText, holder.timeText, holder.iconView, holder.balanceText);
        holder.timeText2.setText(item.getDate());
    }

}
