/*
 * Binds each GoodsDetailBean to an item_jd_goods row in a BaseQuickAdapter list. bindGoods
 * computes the price shown, marked up by the shared discountRate when one is set, and fills the
 * title, the struck-through original price, the sales count and the coupon or commission figures.
 * It also shows or hides the coupon block, adjusts spacing, and puts an icon in front of the title
 * based on the item's shopName and mainImage values. discountRate is a public field read on every
 * bind, so changing it affects each row the next time that row is bound.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class JDGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {
    private Context context;
    /**
     * Scratch value recomputed at the start of each bindGoods call.
     */
    private double  rate;
    public Object discountRate;

    public JDGoodsAdapter(Context context,@Nullable List<GoodsDetailBean> data) {
        super(R.layout.item_jd_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsDetailBean item) {
        bindGoods(helper,item);
    }
    /**
     * Puts a placeholder "0" before the title and covers it with a 20 by 12 dp image span, so the
     * icon is drawn ahead of the text. Titles that start with 【 pass 0 instead of 5 as the span's
     * third argument.
     */
    private SpannableString buildTitleSpan(Drawable drawable,String title){
        SpannableString spannableString = new SpannableString("0" + title);
        int height = AndroidUtils.dpToPx(context,12);
        drawable.setBounds( 0, 0, AndroidUtils.dpToPx(context,20), height);

        CenteredImageSpan span;
        if (title.startsWith("【")) {
            span = new CenteredImageSpan(drawable,0,0);
        } else {
            span = new CenteredImageSpan(drawable,0,5);
        }
        spannableString.setSpan(span,0,1, 1);
        return spannableString;
    }


    protected void bindGoods(@NonNull BaseViewHolder holder, GoodsDetailBean item) {
        String price = "0";
        rate = 0.1;
        // A non-null discountRate must hold a Double, since the cast unboxes it, and rates of 0.3
        // or more drop back to 0.1. With price 100, rate 0.2 gives 120, rate 0.5 gives 110, and no
        // rate gives 100.
        if (discountRate != null) {
            rate = (double) discountRate;
            if (rate >= 0.3) {
                rate = 0.1;
            }
            price = StringUtils.formatDecimal(item.getPrice()*(rate+1.0));
        } else {
            price = StringUtils.formatDecimal(item.getPrice());
        }
        holder.setText(R.id.tv_search_item_tkmoney, price);

        holder
                .setText(R.id.tv_search_item_title, item.getGoodsTitle())
                .setText(R.id.tv_search_item_original_price, "￥" + NumberFormatUtils.formatDecimal(item.getRating()) )
                .setText(R.id.tv_search_item_sales_count, NumberFormatUtils.formatLongWan(item.getSalesCount()))
                .setText(R.id.tv_search_item_coupon_price, NumberFormatUtils.formatDecimal(item.getExtraPrice()))
               ;
        String couponAmount = "0";
        // With a positive extra price the discount label shows the coupon amount; otherwise it
        // shows the commission rate.
        if (item.getExtraPrice() > 0) {
            couponAmount = StringUtils.formatDecimal(item.getCouponAmount());
            holder
                    .setText(R.id.tv_search_item_discount_price, couponAmount);
        }else {
            couponAmount = StringUtils.formatDecimal(item.getCommissionRate());
            holder
                    .setText(R.id.tv_search_item_discount_price, couponAmount);
        }
        // A discount label of six or more characters hides the original price; a shorter one shows
        // it again, which resets recycled rows.
        if ((couponAmount.length()) >= 6){
            holder.setVisible(R.id.tv_search_item_original_price,false);
        }else {
            holder.setVisible(R.id.tv_search_item_original_price, true);
        }
        ImageView imageView = holder.getView(R.id.iv_search_item_image);
        ImageLoader.displayImage(context, item.getVideoUrl(), imageView);

        // With no extra price the coupon block is hidden and the commission block moves flush
        // left; otherwise it gets a 5 dp left margin. Both branches set the margin, so a recycled
        // row never keeps the other case's spacing.
        if (item.getExtraPrice() == 0) {
            holder.setVisible(R.id.linear_coupon, false);
            LinearLayout layout = holder.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.leftMargin = 0;
            layout.setLayoutParams(params);

        } else {
            holder.setVisible(R.id.linear_coupon, true);
            LinearLayout layout = holder.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.leftMargin = AndroidUtils.dipToPixels(context, 5);
            layout.setLayoutParams(params);
        }
        // The shop label is picUrl when that is not empty. Otherwise it is a fixed self-operated
        // label when shopName is "g", and blank for any other shopName.
        if (StringUtils.isEmptyObject(item.getPicUrl())){
            if (item.getShopName() != null && item.getShopName().equals("g")){
                holder.setText(R.id.tv_search_item_shop_name,"京东自营");
            }else{
                holder.setText(R.id.tv_search_item_shop_name,"");
            }
        }else{
            holder.setText(R.id.tv_search_item_shop_name,item.getPicUrl());
        }

        holder.setText(R.id.tv_search_item_tkmoney,price);

        TextView tvOPrice = holder.getView(R.id.tv_search_item_original_price);
        TextView tvTitle = holder.getView(R.id.tv_search_item_title);
        // Draws the original price with strike-through.
        tvOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // A shopName of "g" puts one icon before the title, a mainImage of "1" puts another, and a
        // null mainImage gives the plain trimmed title. A non-null mainImage other than "1", or a
        // null shopName, keeps the untrimmed title set earlier.
        if (item.getShopName() != null){
            if (item.getShopName().equals("g")){
                tvTitle.setText(
                        buildTitleSpan(context.getResources().getDrawable(R.mipmap.icon_jd_ziying),item.getGoodsTitle().trim())
                );
            }else if (item.getMainImage()!= null) {
                if (item.getMainImage().equals("1")) {
                    tvTitle.setText(
                            buildTitleSpan(context.getResources().getDrawable(R.mipmap.icon_jd_haodian),item.getGoodsTitle().trim()));
                }
            }else {
                Drawable empty = context.getResources().getDrawable(R.drawable.empty);
                tvTitle.setText(item.getGoodsTitle().trim());
            }

        }

        // Taps on the row's base view arrive through the adapter's child-click callback.
        holder.addOnClickListener(R.id.bv_item_jd_goods_base);
    }
}
