/*
 * Binds ProductListResponse.ProductItem rows for BaseQuickAdapter. Each row shows the title,
 * seller, a raised commission figure, the coupon amount and sale count, the after-coupon price and
 * the struck-through original price, a shop-type tag and the product image. The commission shown
 * is the item's maximum commission scaled up by a rate read from UserLevel when the adapter is
 * built. That rate is clamped on bind. The context field used for image loading stays null until
 * setContext is called.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class NiceCommodityAdapter extends BaseQuickAdapter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public NiceCommodityAdapter(@Nullable List data) {
        super(R.layout.item_nice_commodity, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ProductListResponse.ProductItem) item);
    }


    /**
     * Read once per adapter instance, at construction, and then overwritten by the clamping in
     * bindItem.
     */
    private double discountRate = UserLevel.getInstance().getDiscount();

    protected void bindItem(BaseViewHolder helper, ProductListResponse.ProductItem item) {

        // Rates at or above 0.3, or at or below 0, become 0.1. For example, a rate of 0.5 becomes
        // 0.1, so a maximum commission of 20 turns into 20 * 1.1 = 22 before formatting.
        if (this.discountRate >= 0.3) this.discountRate = 0.1;
        else if (this.discountRate <= 0) this.discountRate = 0.1;
        String ee = StringUtils.formatDecimal(item.getTkMaxMoney() * (1 + this.discountRate));
        helper.setText(R.id.upto_title, item.getItemShortTitle()).setText(R.id.tv_nice_commodity_shop_name, item.getSellerNick()).setText(R.id.tv_item_tkmoney, StringUtils.stripTrailingZeros(ee)).setText(R.id.juan_hou, "￥" + item.getItemEndPriceF()).setText(R.id.tv_special_price_original_price, "￥" + item.getItemPriceF()).setText(R.id.juan_jiag, StringUtils.stripTrailingZeros(item.getCouponMoney())).setText(R.id.jaun_xiao, item.getItemSaleF() + "件");

        // Shop type "B" selects one tag image; every other value selects the other one.
        if (item.getShopType().equals("B")) {
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_tmall2);
        } else {

            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_taobao);
        }

        TextView textView = helper.getView(R.id.tv_special_price_original_price);

        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线

        helper.addOnClickListener(R.id.baseview_everyday_buy);

        ImageLoader.loadCommodityImage(context, item.getItemPic(), (ImageView) helper.getView(R.id.iv_specail_price_item_image));
    }
}
