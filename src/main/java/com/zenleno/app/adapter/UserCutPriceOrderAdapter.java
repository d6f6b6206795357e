/*
 * Shows cut-price orders as a one-column vlayout grid section. Each bind fills a CutPriceOrder's
 * struck-through price, goods name, creation time and image, and sends taps on the row container
 * to the single ClickListener with the bound position. Holders come from createHolder, which
 * inflates item_user_cut_price_order and binds its views through ButterKnife.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class UserCutPriceOrderAdapter extends DelegateAdapter.Adapter {
    /**
     * A single-column grid with no gaps or padding set, returned by onCreateLayoutHelper.
     */
    private GridLayoutHelper gridHelper;
    private List<CutPriceOrder> items;
    private Context context;
    /**
     * onItemClick calls this directly, so it must be set through setListener before a row is
     * tapped.
     */
    public UserCutPriceOrderAdapter.ClickListener listener;

    /**
     * cut price order item view holder
     */
    public class CommoditDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.baseview_cut_price_order)
        RCRelativeLayout baseview_cut_price_order;
        @BindView(R.id.tv_cut_price_order_time)
        TextView tv_cut_price_order_time;
        @BindView(R.id.tv_cut_price_order_goods_price)
        TextView tv_cut_price_order_goods_price;
        @BindView(R.id.tv_cut_price_order_goods_name)
        TextView tv_cut_price_order_goods_name;
        @BindView(R.id.iv_cut_price_order_goods_image)
        ImageView iv_cut_price_order_goods_image;

        public CommoditDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public UserCutPriceOrderAdapter(Context context, List<CutPriceOrder> items) {
        this.context = context;
        this.items = items;

        gridHelper = new GridLayoutHelper(1);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridHelper;
    }

    @Override
    public UserCutPriceOrderAdapter.CommoditDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((UserCutPriceOrderAdapter.CommoditDataHolder) holder, position);
    }

    public UserCutPriceOrderAdapter.CommoditDataHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_cut_price_order, parent, false);
        return new UserCutPriceOrderAdapter.CommoditDataHolder(itemView);
    }

    public void bindHolder(@NonNull final UserCutPriceOrderAdapter.CommoditDataHolder holder, final int position) {
        final CutPriceOrder item = items.get(position);
        // The price is joined to the yuan sign as text, so it shows in whatever string form
        // getPrice yields.
        holder.tv_cut_price_order_goods_price.setText("￥" + item.getPrice());
        // Set on every bind, so each recycled row shows the price struck through.
        holder.tv_cut_price_order_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        holder.tv_cut_price_order_goods_name.setText(item.getGoodsName());
        holder.tv_cut_price_order_time.setText(DateFormatUtil.formatWithPattern(item.getCreateTime(),""));


        // The image loads only for a non-empty URL. Otherwise a recycled row keeps its previous
        // image.
        if (!StringUtils.isEmptyObject(item.getImageUrl())) {
            ImageLoader.loadImage(context, item.getImageUrl(), holder.iv_cut_price_order_goods_image);
        }
        // Only the row container is made clickable here. The lambda captures the position from
        // this bind.
        holder.baseview_cut_price_order.setOnClickListener(v -> {
            onItemClick(position,v);
        });

    }

    private void onItemClick(int position,View v) {

        listener.onClick(v, position);
    }

    @Override
    public int getItemCount() {
        // One row per order in the list held by reference.
        return items.size();
    }
    public void setListener(UserCutPriceOrderAdapter.ClickListener listener) {
        this.listener = listener;
    }

    /**
     * It has the same shape as UserCutPriceAdapter.ClickListener but is a separate type, so a
     * listener made for one adapter cannot be passed to the other.
     */
    public static abstract class ClickListener {
        /**
         * 点击事件
         *
         * @param v        被点击的视图
         * @param position 位置
         */
        protected abstract void onClick(View v, int position);

    }
}
