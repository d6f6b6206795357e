/*
 * Binds one store summary block for a goods detail into a vlayout DelegateAdapter. The constructor
 * supplies the goods, layout resource, layout helper and view type; setGoods swaps the goods and
 * triggers a rebind. bindItem reads the store score, name, mall type and icon from the goods
 * fields. Taps on the go-to-shop button and on the store goods list row go to one
 * ShopClickListener.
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
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

public class VipGoodsDetailShopAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutRes;

    private GoodsDetail2 goods;

    private int viewType = -1;

    /**
     * Public with no setter; it must be assigned directly before any tap, since both dispatch
     * methods call it without a null check.
     */
    public ShopClickListener clickListener;

    public VipGoodsDetailShopAdapter(Context context, LayoutHelper layoutHelper, int layoutId, GoodsDetail2 goods, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutId;
        this.goods = goods;
        this.viewType = viewType;
    }

    /**
     * With getItemCount fixed at 1, notifyDataSetChanged rebinds the single block with the new
     * goods.
     */
    public void setGoods(GoodsDetail2 goods) {
        this.goods = goods;
        notifyDataSetChanged();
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
        // Any other view type yields null; getItemViewType always reports this.viewType, so the
        // inflate branch is the one taken.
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
        // Always one block; bindItem ignores the position.
        return 1;
    }

    public void bindItem(RecyclerViewItemHolder holder, int position) {
        // goods must be non-null here: there is no guard or catch, so a null goods throws out of
        // onBindViewHolder.
        holder.storeScore.setText("店铺评分 " +
                StringUtils.stripTrailingZeros(goods.getShareUrl()));
        holder.storeName.setText(goods.getServiceNote());
        holder.mallType.setText(goods.getPhone());

        // With an empty contact value no icon is loaded, so the view keeps whatever it showed
        // before.
        if (!StringUtils.isEmptyObject(goods.getContact())) {
            ImageLoader.loadStoreIcon(context, goods.getContact(), holder.storeIcon);
        }

        // Both taps reach the same listener; the view argument tells them apart.
        holder.gotoShop.setOnClickListener(view -> dispatchAltClick(view));
        holder.goodsListLayout.setOnClickListener(view -> dispatchClick(view));
    }

    private void dispatchAltClick(View view) {
        clickListener.onClick(view);
    }

    private void dispatchClick(View view) {
        clickListener.onClick(view);
    }

    /**
     * Views are looked up once per inflation; bindItem fills only the score, name, mall type and
     * icon, plus the two click targets.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView mallType;
        public TextView gotoShop;
        public LinearLayout goodsListLayout;

        public ImageView storeTypeIcon;
        public TextView storeScore;
        public ImageView storeIcon;
        public TextView storeName;

        public TextView describeScore;
        public TextView serviceScore;
        public TextView logisticsScore;

        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            this.mallType = itemView.findViewById(R.id.tv_vip_mall_type);
            this.storeScore = itemView.findViewById(R.id.tv_vip_store_score);
            this.storeTypeIcon = itemView.findViewById(R.id.iv_goods_detail_store_type_icon);
            this.storeIcon = itemView.findViewById(R.id.iv_goods_detail_store_icon);
            this.storeName = itemView.findViewById(R.id.tv_goods_detail_store_name);

            this.describeScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_describe);
            this.serviceScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_service);
            this.logisticsScore = itemView.findViewById(R.id.tv_goods_detail_store_kps_logistics);

            this.describeIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            this.serviceIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            this.logisticsIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);

            this.gotoShop = itemView.findViewById(R.id.tv_goto_shop);
            this.goodsListLayout = itemView.findViewById(R.id.linear_goods_detail_to_store_goods_list);
        }
    }

    public interface ShopClickListener {
        void onClick(View view);
    }
}
