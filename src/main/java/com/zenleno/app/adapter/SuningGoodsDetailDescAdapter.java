/*
 * Fills a single-row vlayout section with one product's title, description, prices, coupon amount,
 * rebate and final price, all read from one ProductDetail. onCreateViewHolder hands off to
 * createItemHolder, which inflates layoutId only for the configured view type, and
 * onBindViewHolder hands off to bindItem. bindItem works out a coupon deduction and a final price
 * from the product's numeric attribute strings before writing any text. Both tap targets forward
 * their view to the same DescClickListener, which they call directly, so setClickListener has to
 * run before the first tap.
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
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.StringUtils;

public class SuningGoodsDetailDescAdapter extends DelegateAdapter.Adapter {

    private Context context;
    /**
     * The only view type this section reports; createItemHolder returns null for any other value.
     */
    private int viewType = -1;
    private int layoutId;
    private LayoutHelper layoutHelper;
    private ProductDetail goods;

    public DescClickListener clickListener;
    /**
     * A value of 1 makes bindItem derive the coupon deduction from the parsed price instead of
     * keeping a fixed amount.
     */
    private int couponType = 0;
    /**
     * Set to true here and at construction, with no other setter in this class, so bindItem always
     * writes the title and description.
     */
    private boolean showTitle = true;
    /**
     * When false, the coupon deduction starts at 6.9 whatever couponType is.
     */
    private boolean hasCoupon;

    public SuningGoodsDetailDescAdapter(Context context, LayoutHelper layoutHelper, int layoutId, ProductDetail goods, int couponType, boolean hasCoupon, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goods = goods;
        this.viewType = viewType;
        this.couponType = couponType;
        this.showTitle = true;
        this.hasCoupon = hasCoupon;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            // Inflated without attaching, so the parent's layout params apply but RecyclerView
            // still adds the view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerViewItemHolder(itemView);
        } else {
            return null;
        }
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    @Override
    public int getItemCount() {
        // Exactly one row, so bindItem is only ever called with position 0.
        return 1;
    }

    public void bindItem(RecyclerViewItemHolder holder, int position) {
        double money1 = 0d;
        // holds the computed rebate first, then the parsed rebate amount
        double rebateMoney = 0.01f;
        // Amount shown in preMoney2: it is 0 by default and 6.9 when couponType is 1 or hasCoupon
        // is false, and is recalculated below for couponType 1.
        Double totalCoupon = 0.0d;         //优惠券
        if (couponType == 1) {
            totalCoupon = 6.9d;
        }


        if (!hasCoupon) {
            totalCoupon = 6.9d;
        }

        UserLevel.getInstance().getLevel();

        // A parse failure skips the rest of this block and keeps whatever was set so far; a
        // non-numeric attribute1 leaves money1 at 0 and the rebate at about 0.01, so finalMoney
        // goes negative and the final price shows "0".
        try {
            money1 = Double.parseDouble(goods.getAttribute1());   //原始券后价
            // The product is 0 for any money1, so the check below lifts the rebate to its 0.01
            // floor.
            rebateMoney = 0.68 * money1 * 0.0;      //返利
            if (rebateMoney < 0.01) {
                rebateMoney = 0.01;
            }
            if (couponType == 1) {
                // Example: money1 20 gives 6.9 - 0.01 = 6.89; money1 5 takes the other branch and
                // gives 5 - 0.01 = 4.99.
                if (money1 > 6.9) {
                    totalCoupon = 6.9 - rebateMoney;
                    if (totalCoupon < 0) {
                        totalCoupon = 0d;
                    }
                } else {     //不足6.9元   按照返利进行抵扣
                    totalCoupon = money1 - rebateMoney;
                }
            }
            // The parsed attribute2 replaces the floor value, so finalMoney subtracts this amount;
            // attribute1 "20" and attribute2 "1.5" give 18.5.
            rebateMoney = Double.parseDouble(goods.getAttribute2());
        } catch (Exception e) {
        }
        double finalMoney = money1 - rebateMoney - 0.0;



        // An exception while filling views ends the binding silently, leaving the remaining views
        // unchanged.
        try {
            String m2 = "0";        //最终价

            // A negative result keeps m2 at "0"; 18.5 becomes "18.50".
            if (finalMoney >= 0.0) {
                m2 = String.format("%.2f", Double.valueOf(finalMoney));
            }
            if (showTitle) {
                holder.name.setText(goods.getTitleText());
                holder.desc.setText(goods.getAttribute3());
            }
            // The description row is hidden when attribute3 is empty or repeats the title exactly.
            if(!StringUtils.isEmptyObject(goods.getAttribute3())){
                if(goods.getAttribute3().equals(goods.getTitleText())){
                    holder.descLayout.setVisibility(View.GONE);
                }
            }else{
                holder.descLayout.setVisibility(View.GONE);
            }


            holder.price.setText(StringUtils.stripTrailingZeros(goods.getAttribute1()));
            //原价

            holder.originalPrice.setText("￥" + StringUtils.stripTrailingZeros(goods.getCouponText()));
            // 优惠券
            holder.coupon.setText(StringUtils.stripTrailingZeros(goods.getRatingText()) + "元");


            // An empty review text shows the 易购价 label with the coupon text; otherwise it shows
            // the 拼购价 label with the review text.
            if(StringUtils.isEmptyObject(goods.getReviewText())){
                holder.moneyTitle.setText("易购价");
                holder.pgPrice.setText("￥" + StringUtils.stripTrailingZeros(goods.getCouponText()));
            }else{
                holder.moneyTitle.setText("拼购价");
                holder.pgPrice.setText("￥" + StringUtils.stripTrailingZeros(goods.getReviewText()));
            }

            holder.preMoney1.setText("￥" + StringUtils.stripTrailingZeros(goods.getAttribute2()));
            holder.preMoney2.setText("￥" + StringUtils.formatDecimal(totalCoupon.doubleValue()));
            // 到手价
            holder.finalPrice.setText(StringUtils.stripTrailingZeros(m2));

            // Paint.setFlags replaces the whole flag set, here with strike-through only.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The button goes through onRebateClick and the tips text through onCouponClick; the
            // listener tells them apart only by the view it receives.
            holder.getCouponButton.setOnClickListener(view -> onRebateClick(view));
            holder.rebateTips.setOnClickListener(view -> onCouponClick(view));

        } catch (Exception e) {

        }
    }

    private void onRebateClick(View view) {
        clickListener.onClick(view);
    }

    private void onCouponClick(View view) {
        clickListener.onClick(view);
    }

    public void setClickListener(DescClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DescClickListener {
        void onClick(View view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders built by createItemHolder.
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout descLayout;
        public TextView name;
        public TextView price;
        public TextView originalPrice;
        public TextView salesVolume;
        public TextView desc;
        public TextView coupon;
        public TextView couponDeadline;
        public TextView pgPrice;
        public LinearLayout redpacketLayout;
        public TextView preMoney2;
        public TextView getCouponButton;
        public TextView finalPrice;
        public TextView rebateTips;
        public TextView preMoney1;
        public TextView moneyTitle;


        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            descLayout = (RelativeLayout) itemView.findViewById(R.id.rl_suning_goods_detail_desc);
            price = (TextView) itemView.findViewById(R.id.tv_top_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_top_goods_original_price);
            name = (TextView) itemView.findViewById(R.id.tv_top_goods_name);
            salesVolume = (TextView) itemView.findViewById(R.id.tv_top_sales_volume);
            desc = (TextView) itemView.findViewById(R.id.tv_top_goods_desc);
            coupon = (TextView) itemView.findViewById(R.id.tv_top_goods_coupon);

            couponDeadline = (TextView) itemView.findViewById(R.id.tv_top_goods_coupon_deadline);
            pgPrice = (TextView) itemView.findViewById(R.id.tv_suning_goods_detail_pg_price);
            redpacketLayout = (LinearLayout) itemView.findViewById(R.id.linear_suning_redpacket2);

            preMoney1 = (TextView) itemView.findViewById(R.id.tv_goods_detail_pre_money1);
            preMoney2 = (TextView) itemView.findViewById(R.id.tv_suning_goods_detail_pre_money2);

            getCouponButton = (TextView) itemView.findViewById(R.id.tv_suning_top_get_coupon);
            finalPrice = (TextView) itemView.findViewById(R.id.tv_top_goods_price_final);
            rebateTips = (TextView) itemView.findViewById(R.id.tv_goods_detail_rebate_tips);

            moneyTitle = (TextView) itemView.findViewById(R.id.tv_goods_detail_suning_money_title);


        }
    }


}
