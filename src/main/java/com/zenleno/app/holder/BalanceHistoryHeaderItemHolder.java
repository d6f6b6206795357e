/*
 * Adds one text view, group_item_time, to the balance-history row holder, so header rows keep the
 * base row's views and click handling and also show a group time.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenleno.app.R;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;

public class BalanceHistoryHeaderItemHolder extends BalanceHistoryItemHolder {
    public TextView timeText2;

    public BalanceHistoryHeaderItemHolder(Context context, View itemView, ItemClickListener listener, ItemLongClickListener longClickListener) {
        super(context, itemView, listener, longClickListener);
        timeText2 = itemView.findViewById(R.id.group_item_time);
    }

}
