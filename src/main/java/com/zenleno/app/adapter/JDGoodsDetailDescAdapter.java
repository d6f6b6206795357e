/*
 * Supplies one goods description cell to a vlayout DelegateAdapter, inflating the caller's layout
 * id and placing it with the caller's LayoutHelper. bindItem fills the cell from the JdGoodsBean
 * given to the constructor: name, coupon price, struck-through lowest price, 30-day sales, coupon
 * amount, commissions and coupon end time. The rebate shown is worked out from priceMode,
 * showPlusPrice and the user's discount in UserLevel. It is then subtracted from the coupon price
 * less commission to give the final figure. Taps on the coupon button and on the rebate tips both
 * go to the one ClickListener stored by setClickListener.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.StringUtils;

public class JDGoodsDetailDescAdapter extends DelegateAdapter.Adapter {

    private Context context;

    private LayoutHelper layoutHelper;
    private int layoutId;
    private JdGoodsBean goods;
    private int viewType = -1;
    /**
     * Rebate mode: in bindItem, 1 turns the default rebate into "6", and any other value leaves
     * "0.01" unless showPlusPrice or the user discount overrides it.
     */
    private int priceMode = 0;
    private boolean showTitle = true;
    /**
     * When false, bindItem uses "6" as the default rebate whatever priceMode is.
     */
    private boolean showPlusPrice;

    public JDGoodsDetailDescAdapter(Context context, LayoutHelper layoutHelper,
                                    int layoutId, JdGoodsBean goods, int priceMode, boolean showPlusPrice, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goods = goods;
        this.viewType = viewType;
        this.priceMode = priceMode;
        this.showTitle = true;
        this.showPlusPrice = showPlusPrice;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    /**
     * 创建viewHolder
     */
    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int type) {
        // Other types get null; getItemViewType only ever reports viewType, so this branch is the
        // one reached.
        if (type == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            RecyclerViewItemHolder holder = new RecyclerViewItemHolder(view);

            return holder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RecyclerViewItemHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // The whole description is a single cell, so the bind position is always 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView coupon;
        public TextView couponDeadline;
        public TextView price;
        public TextView originalPrice;
        public TextView goodsName;
        public TextView salesVolume;
        public TextView goodsDesc;
        public TextView plusPreMoney;
        public TextView preMoneyFirst;
        public TextView preMoneySecond;
        public TextView finalPrice;
        public TextView getCouponButton;
        public TextView rebateTips;


        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.tv_top_goods_price);
            originalPrice = itemView.findViewById(R.id.tv_top_goods_original_price);
            goodsName = itemView.findViewById(R.id.tv_top_goods_name);
            salesVolume = itemView.findViewById(R.id.tv_top_sales_volume);
            goodsDesc = itemView.findViewById(R.id.tv_top_goods_desc);
            coupon = itemView.findViewById(R.id.tv_top_goods_coupon);
            couponDeadline = itemView.findViewById(R.id.tv_top_goods_coupon_deadline);
            plusPreMoney = itemView.findViewById(R.id.tv_goods_detail_plus_pre_money);
            preMoneyFirst = itemView.findViewById(R.id.tv_goods_detail_pre_money1);
            preMoneySecond = itemView.findViewById(R.id.tv_goods_detail_pre_money2);
            getCouponButton = itemView.findViewById(R.id.tv_jd_top_get_coupon);
            finalPrice = itemView.findViewById(R.id.tv_top_goods_price_final);
            rebateTips = itemView.findViewById(R.id.tv_goods_detail_rebate_tips);
        }
    }

    /**
     * The rebate string is settled before any view is touched, in steps where each one overrides
     * the last: first the "0.01" default, then "6" for priceMode 1 or when plus price is off, then
     * commission times the user discount whenever that discount is positive.
     */
    public void bindItem(RecyclerViewItemHolder holder, int i) {

        // 返利金额：默认值，有用户折扣时按佣金折算
        String maxRebate = "0.01";
        if (priceMode == 1) {
            maxRebate = "6";
        }

        if (!showPlusPrice) {
            maxRebate = "6";
        }

        if (UserLevel.getInstance().getDiscount() > 0) {
            // Example: commission 10 and discount 0.5 give "5.00". The string is parsed back with
            // Double.valueOf below, so it is formatted with a decimal point whatever the device locale.
            maxRebate = String.format(Locale.US, "%.2f", goods.getCommission() * UserLevel.getInstance().getDiscount());
        }

        double finalGoodPrice = 0;
        String finalRebate = "0";
        try {
            // Final amount = coupon price − commission − rebate. Example: coupon price 20,
            // commission 3 and rebate "6" give 11, stored as "11.00" and shown after
            // StringUtils.stripTrailingZeros.
            finalGoodPrice = goods.getLowestCouponPrice() - goods.getCommission() - Double.valueOf(maxRebate);

            String originalGoodsPrice =
                    String.format("%.2f", goods.getLowestCouponPrice() - goods.getCommission());
            // A negative result means the rebate would go past what is left after commission. In
            // that case the displayed rebate is cut to coupon price − commission, and finalRebate
            // stays "0". Example: 8 − 3 − 6 = −1, so the rebate becomes "5.00".
            if (finalGoodPrice >= 0) {
                finalRebate = String.format("%.2f",
                        finalGoodPrice);
            } else {
                maxRebate = String.format("%.2f", goods.getLowestCouponPrice() - goods.getCommission());
            }

            if (showTitle) {
                holder.goodsName.setText(goods.getSkuName());
            }
            holder.price.setText(StringUtils.formatDecimal(goods.getLowestCouponPrice()));
            holder.originalPrice.setText("￥" + StringUtils.formatDecimal(goods.getLowestPrice()));
            holder.salesVolume.setText(String.valueOf(goods.getInOrderCount30Days()));
            holder.coupon.setText(StringUtils.formatDecimal(goods.getDiscountPrice()) + "元");
            holder.plusPreMoney.setText("￥" + StringUtils.formatDecimal(goods.getPlusCommission()));
            holder.preMoneyFirst.setText("￥" + StringUtils.formatDecimal(goods.getCommission()));
            // Shows the rebate as settled above, which may be the capped value from the negative
            // branch.
            holder.preMoneySecond.setText("￥" + maxRebate);
            holder.finalPrice.setText(StringUtils.stripTrailingZeros(finalRebate));
            // The lowest price is drawn struck through next to the coupon price.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.couponDeadline.setText(DateFormatUtil.formatDateTime(goods.getCouponGetEndTime()));

            // Both taps go to the same clickListener, which must be set through setClickListener
            // before the user taps; the receiver tells the two apart by the id of v.
            holder.getCouponButton.setOnClickListener(v -> {
                onCouponClick(v);
            });

            holder.rebateTips.setOnClickListener(v -> {
                onRebateClick(v);
            });
        } catch (Exception e) {
        }


    }


    private void onCouponClick(View v) {
        clickListener.onClick(v);
    }

    private void onRebateClick(View v) {
        clickListener.onClick(v);
    }

    /**
     * Shared receiver for the coupon button and rebate tips taps. It is read at tap time, so
     * setting it after binding still takes effect.
     */
    public ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void onClick(View v);
    }


}
