/*
 * Builds the single pricing block of a goods detail page as one vlayout DelegateAdapter item. The
 * constructor fixes the goods, layout, view type and two pricing switches, and one holder is
 * inflated and bound. Binding derives the after-coupon price, the estimated reward, the subsidy
 * and the final payable amount from the goods' fen values, then writes them into the holder's text
 * views. Taps on the coupon and rebate-tips views are forwarded to the ClickListener set through
 * setClickListener.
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
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

/*
 *描述：拼多多商品详情基础数据
 */
public class PddGoodsDetailDescAdapter extends DelegateAdapter.Adapter {
    /**
     * Receives the coupon and rebate-tips taps. It is called without a null check, so it must be
     * set before the block can be tapped.
     */
    public ClickListener clickListener;

    private LayoutHelper layoutHelper;
    private Context context;
    private int layoutId;

    /**
     * Compared with the type RecyclerView asks to create; getItemViewType reports only this value
     * for every position.
     */
    private int viewType = -1;

    private GoodsDetail goods;
    /**
     * A value of 1 selects the red-packet subsidy mode, which shows the red-packet layout and
     * recomputes the subsidy in bindItemHolder.
     */
    private int displayMode = 0;
    private boolean showTitle = true;
    //是否开启高返模式
    private boolean rebateEnabled;

    public PddGoodsDetailDescAdapter(Context context, LayoutHelper layoutHelper, int layoutId, GoodsDetail goods, int displayMode, boolean rebateEnabled, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goods = goods;
        this.viewType = viewType;
        this.displayMode = displayMode;
        this.showTitle = true;
        this.rebateEnabled = rebateEnabled;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((RecyclerViewItemHolder) holder, position);
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Only the configured view type gets a holder; any other type yields null.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerViewItemHolder(view);
        }
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    public void bindItemHolder(final RecyclerViewItemHolder holder, int position) {
        // If the first try block throws, price stays 0, the reward stays 0.01 and the subsidy
        // keeps whatever the mode checks below assigned.
        double price = 0d;
        //拼多多补贴减免金额，6.9或0.0
        double pddCut = 0D;
        //用户可提取的奖励金额，计算失败时为0.01
        double workerMoney = 0.01f;
        //如果是拼多多红包，显示补贴红包
        if (displayMode == 1) {
            pddCut = 6.9d;
            holder.redPacketLayout.setVisibility(View.VISIBLE);
        }
        //没开高返模式直接减免6.9
        if (!rebateEnabled) {
            // When displayMode is 1, the try block below overwrites this flat 6.9.
            pddCut = 6.9d;
        }
        UserLevel.getInstance().getLevel();
        try {
            //券后价
            price = goods.getMinGroupPrice() / 100.0 - goods.getCouponDiscount() / 100.0;

                //返佣比例0.68
                double commissionRate = 0.68;
                //显示预计赚钱：价格*返佣比例*佣金比例
            workerMoney = commissionRate * price * goods.getPromotionRate() / 1000.0;
            // Example: group price 2990, coupon 1000 and promotion rate 200 give a price of 19.90
            // and a reward of 0.68 × 19.90 × 200 / 1000 = 2.7064. Results under one cent are
            // raised to 0.01.
            if (workerMoney < 0.01d) {
                workerMoney = 0.01d;
            }
            //拼多多补贴：单价大于6.9时减免6.9减去奖励金额（不小于0），否则减免单价减去奖励金额
            if (displayMode == 1) {
                // In the 19.90 example the subsidy is 6.9 − 2.7064 = 4.1936. For a price of 6.9 or
                // less, the subsidy equals price minus reward, which makes the payable amount
                // below come out as zero.
                if (price > 6.9) {
                    pddCut = 6.9 - workerMoney;
                    if (pddCut < 0) {
                        pddCut = 0;
                    }
                } else {
                    pddCut = price - workerMoney;
                }
            }
        } catch (Exception ex) {

        }
        try {
            // The payable amount is price minus reward minus subsidy. In the red-packet example,
            // 19.90 − 2.7064 − 4.1936 = 13.0, formatted as 13.00 and then passed through
            // stripTrailingZeros.
            double prepayment = price - workerMoney;
            //再减去拼多多补贴
            prepayment = prepayment - pddCut;
            String commissionString;
                   // A negative result, for example a flat 6.9 subsidy on a 5.00 item, is shown as
                   // 0 instead.
                   if (prepayment >= 0f) {
                commissionString = String.format("%.2f", prepayment);
            } else {
                commissionString = "0";
            }

            if (showTitle) {
                holder.nameText.setText(goods.getGoodsName());
                holder.descText.setText(goods.getDesc());
            }
            // The description row is hidden when its text only repeats the goods name.
            if (goods.getDesc()!=null&&goods.getDesc().equals(goods.getGoodsName())) {
                holder.descLayout.setVisibility(View.GONE);
            }
            holder.priceText.setText(NumberFormatUtils.formatDecimal(price));
            holder.originalPriceText.setText("￥" + StringUtils.formatDecimal(goods.getMinGroupPrice() / 100.0));
            holder.salesText.setText(goods.getSalesTip());
            // Unlike the price lines, this divides by the integer 100. If the getter returns an
            // integer type, the fraction is dropped, so 350 fen reads 3元.
            holder.couponText.setText(String.valueOf(goods.getCouponDiscount() / 100) + "元");
            holder.normalPriceText.setText("￥" + StringUtils.formatDecimal(goods.getMinNormalPrice() / 100.0));
            holder.preMoney1Text.setText("￥" + StringUtils.formatDecimal(workerMoney));
            holder.preMoney2Text.setText("￥" + StringUtils.formatDecimal(pddCut));
            holder.finalPriceText.setText(StringUtils.stripTrailingZeros(commissionString));

            // setFlags replaces the paint's whole flag set with just the strike-through flag.
            holder.originalPriceText.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));

            // Listeners are attached again on each bind, and both forward the tapped view to the
            // same clickListener.
            holder.getCouponText.setOnClickListener(this::onCouponClick);
            holder.rebateTipsText.setOnClickListener(this::onRebateTipsClick);
        } catch (Exception ex) {
            //商品数据缺失时忽略
        }
    }

    private void onCouponClick(View view) {
        clickListener.onClick(view);
    }

    private void onRebateTipsClick(View view) {
        clickListener.onClick(view);
    }

    @Override
    public int getItemCount() {
        // The block always holds exactly one item.
        return 1;
    }


    /**
     * Holds the views of the inflated layoutId, found by id. A missing id leaves its field null,
     * and the exception that causes when binding is swallowed by the catch in bindItemHolder.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {


        public TextView priceText;
        public TextView originalPriceText;
        public TextView nameText;
        public TextView descText;
        public TextView salesText;
        public TextView couponText;
        public TextView couponDeadlineText;
        public TextView normalPriceText;

        public TextView preMoney1Text;
        public TextView preMoney2Text;

        public TextView getCouponText;

        public TextView finalPriceText;

        public TextView rebateTipsText;

        public LinearLayout redPacketLayout;
        public RelativeLayout descLayout;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            descLayout=itemView.findViewById(R.id.rl_pdd_goods_detail_desc);
            priceText = itemView.findViewById(R.id.tv_top_goods_price);
            originalPriceText = itemView.findViewById(R.id.tv_top_goods_original_price);

            nameText = itemView.findViewById(R.id.tv_top_goods_name);
            salesText = itemView.findViewById(R.id.tv_top_sales_volume);
            descText = itemView.findViewById(R.id.tv_top_goods_desc);
            couponText = itemView.findViewById(R.id.tv_top_goods_coupon);
            couponDeadlineText = itemView.findViewById(R.id.tv_top_goods_coupon_deadline);
            normalPriceText = itemView.findViewById(R.id.tv_pdd_goods_detail_normal_price);

            redPacketLayout = itemView.findViewById(R.id.linear_pdd_redpacket2);

            preMoney1Text = itemView.findViewById(R.id.tv_goods_detail_pre_money1);
            preMoney2Text = itemView.findViewById(R.id.tv_pdd_goods_detail_pre_money2);

            getCouponText = itemView.findViewById(R.id.tv_pdd_top_get_coupon);

            finalPriceText = itemView.findViewById(R.id.tv_top_goods_price_final);

            rebateTipsText = itemView.findViewById(R.id.tv_goods_detail_rebate_tips);

        }

    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void onClick(View view);
    }
}
