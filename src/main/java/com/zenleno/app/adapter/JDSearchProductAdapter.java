/*
 * Binds search result rows for a BaseQuickAdapter list of JdGoodsBean, using the layout id given
 * by the caller. Each bind writes the prices, 30-day sales, commission and shop name. Whether the
 * coupon amount is positive decides which price is shown as the discount price. The coupon amount
 * and the length of that price text then decide whether the coupon block and the struck-through
 * original price are shown. When the owner is known, the title is rebuilt with a shop type icon
 * placed in front of the name.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

/**
 * 京东搜索结果adapter
 */
public class JDSearchProductAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * resId is the row layout; data must hold only JdGoodsBean, because convert casts each item.
     */
    public JDSearchProductAdapter(@Nullable List<JdGoodsBean> list, Context context, int resId) {
        super(resId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (JdGoodsBean) o);
    }


    // 在标题前插入店铺类型图标
    private SpannableString buildTitle(Drawable drawable, String title) {
        // The leading "0" is a one-character slot that the image span covers, so the icon is drawn
        // in its place ahead of the title.
        String s = "0" + title;
        SpannableString spanString = new SpannableString(s);
        // Icon bounds are 20dp by 12dp, converted to pixels for the current screen.
        drawable.setBounds(0, 0,
                AndroidUtils.dpToPx(context, 20.0F),
                AndroidUtils.dpToPx(context, 12.0F));
        CenteredImageSpan span;
        // Titles starting with a full-width bracket get 0 as the last span argument instead of 5.
        if (title.startsWith("【")) {
            span = new CenteredImageSpan(drawable, 0, 0);
        } else {
            span = new CenteredImageSpan(drawable, 0, 5);
        }
        spanString.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        return spanString;
    }

    protected void bindItem(BaseViewHolder helper, JdGoodsBean goods) {

        helper.setText(R.id.tv_search_item_title, goods.getSkuName())
                .setVisible(R.id.iv_play, false)
                .setText(R.id.tv_search_item_original_price, "￥" + NumberFormatUtils.formatDecimal(goods.getGoodsPrice()))
                .setText(R.id.tv_search_item_sales_count, NumberFormatUtils.formatLongWanTrimmed(goods.getInOrderCount30Days()))
                .setText(R.id.tv_search_item_coupon_price, NumberFormatUtils.formatDecimal(goods.getDiscountPrice()));

        String finalRebate;

        // A positive coupon amount shows the lowest coupon price, and anything else shows the
        // lowest price. A negative amount therefore shows the lowest price yet keeps the coupon
        // block visible below, since that block is hidden only at exactly 0.
        if (goods.getDiscountPrice() > 0) {
            finalRebate = StringUtils.formatDecimal(goods.getLowestCouponPrice());
            helper.setText(R.id.tv_search_item_discount_price, finalRebate);
        } else {
            finalRebate = StringUtils.formatDecimal(goods.getLowestPrice());
            helper.setText(R.id.tv_search_item_discount_price, finalRebate);
        }

        // A price text of 6 or more characters, such as "1299.5", hides the original price to
        // leave room. Visibility is set both ways because rows are reused.
        if (finalRebate.length() >= 6) {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.VISIBLE);
        }

        ImageLoader.loadSearchGoodsImage(context, goods.getWhiteImage(), (ImageView) helper.getView(R.id.iv_search_item_image));

        // Without a coupon, the commission block moves flush left; with one, it sits 5dp after the
        // coupon block.
        if (goods.getDiscountPrice() == 0) {
            helper.getView(R.id.linear_coupon).setVisibility(View.GONE);
            LinearLayout mLayout = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            mLayout.setLayoutParams(layoutParams);
        } else {
            helper.getView(R.id.linear_coupon).setVisibility(View.VISIBLE);
            LinearLayout mLayout = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
            layoutParams.leftMargin = AndroidUtils.dipToPixels(context, 5.0F);
            mLayout.setLayoutParams(layoutParams);
        }

        if (StringUtils.isEmptyObject(goods.getShopName())) {
            // Owner "g" with no shop name gets a fixed label; any other owner gets an empty text.
            if (goods.getOwner() != null && goods.getOwner().equals("g")) {
                helper.setText(R.id.tv_search_item_shop_name, "京东自营");
            } else {
                helper.setText(R.id.tv_search_item_shop_name, "");
            }
        } else {
            helper.setText(R.id.tv_search_item_shop_name, goods.getShopName());
        }

        helper.setText(R.id.tv_search_item_tkmoney, NumberFormatUtils.formatDecimal(goods.getCommission()));
        TextView originalPrice = helper.getView(R.id.tv_search_item_original_price);
        TextView title = helper.getView(R.id.tv_search_item_title);
        // The original price is drawn struck through.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Recycled rows with a null owner keep the title text set above with no icon. A null shop
        // label is treated as no label.
        if (goods.getOwner() != null) {
            //设置title
            if (goods.getOwner().equals("g")) {
                // getSkuName must be non-null here, since it is trimmed. The icon depends on owner
                // "g" first and on shop label "1" second.
                title.setText(buildTitle(context.getResources().getDrawable(R.mipmap.icon_jd_ziying), goods.getSkuName().trim()));
            } else if ("1".equals(goods.getShopLabel())) {
                title.setText(buildTitle(context.getResources().getDrawable(R.mipmap.icon_jd_haodian), goods.getSkuName().trim()));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.empty);
                title.setText(goods.getSkuName().trim());
            }
        }
    }
}
