/*
 * Shows the header card of a cut-price item detail page as a single-row vlayout section: title,
 * description, value and invite progress. The layout helper, layout resource and view type come
 * from the constructor, so the host controls placement and look. bindGoods reads the goods passed
 * to the constructor and the joinedCount set through setJoinedCount, which redraws the row. The
 * coupon button and the rebate tips both report taps to one DescClickListener, which must be set
 * before a tap.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.utils.StringUtils;

public class CutPriceDetailDescAdapter extends DelegateAdapter.Adapter {

    private int viewType= -1 ;
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private CutPriceGoods goods;
    /**
     * People already joined; while it is 0 the card shows only the required invite count.
     */
    private int joinedCount = 0 ;

    public DescClickListener listener;
    private boolean enabled = true;
    public CutPriceDetailDescAdapter(Context context, LayoutHelper layoutHelper, int layoutId, CutPriceGoods goods ,int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goods=goods;
        this.viewType = viewType ;
        this.enabled = true ;
    }

    public void setJoinedCount(int count) {
        this.joinedCount = count;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent ,viewType);
    }

    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the matching view type gives a holder; any other type gives null.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                    parent, false);
            RecyclerViewItemHolder viewHolder = new RecyclerViewItemHolder(view);
            return viewHolder;
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
     return viewType ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoods((RecyclerViewItemHolder) holder , position);
    }

    public void bindGoods(RecyclerViewItemHolder holder, int position) {

        holder.nameView.setText(goods.getTitle());
        holder.descView.setText(goods.getDescription());
        holder.priceView.setText(StringUtils.stripTrailingZeros(goods.getPrice()));
        // For example, joinedCount 3 with inviteCount 5 shows "3/5", and a count of 0 shows "5"
        // alone.
        if(joinedCount>0){
            holder.userCountView.setText(joinedCount+"/"+goods.getInviteCount());
        }else{
            holder.userCountView.setText(String.valueOf(goods.getInviteCount()));
        }

        // Setting a listener replaces the previous one, so each bind leaves a single handler per
        // view.
        holder.getCouponView.setOnClickListener(this::onCouponClick);
        holder.rebateTipsView.setOnClickListener(this::onRebateClick);
    }

    private void onCouponClick(View v) {
        listener.onClick(v);
    }

    private void onRebateClick(View v) {
        listener.onClick(v);
    }

    public void setListener(DescClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // Always one row, so goods must be non-null, since bindGoods reads it without a check.
        return 1;
    }

    /**
     * Looks up every view of the card once when the holder is made.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public TextView originalPriceView;
        public TextView nameView;
        public TextView salesView;
        public TextView descView;
        public TextView couponView;
        public TextView couponDeadlineView;
        public TextView preMoney1View;
        public TextView preMoney2View;
        public TextView getCouponView;
        public TextView userCountView;
        public TextView rebateTipsView;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_top_goods_price);
            originalPriceView = itemView.findViewById(R.id.tv_top_goods_original_price);
            nameView = itemView.findViewById(R.id.tv_top_goods_name);
            salesView = itemView.findViewById(R.id.tv_top_sales_volume);
            descView = itemView.findViewById(R.id.tv_top_goods_desc);
            couponView = itemView.findViewById(R.id.tv_top_goods_coupon);
            couponDeadlineView = itemView.findViewById(R.id.tv_top_goods_coupon_deadline);
            preMoney1View = itemView.findViewById(R.id.tv_goods_detail_pre_money1);
            preMoney2View = itemView.findViewById(R.id.tv_goods_detail_pre_money2);
            getCouponView = itemView.findViewById(R.id.tv_top_get_coupon);
            userCountView =itemView.findViewById(R.id.tv_top_cut_price_user_count);
            rebateTipsView =itemView.findViewById(R.id.tv_goods_detail_rebate_tips);
        }
    }

    /**
     * Both tap targets share this callback, and v identifies which one was tapped.
     */
    public interface DescClickListener {
        void onClick(View v);
    }

}
