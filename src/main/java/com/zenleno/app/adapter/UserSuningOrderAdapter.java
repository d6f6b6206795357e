/*
 * Binds PromotionInfo records to order rows. Several coupon fields fill order-named views, so the
 * mapping below goes by the views being set. getCouponLimit is the status code: it sets the status
 * text and chooses between rate, crossed-out score or estimated score in the amount view.
 * getCouponExpiry is used as the picture URL. A value without an http scheme gets "https:" in
 * front, and an empty value falls back to a default image.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

/**
 * 苏宁订单
 */
public class UserSuningOrderAdapter extends BaseQuickAdapter<PromotionInfo, BaseViewHolder> {

    /**
     * Passed to the image loader for the row picture.
     */
    private Context context;

    public UserSuningOrderAdapter(Context context, @Nullable List<PromotionInfo> data) {
        super(R.layout.item_user_suning_order, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PromotionInfo gift) {
        bindItem(baseViewHolder, gift);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, PromotionInfo promotionInfo) {
        // Views go to name from getCouponExtra, price from getCouponAmount, order number from
        // getCouponSubtitle and time from getCouponImageUrl.
        baseViewHolder.setText(R.id.tv_suning_skuName, promotionInfo.getCouponExtra())
                .setText(R.id.tv_suning_totalPrice, "￥" + promotionInfo.getCouponAmount())
                .setText(R.id.tv_suning_orderNo, promotionInfo.getCouponSubtitle())
                .setText(R.id.tv_suning_order_time, promotionInfo.getCouponImageUrl());
        // The same getCouponLimit value also drives the switch below.
        String status = StatusTexts.getSettleStatusText(promotionInfo.getCouponLimit());
        TextView moneyView = baseViewHolder.getView(R.id.tv_suning_user_money);
        // Clears only the strike-through bit, so a recycled row from status 2 loses it and the
        // other paint flags stay.
        moneyView.getPaint().setFlags(moneyView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        switch (promotionInfo.getCouponLimit()) {
            case 1:
                //结算
                baseViewHolder.setText(R.id.tv_suning_user_money, "奖励 ￥" + StringUtils.formatDecimal(promotionInfo.getCouponRate()));
                break;
            // Status 2 shows getCouponScore crossed out. setFlags keeps the other paint flags on
            // that TextView.
            case 2:
                //失效
                baseViewHolder.setText(R.id.tv_suning_user_money, "￥" + StringUtils.formatDecimal(promotionInfo.getCouponScore()));
                TextView text = (TextView) baseViewHolder.getView(R.id.tv_suning_user_money);
                text.getPaint().setFlags(text.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // Any other status shows getCouponScore with a "约返" estimate prefix.
            default:
                //未结算
                baseViewHolder.setText(R.id.tv_suning_user_money, "约返 ￥" + StringUtils.formatDecimal(promotionInfo.getCouponScore()));
                break;
        }
        ImageView imageView = baseViewHolder.getView(R.id.iv_suning_order_main);
        // The picture comes from getCouponExpiry; empty values skip straight to the default image.
        if (!StringUtils.isEmptyObject(promotionInfo.getCouponExpiry())) {
            String url = promotionInfo.getCouponExpiry();
            // A protocol-relative value beginning with "//" becomes "https:" followed by it;
            // values already starting with "http" pass through unchanged.
            if (!promotionInfo.getCouponExpiry().startsWith("http")) {
                url = "https:" + promotionInfo.getCouponExpiry();
            }
            ImageLoader.loadProductImage(context, url, imageView);
        } else {
            // Setting a default picture keeps a recycled row from showing the previous record's
            // image.
            ImageLoader.loadDefaultImage(context, imageView);
        }

        baseViewHolder.setText(R.id.tv_suning_order_status, status);
        // The base view reaches the owning screen through the adapter's child click listener.
        baseViewHolder.addOnClickListener(R.id.baseview_suning_order);
    }

}
