package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.utils.ImageLoader;

/**
 * Holder for one live room cover and title.
 */
public class DouYinLiveRoomHolder extends RecyclerView.ViewHolder {
    private ImageView coverView;
    private TextView titleText;

    /**
     * Neither field is looked up from itemView, so bind throws while they stay null.
     */
    public DouYinLiveRoomHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Context context, DouYinDetailBean douYinDetailBean) {
        // Passes the create time field as the image source, matching the channel holder.
        ImageLoader.loadRoundedImage(context, douYinDetailBean.getCreateTime(), coverView);
        titleText.setText(douYinDetailBean.getShareUrl());
    }
}
