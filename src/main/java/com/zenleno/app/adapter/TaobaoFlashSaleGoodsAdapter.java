/*
 * Renders ProductDetail2 items into item_taobao_flash_sale_goods rows. convert passes each item to
 * bindGoods, which clamps the rate and derives a raised amount from getImage(). It then sets the
 * texts, picks a tag image by category, strikes through the original price and loads the image.
 * Finally it shows or hides the count block according to the showCount flag given to the
 * constructor. Image loading uses the context from setContext, which is null until set.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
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

public class TaobaoFlashSaleGoodsAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Fixed at construction: true shows linear_item_flash_sale_count on every row, false hides it
     * on every row.
     */
    private boolean showCount;
    private double rate = UserLevel.getInstance().getDiscount();
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (ProductDetail2) item);
    }
    public void setContext(Context context) {
        this.context = context;
    }

    public TaobaoFlashSaleGoodsAdapter(@Nullable List<ProductDetail2> data, boolean showCount) {
        super(R.layout.item_taobao_flash_sale_goods, data);
        this.showCount = showCount;
    }
    protected void bindGoods(BaseViewHolder helper, ProductDetail2 goods) {
        // Rates of 0.3 or more, or of zero or less, are replaced by 0.1 and stay so for later
        // rows; for example 0.5 becomes 0.1.
        if (this.rate >= 0.3) {
            this.rate = 0.1;
        } else if (this.rate <= 0) {
            this.rate = 0.1;
        }
        // Throws if getImage() is not a number; "20" with rate 0.1 gives 20 × 1.1 = 22.
        String itemtkmoneyhou = StringUtils.formatDecimal(Double.parseDouble(goods.getImage()) * (1 + rate));
        // The sales text drops only one trailing dot, so "12." shows as "12" while "12.50" is left
        // unchanged; the sold count comes from getExtra().
        helper
                .setText(R.id.upto_title, goods.getRemark())
                .setText(R.id.tv_nice_commodity_shop_name, goods.getSize())
                .setText(R.id.tv_item_tkmoney, StringUtils.stripTrailingZeros(itemtkmoneyhou))
                //优惠券后
                .setText(R.id.juan_hou, "￥" + StringUtils.stripTrailingZeros(goods.getOriginPrice()))
                .setText(R.id.tv_special_price_original_price, "￥" + StringUtils.stripTrailingZeros(goods.getPrice()))
                .setText(R.id.juan_jiag, String.valueOf(goods.getSales()).replaceAll("[.]$", ""))
                .setText(R.id.jaun_xiao, NumberFormatUtils.formatCount(goods.getExtra()) + "件");
        if (goods.getCategory().equals("B")) {
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_tmall2);
        } else {
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_taobao);
        }
        TextView textView = helper.getView(R.id.tv_special_price_original_price);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.baseview_everyday_buy);
        ImageLoader.loadGoodsImage(context, goods.getStock(), helper.getView(R.id.iv_specail_price_item_image));
        // Both branches set visibility because a recycled row may still carry the other state.
        if (!showCount) helper.getView(R.id.linear_item_flash_sale_count).setVisibility(View.GONE);
        else helper.getView(R.id.linear_item_flash_sale_count).setVisibility(View.VISIBLE);

    }
}
