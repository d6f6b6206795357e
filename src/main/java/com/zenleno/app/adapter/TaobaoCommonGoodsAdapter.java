/*
 * Renders each list item, cast to ProductDetail2, into one item_nice_commodity row. convert passes
 * each item to bindGoods, which clamps the rate and derives a raised amount from getImage(). It
 * then fills the title, shop, price and count texts, picks a tag image by category, strikes
 * through the original price and loads the picture. The context used for image loading stays null
 * until setContext is called.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class TaobaoCommonGoodsAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Read once from the UserLevel singleton when the adapter is built; bindGoods may overwrite
     * it.
     */
    private double rate = UserLevel.getInstance().getDiscount();
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (ProductDetail2) item);
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public TaobaoCommonGoodsAdapter(@Nullable List data) {
        super(R.layout.item_nice_commodity, data);
    }
    protected void bindGoods(BaseViewHolder helper, ProductDetail2 goods) {

        // Any rate of 0.3 or more, or of zero or less, becomes 0.1, and the field keeps that value
        // for later rows; a rate of 0.2 is kept as is.
        if (this.rate >= 0.3) {
            this.rate = 0.1;
        } else if (this.rate <= 0) {
            this.rate = 0.1;
        }
        // getImage() must hold a number or parseDouble throws; with "10" and rate 0.2 the shown
        // amount is 10 × 1.2 = 12.
        String itemtkmoneyhou = StringUtils.formatDecimal(Double.parseDouble(goods.getImage()) * (1 + rate));
        helper
                .setText(R.id.upto_title, goods.getRemark())
                .setText(R.id.tv_nice_commodity_shop_name, goods.getSize())
                .setText(R.id.tv_item_tkmoney, StringUtils.stripTrailingZeros(itemtkmoneyhou))
                //优惠券后
                .setText(R.id.juan_hou, "￥" + StringUtils.stripTrailingZeros(goods.getOriginPrice()))
                .setText(R.id.tv_special_price_original_price, "￥" + StringUtils.stripTrailingZeros(goods.getPrice()))
                .setText(R.id.juan_jiag, StringUtils.stripTrailingZeros(goods.getSales()))
                .setText(R.id.jaun_xiao, NumberFormatUtils.formatCount(goods.getVideo()) + "件");
        // Only category "B" gets the tag_tmall2 tag; any other value gets tag_taobao, and a null
        // category throws.
        if (goods.getCategory().equals("B")) {
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_tmall2);
        } else {
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_taobao);
        }
        TextView textView = helper.getView(R.id.tv_special_price_original_price);
        // setFlags replaces the whole flag set of this row's paint with the strike-through flag
        // alone.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Taps on this child go to the adapter's item-child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.baseview_everyday_buy);
        ImageLoader.loadGoodsImage(context, goods.getStock(), helper.getView(R.id.iv_specail_price_item_image));

    }
}
