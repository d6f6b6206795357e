/*
 * Binds lottery history records into rows through BaseQuickAdapter. Each row shows the formatted
 * creation time, the gift name, a status text derived from the record status and the gift image,
 * and the status view is registered as a child click target.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class PointsGamblingHistoryAdapter extends BaseQuickAdapter {

    private Context context;

    public PointsGamblingHistoryAdapter(Context context, @Nullable List<ActivityListResponse.GiftItem> data) {
        super(R.layout.item_points_gambling_history, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindRecord(helper, (ActivityListResponse.GiftItem) item);
    }

    protected void bindRecord(@NonNull BaseViewHolder helper, ActivityListResponse.GiftItem item) {
        // Tapping the status text reaches the adapter's item-child click listener, registered at
        // the end of this chain.
        helper.setText(R.id.tv_contact_value, DateUtil.formatTime(item.getCreatedAt(), DateFormats.TIME_PATTERN))
                .setText(R.id.tv_contact_remind, item.getName())
                .setText(R.id.tv_contact_op_remind, StatusTexts.getLotteryStatusText(item.getStatus()))
                .addOnClickListener(R.id.tv_contact_op_remind);
        // No image is requested for an empty URL, so the row keeps whatever image it already had.
        if ( !StringUtils.isEmptyObject(item.getImg())) {
            ImageLoader.loadImage(context, item.getImg(), (ImageView) helper.getView(R.id.img_contact_type_pic));
        }
    }


}
