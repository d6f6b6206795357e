/*
 * Binds GoodsInfo items into free-goods rows for BaseQuickAdapter. Each row shows the image, the
 * remaining amount, the short title, a zero price and the goods price. The buy button switches
 * between its normal look and a disabled look depending on the amount. The button's first
 * background is cached in a view tag so a recycled row can restore it. Three child ids are
 * registered so the adapter's child-click listener receives their taps.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class NewMemberFreeItemsAdapter extends BaseQuickAdapter {
    private Context context;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        // The cast relies on the data holding only GoodsInfo objects, as the constructor's
        // parameter type requires.
        bindItem(helper, (GoodsInfo) item);
    }

    public NewMemberFreeItemsAdapter(int layoutResId, @Nullable List<GoodsInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindItem(@NonNull BaseViewHolder helper, GoodsInfo item) {


        ImageLoader.loadImage(context, item.getGoodsImage(), (ImageView) helper.getView(R.id.iv_home_item_image), true);

        helper.setText(R.id.tv_new_member_free_limit, String.valueOf(item.getGoodsAmount()));


        helper.setText(R.id.tv_home_item_title, item.getGoodsShortTitle().trim());

        // The discounted price is always the currency tag followed by 0, whatever the item costs.
        // The item's real price goes into the back-price field below.
        helper.setText(R.id.tv_home_item_discount_price, context.getString(R.string.rmb_tag) + "0");

        helper.setText(R.id.tv_free_item_back_price, context.getString(R.string.rmb_tag) + StringUtils.formatDecimal(item.getGoodsPrice()));


        View buyButton = helper.getView(R.id.linear_new_member_free_buy_immediately);
        // Only the first bind of a given view stores the background, so the cached drawable is the
        // layout's own and never the disabled one set later.
        if (buyButton.getTag(R.id.linear_new_member_free_buy_immediately) == null) {
            buyButton.setTag(R.id.linear_new_member_free_buy_immediately, new Drawable[]{buyButton.getBackground()});
        }
        if (item.getGoodsAmount() == 0) {
            helper.setText(R.id.tv_new_member_free_buy_immediately, "已抢光");
            // The original background is kept in a tag so the else branch can restore it
            // when a view bound from a zero-amount item is recycled.
            helper.getView(R.id.linear_new_member_free_buy_immediately).setBackground(context.getResources().getDrawable(R.drawable.shape_button_buy_immediately_disable));
        } else {
            helper.setText(R.id.tv_new_member_free_buy_immediately, "马上抢");
            buyButton.setBackground(((Drawable[]) buyButton.getTag(R.id.linear_new_member_free_buy_immediately))[0]);
        }

        helper.addOnClickListener(R.id.tv_new_member_free_buy_immediately);

        helper.addOnClickListener(R.id.linear_new_member_free_buy_immediately);

        helper.addOnClickListener(R.id.base_new_member_free);


    }

}
