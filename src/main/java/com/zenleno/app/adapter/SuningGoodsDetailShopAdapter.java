/*
 * Fills a single-row vlayout section with a shop's name and a type label taken from a
 * ProductDetail, plus two tap targets. createItemHolder inflates layoutId only for the configured
 * view type, and bindItem writes the values and hooks up both taps. Both taps forward their view
 * to clickListener, a public field with no setter in this class, so a caller has to assign it
 * before any tap.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductDetail;

public class SuningGoodsDetailShopAdapter extends DelegateAdapter.Adapter {

    private Context context;
    /**
     * The only view type this section reports; createItemHolder returns null for any other value.
     */
    private int viewType = -1;
    private int layoutId;
    private LayoutHelper layoutHelper;
    private ProductDetail shop;

    public ShopClickListener clickListener;

    public SuningGoodsDetailShopAdapter(Context context, LayoutHelper layoutHelper, int layoutId, ProductDetail shop, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.shop = shop;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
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
        // One row only, so the shop is bound once at position 0.
        return 1;
    }

    public void bindItem(RecyclerViewItemHolder holder, int position) {
        // The name shown is the text returned by getDetailUrl.
        holder.storeName.setText(shop.getDetailUrl());
        // Codes "1" to "4" map to the four shop labels; null or any other code leaves the label as
        // it already is.
        if (shop.getBrandText() != null) {
            if (shop.getBrandText().equals("1")) {
                holder.shopType.setText("自营");
            } else if (shop.getBrandText().equals("2")) {
                holder.shopType.setText("商家");
            } else if (shop.getBrandText().equals("3")) {
                holder.shopType.setText("海外购自营");
            } else if (shop.getBrandText().equals("4")) {
                holder.shopType.setText("海外购");
            }
        }

        // The listener tells the shop button and the goods-list row apart only by the view it
        // receives.
        holder.gotoShop.setOnClickListener(view -> onShopClick(view));
        holder.goodsListLayout.setOnClickListener(view -> onGoodsListClick(view));
    }

    private void onShopClick(View view) {
        clickListener.onClick(view);
    }

    private void onGoodsListClick(View view) {
        clickListener.onClick(view);
    }

    public interface ShopClickListener {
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
        public TextView shopType;
        public TextView shopScore;

        public ImageView typeIcon;

        public ImageView storeIcon;
        public TextView storeName;

        public TextView describeScore;
        public TextView serviceScore;
        public TextView logisticsScore;

        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;

        public TextView gotoShop;
        public LinearLayout goodsListLayout;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            shopType = (TextView) itemView.findViewById(R.id.tv_suning_shop_type);
            shopScore = (TextView) itemView.findViewById(R.id.tv_vip_store_score);

            typeIcon = (ImageView) itemView.findViewById(R.id.iv_goods_detail_store_type_icon);
            storeIcon = (ImageView) itemView.findViewById(R.id.iv_goods_detail_store_icon);
            storeName = (TextView) itemView.findViewById(R.id.tv_goods_detail_store_name);

            describeScore = (TextView) itemView.findViewById(R.id.tv_goods_detail_store_kps_describe);
            serviceScore = (TextView) itemView.findViewById(R.id.tv_goods_detail_store_kps_service);
            logisticsScore = (TextView) itemView.findViewById(R.id.tv_goods_detail_store_kps_logistics);
            describeIcon = (TextView) itemView.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            serviceIcon = (TextView) itemView.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            logisticsIcon = (TextView) itemView.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);
            gotoShop = (TextView) itemView.findViewById(R.id.tv_goto_shop);
            goodsListLayout = (LinearLayout) itemView.findViewById(R.id.linear_goods_detail_to_store_goods_list);
        }
    }


}
