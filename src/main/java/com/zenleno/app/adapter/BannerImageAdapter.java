/*
 * Shows a list of OptionItem values as banner pages. onCreateHolder inflates a RelativeLayout
 * page, rounds its corners on API 21 and above, and wraps it in ImageHolder. onBindView loads each
 * item's getDescription value with Glide into that holder's image. A spinning
 * CircularProgressDrawable is the placeholder and is stopped when the request succeeds or fails.
 * The context from the constructor drives both Glide and the spinner.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.zenleno.app.R;
import com.zenleno.app.bean.OptionItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<OptionItem, BannerImageAdapter.ImageHolder> {
    /**
     * If this is null, bindImage returns at once and no page is loaded.
     */
    private Context context;

    public BannerImageAdapter(Context context, List<OptionItem> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout view = (RelativeLayout) BannerUtils.getView(parent, R.layout.layout_banner_image);
        // Corner rounding of 15 is applied only from API 21; older devices keep square pages.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(view, 15);
        }
        return new ImageHolder(view);
    }
    @Override
    public void onBindView(ImageHolder holder, OptionItem data, int position, int size) {
        bindImage(holder, data, position, size);
    }

    public void bindImage(ImageHolder holder, OptionItem data, int position, int size) {
        if(context == null){
            return;
        }
        // Asks Glide to decode bitmaps in the 32-bit ARGB_8888 format.
        RequestOptions options =
                new RequestOptions()
                        .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
        // Each bind creates and starts its own spinner. The listener below stops that same
        // instance.
        final CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        drawable.setColorSchemeColors(Color.parseColor("#EA62A3"), Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
        drawable.setCenterRadius(30f);
        drawable.setStrokeWidth(5f);
        drawable.start();
        RequestBuilder builder = com.bumptech.glide.Glide.with(context).load(data.getDescription());
        ((RequestBuilder) ((RequestBuilder) builder.placeholder(drawable)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                drawable.stop();
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                drawable.stop();
                // Returning false lets Glide set the loaded drawable into the ImageView as usual.
                return false;
            }
        }).apply(options).into(holder.imageView);
    }

    /**
     * Holds the page's image view, found once when the page is created.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_banner_image);
        }
    }
}
