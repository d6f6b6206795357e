/*
 * Supplies a single shop-summary header to a vlayout DelegateAdapter: getItemCount always returns
 * 1, and the view type, layout and LayoutHelper all come from the constructor. createItemHolder
 * inflates the given layout into a RecyclerViewItemHolder. bindShopInfo fills in the name,
 * platform icons, three scores, the store icon and an on-sale count from the shopInfo and
 * saleCount fields. setSaleCount changes the count and refreshes the row, and clicks on the two
 * store links go to the OnStoreClickListener in listener.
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
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

public class ShopCommodityTopAdapter extends DelegateAdapter.Adapter{
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private ShopInfo shopInfo;
    /**
     * Count written into the on-sale line; it shows 1 until setSaleCount is called.
     */
    private int saleCount = 1;

    public interface OnStoreClickListener {
        void onClick(View view);
    }
    /**
     * Receives clicks from both the go-to-shop view and the store goods layout, so it must be set
     * before either is tapped.
     */
    public OnStoreClickListener listener;

    public ShopCommodityTopAdapter(Context context, LayoutHelper layoutHelper, int layoutId, ShopInfo shopInfo,int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.shopInfo = shopInfo;
        this.viewType = viewType;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
        // Rebinds the single row so the new count appears.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShopInfo(((RecyclerViewItemHolder)holder), position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Field initializers run before the constructor body, so this -1 default is always replaced by
     * the constructor's viewType; createItemHolder inflates only for that type.
     */
    private int viewType = -1;

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public RecyclerViewItemHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerViewItemHolder(view);
        }
        return null;
    }

    public void bindShopInfo(RecyclerViewItemHolder holder, int position) {
        // Without shop data the row keeps its layout defaults or its previous values.
        if (shopInfo == null) {
            return;
        }
        holder.saleCountView.setVisibility(View.VISIBLE);
        // Example: a saleCount of 12 puts 12 into the %s slot of the on-sale text.
        String s = String.format("在售有%s件优惠商品", String.valueOf(saleCount));
        holder.saleCountView.setText(s);

       // User type 1 selects commodity_shop_info_tmall as the fallback store icon, and any other
       // value selects commodity_shop_info_taobao; it is used below only when no shop icon is
       // given.
       int shop_info= shopInfo.getUserType() == 1 ? R.mipmap.commodity_shop_info_tmall : R.mipmap.commodity_shop_info_taobao;

        if (!StringUtils.isEmptyObject(shopInfo.getShopTitle())) {
            holder.storeNameView.setText(shopInfo.getShopTitle());
        } else {
            holder.storeNameView.setText("淘宝店铺");
        }

        int typeIcon = shopInfo.getUserType() == 1 ? R.mipmap.tag_tmall2 : R.mipmap.tag_taobao;
        holder.storeTypeIcon.setImageResource(typeIcon);
        //进店
        holder.gotoShopView.setOnClickListener(view -> {
            onGotoShopClick(view);
        });
        // This listener and the go-to-shop one above both call listener.onClick. Both views are
        // set to GONE in the holder constructor, and nothing here shows them again.
        holder.storeGoodsLayout.setOnClickListener( view -> {
            onStoreClick(view);
        });

        // Each score is written only when it is non-null; a null score leaves that view's text
        // unchanged.
        if (shopInfo.getScore1() != null) {
            holder.describeView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore1()));
        }
        if (shopInfo.getScore2() != null) {
            holder.serviceView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore2()));
        }
        if (shopInfo.getScore3() != null) {
            holder.logisticsView.setText(StringUtils.stripTrailingZeros(shopInfo.getScore3()));
        }

        if (!StringUtils.isEmptyObject(shopInfo.getShopIcon())) {
            // A shop icon is loaded as a circle; otherwise the fallback resource picked above is
            // shown.
            ImageLoader.loadCircleImage(context, shopInfo.getShopIcon(), holder.storeIcon);
        } else {
            holder.storeIcon.setImageResource(shop_info);
        }
    }

    private void onGotoShopClick(View view) {
        listener.onClick(view);
    }

    private void onStoreClick(View view) {
        listener.onClick(view);
    }

    /**
     * Holds the header's views, found by id once per inflation.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView saleCountView;
        public ImageView storeTypeIcon;
        public ImageView storeIcon;
        public TextView storeNameView;
        public TextView describeView;
        public TextView serviceView;
        public TextView logisticsView;
        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;
        public TextView gotoShopView;
        public LinearLayout storeGoodsLayout;

        public RecyclerViewItemHolder(View view) {
            super(view);

            saleCountView = (TextView)view.findViewById(R.id.tv_sale_count);
            storeTypeIcon = (ImageView)view.findViewById(R.id.iv_goods_detail_store_type_icon);
            storeIcon = (ImageView)view.findViewById(R.id.iv_goods_detail_store_icon);
            storeNameView = (TextView)view.findViewById(R.id.tv_goods_detail_store_name);

            describeView = (TextView)view.findViewById(R.id.tv_goods_detail_store_kps_describe);
            serviceView = (TextView)view.findViewById(R.id.tv_goods_detail_store_kps_service);
            logisticsView = (TextView)view.findViewById(R.id.tv_goods_detail_store_kps_logistics);
            describeIcon = (TextView)view.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            serviceIcon = (TextView)view.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            logisticsIcon = (TextView)view.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);

            gotoShopView = (TextView)view.findViewById(R.id.tv_goto_shop);
            // The go-to-shop link and the store goods layout start hidden on every header created
            // here.
            gotoShopView.setVisibility(View.GONE);

            storeGoodsLayout = (LinearLayout)view.findViewById(R.id.linear_goods_detail_to_store_goods_list);
            storeGoodsLayout.setVisibility(View.GONE);
        }
    }

}
