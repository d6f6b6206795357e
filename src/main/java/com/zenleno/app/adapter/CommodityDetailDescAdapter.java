/*
 * A vlayout DelegateAdapter section that always reports one product-detail card. The card uses the
 * view type and layout given at construction. bindHolder fills the card from a ProductItem and
 * computes a subsidy and an amount to pay. The subsidy starts at 0.01, becomes 6 when the mode is
 * 1 or subsidy is disabled, and is replaced by coupon money × UserLevel discount when that
 * discount is positive. The amount to pay is end price − coupon − subsidy, shown as "0" when
 * negative. Coupon and rebate-tip clicks are forwarded to clickListener, which must be set first.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

public class CommodityDetailDescAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private ProductListResponse.ProductItem goodsInfo;
    /**
     * Overwritten by the constructor; createItemHolder builds a holder only for this type.
     */
    private int viewType = -1;
    private boolean subsidyEnabled;
    private int subsidyMode = 0;
    /**
     * Starts true, and setGoodsInfo turns it off. After the first setGoodsInfo call, name and
     * description keep their earlier text while prices follow the new product.
     */
    private boolean showGoodsInfo = true;
    public ClickListener clickListener;


    public CommodityDetailDescAdapter(Context context, LayoutHelper layoutHelper, int layoutId, ProductListResponse.ProductItem goodsInfo, int mode, boolean subsidyEnabled, int viewType){
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goodsInfo = goodsInfo;
        this.viewType = viewType;
        this.subsidyMode = mode;
        this.showGoodsInfo = true;
        this.subsidyEnabled = subsidyEnabled;
    }

    public void setGoodsInfo(ProductListResponse.ProductItem goodsInfo) {
        this.showGoodsInfo = false;
        this.goodsInfo = goodsInfo;
        this.notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // For any other view type this method returns null.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerViewItemHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public void bindHolder(RecyclerViewItemHolder holder, final int position) {
        // The price math uses getTkMaxMoney, while the coupon label at couponText shows
        // getCouponMoney.
        double couponMoney = this.goodsInfo.getTkMaxMoney();
        // An end price that is blank or not numeric is parsed inside the try block below, so the
        // amount to pay stays "0".
        double price = 0;
        double subsidy = 0.01f;
        String selfBuy = "0";

        // Mode 1 and disabled subsidy each set the same tip text and a subsidy of 6; either one
        // alone is enough.
        if(subsidyMode == 1){
            holder.taobaoSubsidyTips.setText(context.getString(R.string.taobao_subsidy_name_for_new));
            subsidy  = 6d;
        }

        if(!subsidyEnabled){
            holder.taobaoSubsidyTips.setText(context.getString(R.string.taobao_subsidy_name_for_new));
            subsidy = 6d;
        }

        // A positive discount overrides the 6 or 0.01 chosen above. For example, coupon 10 and
        // discount 0.3 give a subsidy of 3.
        if(UserLevel.getInstance().getDiscount() > 0){
            subsidy = couponMoney * UserLevel.getInstance().getDiscount();
        }

        try{
            // A null end price also throws here and is caught, leaving price 0 and subsidy
            // unchanged.
            price = Double.parseDouble(this.goodsInfo.getItemEndPrice());

            // For example, end price 50, coupon 10 and subsidy 6 give 34, which is formatted into
            // selfBuy.
            double selfBuyMoney = price - couponMoney - subsidy;

            if(selfBuyMoney >= 0){
                selfBuy = StringUtils.formatDecimal(selfBuyMoney);
            }else{
                // For a negative result, mode 1 or disabled subsidy cuts the subsidy to price −
                // coupon. For example, price 12 and coupon 10 give a subsidy of 2, so the saved
                // total equals the end price. Otherwise the subsidy is left as it was.
                if(subsidyMode == 1 || !subsidyEnabled){
                    subsidy  = price - couponMoney;
                }
                selfBuy = "0";
            }
        }catch (Exception e){

        }

        // Name and description are written only while showGoodsInfo is true.
        if (showGoodsInfo) {
            holder.goodsName.setText(this.goodsInfo.getItemShortTitle());
            holder.goodsDesc.setText(this.goodsInfo.getItemDesc());
        }
        // The current price has no ￥ prefix; the original price has one and is struck through
        // below.
        holder.price.setText(StringUtils.stripTrailingZeros(this.goodsInfo.getItemEndPrice()));
        holder.originalPrice.setText("￥" + StringUtils.stripTrailingZeros(this.goodsInfo.getItemPrice()));
        holder.salesVolume.setText(NumberFormatUtils.formatCount(this.goodsInfo.getItemSale()));
        holder.couponText.setText(this.goodsInfo.getCouponMoney() + "元");
        // The saved amount is coupon plus final subsidy. For example, 10 + 6 shows ￥16.
        holder.saveMoneyText.setText("￥"+ StringUtils.formatDecimal(couponMoney+subsidy));
        holder.prePrice1.setText("￥"+ StringUtils.formatDecimal(couponMoney));
        holder.finalPrice.setText(selfBuy);
        holder.prePrice2.setText("￥"+ StringUtils.formatDecimal(subsidy));


        // Sets the paint flags to strike-through so the original price is drawn crossed out.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Both buttons forward to the same clickListener, which is null until setClickListener is
        // called.
        holder.getCouponButton.setOnClickListener(view -> {
            onGetCouponClick(view);
        });
        holder.rebateTips.setOnClickListener(view->{
            onRebateTipsClick(view);
        });
    }

    private void onGetCouponClick(View view) {
        clickListener.onClick(view);
    }

    private void onRebateTipsClick(View view){
        clickListener.onClick(view);
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecyclerViewItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one card, whatever goodsInfo contains.
        return 1;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView price, goodsName, goodsDesc, salesVolume, originalPrice, couponText, couponDeadline,
                saveMoneyText,prePrice1,prePrice2,finalPrice;
        public TextView getCouponButton,rebateTips,taobaoSubsidyTips;

        public RecyclerViewItemHolder(View view) {
            super(view);
            price = view.findViewById(R.id.tv_top_goods_price);
            originalPrice = view.findViewById(R.id.tv_top_goods_original_price);
            goodsName = view.findViewById(R.id.tv_top_goods_name);
            salesVolume = view.findViewById(R.id.tv_top_sales_volume);
            goodsDesc = view.findViewById(R.id.tv_top_goods_desc);
            couponText = view.findViewById(R.id.tv_top_goods_coupon);
            couponDeadline = view.findViewById(R.id.tv_top_goods_coupon_deadline);
            saveMoneyText = view.findViewById(R.id.tv_goods_detail_self_buy_save_money);
            prePrice1 = view.findViewById(R.id.tv_goods_detail_pre_money1);
            prePrice2 = view.findViewById(R.id.tv_goods_detail_pre_money2);
            getCouponButton = view.findViewById(R.id.tv_top_get_coupon);
            finalPrice = view.findViewById(R.id.tv_top_goods_price_final);
            rebateTips = view.findViewById(R.id.tv_goods_detail_rebate_tips);
            taobaoSubsidyTips = view.findViewById(R.id.tv_taobao_subsidy_recommand_tips);
        }
    }

    /**
     * The callback receives the clicked view, either the coupon button or the rebate tips, so one
     * listener can tell the two apart.
     */
    public interface ClickListener {
        void onClick(View view);
    }
}
