/*
 * Renders a single shop summary card as one vlayout section: name, platform tag, three scores and
 * a shop icon, with two tap targets forwarded to one listener. The layout helper, layout resource
 * and view type all come from the constructor, so the host decides placement and look, and
 * getItemCount fixes the section at one row. bindShopInfo reads the ShopInfo field, which
 * setShopInfo replaces before redrawing. Both icon choices depend only on whether getUserType()
 * equals 1, and setListener must be called before a tap reaches either click handler.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

public class CommodityDetailShopAdapter extends DelegateAdapter.Adapter {

    private int viewType = -1;
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private ShopInfo shopInfo;
    /**
     * Receives both the go-to-shop tap and the goods-list tap; the View passed in tells them
     * apart.
     */
    public ShopClickListener listener;

    public CommodityDetailShopAdapter(Context context, LayoutHelper layoutHelper, int layoutId, ShopInfo shopInfo, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.shopInfo = shopInfo;
        this.viewType = viewType;
    }

    /**
     * Replaces the shop given to the constructor and rebinds the single row.
     */
    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the view type given to the constructor produces a holder; any other type gives
        // null.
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
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place this adapter makes holders.
        bindShopInfo((RecyclerViewItemHolder) holder, position);
    }

    public void bindShopInfo(RecyclerViewItemHolder holder, int position) {

        // 没有店铺图片时使用的默认图标
        int shopIcon = shopInfo.getUserType() == 1 ? R.mipmap.commodity_shop_info_tmall : R.mipmap.commodity_shop_info_taobao;

        String title ;
        // An empty or missing title falls back to a fixed Chinese default label.
        if(!StringUtils.isEmptyObject(shopInfo.getShopTitle())){
            title = shopInfo.getShopTitle() ;
            holder.nameView.setText(title);
        }else {
            title = "淘宝店铺";
            holder.nameView.setText(title);
        }
        // The same user-type split as the fallback icon, applied to the platform tag image.
        int  tagId = shopInfo.getUserType()==1? R.mipmap.tag_tmall2 :R.mipmap.tag_taobao  ;
        holder.typeIcon.setImageResource(tagId);


        // Setting a listener replaces the previous one, so rebinding does not stack handlers.
        holder.gotoShopView.setOnClickListener(this::onShopClick);
        holder.goodsListLayout.setOnClickListener(this::onStoreGoodsClick);


        // Each score is written only when present; a null score leaves the text the view already
        // shows.
        if (shopInfo.getScore1() != null) {
            holder.describeView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore1()));
        }

        if (shopInfo.getScore2() != null) {
            holder.serviceView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore2()));
        }

        if (shopInfo.getScore3() != null) {
            holder.logisticsView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore3()));
        }


        String shopIconUrl = shopInfo.getShopIcon();

        // A non-empty icon URL is loaded through ImageLoader; otherwise the bundled icon chosen
        // above is shown.
        if (!StringUtils.isEmptyObject(shopIconUrl)) {
            ImageLoader.loadImage(context, shopIconUrl, holder.storeIcon);
        } else {
            holder.storeIcon.setImageResource(shopIcon);
        }
    }

    private void onShopClick(View v) {
        listener.onClick(v);
    }

    private void onStoreGoodsClick(View v) {
        listener.onClick(v);
    }

    public void setListener(ShopClickListener listener) {
        this.listener = listener;
    }

    /**
     * The section always has one row, so bindShopInfo needs a non-null shopInfo from the
     * constructor or setShopInfo.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up every view once when the holder is made, so binding only sets content.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView gotoShopView;
        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;

        public ImageView typeIcon;

        public ImageView storeIcon;
        public TextView nameView;
        public TextView describeView;
        public TextView serviceView;
        public TextView logisticsView;

        public LinearLayout goodsListLayout;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_goods_detail_store_type_icon);
            storeIcon = itemView.findViewById(R.id.iv_goods_detail_store_icon);
            nameView = itemView.findViewById(R.id.tv_goods_detail_store_name);
            describeView = itemView.findViewById(R.id.tv_goods_detail_store_kps_describe);
            serviceView = itemView.findViewById(R.id.tv_goods_detail_store_kps_service);
            logisticsView = itemView.findViewById(R.id.tv_goods_detail_store_kps_logistics);
            describeIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            serviceIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            logisticsIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);
            gotoShopView = itemView.findViewById(R.id.tv_goto_shop);
            goodsListLayout = itemView.findViewById(R.id.linear_goods_detail_to_store_goods_list);
        }
    }

    public interface ShopClickListener {
        void onClick(View v);
    }

}
