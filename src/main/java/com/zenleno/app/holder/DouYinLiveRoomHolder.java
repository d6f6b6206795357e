/*
 * Holds one room cell, a cover image and a title. The caller fills it through bind with a detail
 * bean, since the holder keeps no bean of its own.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.utils.ImageLoader;

public class DouYinLiveRoomHolder extends RecyclerView.ViewHolder {
    private ImageView coverView;
    private TextView titleText;

    /**
     * Looks up the cover and title in item_douyin_live_room, as the room list's holder does.
     */
    public DouYinLiveRoomHolder(@NonNull View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_douyin_live_author_pic);
        titleText = itemView.findViewById(R.id.tv_douyin_live_author_name);
    }

    /**
     * Context comes with each call rather than being stored. The cover is loaded rounded from
     * getCreateTime, and the title is the getShareUrl value, as in the section holder's slots.
     */
    public void bind(Context context, DouYinDetailBean douYinDetailBean) {
        ImageLoader.loadRoundedImage(context, douYinDetailBean.getCreateTime(), coverView);
        titleText.setText(douYinDetailBean.getShareUrl());
    }
}
