/*
 * Shows goods detail images in a single-column staggered vlayout section, one image per item, each
 * loaded with Glide at a fixed width given to the constructor. The item count follows the URL
 * list. Binding sizes the image view and starts a cross-fading load. Recycling clears the view and
 * cancels its Glide request, so a reused holder neither keeps nor receives a previous image.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenleno.app.R;
import com.zenleno.app.utils.LogStub;

import java.util.List;

public class PddGoodsDetailImageMoreAdapter extends DelegateAdapter.Adapter {
    private StaggeredGridLayoutHelper layoutHelper;
    private Context context;
    private List<String> imageUrls;
    private int viewType = -1;
    private int imageWidth;

    public PddGoodsDetailImageMoreAdapter(Context context, List<String> imageUrls, int viewType, int imageWidth) {
        this.imageUrls = imageUrls;
        // A lane count of 1 gives one column, so every image spans the section.
        this.layoutHelper = new StaggeredGridLayoutHelper(1);
        this.context = context;
        this.viewType = viewType;
        this.imageWidth = imageWidth;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    public StaggeredGridLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleItemHolder((ImageHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ImageHolder) holder, position);
    }

    public ImageHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdd_goods_detail_image, parent, false);

            return new ImageHolder(itemView);
        }
        return null;
    }


    public void bindItemHolder(ImageHolder holder, int position) {
        // A null or empty list also makes getItemCount return 0, so these early returns only
        // matter for direct calls.
        if (imageUrls == null) {
            return;
        }
        if (imageUrls.size() == 0) {
            return;
        }
        String url = imageUrls.get(position);
        // The cast requires the image view's parent in item_pdd_goods_detail_image to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = (int) (float) imageWidth;
        holder.imageView.setLayoutParams(params);
        // Glide is asked for an image bounded by the fixed width, with Integer.MAX_VALUE as the
        // height bound.
        Glide.with(context).load(url).apply(new RequestOptions().override(params.width, Integer.MAX_VALUE)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imageView);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    public void recycleItemHolder(@NonNull ImageHolder holder) {
        LogStub.logDebug("onViewRecycled");
        // Looks the image view up again by the same id the holder used in its constructor.
        ImageView imageView = holder.itemView.findViewById(R.id.pdd_item_graphic_pic);
        if (imageView != null) {
            imageView.setImageDrawable(null);
            // Clearing through Glide also cancels a pending load, so a late result cannot land in
            // the view after it is bound to another URL.
            Glide.with(imageView.getContext()).clear(imageView);
        }
        super.onViewRecycled(holder);
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pdd_item_graphic_pic);
        }
    }

}
