/*
 * Binds a goods card from a detail bean: a title with an optional label image, a struck-through
 * original price, a sales count, the linear_coupon and linear_commission_rate blocks, a shop name
 * and a rounded cover. Several views are written more than once during setData, so the last write
 * decides what shows. Visibility and margins are set in both branches on every bind, so a recycled
 * card does not keep an earlier card's state. Two static helpers supply two-column grid and
 * staggered-grid layouts.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.widget.CenteredImageSpan;

public class JDItemsGridHolder extends VBaseHolder<GoodsDetailBean> {
    private double subsidyRate;

    public JDItemsGridHolder(View itemView) {
        super(itemView);
    }

    /**
     * Prepends a placeholder "0" that the image span covers, e.g. "Rice" becomes "0Rice" with the
     * label over index 0. The drawable is bounded to 20dp by 12dp first so the span has a size.
     */
    private SpannableString createSpanText(Drawable drawable,String mContent) {
        String content ="0";
        content +=mContent;
        SpannableString spannableString = new SpannableString(content);
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(mContext,20), AndroidUtils.dpToPx(mContext,12));
        ImageSpan imageSpan;
        if (mContent.startsWith("【")){
            imageSpan = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM,0);
        }else {
            imageSpan = new CenteredImageSpan(drawable,DynamicDrawableSpan.ALIGN_BOTTOM,5);
        }
        spannableString.setSpan(imageSpan, 0, 1, 1);
        return spannableString;
    }

    @Override
    public void setData(final int position, final GoodsDetailBean goodsDetailBean) {
        super.setData(position, goodsDetailBean);
        subsidyRate = 0.1;
        String tkMoney = null;
        if (mParams!=null) {
            // mParams must hold a Double here, or the cast throws. Rates of 0.3 or more fall back
            // to 0.1, so with price 50 a rate of 0.2 gives 60 and 0.5 gives 55, before formatting.
            subsidyRate = (Double) mParams;
            if (subsidyRate>=0.3){
                subsidyRate = 0.1;
            }
            tkMoney = StringUtils.formatDecimal(goodsDetailBean.getPrice()*(1+subsidyRate));

        } else {
            tkMoney=StringUtils.formatDecimal(goodsDetailBean.getPrice());
        }
        setText(R.id.tv_search_item_tkmoney,tkMoney);
        // The original-price text comes from getRating, the sales text from getSalesCount through
        // formatLongWan, and the coupon text from getExtraPrice.
        setText(R.id.tv_search_item_title,goodsDetailBean.getGoodsTitle())
                .setText(R.id.tv_search_item_original_price,"￥"+ NumberFormatUtils.formatDecimal(goodsDetailBean.getRating()))
                .setText(R.id.tv_search_item_sales_count,NumberFormatUtils.formatLongWan(goodsDetailBean.getSalesCount()))
                .setText(R.id.tv_search_item_coupon_price,NumberFormatUtils.formatDecimal(goodsDetailBean.getExtraPrice()));
        String str;
        // The discount text is getCouponAmount when getExtraPrice is positive and
        // getCommissionRate otherwise.
        if (goodsDetailBean.getExtraPrice()>0.0){
          str = StringUtils.formatDecimal(goodsDetailBean.getCouponAmount());
          setText(R.id.tv_search_item_discount_price,str);
        }else {
            str = StringUtils.formatDecimal(goodsDetailBean.getCommissionRate());
            setText(R.id.tv_search_item_discount_price,str);
        }
        // A formatted string of six or more characters hides the original price: "123.45" hides
        // it, while "99.9" keeps it.
        if (str.length()>=6){
            setVisible(R.id.tv_search_item_original_price,false);
        }else {
            setVisible(R.id.tv_search_item_original_price,true);
        }



        ImageView imageView = (ImageView) get(R.id.iv_search_item_image);
        ImageLoader.loadRoundImage(mContext,goodsDetailBean.getVideoUrl(),imageView);
        
        // An extra price of exactly zero hides the coupon block and sets the commission block's
        // left margin to 0. Any other value, negative included, shows the coupon block with a 5
        // dip gap.
        if (goodsDetailBean.getExtraPrice()==0.000){
            setVisible(R.id.linear_coupon,false);
            LinearLayout fanliLayout = (LinearLayout) get(R.id.linear_commission_rate);
            // The cast holds only while linear_commission_rate sits inside a LinearLayout;
            // setLayoutParams makes the changed margin take effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fanliLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            fanliLayout.setLayoutParams(layoutParams);
        }else {
            setVisible(R.id.linear_coupon,true);
            LinearLayout fanliLayout = (LinearLayout) get(R.id.linear_commission_rate);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fanliLayout.getLayoutParams();
            layoutParams.leftMargin = AndroidUtils.dipToPixels(mContext,5);
            fanliLayout.setLayoutParams(layoutParams);
        }

        // An empty picUrl field falls back to "京东自营" for shop name "g" and to no shop name
        // otherwise.
        if (StringUtils.isEmptyObject(goodsDetailBean.getPicUrl())){
            if (goodsDetailBean.getShopName()!=null&&goodsDetailBean.getShopName().equals("g")) {
                setText(R.id.tv_search_item_shop_name,"京东自营");
            }else{
                setText(R.id.tv_search_item_shop_name,"");
            }
        }else {
            setText(R.id.tv_search_item_shop_name,goodsDetailBean.getPicUrl());
        }
        // This write replaces the earlier one, so the tkmoney view ends with getPrice formatted by
        // NumberFormatUtils.
        setText(R.id.tv_search_item_tkmoney,NumberFormatUtils.formatDecimal(goodsDetailBean.getPrice()));
        TextView textView = (TextView) get(R.id.tv_search_item_original_price);
        TextView title = (TextView) get(R.id.tv_search_item_title);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shop name "g" gets one label span. Otherwise, getMainImage "1" gets the other label and
        // null gives a plain trimmed title, while any other value leaves the untrimmed title set
        // earlier. A null shop name also leaves that earlier title.
        if (goodsDetailBean.getShopName()!=null) {
            if (goodsDetailBean.getShopName().equals("g")) {
                Drawable ziYingDrawable = mContext.getResources().getDrawable(R.mipmap.icon_jd_ziying);
                title.setText(createSpanText(ziYingDrawable,goodsDetailBean.getGoodsTitle().trim()));
            }else if (goodsDetailBean.getMainImage()!=null){
                if (goodsDetailBean.getMainImage().equals("1")) {
                    ///京东好店
                    Drawable haodianDrawable = mContext.getResources().getDrawable(R.mipmap.icon_jd_haodian);
                    title.setText(createSpanText(haodianDrawable,goodsDetailBean.getGoodsTitle().trim()));
                }
            }else {
                mContext.getResources().getDrawable(R.drawable.empty);
                title.setText(goodsDetailBean.getGoodsTitle().trim());
            }
        }
    }

    /**
     * Two equal columns with 8dp gaps and 8dp left and right margins; the staggered variant below
     * uses the same spacing.
     */
    public static LayoutHelper getGridLayoutHelper(final Context context) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        int space = AndroidUtils.dpToPx(context, 8f);
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMargin(space,0,space,0);

        return layoutHelper;
    }

    public static LayoutHelper getStaggeredGridLayoutHelper(final Context context) {
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
        int space = AndroidUtils.dpToPx(context, 8f);
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMargin(space,0,space,0);

        return layoutHelper;
    }
}
