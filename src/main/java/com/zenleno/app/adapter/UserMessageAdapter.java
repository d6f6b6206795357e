/*
 * Binds each message to a row with title, content and creation time formatted with the shared time
 * pattern, and makes the row's base view a child click target.
 */
package com.zenleno.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.Message2;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<Message2, BaseViewHolder> {
    /**
     * Stored at construction; the bind method does not read it.
     */
    private Context context;

    public UserMessageAdapter(@Nullable List<Message2> data, Context context) {
        super(R.layout.item_message_list, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Message2 message) {
        bindItem(baseViewHolder, message);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, Message2 message) {
        baseViewHolder.setText(R.id.tv_msg_item_title, message.getTitle())
                .setText(R.id.tv_msg_item_content, message.getContent())
                .setText(R.id.tv_msg_item_time, DateUtil.formatTime(message.getCreatedAt(), DateFormats.TIME_FORMAT));
        // Taps on the base view reach the owning screen through the adapter's child click
        // listener.
        baseViewHolder.addOnClickListener(R.id.linear_message_base);
    }
}
