/*
 * Supplies the product rows of a shop page to a vlayout DelegateAdapter as a one-column grid.
 * onCreateViewHolder inflates item_shop_commodity into a CommoditDataHolder whose views
 * ButterKnife binds. onBindViewHolder hands the holder to bindCommodity, which fills in price,
 * sales, coupon, commission, image and a title prefixed with a platform badge. Taps on a row's
 * card go through onCommodityClick to the listener set with setItemClickListener, which must be
 * set before the first tap.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class ShopCommodityAdapter extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * Products shown in order; getItemCount and bindCommodity read this list directly, and
     * setCommodities swaps it whole.
     */
    private List<ProductListResponse.ProductItem> commodities;
    private GridLayoutHelper layoutHelper;
    public OnCommodityClickListener itemClickListener;

    public interface OnCommodityClickListener {
        void onItemClick(View view, int position);
    }

    public ShopCommodityAdapter(Context context, List<ProductListResponse.ProductItem> commodities) {
        this.context = context;
        this.commodities = commodities;
        // 8dp is converted to pixels once and used both for the vertical gap between rows and for
        // the padding on all four sides.
        int spacingSize = AndroidUtils.dpToPx(context, 8);
        this.layoutHelper = new GridLayoutHelper(1);
        this.layoutHelper.setVGap(spacingSize);
        this.layoutHelper.setPadding(spacingSize, spacingSize, spacingSize, spacingSize);
    }

    public void setCommodities(List<ProductListResponse.ProductItem> commodities, int startIndex, int count) {
        this.commodities = commodities;
        // Full refresh: every row rebinds from the new list.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper every time; it is built once in the constructor.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommodityHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCommodity((CommoditDataHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    public CommoditDataHolder createCommodityHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_commodity, parent, false);
        return new CommoditDataHolder(view);
    }

    public void bindCommodity(@NonNull CommoditDataHolder holder, int position) {
        ProductListResponse.ProductItem commodity = commodities.get(position);
        ImageLoader.loadImage(context, commodity.getItemPic(), holder.imageItem, true);
        holder.spYuanjia.setText("￥" + commodity.getItemPriceF());
        // Strike-through is applied to the original price; setFlags replaces any other paint
        // flags.
        holder.spYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        holder.spXiaoliang.setText(commodity.getItemSaleF());
        holder.spXianjia.setText(commodity.getItemEndPriceF());
        holder.spJuan.setText(commodity.getCouponMoney());

        // Kept if getTkMoney throws. The returned value is shown as is, with no commission rate
        // applied in this adapter.
        String tkmoney = "0.02";
        try {
            tkmoney = commodity.getTkMoney();
            commodity.getTkMoney();
        } catch (Exception e) {

        }
        holder.tv_home_item_tkmoney.setText(tkmoney);

        Drawable drawable;
        // Shop type "B" selects the tag_tmall2 badge; any other value selects tag_taobao.
        if (commodity.getShopType().equals("B")) {
            drawable = context.getResources().getDrawable(R.mipmap.tag_tmall2);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.tag_taobao);
        }

        CenteredImageSpan span;
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(context, 20), AndroidUtils.dpToPx(context, 12));
        if (commodity.getItemShortTitle().startsWith("【")) {
            span = new CenteredImageSpan(drawable, 0, 0);
        } else {
            span = new CenteredImageSpan(drawable, 0, 5);
        }
        // "0" is a one-character slot that the span from 0 to 1 covers with the 20 by 12 dp badge,
        // placing the badge before the trimmed title.
        SpannableString string = new SpannableString("0" + commodity.getItemShortTitle().trim());
        string.setSpan(span, 0, 1, 1);
        holder.spTitle.setText(string);


        // The lambda captures the position given to this bind, and that value is what the listener
        // receives.
        holder.baseview.setOnClickListener(view -> {
            onCommodityClick(position, view);
        });
    }

    private void onCommodityClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    public void setItemClickListener(OnCommodityClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CommoditDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_item_image)
        ImageView imageItem;
        @BindView(R.id.tv_home_item_title)
        TextView spTitle;
        @BindView(R.id.tv_home_item_tkmoney)
        TextView tv_home_item_tkmoney;

        @BindView(R.id.tv_home_item_original_price)
        TextView spYuanjia;
        @BindView(R.id.tv_home_item_discount_price)
        TextView spXianjia;
        @BindView(R.id.tv_home_item_sales_count)
        TextView spXiaoliang;
        @BindView(R.id.tv_home_item_coupon_price)
        TextView spJuan;
        @BindView(R.id.baseview)
        RCRelativeLayout baseview;

        public CommoditDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
