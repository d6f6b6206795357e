/*
 * Responds to system memory pressure. At every trim level it trims Glide's memory caches, at the
 * moderate level it also trims the app's CacheManager, and on low memory it clears Glide's memory
 * cache entirely. It only receives these calls once registered with a context as component
 * callbacks.
 */
package com.zenleno.app.base;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.cache.CacheManager;

public class MemoryCallbacks implements ComponentCallbacks2 {

    private Context context;

    public MemoryCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public void onTrimMemory(int level) {
        Glide.get(context).trimMemory(level);
        LogStub.logDebug("onTrimMemory:" + level);
        //内存释放尚未使用的缓存资源
        if (level == TRIM_MEMORY_MODERATE) {
            CacheManager.getInstance().trimMemory(context);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        //内存释放清除glide的缓存
        Glide.get(context).clearMemory();
        LogStub.logDebug("onLowMemory");
    }
}
