/*
 * Fills a sectioned list of income records: header rows show the section's header text, and item
 * rows show the wrapped record. Each record row gets a fixed icon, the remark, the amount with a
 * currency sign and two decimals, and its creation time. The amount is red when negative and dark
 * grey otherwise. The base section adapter calls convertHead for header entries and convert for
 * all others, and each forwards to a protected bind method.
 */
package com.zenleno.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.PreMoneyRecord;
import com.zenleno.app.model.PreMoneyRecordSectionEntity;
import com.zenleno.app.utils.DateFormats;
import com.zenleno.app.utils.DateUtil;

import java.util.List;

public class UserIncomeHistoryAdapter extends BaseSectionQuickAdapter<PreMoneyRecordSectionEntity, BaseViewHolder> {

    public UserIncomeHistoryAdapter(int layoutResId, int sectionHeadResId, List<PreMoneyRecordSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreMoneyRecordSectionEntity recordSection) {
        bindItem(baseViewHolder, recordSection);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, PreMoneyRecordSectionEntity recordSection) {
        bindHeader(baseViewHolder, recordSection);
    }

    protected void bindHeader(BaseViewHolder baseViewHolder, PreMoneyRecordSectionEntity recordSection) {
        baseViewHolder.setText(R.id.group_item_time, recordSection.header);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, PreMoneyRecordSectionEntity recordSection) {
        // Item rows read the wrapped record from t; header entries go through bindHeader and use
        // header instead.
        PreMoneyRecord preMoneyRecord = recordSection.t;
        baseViewHolder.setBackgroundRes(R.id.iv_income_history_icon, R.mipmap.withdraw);
        baseViewHolder.setText(R.id.tv_user_income_history_remark, preMoneyRecord.getRemark());
        // "%.2f" always prints two decimals, so 12.5 shows as "￥12.50" and -3 as "￥-3.00".
        baseViewHolder.setText(R.id.tv_user_income_history_money,"￥"+ String.format("%.2f",preMoneyRecord.getPreMoney()));
        baseViewHolder.setText(R.id.tv_user_income_history_time, DateUtil.formatTime(preMoneyRecord.getCreatedAt(), DateFormats.TIME_FORMAT));
        // Both branches set a color because views are recycled; without the else, a row reused
        // after a negative amount would stay red.
        if (preMoneyRecord.getPreMoney()<0){
            baseViewHolder.setTextColor(R.id.tv_user_income_history_money,0xfff74c6c);
        }else {
            baseViewHolder.setTextColor(R.id.tv_user_income_history_money, Color.parseColor("#333333"));
        }
    }
}
