/*
 * Holds the views of one points history row and forwards taps and long presses on the whole row,
 * with the row's adapter position, to listeners given at construction. The view fields are public
 * so the adapter fills them directly.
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

public class PointsHistoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    public TextView timeView;
    public TextView pointsView;
    public TextView actionView;
    public TextView remarkView;
    public ImageView iconView;

    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;


    public PointsHistoryItemHolder(Context context, View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(itemView);
        this.context=context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        timeView = itemView.findViewById(R.id.tv_user_points_history_time);
        remarkView = itemView.findViewById(R.id.tv_user_points_history_remark);
        pointsView = itemView.findViewById(R.id.tv_user_points_history_points);
        actionView = itemView.findViewById(R.id.tv_user_points_action);
        iconView=itemView.findViewById(R.id.iv_points_history_icon);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener a tap does nothing; otherwise the row gets the selector background
        // before the listener runs. getAdapterPosition can be RecyclerView.NO_POSITION while the
        // row is being removed.
        if (null!=this.clickListener){
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            this.clickListener.onItemClick(view,getAdapterPosition());
        }
    }


    @Override
    public boolean onLongClick(View view) {
        if (null!=this.longClickListener){
            itemView.setBackgroundResource(R.drawable.selector_points_history);
            this.longClickListener.onItemLongClick(view,getAdapterPosition());
        }
        // Returns true even when no listener is set, so a long press is always consumed and does
        // not also fire onClick.
        return true;
    }
}
