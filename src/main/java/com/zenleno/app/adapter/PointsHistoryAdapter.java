/*
 * Shows a points log as a RecyclerView list in which each entry that starts a new date gets a
 * header row. getItemViewType compares each entry's date with the one before it, and
 * onCreateViewHolder turns that type into a plain or header holder. onBindViewHolder then sends
 * the entry to bindItemViews, or to bindHeaderItem, which fills the same views and then the
 * header's date. The items list must stay ordered so that equal dates sit next to each other;
 * otherwise one date gets several headers.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.holder.PointsHistoryHeaderItemHolder;
import com.zenleno.app.holder.PointsHistoryItemHolder;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PointsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by every adapter callback; the position indexes straight into it.
     */
    private List<PointsLog> items = new ArrayList<>();
    private Context context;
    private ItemClickListener listener;
    private ItemLongClickListener headerListener;
    public PointsHistoryAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType gives type 0 to an entry whose date matches the previous one, and that
        // entry gets the plain row layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_history, parent, false);
            return new PointsHistoryItemHolder(this.context, view, listener, headerListener);
        }
        // Type 1 marks the first entry of a date group and gets the header layout, whose holder
        // also carries timeView2.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_history_list, parent, false);
            return new PointsHistoryHeaderItemHolder(this.context, view, listener, headerListener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsLog item = items.get(position);
        // A null entry leaves the recycled holder showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        // The holder class, chosen by the view type, decides which binder runs; a header row still
        // shows its own entry through bindItemViews.
        if (holder instanceof PointsHistoryHeaderItemHolder){
            bindHeaderItem(item, (PointsHistoryHeaderItemHolder)holder);
        } else {
            PointsHistoryItemHolder itemHolder = (PointsHistoryItemHolder) holder;

            bindItemViews(item, itemHolder.remarkView, itemHolder.pointsView, itemHolder.actionView, itemHolder.timeView,itemHolder.iconView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A header row (type 1) starts the list and every new date
        if (position == 0) {
            return 1;
        }

        // Example: dates A, A, B give types 1, 0, 1, so entries 0 and 2 get headers.
        String currentDate = items.get(position).getDate();
        String lastDate = items.get(position-1).getDate();
        if (lastDate.equals(currentDate)) {
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes whenever entries move.
        return position;
    }

    /**
     * The remark text goes to remarkView and the points number to pointsView; actionView shows only
     * for action 1.
     */
    void bindItemViews(PointsLog item, TextView remarkView, TextView pointsView, TextView actionView, TextView time, ImageView imageView) {
        remarkView.setText(item.getRemark());
        pointsView.setText(String.valueOf(item.getPoints()));
        // The creation time is formatted with the shared date-time pattern from DateFormats.
        time.setText(DateUtil.formatTime(item.getCreatedAt(), DateFormats.DATE_TIME_FORMAT));
        // Action 1 shows the action label and red points. Any other value hides the label and
        // resets the color, which recycled rows need so they don't keep red text.
        if (item.getAction() == 1) {
            actionView.setVisibility(View.VISIBLE);
            pointsView.setTextColor(Color.RED);
        } else {
            actionView.setVisibility(View.GONE);
            pointsView.setTextColor(Color.parseColor("#333333"));
        }
        imageView.setBackgroundResource(R.mipmap.points);
    }

    void bindHeaderItem(PointsLog item, PointsHistoryHeaderItemHolder headerItemHolder) {
        bindItemViews(item, headerItemHolder.remarkView, headerItemHolder.pointsView , headerItemHolder.actionView ,headerItemHolder.timeView, headerItemHolder.iconView);
        // After the shared fields, the header's second time view gets the entry's group date, the
        // same value getItemViewType compares.
        headerItemHolder.timeView2.setText(item.getDate());
    }
}
