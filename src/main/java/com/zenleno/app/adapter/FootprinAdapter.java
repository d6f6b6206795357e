/*
 * Binds CommodityEntity items into item_commodity_footprint rows through BaseQuickAdapter, whose
 * convert casts each item and passes it to bindFootprint. bindFootprint fills in the title, shop,
 * original and final price, sales and coupon text, and strikes through the original price. It then
 * rebuilds the title with a shop-type tag image in front, registers click and long-click targets
 * and loads the item picture.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class FootprinAdapter extends BaseQuickAdapter {

    private Context context;

    public FootprinAdapter(@Nullable List<CommodityEntity> mListBean, Context context) {
        super(R.layout.item_commodity_footprint, mListBean);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFootprint(helper, (CommodityEntity) item);
    }

    protected void bindFootprint(BaseViewHolder helper, CommodityEntity footprint) {
        // The sp_title text set here is replaced further down by the spannable that carries the
        // tag image.
        helper.setText(R.id.sp_title, footprint.getItemshorttitle())
                .setText(R.id.tv_shop_name, footprint.getSellernick())
                .setText(R.id.sp_yuanjia, "￥" + StringUtils.stripTrailingZeros(footprint.getItemprice()))
                .setText(R.id.sp_xianjia, "￥" + StringUtils.stripTrailingZeros(footprint.getItemendprice()))
                .setText(R.id.sp_xiaoliang, NumberFormatUtils.formatCount(footprint.getItemsale()))
                .setText(R.id.sp_juan, StringUtils.stripTrailingZeros(footprint.getCouponmoney()));

        TextView sp_yuanjia = helper.getView(R.id.sp_yuanjia);
        TextView sp_title = helper.getView(R.id.sp_title);
        sp_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Drawable drawableLeft;
        // Shop type "B" picks the Tmall tag and any other value picks the Taobao tag. The drawable
        // is sized to 20 by 12 dp before it is placed in the span.
        if (footprint.getShoptype().equals("B")) {
            drawableLeft = context.getResources().getDrawable(R.mipmap.tag_tmall2);
        } else {
            drawableLeft = context.getResources().getDrawable(R.mipmap.tag_taobao);
        }
        // The leading "0" is a placeholder character replaced by the shop tag image
        SpannableString spannable = new SpannableString("0" + footprint.getItemshorttitle().trim());
        drawableLeft.setBounds(0, 0, AndroidUtils.dpToPx(context, 20.0F), AndroidUtils.dpToPx(context, 12.0F));
        // The span covers only the first character, the placeholder. Titles starting with 【 use
        // the variant with both offsets at 0; other titles pass 5 as the last argument of
        // CenteredImageSpan.
        spannable.setSpan(footprint.getItemshorttitle().startsWith("【") ? new CenteredImageSpan(drawableLeft, 0, 0) : new CenteredImageSpan(drawableLeft, 0, 5), 0, 1, 1);
        sp_title.setText(spannable);
        // Two views report taps to the item-child click listener, and the content area also
        // reports long presses, so the host can tell them apart by view id.
        helper.addOnClickListener(R.id.rl_footprint_base);
        helper.addOnClickListener(R.id.linear_footprint_content);
        helper.addOnLongClickListener(R.id.linear_footprint_content);
        ImageView imageView = helper.getView(R.id.image_item);
        ImageLoader.loadItemImage(context, footprint.getItempic(), imageView);
    }
}
