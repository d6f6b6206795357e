/*
 * Adds group_item_time, read into timeText3, to the points-history row holder, so header rows keep
 * the base row's five views and click handling and also show a group time.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenleno.app.R;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;

public class IncomeHistoryHeaderItemHolder extends IncomeHistoryItemHolder {
    public TextView timeText3;

    public IncomeHistoryHeaderItemHolder(Context context, View itemView, ItemClickListener listener, ItemLongClickListener longClickListener) {
        super(context, itemView, listener, longClickListener);
        timeText3 = itemView.findViewById(R.id.group_item_time);
    }

}
