package com.zenleno.app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.e.h;
import com.bumptech.glide.load.b.a.k;
import com.bumptech.glide.load.b.b.f_2;
import com.bumptech.glide.load.b.b.g;
import com.bumptech.glide.load.b.b.i;
import com.zenleno.app.utils.LogUtils;

import java.io.InputStream;

import okhttp3.ab;

public class GlideConfigModule extends com.bumptech.glide.c.a_2 {

    /**
     * Sizes Glide's memory cache and bitmap pool at 1.2 times the calculator defaults, e.g. a 20
     * MB default becomes 24 MB.
     */
    @Override
    public void a(Context context, com.bumptech.glide.d_2 builder) {
        //根据内存大小的1.2倍来做缓存
        i.a_2 calculator = new i.a_2(context);
        int defaultMemoryCacheSize = calculator.a().a();
        int defaultBitmapPoolSize = calculator.a().b();
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        // 内存缓存
        builder.a(new g(customMemoryCacheSize));
        // 磁盘缓存
        long diskCacheSizeBytes = 1024 * 1024 * 1024;
        builder.a(new f_2(context, "g", diskCacheSizeBytes));
        // Bitmap 缓存
        builder.a(new k(customBitmapPoolSize));

        // Default request options decode as RGB_565, halving bitmap memory against ARGB_8888 but
        // dropping alpha.
        builder.a(new h().a(com.bumptech.glide.load.b_2.PREFER_RGB_565));
    }

    /**
     * Routes Glide network loads through an OkHttp client that logs request and response headers.
     */
    @Override
    public void a(@NonNull  Context context, @NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.i registry) {
        ab.a_2 okHttpClientBuilder = new ab.a_2();
        okhttp3.a.a_2.a_3 loggingLevel = okhttp3.a.a_2.a_3.HEADERS;
        okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2(message -> {
                GlideConfigModule.logOkHttp(message);
        });
        loggingInterceptor.a(loggingLevel);
        okHttpClientBuilder.a(loggingInterceptor);
        registry.b(com.bumptech.glide.load.c.g.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2(okHttpClientBuilder.C()));
    }

    /**
     * Returning false keeps Glide from also parsing manifest-declared modules.
     */
    @Override
    public boolean c() {
        return false;
    }


    private static void logOkHttp(String info) {
        LogUtils.logLong("glide_okhttp", info);
    }
}
