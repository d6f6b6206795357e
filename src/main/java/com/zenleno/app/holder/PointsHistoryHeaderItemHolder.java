/*
 * A points history row that also shows a group time, looked up by the group_item_time id; the
 * other view lookups and the click forwarding come from the PointsHistoryItemHolder constructor.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenleno.app.R;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;

public class PointsHistoryHeaderItemHolder extends PointsHistoryItemHolder{

    public TextView timeView2;

    public PointsHistoryHeaderItemHolder(Context context,View view, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(context,view, clickListener, longClickListener);
        timeView2 = view.findViewById(R.id.group_item_time);
    }


}
