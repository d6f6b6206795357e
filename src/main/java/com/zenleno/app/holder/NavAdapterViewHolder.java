/*
 * Shows one navigation entry as an icon and a title inside a transformerslayout menu, taking the
 * text and the image URL from a LinkInfo.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenleno.app.R;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.utils.ImageLoader;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<LinkInfo> {


    private ImageView iconView;
    private TextView textView;

    public NavAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        iconView = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
        textView = (TextView) itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<LinkInfo> data, @Nullable LinkInfo item, int position) {
        // A null item returns early and leaves the views as the previous bind set them; otherwise
        // the icon loads with a circle drawable as its placeholder.
        if (item == null) {
            return;
        }
        textView.setText(item.getLinkTitle());
        ImageLoader.loadImageWithPlaceholder(context, item.getLinkUrl(), iconView, R.drawable.shape_index_circle_button);
    }
}
