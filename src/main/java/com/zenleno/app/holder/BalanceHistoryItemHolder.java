/*
 * Holds one balance-history row. The constructor looks up six views by id and makes the whole row
 * its own click and long-click target. Each tap is then forwarded, with the row's adapter
 * position, to the listeners passed in. A layout that lacks one of the ids leaves that field null.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;

public class BalanceHistoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView timeText;
    public ImageView iconView;
    public TextView actionText;
    public TextView remarkText;
    public TextView moneyText;
    public TextView  balanceText;
    private Context context;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public BalanceHistoryItemHolder(Context context, View itemView, ItemClickListener listener, ItemLongClickListener longClickListener) {
        super(itemView);
        this.context=context;
        clickListener = listener;
        this.longClickListener = longClickListener;
        timeText = itemView.findViewById(R.id.tv_user_balance_history_time);
        remarkText = itemView.findViewById(R.id.tv_user_balance_history_remark);
        moneyText = itemView.findViewById(R.id.tv_user_balance_history_money);
        actionText = itemView.findViewById(R.id.tv_user_balance_action);
        balanceText= itemView.findViewById(R.id.tv_money_after);
        iconView = itemView.findViewById(R.id.iv_points_history_icon);
        // Registering on itemView makes the entire row the touch target, so taps on child views
        // without their own listeners reach these handlers.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The background is swapped only when a listener exists; with a null listener the tap
            // does nothing.
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            longClickListener.onItemLongClick(v, getAdapterPosition());
        }
        // Returning true, even with no listener, consumes the long press, so the normal click does
        // not fire after it.
        return true;
    }
}
