/*
 * Binds one row showing a single image whose URL is read from the bound ShareParams under the key
 * "image", and provides the layout helper that places such rows in a vlayout list. Each bind
 * builds a fresh spinning progress drawable and uses it as the Glide placeholder. The request
 * listener stops that spinner once the load ends, whether it succeeded or failed.
 * getLinearLayoutHelper is static and is used when the section is set up, not while binding.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.utils.AndroidUtils;

public class LinearOneNHolder extends VBaseHolder<ShareParams> {

    public LinearOneNHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(int position, ShareParams shareParams) {

        super.setData(position, shareParams);

        String coverUrl = shareParams.get("image");

        ImageView imageView = get(R.id.iv_image);


        // Asks Glide to decode with full 32-bit ARGB color rather than a smaller pixel format.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888);

        // A new spinner is made on every bind, so each request stops only its own drawable;
        // start() must run here or the placeholder would not animate.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(mContext);
        progressDrawable.setColorSchemeColors(Color.parseColor("#EA62A3"), Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
        progressDrawable.setCenterRadius(30f);
        progressDrawable.setStrokeWidth(5f); // set stroke width
        progressDrawable.start();


        Glide.with(mContext).load(coverUrl).placeholder(progressDrawable).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                // Both callbacks return false, so Glide still sets the error or loaded image on
                // the view itself; the listener only stops the spinner.
                progressDrawable.stop();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressDrawable.stop();
                return false;
            }
        }).apply(requestOptions).into(imageView);
    }

    public static LayoutHelper getLinearLayoutHelper(Context context) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The same 8dp value, converted to pixels, becomes both the left and right margin; top and
        // bottom margins are not set.
        int padding = AndroidUtils.dpToPx(context, 8.0F);
        linearLayoutHelper.setMarginRight(padding);
        linearLayoutHelper.setMarginLeft(padding);
        return linearLayoutHelper;
    }

}
