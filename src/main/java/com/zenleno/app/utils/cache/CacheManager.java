/*
 * Keeps one eagerly created instance whose trimMemory empties Glide's memory cache, a call Glide
 * requires on the main thread.
 */
package com.zenleno.app.utils.cache;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Frees cached resources when the system asks the app to trim its memory.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Drops the images held in memory; they are loaded again from the disk cache when needed.
     */
    public void trimMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
