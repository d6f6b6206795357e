/*
 * Stand-in for RxCache's CacheResult (com.zchu:rxcache, not served here): a value with the time it
 * was stored (0 when it came from the source).
 */
package com.zchu.rxcache.data;

import io.reactivex.functions.Function;

/**
 * Carries no source or key, unlike the library's CacheResult, which records both.
 */
public class CacheResult<T> {
    private final T data;
    private final long timestamp;

    public CacheResult(T data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Maps a result to its value.
     */
    public static class MapFunc<T> implements Function<CacheResult<T>, T> {
        @Override
        public T apply(CacheResult<T> result) {
            return result.getData();
        }
    }
}
