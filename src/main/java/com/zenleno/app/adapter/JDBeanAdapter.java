/*
 * Shows shop names in a single-column grid inside a vlayout delegate list, one row per ShopInfo
 * entry. The constructor sets up the grid helper once. onCreateViewHolder and onBindViewHolder
 * hand off to createShopHolder and bindShop, and a tap on a row's base view reports the row
 * position to the ShopClickListener given through setListener or the public field.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenleno.app.entity.ShopInfo;

import java.util.List;

public class JDBeanAdapter extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * Kept by reference; getItemCount and bindShop read it directly, so changes show only after
     * the owner refreshes the list.
     */
    private List<ShopInfo> shops;
    private GridLayoutHelper layoutHelper;
    public ShopClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createShopHolder.
        bindShop((CommoditDataHolder)holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createShopHolder(parent,viewType);
    }

    public JDBeanAdapter(Context context, List<ShopInfo> shops){
        this.context = context;
        this.shops = shops;
        // One column, with top margin 10, vertical gap 25, horizontal gap 10 and padding 10/5/10/5
        // for left, top, right and bottom, in the helper's own units.
        layoutHelper = new GridLayoutHelper(1);
        layoutHelper.setMarginTop(10);
        layoutHelper.setVGap(25);
        layoutHelper.setHGap(10);
        layoutHelper.setPadding(10,5,10,5);

    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @NonNull
    public CommoditDataHolder createShopHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jd_bean,parent,false);
        return new CommoditDataHolder(view);
    }

    public void bindShop(@NonNull CommoditDataHolder holder, final int position){
        // The position indexes shops directly, so list order is row order.
        ShopInfo shop = shops.get(position);
        holder.tv_jd_bean_shop_name.setText(shop.getShopName());


        // The lambda captures the position at bind time, so the callback gets the row's index from
        // its last bind.
        holder.baseview.setOnClickListener(view -> onItemClick(position,view));
    }

    private void onItemClick(final int position, View view){
        listener.onShopClick(position);
    }

    @Override
    public int getItemCount(){
        return shops.size();
    }
    public void setListener(ShopClickListener listener){
        this.listener = listener;
    }

    /**
     * Callers subclass this and override the protected onShopClick to receive the tapped row's
     * index.
     */
    public abstract static class ShopClickListener{
        protected abstract void onShopClick(int position);
    }

    public class CommoditDataHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_jd_bean_shop_name)
        TextView tv_jd_bean_shop_name;

        @BindView(R.id.baseview)
        RCRelativeLayout baseview;
        public CommoditDataHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
