/*
 * Binds one OrderInfo2 item into a grid menu cell. initView runs first and caches the icon and
 * name views. onBind then copies the item's getOrderPic value into the name text and passes its
 * getOrderRemark value to ImageLoader.loadImage for the icon.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenleno.app.R;
import com.zenleno.app.bean.OrderInfo2;
import com.zenleno.app.utils.ImageLoader;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

/**
 * Holder for one menu cell of a TransformersLayout grid; the library calls initView(View) to find
 * the views, then onBind(Context, ...) to bind each item.
 */
public class AppMenuAdapter extends Holder<OrderInfo2> {


    private ImageView icon;
    private TextView nameView;
    public AppMenuAdapter(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        this.icon  = view.findViewById(R.id.iv_gridview_menu_image);
        this.nameView = view.findViewById(R.id.tv_personal_item_name);
    }

    @Override
    public void onBind(Context context, List<OrderInfo2> data, @Nullable OrderInfo2 item, int position) {
        // A null item returns before anything is set, so a recycled cell keeps whatever it showed
        // last.
        if(item == null){
            return;
        }
        this.nameView.setText(item.getOrderPic());
        // Any exception from image loading is swallowed; the name set just above stays in place
        // and the icon keeps its previous content.
        try{
            ImageLoader.loadImage(context, item.getOrderRemark(), this.icon);
        }catch (Exception ignored){}

    }
}
