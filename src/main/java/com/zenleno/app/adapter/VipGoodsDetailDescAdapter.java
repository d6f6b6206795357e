/*
 * Binds a single price-summary block for one goods detail into a vlayout DelegateAdapter. The
 * constructor captures the goods, layout resource, layout helper, view type, a display mode and a
 * discount switch. onCreateViewHolder inflates the layout only for the configured view type, and
 * bindItem fills the holder. bindItem takes a price difference (parsed shop-name value minus
 * price), then subtracts the parsed shop-logo value to get the final price. In display mode 1 it
 * also reveals the red-packet row and computes a second amount. Taps on the coupon button and the
 * rebate tips both go to one DescClickListener.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

public class VipGoodsDetailDescAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutRes;

    private GoodsDetail2 goods;

    /**
     * Compared with the viewType passed to onCreateViewHolder; getItemViewType returns it for the
     * one item, so the two always agree.
     */
    private int viewType = -1;
    /**
     * Set from the constructor's type argument; the value 1 turns on the red-packet row and the
     * second pre-money calculation in bindItem.
     */
    private int displayMode = 0;
    /**
     * Guards the name and description text; the constructor always sets it to true.
     */
    private boolean showTitle = true;

    /**
     * Public and used without a null check by both dispatch methods, so it must be assigned, here
     * or through setClickListener, before the user taps.
     */
    public DescClickListener clickListener;
    private boolean enableDiscount;

    public VipGoodsDetailDescAdapter(Context context, LayoutHelper layoutHelper, int layoutId, GoodsDetail2 goods,
                                     int type, boolean enableDiscount, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutId;
        this.goods = goods;
        this.viewType = viewType;
        this.displayMode = type;
        this.showTitle = true;
        this.enableDiscount = enableDiscount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any other view type yields null; because getItemViewType always reports this.viewType,
        // the inflate branch is the one taken for this adapter's item.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
            return new RecyclerViewItemHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Exactly one block, bound at position 0; bindItem ignores the position.
        return 1;
    }

    public void bindItem(RecyclerViewItemHolder holder, int position) {
        // Starting amount for the second pre-money: mode 1 or a disabled discount start from 6.9,
        // otherwise 0, unless the mode-1 branch inside the try overrides it.
        double discount = 6.9;
        double preMoney2Value = 0;
        if (displayMode == 1) {
            preMoney2Value = discount;
            holder.redPacketLayout.setVisibility(View.VISIBLE);
        }

        if (!enableDiscount) {
            preMoney2Value = discount;
        }
        UserLevel.getInstance().getDiscount();
        double preMoney1Value = 0.01f;

        double priceDiff = 0;
        try {
            // Throws if goods is null or the shop-name string is not numeric. In that case
            // priceDiff stays 0 and preMoney1Value keeps its 0.01 start, and the rest of this
            // block is skipped. The price below is then negative, so the final text stays "0".
            priceDiff = Double.parseDouble(goods.getShopName()) - goods.getPrice();
            // rebate estimate, at least 0.01
            preMoney1Value = 0.68 * priceDiff * 0.0;
            if (preMoney1Value < 0.01) {
                preMoney1Value = 0.01;
            }

            if (displayMode == 1) {
                // Example: shop name "20" and price 5 give priceDiff 15, above 6.9, so preMoney2
                // is 6.9 minus 0.01, which is 6.89. A priceDiff of 5 takes the else branch and
                // gives 4.99. Mode 1 thus overrides the value set by the enableDiscount check
                // above.
                if (priceDiff > 6.9) {
                    preMoney2Value = discount - preMoney1Value;
                    if (preMoney2Value < 0) {
                        preMoney2Value = 0;
                    }
                } else {
                    preMoney2Value = priceDiff - preMoney1Value;
                }
            }
            // Replaces the estimate with the parsed shop-logo value, the same value preMoney1
            // displays; if this parse throws, the 0.01 estimate is kept.
            preMoney1Value = Double.parseDouble(goods.getShopLogo());
        } catch (Exception e) {
        }

        // Example: priceDiff 15 and shop logo "3" give 12, formatted below as "12.00" before
        // trailing zeros are stripped.
        double price = priceDiff - preMoney1Value;


        String priceStr = "0";
        // Any exception here, such as a view id missing from the layout, ends binding silently, so
        // later setters and the click listeners are skipped.
        try {
            // A negative result leaves the text at "0".
            if (price >= 0) {
                priceStr = String.format("%.2f", price);
            }
            if (showTitle) {
                holder.goodsName.setText(goods.getSubtitle());
                holder.goodsDesc.setText(goods.getBrand());
            }
            // The discount row is only hidden here, when the brand is empty or equals the
            // subtitle; this method never sets it visible.
            if (!StringUtils.isEmptyObject(goods.getBrand())) {
                if (goods.getBrand().equals(goods.getSubtitle())) {
                    holder.discountLayout.setVisibility(View.GONE);
                }
            } else {
                holder.discountLayout.setVisibility(View.GONE);
            }
            // The headline price shows priceDiff, while finalPrice shows priceDiff minus the
            // shop-logo value.
            holder.price.setText(NumberFormatUtils.formatDecimal(priceDiff));
            holder.originalPrice.setText("￥" + StringUtils.stripTrailingZeros(goods.getDetailUrl()));

            holder.couponText.setText(StringUtils.formatDecimal(goods.getPrice()) + "元");
            holder.normalPrice.setText("￥" + StringUtils.stripTrailingZeros(goods.getShopName()));
            holder.preMoney1.setText("￥" + StringUtils.stripTrailingZeros(goods.getShopLogo()));
            holder.preMoney2.setText("￥" + StringUtils.formatDecimal(preMoney2Value));
            holder.finalPrice.setText(StringUtils.stripTrailingZeros(priceStr));
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线 


            // Both listeners forward to the same clickListener; the receiver tells the two apart
            // by the view passed in.
            holder.getCouponButton.setOnClickListener(view -> dispatchAltClick(view));
            holder.rebateTips.setOnClickListener(view -> dispatchClick(view));
        } catch (Exception e) {
        }
    }

    private void dispatchAltClick(View view) {
        clickListener.onClick(view);
    }

    private void dispatchClick(View view) {
        clickListener.onClick(view);
    }

    public void setClickListener(DescClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView price;
        public TextView originalPrice;
        public TextView salesVolume;
        public TextView goodsName;
        public TextView goodsDesc;

        public TextView couponText;
        public TextView normalPrice;

        public LinearLayout redPacketLayout;
        public TextView preMoney1;
        public TextView preMoney2;

        public TextView getCouponButton;
        public TextView finalPrice;

        public RelativeLayout discountLayout;
        public TextView couponDeadline;
        public TextView rebateTips;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            discountLayout = itemView.findViewById(R.id.rl_vip_goods_detail_desc);
            this.price = itemView.findViewById(R.id.tv_top_goods_price);
            this.originalPrice = itemView.findViewById(R.id.tv_top_goods_original_price);
            this.goodsName = itemView.findViewById(R.id.tv_top_goods_name);
            this.salesVolume = itemView.findViewById(R.id.tv_top_sales_volume);
            this.goodsDesc = itemView.findViewById(R.id.tv_top_goods_desc);
            this.couponText = itemView.findViewById(R.id.tv_top_goods_coupon);
            this.couponDeadline = itemView.findViewById(R.id.tv_top_goods_coupon_deadline);
            this.normalPrice = itemView.findViewById(R.id.tv_pdd_goods_detail_normal_price);
            this.redPacketLayout = itemView.findViewById(R.id.linear_pdd_redpacket2);
            this.preMoney1 = itemView.findViewById(R.id.tv_goods_detail_pre_money1);
            this.preMoney2 = itemView.findViewById(R.id.tv_pdd_goods_detail_pre_money2);
            this.getCouponButton = itemView.findViewById(R.id.tv_vip_top_get_coupon);
            this.finalPrice = itemView.findViewById(R.id.tv_top_goods_price_final);
            this.rebateTips = itemView.findViewById(R.id.tv_goods_detail_rebate_tips);
        }
    }

    public interface DescClickListener {
        void onClick(View view);
    }
}
