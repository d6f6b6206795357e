/*
 * Fills a vlayout section with image rows, one per ShareParams item, each showing the image found
 * under that item's "image" key. While Glide loads that image, a loading image is shown in a
 * separate view, and the request listener hides that view on success or failure. Tapping the image
 * reports its position to the ImageClickListener given at construction. The context Glide uses is
 * taken from the parent in onCreateViewHolder, so holders must be created before any bind.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenleno.app.R;
import com.zenleno.app.customview.CircleProgressView;
import com.zenleno.app.customview.ShareParams;

import java.util.List;

public class OneNLayoutAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<ShareParams> items;
    private int viewType;
    private ImageClickListener listener;

    public OneNLayoutAdapter(LayoutHelper layoutHelper, List<ShareParams> items, int viewType, ImageClickListener listener) {
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the Glide calls in bindViewHolder; each holder creation overwrites it with the
        // parent's context.
        context = parent.getContext();
        return createImageHolder(parent, viewType);
    }

    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_n_layout, parent, false);
            return new ImageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);

    }

    public void bindViewHolder(ImageViewHolder holder, int position) {
        String url = items.get(position).get("image");
        holder.loadingImage.setVisibility(View.VISIBLE);
        // The same ARGB_8888 decode option is applied to both the loading image and the real
        // image.
        final RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(context).load(R.mipmap.goods_loading).apply(options).into(holder.loadingImage);

        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.loadingImage.setVisibility(View.GONE);
                // Returning false lets Glide go on to handle the target itself, so the image view
                // is still updated after the loading view is hidden.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.loadingImage.setVisibility(View.GONE);
                return false;
            }
        }).apply(options).into(holder.image);

        // A new listener is made on each bind and captures that bind's position, so a recycled
        // holder reports the item it currently shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(position);
            }
        });
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView loadingImage;
        CircleProgressView progressView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            loadingImage = itemView.findViewById(R.id.iv_loading);
            progressView = itemView.findViewById(R.id.progressView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        // One row per item, all with the same view type, so every row inflates the same layout.
        return items.size();
    }

    public interface ImageClickListener {
        /**
         * The position is the index that bindViewHolder used with items.get for the tapped row.
         */
        void onItemClick(int position);
    }
}
