/*
 * Holds one points-history row. The constructor looks up five views by id and makes the whole row
 * its click and long-click target. Each tap is forwarded, with the row's adapter position, to the
 * listeners passed in.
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

public class IncomeHistoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView timeText;
    public ImageView iconView;
    public TextView actionText;
    public TextView remarkText;
    public TextView pointsText;
    private Context context;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public IncomeHistoryItemHolder(Context context, View itemView, ItemClickListener listener, ItemLongClickListener longClickListener) {
        super(itemView);
        this.context=context;
        clickListener = listener;
        this.longClickListener = longClickListener;
        timeText = itemView.findViewById(R.id.tv_user_points_history_time);
        remarkText = itemView.findViewById(R.id.tv_user_points_history_remark);
        pointsText = itemView.findViewById(R.id.tv_user_points_history_points);
        actionText = itemView.findViewById(R.id.tv_user_points_action);
        iconView = itemView.findViewById(R.id.iv_points_history_icon);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The background is swapped and the tap forwarded only when a listener is present; a
            // null listener makes the tap a no-op.
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder
            // has no current position, so receivers may get -1.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            longClickListener.onItemLongClick(v, getAdapterPosition());
        }
        // Returning true consumes the long press even when no listener is set, which keeps the
        // plain click from firing as well.
        return true;
    }
}
