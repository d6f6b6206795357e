package com.zenleno.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.g;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.m;

/**
 * 图片请求构建器，链式调用均返回本类型
 */
public class GlideRequest<TranscodeType> extends j implements Cloneable {
    /**
     * Request builder whose overrides forward to the named methods below, so every chained call
     * keeps the GlideRequest<TranscodeType> type.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@Nullable Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull g priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull com.bumptech.glide.load.b.j strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull com.bumptech.glide.load.b_2 format) {
        return format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull com.bumptech.glide.load.g key) {
        return signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull h option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull m transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull com.bumptech.glide.load.resource.a.m strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(@NonNull Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 a(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    /**
     * a(), c() and clone() all map to cloneRequest so a copy of the request keeps this subclass
     * type.
     */
    @Override
    @CheckResult
    public j a() {
        return cloneRequest();
    }

    /**
     * Two overloads lead to apply: a() returns the request type, b() returns the options type.
     */
    @Override
    @CheckResult
    @NonNull
    public j a(@NonNull com.bumptech.glide.e.a_2 options) {
        return apply(options);
    }

    /**
     * listener replaces any earlier listeners, while addListener at b() adds one more.
     */
    @Override
    @CheckResult
    @NonNull
    public j a(@Nullable com.bumptech.glide.e.g listener) {
        return listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public j a(@NonNull l options) {
        return transition(options);
    }

    /**
     * Integer, Object and String loads keep separate overloads so Java resolves each argument type
     * to its own super call.
     */
    @Override
    @CheckResult
    @NonNull
    public j a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public j a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public j a(@Nullable String string) {
        return load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 b(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 b(int width, int height) {
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 b(@NonNull com.bumptech.glide.e.a_2 options) {
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 b(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public j b(@Nullable com.bumptech.glide.e.g listener) {
        return addListener(listener);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.e.a_2 c() {
        return cloneRequest();
    }

    @Override
    @CheckResult
    public Object clone() {
        return cloneRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 f() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 g() {
        return fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 h() {
        return centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 i() {
        return circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 j() {
        return dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.a_2 k() {
        return dontAnimate();
    }

    /**
     * Package-private, so only code in this package constructs requests; the arguments are passed
     * straight to the base request.
     */
    GlideRequest(@NonNull com.bumptech.glide.c_2 glide, @NonNull k requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each named method calls the matching super method and casts the result; the cast holds only
     * while the base returns this or a same-type copy.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The multiplier must lie between 0.0 and 1.0, as the FloatRange annotation states.
        return (GlideRequest) super.a(multiplier);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With flag true, the load uses only cached data and fetches nothing.
        return (GlideRequest) super.a(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.b.j strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull g priority) {
        return (GlideRequest) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // With skip true, the memory cache is bypassed for this request.
        return (GlideRequest) super.b(skip);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.g key) {
        return (GlideRequest) super.a(key);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(@NonNull h<Y> option, @NonNull Y value) {
        // The value type Y must match the option's type.
        return (GlideRequest) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.b_2 format) {
        return (GlideRequest) super.a(format);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.a.m strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.f();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) super.g();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.h();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest) super.i();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest) super.j();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull m<Bitmap> transformation) {
        // Only Bitmap transformations are accepted through this typed entry point.
        return (GlideRequest) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) super.k();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.e.a_2<?> options) {
        // Merges the given options into this request; later settings take precedence.
        return (GlideRequest) super.a(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull l<?, ? super TranscodeType> options) {
        // The transition must accept TranscodeType or a supertype of it.
        return (GlideRequest) super.a(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable com.bumptech.glide.e.g<TranscodeType> listener) {
        // Replaces every earlier listener; a null argument leaves the request with none.
        return (GlideRequest) super.a(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable com.bumptech.glide.e.g<TranscodeType> listener) {
        // Appends to existing listeners instead of replacing them.
        return (GlideRequest) super.b(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // The model may be null, as the Nullable annotation allows.
        return (GlideRequest) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Takes a drawable or raw resource id, which may be null.
        return (GlideRequest) super.a(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        // Goes to the super copy method directly, since calling a() here would come back to this
        // method and recurse without end.
        return (GlideRequest) super.a();
    }
}
