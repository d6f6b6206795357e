/*
 * Stand-in for RxCache's IObservableStrategy (com.zchu:rxcache, not served here): how a source
 * and the cache are combined.
 */
package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.Observable;

public interface IObservableStrategy {
    <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type);
}
