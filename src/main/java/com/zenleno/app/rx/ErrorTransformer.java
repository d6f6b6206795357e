package com.zenleno.app.rx;

import com.zenleno.app.exception.ApiExceptionMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The last transformer of a request chain: the request runs on the io scheduler (unless the chain
 * chose one before), the result comes back on the main thread where the callbacks touch views, and
 * any error that reaches it is turned into an ApiException, so onError callbacks can read its code
 * and message.
 */
public class ErrorTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(
                (Throwable throwable) -> Observable.<T>error(ApiExceptionMapper.toApiException(throwable)));
    }

    public static <T> ObservableTransformer<T, T> errorTransformer() {
        return create();
    }

    public static <T> ObservableTransformer<T, T> handleErrors() {
        return create();
    }
}
