/*
 * Shows a list of image URLs as full-width pictures in a one-column staggered vlayout section,
 * with each view's height taken from the loaded image's aspect ratio. bindItem fixes the width to
 * itemWidth and takes the height from heightCache if the URL has been measured, or wraps it if
 * not, then starts a Glide load. When the image arrives, onResourceReady scales the height to the
 * width and stores it in heightCache under the URL, so binding the same URL again gets its final
 * size at once. Recycling clears the drawable and the Glide request, and setImages swaps the list
 * and rebinds the whole section.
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

public class SuningGoodsDetailImageMoreAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private StaggeredGridLayoutHelper layoutHelper;
    private int viewType = -1;
    private List<String> images;

    private int itemWidth;
    /**
     * Keyed by URL, so duplicate URLs share one height; setImages leaves the entries in place.
     */
    private HashMap<String, Integer> heightCache;

    public SuningGoodsDetailImageMoreAdapter(Context context, List<String> images, int viewType, int itemWidth) {

        this.images = images;
        // One lane, so each image spans the full section width.
        this.layoutHelper = new StaggeredGridLayoutHelper(1);
        this.context = context;
        this.viewType = viewType;
        this.itemWidth = itemWidth;

        heightCache = new HashMap<>();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    public StaggeredGridLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_goods_detail_image, parent, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(itemView);
            return imageViewHolder;
        }
        return null;
    }


    public void bindItem(ImageViewHolder holder, int position) {
        // With a null or empty list getItemCount is 0, so these checks only matter if the list
        // shrinks without a refresh.
        if (null == images) return;
        if (images.size() == 0) return;
        String url = images.get(position);

        final ImageView imageView = holder.imageView;

        // The cast requires the image view's parent in item_vip_goods_detail_image to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (heightCache.containsKey(url)) {
            layoutParams.height = heightCache.get(url);
        } else {
            // Unknown height wraps the placeholder until onResourceReady measures the image.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView.setLayoutParams(layoutParams);

        // ARGB_8888 decodes full colour with alpha instead of Glide's default format.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);

        Glide.with(context).load(url).placeholder(R.mipmap.detail_images_loading).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) return false;
                // FIT_XY stretches the drawable to fill the box sized below, so the computed
                // height matches what is drawn.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // 通过 宽的比例 计算 高
                // The width is the one set above, since an image from the memory cache can arrive
                // before the view is laid out.
                float ratio = (float) (itemWidth - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) resource.getIntrinsicWidth();

                // Example: itemWidth 1080 with no padding and a 750 by 1500 image gives a ratio of
                // 1.44 and a height of 2160.
                params.height = (int) (ratio * resource.getIntrinsicHeight()) + imageView.getPaddingTop() + imageView.getPaddingBottom();

                heightCache.put(url, params.height);

                // Returning false lets Glide put the drawable into the view itself.
                return false;

            }
        }).apply(options).dontAnimate().into(imageView);

    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.vip_item_graphic_pic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        if (null == images) return 0;
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleItemView((ImageViewHolder) holder);
    }

    /**
     * Clearing cancels any pending load, so a late result cannot land in the view after it is
     * reused for another URL.
     */
    public void recycleItemView(@NonNull ImageViewHolder holder) {
        LogStub.logDebug("onViewRecycled");
        ImageView imageView = holder.itemView.findViewById(R.id.vip_item_graphic_pic);
        if (imageView != null) {
            imageView.setImageDrawable(null);
            Glide.with(imageView.getContext()).clear(imageView);
        }
        super.onViewRecycled(holder);
    }

    public void setImages(List<String> images) {
        this.images = images;
        // Rebinds every row, since positions in the new list are not matched against the old one.
        notifyDataSetChanged();
    }
}
