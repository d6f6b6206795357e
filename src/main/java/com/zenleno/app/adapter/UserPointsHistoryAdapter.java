/*
 * Fills a sectioned list of points records: headers show the section header text, and items show
 * icon, remark, points, creation time and an action marker. Records with action 1 show the marker
 * and red points. All others hide the marker and use dark grey. The base section adapter routes
 * header entries to convertHead and the rest to convert, and each forwards to a protected bind
 * method.
 */
package com.zenleno.app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.model.PointsLogSectionEntity;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;

import java.util.List;

public class UserPointsHistoryAdapter extends BaseSectionQuickAdapter<PointsLogSectionEntity, BaseViewHolder> {


    public UserPointsHistoryAdapter(int layoutResId, int sectionHeadResId, List<PointsLogSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointsLogSectionEntity hSectionEntity) {
        bindItem(baseViewHolder, hSectionEntity);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, PointsLogSectionEntity hSectionEntity) {
        bindHeader(baseViewHolder, hSectionEntity);
    }

    protected void bindHeader(BaseViewHolder baseViewHolder, PointsLogSectionEntity hSectionEntity) {
        baseViewHolder.setText(R.id.group_item_time, hSectionEntity.header);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, PointsLogSectionEntity hSectionEntity) {
        // Item rows read the wrapped log from t; header entries go through bindHeader and use
        // header instead.
        PointsLog pointsLog = hSectionEntity.t;
        baseViewHolder.setBackgroundRes(R.id.iv_points_history_icon, R.mipmap.points);
        baseViewHolder.setText(R.id.tv_user_points_history_remark, pointsLog.getRemark());
        // Points are shown as a bare number with no sign or unit.
        baseViewHolder.setText(R.id.tv_user_points_history_points, String.valueOf(pointsLog.getPoints()));
        baseViewHolder.setText(R.id.tv_user_points_history_time, DateUtil.formatTime(pointsLog.getCreatedAt(), DateFormats.TIME_FORMAT));
        // Both branches set visibility and color together, because recycled views would otherwise
        // keep the previous row's marker or red color.
        if (pointsLog.getAction() == 1) {
            baseViewHolder.getView(R.id.tv_user_points_action).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.tv_user_points_history_points,0xffff0000);
        } else {
            baseViewHolder.getView(R.id.tv_user_points_action).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tv_user_points_history_points, Color.parseColor("#333333"));
        }
    }
}
