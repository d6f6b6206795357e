/*
 * Binds GoodsDetail search results to list rows through BaseQuickAdapter, whose layout resource is
 * the int passed as type. Each bind fills the title, prices, sales and shop name, and picks the
 * after-coupon or the group price. It hides the struck-through original price when the price text
 * is long and sets the commission row's margin by whether there is a coupon. It also shows an
 * estimated commission derived from the group price, coupon and promotion rate.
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
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

//描述：拼多多商品搜索列表
public class PddSearchProductAdapter extends BaseQuickAdapter {
    private Context context;

    public PddSearchProductAdapter(@Nullable List<GoodsDetail> data, Context context, int type) {
        // type is used as BaseQuickAdapter's item layout resource id.
        super(type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProduct(helper, (GoodsDetail) item);
    }

    protected void bindProduct(BaseViewHolder helper, GoodsDetail item) {
        helper.setText(R.id.tv_search_item_title, item.getGoodsName())
                .setText(R.id.tv_search_item_original_price, "￥" + StringUtils.formatDecimal(item.getMinGroupPrice() / 100.0))
                .setText(R.id.tv_search_item_sales_count, item.getSalesTip())
                .setText(R.id.tv_search_item_shop_name, item.getMallName());
        // An empty sales tip shows 0 instead.
        if (StringUtils.isEmptyObject(item.getSalesTip())) {
            helper.setText(R.id.tv_search_item_sales_count, "0");
        }

        TextView againPriceText;
        String price = "";
        //判断是否有优惠券
        if (item.isHasCoupon()) {
            // Fen values are turned into yuan, so group price 2990 with coupon 1000 gives 19.9.
            double orignle = item.getMinGroupPrice() / 100.0 - item.getCouponDiscount() / 100.0;
            price = StringUtils.formatDecimal(orignle);
            helper.setText(R.id.tv_search_item_discount_price, StringUtils.formatDecimal(orignle));
            helper.setText(R.id.tv_search_item_coupon_price, String.valueOf(item.getCouponDiscount() / 100));
        } else {
            price = StringUtils.formatDecimal(item.getMinGroupPrice() / 100.0);
            helper.setText(R.id.tv_search_item_discount_price, price);
        }
        // A price text of six or more characters, such as 123.45, hides the original price; a
        // shorter one such as 19.90 shows it.
        if (price.length() >= 6) {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_search_item_original_price).setVisibility(View.VISIBLE);
        }
        ImageLoader.loadGoodsImage(context, item.getGoodsThumbnailUrl(), (ImageView) helper.getView(R.id.iv_search_item_image));
        //根据有无优惠券调整赚多少左边的间距5dp
        if (item.getCouponDiscount() == 0) {
            // A zero couponDiscount hides the coupon row and drops the commission row's left
            // margin to 0; otherwise the row is shown with a 5dp margin.
            helper.getView(R.id.linear_coupon).setVisibility(View.GONE);
            LinearLayout commissionLL = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) commissionLL.getLayoutParams();
            ll.leftMargin = 0;
            commissionLL.setLayoutParams(ll);
        } else {
            helper.getView(R.id.linear_coupon).setVisibility(View.VISIBLE);
            LinearLayout commissionLL = (LinearLayout) helper.getView(R.id.linear_commission_rate);
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) commissionLL.getLayoutParams();
            ll.leftMargin = AndroidUtils.dipToPixels(context, 5.0F);
            commissionLL.setLayoutParams(ll);
        }

        double antg_money;
        try {
            // With 2990, 1000 and rate 200, this is 19.9 × 0.68 × 200 / 1000 = 2.7064. Values
            // below a cent, and any exception, give 0.01.
            antg_money = (item.getMinGroupPrice() / 100.0 - item.getCouponDiscount() / 100.0) * 0.68 * item.getPromotionRate() / 1000.0;
            if (antg_money < 0.01d) {
                antg_money = 0.01d;
            }
        } catch (Exception e) {
            antg_money = 0.01f;
        }
        helper.setText(R.id.tv_search_item_tkmoney, NumberFormatUtils.formatDecimal(antg_money));

        againPriceText = helper.getView(R.id.tv_search_item_original_price);
        TextView titleText = helper.getView(R.id.tv_search_item_title);

        // setFlags replaces the paint's other flags with strike-through alone.
        againPriceText.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG)); //中划线
    }
}
