/*
 * Shows a list of long detail images, one per row in a one-column grid, each drawn at the fixed
 * width passed to the constructor. When Glide finishes loading an image, its listener works out
 * the height that keeps the aspect ratio at that width. That height is stored in heightCache under
 * the URL. Later binds of the same URL apply it before loading, so the row gets its final size at
 * once instead of starting from the placeholder's size. When a holder is recycled, its image is
 * cleared and its Glide request is cancelled. setImages swaps the URL list and rebinds every row
 * while keeping the cache.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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

/**
 * 京东商品详情-详情长图部分适配器
 */
public class JDGoodsDetailImageMoreAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private List<String> imageUrls;
    /**
     * A single column, so each image fills its own row.
     */
    private GridLayoutHelper layoutHelper;
    private int viewType = -1;
    private int imageWidth;
    /**
     * Measured pixel heights keyed by image URL. Rows with the same URL share one entry, and the
     * map survives setImages.
     */
    private HashMap<String, Integer> heightCache;

    public JDGoodsDetailImageMoreAdapter(Context context, List<String> imageUrls, int viewType, int imageWidth) {
        this.imageUrls = imageUrls;
        layoutHelper = new GridLayoutHelper(1);
        this.context = context;
        this.viewType = viewType;
        this.imageWidth = imageWidth;
        heightCache = new HashMap<>();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders come only from createItemHolder, so every holder passed in is an ImageHolder.
        bindItem((ImageHolder) viewHolder, i);
    }

    /**
     * 自定义 LayoutHelper
     */
    public GridLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 创建viewHolder
     */
    public ImageHolder createItemHolder(ViewGroup parent, int type) {
        if (type == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jd_goods_detail_image, parent, false);
            ImageHolder holder = new ImageHolder(view);

            return holder;
        }

        return null;
    }


    /**
     * 绑定
     */
    public void bindItem(ImageHolder holder, int i) {

        List<String> value = imageUrls;

        if (value == null) {
            return;
        }
        int position = i;
        if (value.size() == 0) {
            return;
        }


        // i indexes imageUrls directly; getItemCount reports the list size, so i is in range.
        final String url = value.get(position);

        final ImageView picture = holder.picture;

        // The cast requires the image's parent in item_jd_goods_detail_image to be a LinearLayout.
        // Width is forced to imageWidth on every bind, so reused views start from the same width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picture.getLayoutParams();
        params.width = imageWidth;

        // 已加载过的图片使用缓存的高度
        if (heightCache.containsKey(url)) {
            Integer h = heightCache.get(url);
            params.height = h.intValue();
        } else {
            // Unmeasured images wrap the placeholder until onResourceReady sets the real height.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        picture.setLayoutParams(params);

        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888);


        // PREFER_ARGB_8888 asks for full 32-bit colour decoding, and dontAnimate makes the loaded
        // image replace the placeholder at once with no fade.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.detail_images_loading)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling. No
                        // height is cached, so the next bind of this URL wraps content again.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (picture == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the box computed below; that box keeps
                        // the image's aspect ratio, so the picture keeps its proportions.
                        if (picture.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            picture.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = picture.getLayoutParams();
                        // Height keeps the aspect ratio at the usable width. Example: imageWidth
                        // 1080, no padding and a 750×1500 image give a scale of 1.44 and a height
                        // of 2160. Horizontal padding is taken off the width, and vertical padding
                        // is added back to the height.
                        int vw = imageWidth - picture.getPaddingLeft() - picture.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = (int) (resource.getIntrinsicHeight() * scale) + picture.getPaddingTop() + picture.getPaddingBottom();
                        params.height = vh;

                        // Cached so later binds of this URL size the row before the image arrives.
                        heightCache.put(url, params.height);
                        // false lets Glide still put the drawable into the ImageView.
                        return false;
                    }


                })
                .apply(requestOptions)
                .dontAnimate()
                .into(picture);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * 返回数据项数量
     */
    @Override
    public int getItemCount() {
        // No list yet means no rows.
        if (this.imageUrls == null) {
            return 0;
        }

        return imageUrls.size();
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        public ImageHolder(View itemView) {
            super(itemView);

            picture = (ImageView) itemView.findViewById(R.id.jd_item_detail_pic);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleImageHolder((ImageHolder) holder);
    }

    public void recycleImageHolder(@NonNull ImageHolder holder) {
        LogStub.logDebug("onViewRecycled");
        // Clearing the drawable and the Glide request stops a load started for an earlier URL from
        // landing in the reused view.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.jd_item_detail_pic);
        if (imageView != null) {
            imageView.setImageDrawable(null);
            Glide.with(imageView.getContext()).clear(imageView);
        }
        super.onViewRecycled(holder);
    }

    public void setImages(List<String> urls) {
        this.imageUrls = urls;
        // Every row is rebound; heights already cached for URLs that are still in the new list are
        // reused.
        notifyDataSetChanged();
    }

}
