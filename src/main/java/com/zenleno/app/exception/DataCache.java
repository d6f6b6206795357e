/*
 * Gives lazy access to one shared RxCache stored under the app cache directory in "data-cache".
 * initCachePath(context) must run before the first getCache(), because the builder reads cachePath
 * only once.
 */
package com.zenleno.app.exception;

import android.content.Context;

import java.io.File;

public class DataCache {

    private static String cachePath;

    private static com.zchu.rxcache.RxCache cache;

    public static void initCachePath(Context context){
        cachePath = context.getCacheDir().getPath() + File.separator + "data-cache";
    }

    public static com.zchu.rxcache.RxCache getCache(){

        if (null ==cache) {
            synchronized (com.zchu.rxcache.RxCache.class) {
                if (null == cache) {
                    // Limits are 1024 * 1024 * 2 = 2,097,152 bytes in memory and 1024 * 1024 * 20
                    // = 20,971,520 bytes on disk; values are written to disk through Gson.
                    cache=new com.zchu.rxcache.RxCache.Builder().appVersion(1)
                            .diskDir(new File(cachePath))
                            .diskConverter(new com.zchu.rxcache.diskconverter.GsonDiskConverter())
                            .memoryMax(1024 * 1024 * 2)
                            .diskMax(1024 * 1024 * 20L)
                            .build();
                }
            }
        }

        return cache;
    }
}
