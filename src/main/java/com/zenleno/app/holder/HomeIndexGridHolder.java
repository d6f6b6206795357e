/*
 * Binds a product card from a product item: struck-through original price, end price, sales count,
 * coupon amount, a tkmoney text, and a title prefixed with a shop-type label image. The tkmoney
 * text depends on mParams. When mParams is set, it is read as a subsidy rate that scales
 * getTkMaxMoney; when it is null, getTkMoney is shown as it is. Two static helpers give two-column
 * grid and staggered-grid layouts with 8dp gaps and side margins.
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

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.widget.CenteredImageSpan;

public class HomeIndexGridHolder extends VBaseHolder<ProductListResponse.ProductItem> {
    private double subsidyRate;
    public HomeIndexGridHolder(View itemView) {
        super(itemView);
    }

    /**
     * The label is drawn by an image span over a leading placeholder character. The text is "0"
     * plus the trimmed short title, so "Shoes" becomes "0Shoes" and the span covers index 0. Shop
     * type "B" picks one label mipmap and any other value picks the other; a null shop type or
     * short title throws.
     */
    private SpannableString getSpanText(ProductListResponse.ProductItem productItem) {
        String str = "0";
        Drawable drawable;
        if (productItem.getShopType().equals("B")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.lable_tmall);
            str = 0 + productItem.getItemShortTitle().trim();
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.lable_taobao);
            str = 0+ productItem.getItemShortTitle().trim();
        }

        SpannableString spannableString = new SpannableString(str);
        // The span sizes itself from these bounds, here 20dp wide by 12dp high.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(mContext,20), AndroidUtils.dpToPx(mContext,12));
        ImageSpan imageSpan;
        if (productItem.getItemShortTitle().startsWith("【")){
             imageSpan = new CenteredImageSpan(drawable,DynamicDrawableSpan.ALIGN_BOTTOM,0);
        }else {
             imageSpan = new CenteredImageSpan(drawable,DynamicDrawableSpan.ALIGN_BOTTOM,5);

        }
        spannableString.setSpan(imageSpan, 0, 1, 1);
        return spannableString;
    }

    @Override
    public void setData(final int position, final ProductListResponse.ProductItem productItem) {
        super.setData(position, productItem);
        // subsidyRate is reset on every bind, so a rate from an earlier item never carries over.
        subsidyRate = 0.1;
        String tkMoney = null;
        if (mParams != null){
            // mParams must hold a Double here, or the cast throws ClassCastException.
            subsidyRate =(Double) mParams;
            // Rates of 0.3 or more fall back to 0.1. With getTkMaxMoney 10, mParams 0.2 gives 10 ×
            // 1.2 = 12, while 0.5 gives 10 × 1.1 = 11, before formatting.
            if (subsidyRate>=0.3){
                subsidyRate = 0.1;
            }
            tkMoney =StringUtils.formatDecimal(productItem.getTkMaxMoney()*(1+subsidyRate)) ;
        }else {
            tkMoney =productItem.getTkMoney();
        }
        setText(R.id.tv_home_item_original_price,"￥"+productItem.getItemPriceF()).setTextFlags(R.id.tv_home_item_original_price, Paint.STRIKE_THRU_TEXT_FLAG)
                .setText(R.id.tv_home_item_discount_price,productItem.getItemEndPriceF())
                .setText(R.id.tv_home_item_sales_count, productItem.getItemSaleF() + "+")
                .setText(R.id.tv_home_item_coupon_price,productItem.getCouponMoney())
                .setText(R.id.tv_home_item_tkmoney,tkMoney)
                .setText(R.id.tv_home_item_title,getSpanText(productItem));
        ImageView imageView = ((ImageView) get(R.id.iv_home_item_image));
        // The image is requested only when the view exists and the item has a picture URL.
        if (imageView != null && productItem.getItemPic() != null) {
            ImageLoader.loadImage(mContext, productItem.getItemPic(), imageView);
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
