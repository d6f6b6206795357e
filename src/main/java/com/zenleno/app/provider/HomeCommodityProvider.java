/*
 * Binds view type 700 items in the item_home_commodity layout. convert casts the item to
 * PagedRecordBean, and bindCommodity takes the record at the adapter position, loads its picture,
 * fills in price, sales and coupon text, and computes the shown commission from the user-level
 * discount. buildTitle puts a label icon, chosen by shop type, in front of the short title.
 */
package com.zenleno.app.provider;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenleno.app.R;
import com.zenleno.app.bean.PagedRecordBean;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

public class HomeCommodityProvider extends BaseItemProvider {

    private double discount;

    /**
     * Read once when the provider is built, so this instance does not pick up later changes to the
     * user level.
     */
    private double discountSetting = UserLevel.getInstance().getDiscount();

    @Override
    public int viewType() {
        return 700;
    }

    @Override
    public int layout() {
        return R.layout.item_home_commodity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindCommodity(helper,(PagedRecordBean)item,position);
    }

    private SpannableString buildTitle(ProductListResponse.ProductItem column) {
        String itemShortTitle = column.getItemShortTitle();
        Drawable drawable;
        // Shop type "B" picks the first label drawable, and any other value picks the second.
        if (column.getShopType().equals("B")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.lable_tmall);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.lable_taobao);
        }
        // The leading "0" only reserves one character, which the image span over index 0 to 1
        // draws over.
        SpannableString spannableString = new SpannableString("0" + column.getItemShortTitle().trim()); //temp render space，will cover
        // An ImageSpan needs bounds to size itself; 20x12 dp becomes 40x24 px on a density-2
        // screen.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(mContext, 20.0F), AndroidUtils.dpToPx(mContext, 12.0F));
        CenteredImageSpan imageSpan;
        if (itemShortTitle.startsWith("【")) {
            imageSpan = new CenteredImageSpan(drawable, 0, 0);

        } else {
            imageSpan = new CenteredImageSpan(drawable, 0, 5);
        }
        spannableString.setSpan(imageSpan, 0, 1, 1);
        return spannableString;
    }


    public void bindCommodity(BaseViewHolder holder, PagedRecordBean pageBean, int position) {

        // position indexes this bean's records list, so it must be below the list's size or get
        // throws.
        ProductListResponse.ProductItem column = pageBean.getRecords().get(position);
        ImageView imageView = holder.getView(R.id.iv_home_item_image);
        ImageLoader.loadImage(mContext,column.getItemPic(), imageView, true);
        discount = 0.10D;
        String tkMoney = "";
        // With a nonzero setting, values of 0.30 or more fall back to 0.10. For example, a setting
        // of 0.15 with tkMaxMoney 10 gives 10 * 1.15 = 11.5 before formatting, while 0.35 gives
        // 11.0. A zero setting shows the record's own tkMoney text.
        if (discountSetting != 0) {
            discount = discountSetting;
            if (discount >= 0.30D) {
                discount = 0.10D;
            }
            tkMoney = StringUtils.formatDecimal(column.getTkMaxMoney() * (1 + discount));
        } else {
            tkMoney = column.getTkMoney();
        }

        holder.setText(R.id.tv_home_item_original_price, "￥" + column.getItemPriceF());
        holder.setText(R.id.tv_home_item_discount_price, column.getItemEndPriceF());
        holder.setText(R.id.tv_home_item_sales_count, column.getItemSaleF() + "+");
        holder.setText(R.id.tv_home_item_coupon_price, column.getCouponMoney());
        holder.setText(R.id.tv_home_item_tkmoney, tkMoney);
        holder.setText(R.id.tv_home_item_title, buildTitle(column));
    }
}
