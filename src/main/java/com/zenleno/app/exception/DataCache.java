package com.zenleno.app.exception;

import android.content.Context;

import java.io.File;

public class DataCache {

    private static String cachePath;

    private static com.d.a.f_2 cache;

    public static void initCachePath(Context context){
        cachePath = context.getCacheDir().getPath() + File.separator + "data-cache";
    }

    public static com.d.a.f_2 getCache(){

        if (null ==cache) {
            synchronized (com.d.a.f_2.class) {
                if (null == cache) {
                    cache=new com.d.a.f_2.a_2().b(1)
                            .a(new File(cachePath))
                            .a(new com.d.a.b.a_2())
                            .a(1024 * 1024 * 2)
                            .a(1024 * 1024 * 20L)
                            .a();
                }
            }
        }

        return cache;
    }
}
