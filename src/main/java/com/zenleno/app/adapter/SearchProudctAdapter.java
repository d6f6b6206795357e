/*
 * Binds search-result product rows through BaseQuickAdapter: convert casts each item to
 * ProductListResponse.ProductItem, and bindSearchItem fills the row. Title, prices, sales and
 * image are written only when sellerId is null. The coupon block, the platform badge on the title,
 * the shop name and the commission amount are written for every row. The commission rate is read
 * once from UserLevel in the constructor and kept in a field that binding may overwrite.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.PlaceholderEntity;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class SearchProudctAdapter extends BaseQuickAdapter {

    private PlaceholderEntity sellerId;
    private Context context;
    /**
     * Rate added on top of the item's maximum commission. bindSearchItem replaces values outside
     * the open range 0 to 0.3 with 0.1, and the replacement persists for later rows.
     */
    private double commissionRate;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSearchItem(helper, (ProductListResponse.ProductItem) item);
    }

    public SearchProudctAdapter(@Nullable List<ProductListResponse.ProductItem> data, Context context, int layoutId,PlaceholderEntity sellerId) {
        super(layoutId, data);
        this.context = context;
        this.sellerId = sellerId;
        this.commissionRate = UserLevel.getInstance().getDiscount();
    }
    protected void bindSearchItem(BaseViewHolder helper, ProductListResponse.ProductItem data) {
        // With a non-null sellerId these fields stay as the layout or a recycled row left them.
        if (sellerId == null) {
            String xianjia =  StringUtils.stripTrailingZeros(data.getItemEndPrice());
            helper.setText(R.id.tv_search_item_title, data.getItemShortTitle())
                    .setVisible(R.id.iv_play, false)
                    .setText(R.id.tv_search_item_original_price, "￥" + NumberFormatUtils.formatShort(data.getItemPrice()))
                    .setText(R.id.tv_search_item_sales_count, NumberFormatUtils.formatCount(data.getItemSale()))
                    .setText(R.id.tv_search_item_coupon_price, String.valueOf(data.getCouponMoney()))
                    .setText(R.id.tv_search_item_discount_price, xianjia);
            // Long discounted prices hide the original price: "123.45" has 6 characters and hides
            // it, while "99.9" keeps it shown. Both branches set the visibility because rows are
            // recycled.
            if(xianjia.length()>=6){
                helper.getView(R.id.tv_search_item_original_price).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_search_item_original_price).setVisibility(View.VISIBLE);
            }

            ImageLoader.loadThumbnail(context, StringUtils.addPrimaryImageSuffix(data.getItemPic()), (ImageView) helper.getView(R.id.iv_search_item_image));
        }

        //若没优惠券则隐藏优惠券布局
        if (StringUtils.isEmptyOrZero(data.getCouponMoney())) {
            helper.getView(R.id.linear_coupon).setVisibility(View.GONE);
            //同时把返利的控件移动左边
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();//取控件当前的布局参数
            linearParams.leftMargin = 0;
            linearLayout.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
        } else {
            helper.getView(R.id.linear_coupon).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();//取控件当前的布局参数
            // With a coupon shown, the commission block sits 5dp to the right of it. The other
            // branch resets the margin to 0, so each recycled row ends up with the margin that
            // matches its own coupon.
            linearParams.leftMargin = AndroidUtils.dipToPixels(mContext,5);
            linearLayout.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
        }

        TextView tv = (TextView) helper.getView(R.id.tv_search_item_original_price);
        TextView tvv = (TextView) helper.getView(R.id.tv_search_item_title);
        // setFlags replaces all of the paint's flags with strike-through alone.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Fallback shown if the try block throws before tkmoney is reassigned; a throw after the
        // first formatDecimal keeps the unraised amount instead.
        String tkmoney = "0.02";
        try {
            tkmoney = StringUtils.formatDecimal(data.getTkMaxMoney());
            if(commissionRate>=0.3){
                commissionRate = 0.1;
            }else if(commissionRate<= 0){
                commissionRate = 0.1;
            }
            // Example: a max commission of 10 at rate 0.2 gives 10 × 1.2 = 12 before
            // formatDecimal. A rate of 0.5 is first replaced by 0.1, giving about 11.
            Double moneyd = data.getTkMaxMoney() *(1 + commissionRate);
            tkmoney = StringUtils.formatDecimal(moneyd);
        } catch (Exception e) {

        }

        Drawable drawable;
        // Shop type "B" picks the tag_tmall2 badge; any other value picks tag_taobao.
        if (data.getShopType().equals("B")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.tag_tmall2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.tag_taobao);
        }
        CenteredImageSpan span;
        // The leading "0" is a placeholder character that the span from index 0 to 1 draws over
        // with the badge, so the title text starts right after it.
        SpannableString string = new SpannableString("0" + data.getItemShortTitle().trim());
        // The bounds give the badge a fixed size of 20 by 12 dp, converted to pixels.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(mContext, 20), AndroidUtils.dpToPx(mContext, 12));
        // This check uses the untrimmed title, while the spanned text uses the trimmed one; a
        // leading 【 selects a last span argument of 0 instead of 5.
        if (data.getItemShortTitle().startsWith("【")) {
            span = new CenteredImageSpan(drawable, 0, 0);
        } else {
            span = new CenteredImageSpan(drawable, 0, 5);
        }
        string.setSpan(span, 0, 1, 1);
        tvv.setText(string);
        // An empty seller nick falls back to a fixed store label.
        if (!StringUtils.isEmptyObject( data.getSellerNick())) {
            helper.setText(R.id.tv_search_item_shop_name,  data.getSellerNick());
        } else {
            helper.setText(R.id.tv_search_item_shop_name, "淘宝店铺");
        }
        helper.setText(R.id.tv_search_item_tkmoney,tkmoney);
    }
}
