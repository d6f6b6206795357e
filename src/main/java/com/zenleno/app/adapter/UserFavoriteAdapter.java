/*
 * Binds each favorited product to a row of item_commodity_favorite: title, shop, original and
 * final price, sales count, coupon amount and picture. The title gets a small platform tag image
 * in front of it, picked from the item's source and shop type. A product from source 1 with no
 * seller nick and seller_name "g" gets a fixed shop label. The base row, the content area and a
 * long press on the content area are registered as child click targets, so the owning screen
 * handles taps through the adapter's listeners.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class UserFavoriteAdapter extends BaseQuickAdapter<CommodityEntity, BaseViewHolder> {
    /**
     * Used only for the picture load; the tag drawables come from the base adapter's inherited
     * mContext.
     */
    private Context context;

    public UserFavoriteAdapter(@Nullable List<CommodityEntity> data, Context context) {
        super(R.layout.item_commodity_favorite, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CommodityEntity commodityEntity) {
        // Delegates to the protected bindItem, so a subclass can override the row binding without
        // touching convert.
        bindItem(baseViewHolder, commodityEntity);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, CommodityEntity commodityEntity) {

        // The plain title set here is replaced further down by a spannable copy with the platform
        // tag in front.
        baseViewHolder
                .setText(R.id.sp_title, commodityEntity.getItemshorttitle())
                .setText(R.id.tv_shop_name, commodityEntity.getSellernick())
                .setText(R.id.sp_yuanjia, "￥" + StringUtils.stripTrailingZeros(commodityEntity.getItemprice()))
                .setText(R.id.sp_xianjia, "￥" + StringUtils.stripTrailingZeros(commodityEntity.getItemendprice()))
                .setText(R.id.sp_xiaoliang, NumberFormatUtils.formatCount(commodityEntity.getItemsale()))
                .setText(R.id.sp_juan, StringUtils.stripTrailingZeros(commodityEntity.getCouponmoney()));

        // The coupon view is shown or hidden on every bind, because rows are recycled and an
        // earlier item's visibility would otherwise carry over.
        if (StringUtils.isEmptyObject(commodityEntity.getCouponmoney())) {
            baseViewHolder.getView(R.id.sp_juan).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.sp_juan).setVisibility(View.VISIBLE);
        }
        // Runs after the chained setText, so this label overrides the empty seller nick for the
        // source-1 case where seller_name is "g".
        if (StringUtils.isEmptyObject(commodityEntity.getSellernick()) && commodityEntity.getSeller_name() != null && commodityEntity.getSeller_name().equals("g")) {
            baseViewHolder.setText(R.id.tv_shop_name, "京东自营");
        }
        //给TextView加横线
        TextView textView = (TextView) baseViewHolder.getView(R.id.sp_yuanjia);
        TextView spTitle = (TextView) baseViewHolder.getView(R.id.sp_title);
        Drawable drawable = null;
        // This replaces the paint's whole flag set with strike-through only, rather than adding
        // the flag to the existing ones.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //设置tag
        switch (commodityEntity.getSource()) {
            case 0:
                if (commodityEntity.getShoptype().equals("B")) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.tag_tmall2);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.tag_taobao);
                }
                break;
            case 1:
                drawable = mContext.getResources().getDrawable(R.mipmap.jdtag);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.mipmap.pddtag);
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.mipmap.tag_vip);
                break;
            case 4:
                drawable = mContext.getResources().getDrawable(R.mipmap.tag_suning);
                break;
            default:
                drawable = mContext.getResources().getDrawable(R.mipmap.tag_null);
        }
        // The leading "0" is a placeholder character for the image span; for title "abc" the
        // string is "0abc" and the span covers just index 0.
        SpannableString ss = new SpannableString("0" + commodityEntity.getItemshorttitle().trim());
        // Without bounds a drawable has zero size and the span would draw nothing; here it is 20
        // dp wide and 12 dp tall.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(mContext, 20), AndroidUtils.dpToPx(mContext, 12));//这里设置图片的大小
        CenteredImageSpan span = null;
        // The third CenteredImageSpan argument is 0 when the title opens with "【" and 5 otherwise.
        if (commodityEntity.getItemshorttitle().startsWith("【")) {
            span = new CenteredImageSpan(drawable, 0, 0);
        } else {
            span = new CenteredImageSpan(drawable, 0, 5);
        }
        // Span range 0 to 1 covers only the placeholder, so the image replaces the "0" and the
        // title text follows.
        ss.setSpan(span, 0, 1, 1);
        spTitle.setText(ss);

        // These ids only become clickable through the adapter's child click and long-click
        // listeners set by the owning screen.
        baseViewHolder.addOnClickListener(R.id.rl_favorite_base)
                .addOnClickListener(R.id.linear_favorite_content)
                .addOnLongClickListener(R.id.linear_favorite_content);
        // Loaded on every bind, so a recycled row does not keep the previous product's picture.
        ImageLoader.loadImage(context, commodityEntity.getItempic(), baseViewHolder.getView(R.id.image_item));
    }
}
