/*
 * Binds step history entries to rows: the entry name goes in the date field and the count goes in
 * the steps field as plain text.
 */
package com.zenleno.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.NamedCount;

import java.util.List;

/**
 * 步数历史记录
 */
public class UserStepHistoryAdapter extends BaseQuickAdapter<NamedCount, BaseViewHolder> {

    /**
     * Stored at construction; the bind method does not read it.
     */
    private Context context;

    public UserStepHistoryAdapter(Context context,@Nullable List<NamedCount> data) {
        super(R.layout.item_user_step_history, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NamedCount balanceRecordBean) {
        bindItem(baseViewHolder, balanceRecordBean);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, NamedCount historyItem) {
        // The count is shown through String.valueOf with no grouping or unit.
        baseViewHolder.setText(R.id.tv_step_history_date, historyItem.getName())
                .setText(R.id.tv_user_steps, String.valueOf(historyItem.getCount()));
    }
}
