/*
 * Feeds free-gift goods into one grid section of a vlayout DelegateAdapter. onCreateViewHolder
 * inflates item_new_member_free and binds its views through ButterKnife. onBindViewHolder fills in
 * image, title, stock amount and price from the GoodsInfo at that position, and switches the buy
 * button between an active and a sold-out look depending on whether the amount is zero. Clicks on
 * an item go to the public listener, but only while stock remains.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class FreeItemsAdapter extends DelegateAdapter.Adapter {

    //商品数据源
    private List<GoodsInfo> items;

    /**
     * Returned as-is from onCreateLayoutHelper, so this section lays out by whatever
     * GridLayoutHelper is stored here.
     */
    private GridLayoutHelper layoutHelper;

    private Context context;

    /**
     * Must be non-null before any click on an in-stock item, because onItemClick calls it without
     * a check.
     */
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder, the only factory here, always returns a
        // CommoditDataHolder.
        this.bindHolder((CommoditDataHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * viewType is ignored; every row uses the same layout. Passing false for attachToRoot lets
     * RecyclerView attach the view itself.
     */
    public CommoditDataHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_member_free, parent, false);
        return new CommoditDataHolder(view);
    }

    public void bindHolder(@NonNull final CommoditDataHolder holder, final int position) {
        GoodsInfo item;
        // position indexes items directly, so items must contain at least getItemCount entries.
        item = items.get(position);
        /**
         * 加载图片
         */
        ImageLoader.loadImage(context, item.getGoodsImage(), holder.imageItem, true);
        /**
         * 文案
         */
        holder.tv_new_member_free_limit.setText(String.valueOf(item.getGoodsAmount()));
        // trim strips surrounding whitespace; a null short title would throw here.
        holder.spTitle.setText(item.getGoodsShortTitle().trim());
        /**
         * 价格处理
         */
        holder.spXianjia.setText(context.getString(R.string.rmb_tag) + StringUtils.formatDecimal(item.getGoodsPrice()));
        // The back-price text shows the same goods price as the discount-price text, each prefixed
        // with the rmb_tag string.
        holder.tv_free_item_back_price.setText(context.getString(R.string.rmb_tag) + StringUtils.formatDecimal(item.getGoodsPrice()));
        // An amount of exactly zero selects the sold-out state; any other amount, including a
        // negative one, counts as in stock.
        if(item.getGoodsAmount()==0){
            holder.tv_new_member_free_buy_immediately.setText("已抢光");
            holder.linear_new_member_free_buy_immediately.setBackground(context.getResources().getDrawable(R.drawable.shape_button_buy_immediately_disable));
            // setOnClickListener below makes the view clickable again, so clickability is set
            // once more after the listener.
            holder.baseview.setClickable(false);
        }else{
            // Holders are recycled, so the text and the original background are both restored here.
            holder.tv_new_member_free_buy_immediately.setText("马上抢");
            // Restores the drawable captured when the holder was created, undoing any disabled
            // background left on a recycled holder.
            holder.linear_new_member_free_buy_immediately.setBackground(holder.defaultBuyBackground);
        }
        // The lambda captures the position at bind time; this stays valid only while the adapter
        // rebinds after items change.
        holder.baseview.setOnClickListener(view -> onItemClick(position, view));
        // This runs after setOnClickListener, which marks the view clickable, so a zero-stock item
        // ends up not clickable.
        holder.baseview.setClickable(item.getGoodsAmount() != 0);
    }

    private void onItemClick(int position, View view) {
        // The listener takes its arguments in the order view, then position, the reverse of this
        // method's parameters.
        listener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CommoditDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_item_image)
        ImageView imageItem;
        @BindView(R.id.tv_home_item_title)
        TextView spTitle;
        @BindView(R.id.layout_home_item_title)
        LinearLayout layout_home_item_title;
        @BindView(R.id.tv_new_member_free_limit)
        TextView tv_new_member_free_limit;
        @BindView(R.id.tv_free_item_back_price)
        TextView tv_free_item_back_price;
        @BindView(R.id.tv_home_item_discount_price)
        TextView spXianjia;
        @BindView(R.id.tv_new_member_free_buy_immediately)
        TextView tv_new_member_free_buy_immediately;
        @BindView(R.id.linear_new_member_free_buy_immediately)
        LinearLayout linear_new_member_free_buy_immediately;
        @BindView(R.id.baseview)
        RCRelativeLayout baseview;

        /**
         * The buy layout's background as the layout file inflated it, before any bind changes it.
         */
        Drawable defaultBuyBackground;

        public CommoditDataHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            // Read right after ButterKnife.bind, which fills
            // linear_new_member_free_buy_immediately; read earlier, that field would still be
            // null.
            defaultBuyBackground = linear_new_member_free_buy_immediately.getBackground();

        }
    }

    /**
     * The callback is protected, so implementers must be in this package or be subclasses.
     */
    public static abstract class OnItemClickListener {
        protected abstract void onItemClick(View view, int position);
    }


}
