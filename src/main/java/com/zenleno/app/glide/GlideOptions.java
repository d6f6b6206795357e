package com.zenleno.app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.e.h;
import com.bumptech.glide.g;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.m;

/**
 * 请求配置，链式调用均返回本类型
 */
public final class GlideOptions extends h implements Cloneable {
    /**
     * Options subclass whose overrides forward to the named methods below, so chained calls return
     * GlideOptions instead of the base type.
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
    public com.bumptech.glide.e.a_2 a(@NonNull j strategy) {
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
    public com.bumptech.glide.e.a_2 a(@NonNull com.bumptech.glide.load.h option, @NonNull Object value) {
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

    /**
     * Both copy entry points go through cloneOptions so a clone keeps the GlideOptions type.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.e.a_2 c() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    public Object clone() {
        return cloneOptions();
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
     * lock and autoClone carry no CheckResult because they change this instance's state rather
     * than only returning a new copy.
     */
    @Override
    @NonNull
    public com.bumptech.glide.e.a_2 l() {
        return lock();
    }

    @Override
    @NonNull
    public com.bumptech.glide.e.a_2 m() {
        return autoClone();
    }

    /**
     * Each named method calls the matching super method and casts the result; the cast holds only
     * while the base class returns this or a copy of the same runtime type.
     */
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The multiplier must lie between 0.0 and 1.0, as the FloatRange annotation states.
        return (GlideOptions) super.a(multiplier);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // With flag true, the load uses only cached data and fetches nothing.
        return (GlideOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull j strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull g priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        // With skip true, the memory cache is bypassed for this request.
        return (GlideOptions) super.b(skip);
    }

    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull com.bumptech.glide.load.g key) {
        return (GlideOptions) super.a(key);
    }

    @CheckResult
    public GlideOptions cloneOptions() {
        // Goes to the super copy method directly, since calling c() here would come back to this
        // method and recurse without end.
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull com.bumptech.glide.load.h<Y> option, @NonNull Y value) {
        // The value type Y must match the option's type.
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull com.bumptech.glide.load.b_2 format) {
        return (GlideOptions) super.a(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull com.bumptech.glide.load.resource.a.m strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.g();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.i();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.j();
    }

    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull m<Bitmap> transformation) {
        // Only the Bitmap transformation is typed here; the overridden forwarder takes a raw type.
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.k();
    }

    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull com.bumptech.glide.e.a_2<?> options) {
        // Merges the given options into this one; later settings take precedence.
        return (GlideOptions) super.b(options);
    }

    @NonNull
    public GlideOptions lock() {
        // After locking, further changes are expected to fail unless autoClone is set.
        return (GlideOptions) super.l();
    }

    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.m();
    }
}
