/*
 * Shows a list of image URLs as full-width pictures in a one-column vlayout staggered grid. Each
 * bind sets the image view's width to the constructor's width. Its height comes from a per-URL
 * value in heightCache, or wrap-content before the first load. A Glide listener measures each
 * loaded drawable, scales its height to the fixed width and stores it in heightCache, so later
 * binds of the same URL start at the right size. recycleImage clears the view and its Glide
 * request when a holder is recycled, and setImageUrls swaps the list and redraws.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenleno.app.R;
import com.zenleno.app.utils.LogStub;

import java.util.HashMap;
import java.util.List;

public class VipGoodsDetailImageMoreAdapter extends DelegateAdapter.Adapter {
    private StaggeredGridLayoutHelper layoutHelper;
    private Context context;
    private List<String> imageUrls;
    private int viewType = -1;
    private int imageWidth;

    /**
     * Maps a URL to its measured pixel height; duplicate URLs share one entry.
     */
    private HashMap<String, Integer> heightCache;

    public VipGoodsDetailImageMoreAdapter(Context context, List<String> imageRes, int viewType, int width) {
        this.imageUrls = imageRes;
        // One span, so the images stack in a single column.
        layoutHelper = new StaggeredGridLayoutHelper(1);
        this.context = context;
        this.viewType = viewType;
        this.imageWidth = width;
        heightCache = new HashMap<>();
    }

    public StaggeredGridLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any other view type yields null; getItemViewType always reports this.viewType, so the
        // inflate branch is taken for this adapter's items.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_goods_detail_image, parent, false);
            return new ImageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // This override does not call super itself; recycleImage does, after clearing the image.
        recycleImage((ImageViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in bindImage.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    public void bindImage(ImageViewHolder holder, int position) {
        if (imageUrls == null) {
            return;
        }
        if (imageUrls.size() == 0) {
            return;
        }
        String url = imageUrls.get(position);
        ImageView imageView = holder.imageView;

        // The cast requires the image view's parent in item_vip_goods_detail_image to be a
        // LinearLayout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = imageWidth;
        if (heightCache.containsKey(url)) {
            params.height = heightCache.get(url);
        } else {
            // Before the first load the height wraps the placeholder. The listener below
            // replaces it with the measured value.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView.setLayoutParams(params);

        // Decodes in 32-bit ARGB_8888 rather than a lower-memory format.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.detail_images_loading);
        RequestBuilder<Drawable> listener = requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself; no height is cached, so
                // the next bind of this URL wraps content again.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) {
                    return false;
                }
                // FIT_XY stretches the drawable to the box, and the height below follows the
                // image's aspect ratio, so the picture keeps its proportions.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Height follows the content width set above, which holds even before layout. A
                // 1080 px view with no padding and a 540x900 image gives scale 2 and a height of 1800.
                int vw = imageWidth - imageView.getPaddingLeft() - imageView.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = (int) (scale * resource.getIntrinsicHeight()) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                params.height = vh;
                heightCache.put(url, params.height);
                // Returning false lets Glide still set the drawable on the view.
                return false;
            }
        });
        // dontAnimate skips the cross-fade from the placeholder.
        listener.apply(options).dontAnimate().into(imageView);
    }

    public void recycleImage(@NonNull ImageViewHolder holder) {
        LogStub.logDebug("onViewRecycled");
        ImageView imageView = holder.itemView.findViewById(R.id.vip_item_graphic_pic);
        if (imageView != null) {
            // Clearing the drawable and the Glide request stops a pending load from delivering an
            // old image into a holder that gets rebound to another URL.
            imageView.setImageDrawable(null);
            Glide.with(imageView.getContext()).clear(imageView);
        }
        super.onViewRecycled(holder);
    }

    public void setImageUrls(List<String> imageUrls) {
        // heightCache is not cleared, so URLs seen before keep their measured heights in the new
        // list.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.vip_item_graphic_pic);
        }
    }

}
