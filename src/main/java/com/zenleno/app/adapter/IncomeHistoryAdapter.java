/*
 * Lists earning records grouped by day: the first record of each calendar date uses a header
 * layout that also shows the date, and later same-day records use a plain row. getItemViewType
 * decides this by comparing each record's formatted date with the previous one's, so records must
 * already be ordered with same-day entries next to each other. Both holder kinds share
 * bindRecordViews for remark, amount, time and icon, and bindHeaderRecord adds the date text.
 */
package com.zenleno.app.adapter;

import android.annotation.SuppressLint;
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
import com.zenleno.app.bean.PreMoneyRecord;
import com.zenleno.app.holder.IncomeHistoryHeaderItemHolder;
import com.zenleno.app.holder.IncomeHistoryItemHolder;
import com.zenleno.app.listener.ItemClickListener;
import com.zenleno.app.listener.ItemLongClickListener;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入历史记录
 */
public class IncomeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows nothing until records are added.
     */
    private List<PreMoneyRecord> records = new ArrayList<>();
    private Context context;
    private ItemClickListener itemListener;
    private ItemLongClickListener actionListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the plain row and type 1 the header row, matching getItemViewType; any other
        // type returns null.
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_history, parent, false);
            return new IncomeHistoryItemHolder(context, view, itemListener, actionListener);
        }else if (viewType ==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_history_list, parent, false);
            return new IncomeHistoryHeaderItemHolder(context, view, itemListener, actionListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, so the recycled holder keeps its earlier content.
        PreMoneyRecord record = records.get(position);
        if (record == null) {
            return;
        }

        // Branches on the holder's class, not the view type, so each holder gets its own binder.
        if (holder instanceof IncomeHistoryHeaderItemHolder) {
            bindHeaderRecord(record, (IncomeHistoryHeaderItemHolder) holder);
        }else {
            IncomeHistoryItemHolder  itemHolder = ((IncomeHistoryItemHolder) holder);
            bindRecordViews(record,itemHolder.remarkText,itemHolder.pointsText,itemHolder.actionText,itemHolder.timeText,itemHolder.iconView);

        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as item IDs, so an ID belongs to a slot, not to a record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header. For records on days A, A, B the types are 1, 0, 1: the
        // second record shares its predecessor's date and becomes a plain row, while the third
        // starts a new day.
        if (position == 0) {
            return 1;
        } else {
            String date = DateUtil.formatDate(records.get(position).getCreatedAt());
            String lastDate = DateUtil.formatDate(records.get(position-1).getCreatedAt());
            return lastDate.equals(date) ? 0:1;
        }
    }

    @SuppressLint("SetTextI18n")
    void bindRecordViews (PreMoneyRecord record,TextView tvRemark,TextView tvPoint,TextView tvAction,TextView tvTime,ImageView ivIcon) {
        tvRemark.setText(record.getRemark());
        // The amount shows two decimals, so 12.5 becomes ￥12.50 and -3 becomes ￥-3.00. Negative
        // amounts get a separate color; all others use #333333.
        tvPoint.setText("￥"+String.format("%.2f",record.getPreMoney()));
        if (record.getPreMoney()<0){
            tvPoint.setTextColor(0xfff74c6c);
        }else {
            tvPoint.setTextColor(Color.parseColor("#333333"));
        }
        tvTime.setText(DateUtil.formatTime(record.getCreatedAt(), DateFormats.TIME_FORMAT));
        // The action text is hidden and the icon is the same for every record.
        tvAction.setVisibility(View.GONE);
        ivIcon.setBackgroundResource(R.mipmap.withdraw);
    }

    @SuppressLint("SetTextI18n")
    void bindHeaderRecord(PreMoneyRecord record, IncomeHistoryHeaderItemHolder holder) {
        bindRecordViews(record,holder.remarkText,holder.pointsText,holder.actionText,holder.timeText,holder.iconView);
        String date = DateUtil.formatDate(record.getCreatedAt());
        holder.timeText3.setText(date);
    }
}
