/*
 * Binds one GoodsDetail2 per search result row through BaseQuickAdapter with a caller-supplied
 * layout. bindProduct fills the title, original price, shop name and image. It computes the
 * discounted price as the parsed shop-name value minus the coupon price, and turns the description
 * value into a discount label. The original-price visibility, coupon visibility and commission
 * block margin are set in both branches of their checks, so a recycled row is fully reset.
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
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class VipSearchProductAdapter extends BaseQuickAdapter<GoodsDetail2, BaseViewHolder> {
    private Context context;

    public VipSearchProductAdapter(@Nullable List<GoodsDetail2> data, Context context, int layoutId) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetail2 item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder helper, GoodsDetail2 item) {
        // Fallback text: if the parse below fails, the raw shop-name string is shown as the
        // discount price.
        String originalPrice = item.getShopName();
        helper.setText(R.id.tv_search_item_title, item.getSubtitle())
                .setText(R.id.tv_search_item_original_price, "￥" + StringUtils.stripTrailingZeros(item.getDetailUrl()))
                .setText(R.id.tv_search_item_sales_count, "0")
                .setText(R.id.tv_search_item_shop_name, item.getServiceNote());
        try {
            // Example: shop name "30" and price 5 give 25 as the discount price.
            originalPrice = StringUtils.formatDecimal(Double.parseDouble(item.getShopName()) - item.getPrice());
        } catch (Exception e) {
        }

        helper.setText(R.id.tv_search_item_discount_price, originalPrice);
        helper.setText(R.id.tv_search_item_coupon_price, StringUtils.formatDecimal(item.getPrice()));
        // Checks the length of the displayed text, not its value: a six-character text such as
        // "123.45" hides the original price, while "25" shows it.
        if (originalPrice.length() >= 6) {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.GONE);
        } else  {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.VISIBLE);
        }

        ImageLoader.loadGoodsImage(context, item.getCategory(), (ImageView) helper.getView(R.id.iv_search_item_image));
        // A zero coupon hides the coupon block and pulls the commission block flush left;
        // otherwise the commission block gets a 5 dp left margin.
        if (item.getPrice() == 0) {
            helper.getView(R.id.linear_coupon).setVisibility(View.GONE);
            LinearLayout layout = helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.leftMargin = 0;
            layout.setLayoutParams(params);
        } else  {
            helper.getView(R.id.linear_coupon).setVisibility(View.VISIBLE);
            LinearLayout layout = helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.leftMargin = AndroidUtils.dipToPixels(context, 5);
            layout.setLayoutParams(params);
        }
        helper.setText(R.id.tv_search_item_tkmoney, StringUtils.stripTrailingZeros(item.getShopLogo()));

        helper.setText(R.id.tv_search_item_sales_tips, "限时折扣");
        try {
            // The description is read as a ratio: 0.75 times 10 gives 7.5 before formatting, and
            // the unit suffix is appended. A value of 1 or more, or a non-numeric one, leaves the
            // text empty.
            if (Double.parseDouble(item.getDescription()) >= 1) {
                helper.setText(R.id.tv_search_item_sales_count, "");
            } else {
                helper.setText(R.id.tv_search_item_sales_count, StringUtils.formatDecimal(Double.parseDouble(item.getDescription()) * 10) + "折");
            }
        } catch (Exception e) {
            helper.setText(R.id.tv_search_item_sales_count, "");
        }

        TextView normalPrice = helper.getView(R.id.tv_search_item_original_price);
        TextView tvTitle = helper.getView(R.id.tv_search_item_title);
        // Replaces all paint flags with strike-through rather than adding it.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
