/*
 * Stand-in for RxCache's CacheStrategy (com.zchu:rxcache, not served here): the strategies this
 * app uses.
 */
package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class CacheStrategy {

    private CacheStrategy() {
    }

    /**
     * Cache first: a value stored less than milliSecond ago is emitted without asking the source;
     * otherwise the source's value is emitted and stored in the background.
     */
    public static IObservableStrategy firstCacheTimeout(long milliSecond) {
        return new FirstCacheTimeout(milliSecond, false);
    }

    /**
     * As {@link #firstCacheTimeout(long)}, but the source's value is stored before it is emitted.
     */
    public static IObservableStrategy firstCacheTimeoutSync(long milliSecond) {
        return new FirstCacheTimeout(milliSecond, true);
    }

    /**
     * Source only: the source's value is emitted and nothing is read from or stored in the cache.
     */
    public static IObservableStrategy onlyRemote() {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return source.map(data -> new CacheResult<>(data, 0));
            }
        };
    }

    private static final class FirstCacheTimeout implements IObservableStrategy {
        private final long milliSecond;
        private final boolean sync;

        FirstCacheTimeout(long milliSecond, boolean sync) {
            this.milliSecond = milliSecond;
            this.sync = sync;
        }

        @Override
        public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
            Observable<CacheResult<T>> cached = rxCache.<T>load(key, type)
                    .filter(result -> System.currentTimeMillis() - result.getTimestamp() < milliSecond)
                    .onErrorResumeNext(Observable.empty());
            Observable<CacheResult<T>> remote = source.flatMap(data -> {
                CacheResult<T> result = new CacheResult<>(data, 0);
                if (sync) {
                    return rxCache.save(key, data).map(saved -> result);
                }
                rxCache.save(key, data).subscribeOn(Schedulers.io()).subscribe(saved -> { }, error -> { });
                return Observable.just(result);
            });
            return cached.switchIfEmpty(remote);
        }
    }
}
