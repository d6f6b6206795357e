/*
 * Binds BaseQuickAdapter rows for product search results. Each row shows the title, a
 * struck-through original price, sales text, shop name, after-coupon price, coupon amount, image
 * and commission. convert casts each item to ProductDetail and passes it to convertItem. The
 * parsed rating value decides whether the coupon block is shown and how far the commission block
 * is indented.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class SuningSearchProductAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (ProductDetail)item);
    }

    public SuningSearchProductAdapter(@Nullable List<ProductDetail> data, Context context,int layoutId) {
        super(layoutId, data);
        this.context = context;
    }


    protected void convertItem(BaseViewHolder helper, ProductDetail item) {
        helper.setText(R.id.tv_search_item_title, item.getTitleText())
                .setText(R.id.tv_search_item_original_price, "￥" + StringUtils.stripTrailingZeros(item.getCouponText()))
                .setText(R.id.tv_search_item_sales_count, item.getPriceText())
                .setText(R.id.tv_search_item_shop_name, item.getDetailUrl());
        // m1 is the after-coupon price text, and coubon is the parsed coupon that drives the
        // layout below.
        String m1 = null;
        double coubon = 0;
        // A bad rating value falls back to the coupon text as price and treats the coupon as 0.
        try {
            m1 = StringUtils.stripTrailingZeros(item.getAttribute1());
            coubon = Double.parseDouble(item.getRatingText());
        } catch (Exception e) {
            m1 = item.getCouponText();
            coubon = 0;
        }
        // 券后价
        helper.setText(R.id.tv_search_item_discount_price, StringUtils.stripTrailingZeros(m1));
        //优惠券
        helper.setText(R.id.tv_search_item_coupon_price, StringUtils.stripTrailingZeros(item.getRatingText()));

        // Long prices hide the original price to save space: "128.5" has 5 characters and keeps
        // it, "1299.9" has 6 and hides it.
        if(m1 .length()>= 6){
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(context, item.getShopName(), (ImageView) helper.getView(R.id.iv_search_item_image));


        // A zero coupon hides the coupon block and moves the commission block flush left; any
        // other value shows the block with a 5 dp gap.
        if (coubon == 0) {
            helper.getView(R.id.linear_coupon).setVisibility(View.GONE);
            LinearLayout linearLayout = helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.leftMargin = 0;
            linearLayout.setLayoutParams(params);
        } else {
            helper.getView(R.id.linear_coupon).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.leftMargin = AndroidUtils.dipToPixels(context, 5.0F);
            linearLayout.setLayoutParams(params);
        }
        helper.setText(R.id.tv_search_item_tkmoney, StringUtils.stripTrailingZeros(item.getAttribute2()));
        TextView originPrice = (TextView) helper.getView(R.id.tv_search_item_original_price);
        TextView title = (TextView) helper.getView(R.id.tv_search_item_title);
        // Paint.setFlags replaces the whole flag set, here with strike-through only.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
