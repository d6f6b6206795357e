/*
 * Sets Glide's app-wide configuration. applyOptions enlarges the device's default memory cache and
 * bitmap pool by 20 percent, puts a disk cache in a "g" folder of internal cache storage, and
 * makes RGB_565 the preferred decode format. registerComponents routes every GlideUrl fetch
 * through an OkHttp client with header-level logging sent to logOkHttp. isManifestParsingEnabled
 * returns false, so Glide skips scanning the manifest for older-style modules.
 */
package com.zenleno.app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.zenleno.app.utils.LogUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideConfigModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        //根据内存大小的1.2倍来做缓存
        MemorySizeCalculator.Builder calculator = new MemorySizeCalculator.Builder(context);
        int defaultMemoryCacheSize = calculator.build().getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.build().getBitmapPoolSize();
        // Both sizes start from Glide's per-device defaults, and the int cast drops the fraction:
        // a 20,000,001-byte default becomes 24,000,001.2 and then 24,000,001.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        // 内存缓存
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        // 磁盘缓存
        long diskCacheSizeBytes = 1024 * 1024 * 1024;
        // 1024 * 1024 * 1024 is computed in int as 1,073,741,824 bytes (1 GiB), which is still
        // below Integer.MAX_VALUE before it widens to long.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "g", diskCacheSizeBytes));
        // Bitmap 缓存
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        builder.setDefaultRequestOptions(new RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull  Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.Registry registry) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okhttp3.logging.HttpLoggingInterceptor.Level loggingLevel = okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS;
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> {
                GlideConfigModule.logOkHttp(message);
        });
        loggingInterceptor.setLevel(loggingLevel);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        // replace removes Glide's default GlideUrl loader, so network images use this client;
        // HEADERS logs request and response lines with their headers but not bodies.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(okHttpClientBuilder.build()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }


    private static void logOkHttp(String info) {
        LogUtils.logLong("glide_okhttp", info);
    }
}
