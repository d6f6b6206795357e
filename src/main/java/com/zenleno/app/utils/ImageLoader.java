/*
 * Static Glide helpers that each start one load into an ImageView from a Context and a URL or
 * resource id. They differ only in request options: ARGB_8888 decode, cross-fade, fixed decode
 * size, placeholder and error images, and circle or rounded corners. The second half are the names
 * screens call, and each forwards to one loader. No state is shared: every call builds a fresh
 * request, and Glide.with(context) binds its lifetime to that context. Where no transform is set,
 * Glide picks one from the ImageView's scaleType.
 */
package com.zenleno.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenleno.app.R;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import org.greenrobot.eventbus.EventBus;

/**
 * Glide 图片加载工具类。
 */
public class ImageLoader {

    /**
     * loadBitmap
     *
     * @param context   上下文
     * @param url       图片url地址
     * @param imageView 要加载的ImageView
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) {

        // dontTransform turns off every transform, including the one Glide would otherwise choose
        // from the ImageView's scaleType. The bitmap is handed over as decoded, and the view's
        // scaleType alone positions it.
        Glide.with(context)
                .load(url)
                .dontTransform()
                .into(imageView);
    }

    /**
     * loadArgb
     *
     * @param context   上下文
     * @param url       图片url地址
     * @param imageView 要加载的ImageView
     */
    public static void loadArgbWithListener(Context context, String url, ImageView imageView) {

        // PREFER_ARGB_8888 asks for 4 bytes per pixel; it is only a preference, so the decoder may
        // not honour it.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);

        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, which tells Glide the event was not consumed.
                    // Glide therefore still sets the image on success and runs its own failure
                    // handling; returning true would leave the view unchanged.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);

    }

    /**
     * 阿里CDN的长图会额外创建一个去掉末尾12个字符的请求，实际显示原地址
     */
    public static void loadTrimmedAlicdn(Context context, String url, ImageView imageView, Boolean isLongImage) {

        // The trimmed string is built only for a long image whose URL contains alicdn.com. It is
        // the URL minus its last 12 characters, so a 50-character URL yields 38; otherwise it is
        // empty. A flagged URL needs at least 12 characters, or substring throws.
        String trimImageWidth = isLongImage && url.contains("alicdn.com") ? url.substring(0, url.length() - 12) : "";
        Glide.with(context)
                .load(trimImageWidth);

        // The view always gets the untrimmed url, fitted inside the view with fitCenter and
        // cross-faded in. The listener again returns false, so Glide handles both outcomes.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    /**
     * Cross-fade plus the ARGB preference. No crop is requested, so any crop comes from the
     * ImageView's scaleType.
     */
    public static void loadCenterCropArgb(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView);
    }

    /**
     * Same as loadCenterCropArgb but without the cross-fade, so the image appears at once.
     */
    public static void loadArgb(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView);
    }

    /**
     * defaultPhoto must be a drawable resource id; it is shown until the request finishes.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int defaultPhoto) {

        Glide.with(context)
                .load(url)
                .placeholder(defaultPhoto)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView);
    }

    /**
     * fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
     * nothing is cropped; it also cross-fades.
     */
    public static void loadNoAnimateCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Glide defaults only: no transition, no placeholder and no size override.
     */
    public static void loadPlain(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Sets only a cross-fade. loadCenterCropDefault, loadCenterCropFallback, loadCenterCropRetry
     * and loadCenterCropOnce build the same request, so a change meant for all of them must be
     * made in each.
     */
    public static void loadCenterCrop(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载时显示圆形进度，加载结束后停止进度动画
     */
    public static void loadWithProgress(Context context, String url, ImageView imageView) {

        final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        // The spinner cycles through the three given colours. The radius of 30 and stroke of 5 are
        // in pixels, not dp.
        circularProgressDrawable.setColorSchemeColors(Color.parseColor("#EA62A3"), Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
        circularProgressDrawable.setCenterRadius(30);
        circularProgressDrawable.setStrokeWidth(5);
        // The spinner is started before the request so that it animates while shown as the
        // placeholder.
        circularProgressDrawable.start();

        Glide.with(context)
                .load(url)
                .override(300, 300)
                .placeholder(circularProgressDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The spinner is stopped on both failure and success, so the animation
                        // ends once the placeholder is replaced.
                        circularProgressDrawable.stop();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Decodes to about 300x300 pixels and cross-fades, with no placeholder.
     */
    public static void loadCenterCropSized(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .apply(new RequestOptions().override(300, 300))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadCenterCropDefault(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadCenterCropFallback(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载结束后停止进度动画，并通过 EventBus 发送结果（失败 51，成功 50）和位置
     */
    public static void loadWithProgressEvent(Context context, String fileUrl, ImageView imageView, CircularProgressDrawable circularProgressDrawable, int index) {
        // The caller creates and starts the drawable; this method only stops it. index is posted
        // back so a subscriber can tell which item finished. dontAnimate makes Glide decode a
        // static image, so a GIF shows a single frame.
        Glide.with(context)
                .load(fileUrl)
                .placeholder(circularProgressDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        EventBus.getDefault().post(new com.zenleno.app.entity.ResultWrapper<>(51, index));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        EventBus.getDefault().post(new com.zenleno.app.entity.ResultWrapper<>(50, index));
                        return false;
                    }
                })
                .dontAnimate()
                .into(imageView);
    }

    public static void loadCenterCropRetry(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same request as loadPlain.
     */
    public static void loadPlainDefault(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Loads a mipmap resource id rather than a URL, replacing whatever the view showed.
     */
    public static void loadPlaceholder(Context context, ImageView imageView) {

        Glide.with(context)
                .load(R.mipmap.transparent_loading)
                .into(imageView);
    }

    /**
     * transparent_loading shows until the url's image cross-fades in.
     */
    public static void loadPlaceholderCenterCrop(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.transparent_loading)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadCenterCropOnce(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    /**
     * Decodes to about 600x600 pixels with a cross-fade.
     */
    public static void loadCenterCropLarge(Context context, String fileUrl, ImageView imageView) {
        Glide.with(context)
                .load(fileUrl)
                .apply(new RequestOptions().override(600, 600))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * gif 按 ARGB_8888 加载，其他图片做圆角处理
     */
    public static void loadGifOrRounded(Context context, String fileUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        // The test is a plain substring match anywhere in the URL, so ".../a.gif?w=1" counts as a
        // GIF. That branch keeps only the ARGB preference, with no transform.
        if (fileUrl.contains(".gif")) {
            Glide.with(context)
                    .load(fileUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // bitmapTransform builds fresh options, which drops the ARGB preference;
            // RoundedCorners(8) rounds the corners by 8 pixels.
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
            Glide.with(context)
                    .load(fileUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 头像，使用默认头像图片
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        // icon_head_boy serves as both placeholder and error image, so it shows while loading and
        // after a failure.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(context)
                .load(url)
                .error(R.mipmap.icon_head_boy)
                .placeholder(R.mipmap.icon_head_boy)
                .apply(requestOptions)
                .into(imageView);

    }

    /**
     * 圆形图片，Activity 已销毁时不加载
     */
    public static void loadCircle(Context context, String avatar, ImageView imageView) {

        // Glide.with throws for a destroyed Activity, so the load is skipped in that case. Any
        // other Context, such as an application context, goes straight through.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) return;
        }
        Glide.with(context)
                .load(avatar)
                .transform(new CircleCrop())
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(imageView);

    }

    /**
     * 圆角图片，尺寸 200x200
     */
    public static void loadRounded200(Context context, String imgUrl, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(200, 200);
        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 圆角图片，圆角取自 dimen 资源，取不到时直接使用传入值
     */
    public static void loadRoundedCorners(Context context, String imgUrl, ImageView imageView, @DimenRes int radius) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) return;
        }
        int radiusDimension = radius;
        try {
            // getDimension returns pixels as a float and the cast truncates them, so 8.6 becomes
            // 8. If radius is not a dimen id, the exception is swallowed and the raw number is
            // used as pixels, so passing 12 gives 12-pixel corners.
            radiusDimension = (int) context.getResources().getDimension(radius);
        } catch (Exception e) {
        }
        Glide.with(context)
                .load(imgUrl)
                .transform(new RoundedCorners(radiusDimension))
                .into(imageView);
    }

    // The names the screens call. Each one loads the way of the method it passes to.

    /** Loads the image with a cross-fade; see {@link #loadCenterCropDefault}. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // No placeholder or size override; any crop follows the view's scaleType.
        loadCenterCropDefault(context, url, imageView);
    }

    /** See {@link #loadTrimmedAlicdn}. */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isLongImage) {
        // isLongImage matters only for alicdn.com URLs; the view still gets url itself.
        loadTrimmedAlicdn(context, url, imageView, isLongImage);
    }

    /** See {@link #loadTrimmedAlicdn}. */
    public static void loadWithFlag(Context context, String url, ImageView imageView, boolean isLongImage) {
        // Identical to the four-argument loadImage.
        loadTrimmedAlicdn(context, url, imageView, isLongImage);
    }

    /** Poster images, in full colour; see {@link #loadArgb}. */
    public static void load(Context context, String url, ImageView imageView) {
        // No transition is set, so the poster appears as soon as it is decoded.
        loadArgb(context, url, imageView);
    }

    /** See {@link #loadWithProgressEvent}. */
    public static void load(Context context, String url, ImageView imageView,
                            CircularProgressDrawable circularProgressDrawable, int index) {
        // The caller must already have started the drawable, and index is the value subscribers
        // receive.
        loadWithProgressEvent(context, url, imageView, circularProgressDrawable, index);
    }

    /** Goods thumbnails at 300x300; see {@link #loadCenterCropSized}. */
    public static void loadGoodsImage(Context context, String url, ImageView imageView) {
        // Cross-fades in, with no placeholder while loading.
        loadCenterCropSized(context, url, imageView);
    }

    /** See {@link #loadCenterCropSized}. */
    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        // Same request as loadGoodsImage.
        loadCenterCropSized(context, url, imageView);
    }

    /** See {@link #loadCenterCropArgb}. */
    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        // Cross-fades, unlike load, which shows the image at once.
        loadCenterCropArgb(context, url, imageView);
    }

    /** See {@link #loadArgbWithListener}. */
    public static void loadBannerImageAlternative(Context context, String url, ImageView imageView) {
        // Adds fitCenter and a listener that leaves both outcomes to Glide.
        loadArgbWithListener(context, url, imageView);
    }

    /** See {@link #loadPlaceholder}. */
    public static void loadDefaultImage(Context context, ImageView imageView) {
        // No URL is involved: the view gets the transparent_loading mipmap.
        loadPlaceholder(context, imageView);
    }

    /** See {@link #loadPlaceholder}. */
    public static void showPlaceholder(Context context, ImageView imageView) {
        // Same as loadDefaultImage.
        loadPlaceholder(context, imageView);
    }

    /** See {@link #loadCenterCropFallback}. */
    public static void loadItemImage(Context context, String url, ImageView imageView) {
        // Only a cross-fade, the same as loadImage.
        loadCenterCropFallback(context, url, imageView);
    }

    /** See {@link #loadRoundedCorners}. */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView, @DimenRes int radius) {
        // radius is tried as a dimen id first and otherwise used as pixels.
        loadRoundedCorners(context, url, imageView, radius);
    }

    /** See {@link #loadRoundedCorners}. */
    public static void loadRounded(Context context, String url, ImageView imageView, @DimenRes int radius) {
        // Same as loadImageWithRadius, and skipped for a destroyed Activity.
        loadRoundedCorners(context, url, imageView, radius);
    }

    /** See {@link #loadWithPlaceholder}. */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // placeholder shows until the load finishes; decoding prefers ARGB_8888.
        loadWithPlaceholder(context, url, imageView, placeholder);
    }

    /** See {@link #loadPlainDefault}. */
    public static void displayImage(Context context, String url, ImageView imageView) {
        // Glide defaults only.
        loadPlainDefault(context, url, imageView);
    }

    /** See {@link #loadPlain}. */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        // Glide defaults only, like displayImage.
        loadPlain(context, url, imageView);
    }

    /** See {@link #loadBitmap}. */
    public static void loadImageDirect(Context context, String url, ImageView imageView) {
        // Draws the image without any transform, even one implied by scaleType.
        loadBitmap(context, url, imageView);
    }

    /** See {@link #loadCenterCropRetry}. */
    public static void loadOrderImage(Context context, String url, ImageView imageView) {
        // Only a cross-fade.
        loadCenterCropRetry(context, url, imageView);
    }

    /** See {@link #loadCenterCropOnce}. */
    public static void loadOrderGoodsImage(Context context, String url, ImageView imageView) {
        // Only a cross-fade, the same as loadOrderImage.
        loadCenterCropOnce(context, url, imageView);
    }

    /** See {@link #loadCenterCrop}. */
    public static void loadProductImage(Context context, String url, ImageView imageView) {
        // Only a cross-fade.
        loadCenterCrop(context, url, imageView);
    }

    /** See {@link #loadCenterCrop}. */
    public static void loadCenterCropImage(Context context, String url, ImageView imageView) {
        // Same request as loadProductImage.
        loadCenterCrop(context, url, imageView);
    }

    /** See {@link #loadNoAnimateCenterCrop}. */
    public static void loadSearchGoodsImage(Context context, String url, ImageView imageView) {
        // fitCenter, so the whole image shows uncropped.
        loadNoAnimateCenterCrop(context, url, imageView);
    }

    /** See {@link #loadPlaceholderCenterCrop}. */
    public static void loadCommodityImage(Context context, String url, ImageView imageView) {
        // transparent_loading shows first.
        loadPlaceholderCenterCrop(context, url, imageView);
    }

    /** See {@link #loadCenterCropLarge}. */
    public static void loadListImage(Context context, String url, ImageView imageView) {
        // Decoded to about 600x600 pixels.
        loadCenterCropLarge(context, url, imageView);
    }

    /** See {@link #loadGifOrRounded}. */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // GIF URLs get no rounding; all others get 8-pixel corners.
        loadGifOrRounded(context, url, imageView);
    }

    /** See {@link #loadRounded200}. */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // 8-pixel corners, decoded to about 200x200.
        loadRounded200(context, url, imageView);
    }

    /** See {@link #loadCircle}. */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Nothing loads if context is a destroyed Activity.
        loadCircle(context, url, imageView);
    }

    /** See {@link #loadCircle}. */
    public static void loadStoreIcon(Context context, String url, ImageView imageView) {
        // Same circle crop as loadCircleImage.
        loadCircle(context, url, imageView);
    }

    /** See {@link #loadHead}. */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // icon_head_boy shows while loading and on failure.
        loadHead(context, url, imageView);
    }
}
