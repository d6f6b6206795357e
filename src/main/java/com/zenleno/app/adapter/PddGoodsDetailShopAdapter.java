/*
 * Renders the shop block of a goods detail page as a single vlayout item: shop name, a shop-type
 * label, the shop logo and three rating texts, plus two tappable areas. The goods are fixed at
 * construction and can be replaced through setGoods, which triggers a rebind. The holder is
 * created only for the view type passed in. Both tap areas forward the tapped view to the one
 * ClickListener, which has to be set on the public field before any tap.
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
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

//描述：拼多多商品详情 店铺
public class PddGoodsDetailShopAdapter extends DelegateAdapter.Adapter {
    public ClickListener clickListener;

    private LayoutHelper layoutHelper;
    private Context context;
    private int layoutId;

    /**
     * Compared in createItemHolder and returned for every position by getItemViewType.
     */
    private int viewType = -1;

    private GoodsDetail goods;

    public PddGoodsDetailShopAdapter(Context context, LayoutHelper layoutHelper, int layoutId, GoodsDetail goods, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.goods = goods;
        this.viewType = viewType;
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind the single item with the new goods.
     */
    public void setGoods(GoodsDetail goods) {
        this.goods = goods;
        notifyDataSetChanged();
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
        // A view type other than the configured one gets no holder.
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

    public void bindItemHolder(RecyclerViewItemHolder holder, int position) {
        holder.storeNameText.setText(goods.getMallName());
        // Merchant types 1 to 6 map to personal, enterprise, flagship, exclusive, specialty and
        // ordinary shop labels. Any other value leaves the label with whatever text the view
        // already had.
        switch (goods.getMerchantType()) {
            case 1:
                holder.mallTypeText.setText("个人店");
                break;
            case 2:
                holder.mallTypeText.setText("企业店");
                break;
            case 3:
                holder.mallTypeText.setText("旗舰店");
                break;
            case 4:
                holder.mallTypeText.setText("专卖店");
                break;
            case 5:
                holder.mallTypeText.setText("专营店");
                break;
            case 6:
                holder.mallTypeText.setText("普通店");
                break;
            default:
                break;
        }
        // The logo is loaded only for a non-empty URL; otherwise the image view keeps its previous
        // content.
        if (!StringUtils.isEmptyObject(goods.getMallImgUrl())) {
            ImageLoader.loadImage(context, goods.getMallImgUrl(), holder.storeIcon);
        }

        // These three views receive the description, service and logistics texts from the goods as
        // plain text.
        holder.describeIcon.setText(goods.getDescTxt());
        holder.serviceIcon.setText(goods.getServTxt());
        holder.logisticsIcon.setText(goods.getLgstTxt());

        // Both tap areas call clickListener without a null check.
        holder.gotoShopText.setOnClickListener(this::onGotoShopClick);
        holder.goodsListLayout.setOnClickListener(this::onGoodsListClick);
    }

    private void onGotoShopClick(View view) {
        clickListener.onClick(view);
    }

    private void onGoodsListClick(View view) {
        clickListener.onClick(view);
    }

    @Override
    public int getItemCount() {
        // The shop block is always one item.
        return 1;
    }


    /**
     * Holds the shop block's views, found by id in the layout given as layoutId.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView mallTypeText;
        public TextView couponRemainText;
        public ImageView storeTypeIcon;
        public ImageView storeIcon;
        public TextView storeNameText;
        public TextView describeScoreText;
        public TextView serviceScoreText;
        public TextView logisticsScoreText;
        public TextView describeIcon;
        public TextView serviceIcon;
        public TextView logisticsIcon;
        public TextView gotoShopText;
        public LinearLayout goodsListLayout;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mallTypeText = itemView.findViewById(R.id.tv_pdd_mall_type);
            couponRemainText = itemView.findViewById(R.id.tv_pdd_mall_coupon_remain_quantity);

            storeTypeIcon = itemView.findViewById(R.id.iv_goods_detail_store_type_icon);
            storeIcon = itemView.findViewById(R.id.iv_goods_detail_store_icon);
            storeNameText = itemView.findViewById(R.id.tv_goods_detail_store_name);

            describeScoreText = itemView.findViewById(R.id.tv_goods_detail_store_kps_describe);
            serviceScoreText = itemView.findViewById(R.id.tv_goods_detail_store_kps_service);
            logisticsScoreText = itemView.findViewById(R.id.tv_goods_detail_store_kps_logistics);

            describeIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_describe_icon);
            serviceIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_service_icon);
            logisticsIcon = itemView.findViewById(R.id.iv_goods_detail_store_kps_logistics_icon);

            gotoShopText = itemView.findViewById(R.id.tv_goto_shop);
            goodsListLayout = itemView.findViewById(R.id.linear_goods_detail_to_store_goods_list);
        }

    }

    public interface ClickListener {
        void onClick(View view);
    }
}
