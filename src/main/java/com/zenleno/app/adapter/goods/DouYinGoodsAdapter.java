/*
 * Binds goods rows in a RecyclerView, with one item per row. Each row shows formatted commission
 * and discount price, shop name, title, a shortened sales count and the goods image. The row's
 * base view is registered as a child-click target, so whoever holds the adapter handles taps.
 */
package com.zenleno.app.adapter.goods;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class DouYinGoodsAdapter extends BaseQuickAdapter<DouYinGoodsBean, BaseViewHolder> {
    /**
     * Kept for the image loader, which is given this context rather than the row's.
     */
    private Context context;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DouYinGoodsBean douYinGoodsBean) {
        convertGoods(baseViewHolder,douYinGoodsBean);
    }

    public DouYinGoodsAdapter(Context context, @Nullable List<DouYinGoodsBean> data) {
        super(R.layout.item_douyin_goods, data);
       this.context = context;
    }

    protected void convertGoods(@NonNull BaseViewHolder helper, DouYinGoodsBean item) {
        // Commission and discount price must be non-null, since doubleValue() is called on them
        // before formatting.
        helper.setText(R.id.tv_search_item_tkmoney, StringUtils.formatDecimal(item.getCommission().doubleValue()));
        helper.setText(R.id.tv_search_item_shop_name,item.getShopName());
        helper.setText(R.id.tv_search_item_discount_price, StringUtils.formatDecimal(item.getDiscountPrice().doubleValue()));
        helper.setText(R.id.tv_search_item_title, item.getTitle())
                .setText(R.id.tv_search_item_sales_count, NumberFormatUtils.formatShort(item.getSalesCount()));
        ImageLoader.loadGoodsImage(context, item.getImageUrl(), ((ImageView) helper.getView(R.id.iv_search_item_image)));
        helper.addOnClickListener(R.id.bv_item_douyin_goods_base);
    }
}
