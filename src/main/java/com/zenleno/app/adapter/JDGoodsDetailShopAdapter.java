/*
 * Supplies one shop section cell to a vlayout DelegateAdapter, inflating the layout id given to
 * the constructor and placing it with the given LayoutHelper. The holder looks up the shop name,
 * icons, scores and buttons once per inflated cell. Binding attaches click handlers to the
 * go-to-shop button and the shop goods list row. Both taps go to the one ShopClickListener stored
 * by setClickListener, so the receiver tells them apart by the id of the clicked view.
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
import com.zenleno.app.bean.JdGoodsBean;

/**
 * 京东商品详情-店铺部分适配器
 */
public class JDGoodsDetailShopAdapter extends DelegateAdapter.Adapter {

    private Context context;

    private LayoutHelper layoutHelper;
    private int layoutId;
    private JdGoodsBean shop;
    private int viewType = -1;

    public JDGoodsDetailShopAdapter(Context context, LayoutHelper layoutHelper,
                                    int layoutId, JdGoodsBean shop, int viewType) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    /**
     * 创建viewHolder
     */
    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int type) {
        // Other types get null; getItemViewType reports only viewType.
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
        // The shop section is one cell, so the bind position is always 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Finds every shop view once when the cell is inflated, so later binds reuse the references
     * without searching the view tree.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public ImageView storeTypeIcon;
        public ImageView storeIcon;
        public TextView storeName;

        public TextView describeScore;
        public TextView serviceScore;
        public TextView logisticsScore;

        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;


        public TextView gotoShopButton;
        public LinearLayout goodsListLayout;


        public RecyclerViewItemHolder(View itemView) {
            super(itemView);

            storeTypeIcon = itemView.findViewById(R.id.iv_goods_detail_store_type_icon);
            storeIcon = itemView.findViewById(R.id.iv_goods_detail_store_icon);
            storeName = itemView.findViewById(R.id.tv_goods_detail_store_name);
            describeScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_describe);
            serviceScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_service);
            logisticsScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_logistics);
            describeIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            serviceIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            logisticsIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);
            gotoShopButton = itemView.findViewById(R.id.tv_goto_shop);
            goodsListLayout = itemView.findViewById(R.id.linear_goods_detail_to_store_goods_list);
        }
    }

    /**
     * Binding attaches only the two click handlers; the cell count is one, so the position i is
     * not needed.
     */
    public void bindItem(RecyclerViewItemHolder holder, int i) {

        // Each bind installs new lambdas, replacing any listener left from an earlier bind of the
        // same holder.
        holder.gotoShopButton.setOnClickListener(v -> {
            onGotoShopClick(v);
        });

        holder.goodsListLayout.setOnClickListener(v -> {
            onGoodsListClick(v);
        });
    }


    /**
     * clickListener must be set before either view is tapped; it is read at tap time, not at bind
     * time.
     */
    private void onGotoShopClick(View v) {
        clickListener.onClick(v);
    }

    private void onGoodsListClick(View v) {
        clickListener.onClick(v);
    }


    /**
     * One receiver for both taps. The clicked view is passed through unchanged, so its id
     * separates the go-to-shop button from the goods list row.
     */
    public ShopClickListener clickListener;

    public void setClickListener(ShopClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Callback for taps in the shop section.
     */
    public interface ShopClickListener {
        void onClick(View v);
    }

}
