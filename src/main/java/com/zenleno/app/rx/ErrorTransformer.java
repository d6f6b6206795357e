package com.zenleno.app.rx;

import com.zenleno.app.exception.ApiExceptionMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * The last transformer of a request chain: any error that reaches it is turned into an
 * ApiException, so onError callbacks can read its code and message.
 */
public class ErrorTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.onErrorResumeNext(
                (Throwable throwable) -> Observable.<T>error(ApiExceptionMapper.toApiException(throwable)));
    }

    public static <T> ObservableTransformer<T, T> errorTransformer() {
        return create();
    }

    public static <T> ObservableTransformer<T, T> handleErrors() {
        return create();
    }
}
