/*
 * Holds RxJava transformers that turn wrapped server responses into plain values or errors. Each
 * pipeline handles upstream errors first with onErrorResumeNext, then checks the result code with
 * flatMap. Code 1 means success; any other code becomes an ApiException carrying the code, message
 * and payload. The base, page, extra, item and wrapper pipelines convert transport and parse
 * errors through ApiExceptionMapper, so subscribers only ever see ApiException. The two
 * resultTransformer variants instead swallow upstream errors and emit an empty placeholder.
 */
package com.zenleno.app.exception;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.bean.RecordPageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class RxTransformers {

    /**
     * A flag of 0 gives an empty ArrayList when the request fails. Any other value gives a bare
     * Object.
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> resultTransformer(int flag){

        if (flag==0){
            return upstream -> applyUnwrap(upstream);
        }else {
            return upstream -> applyFallbackUnwrap(upstream);
        }

    }



    /**
     * onErrorResumeNext sits above flatMap, so it only catches network and parse errors. An
     * ApiException raised by DataUnwrapMapper for a failure code still reaches the subscriber.
     */
    private static <T> ObservableSource<T> applyUnwrap(Observable<ApiResult<T>> upstream) {
        return  upstream
                .onErrorResumeNext(new EmptyListFallback<T>())
                .flatMap(new DataUnwrapMapper<T>());
    }


    private static <T> ObservableSource<T> applyFallbackUnwrap(Observable<ApiResult<T>> upstream) {
        return  upstream
                .onErrorResumeNext(new EmptyObjectFallback<T>())
                .flatMap(new DataUnwrapMapper<T>());
    }

    /**
     * Strict variant. Upstream errors become coded ApiExceptions, and a code other than 1 becomes
     * an ApiException even when data is present.
     */
    public static <T> ObservableTransformer<ApiResult<T>, T> baseTransformer(){

        return upstream -> applyWrapperResult(upstream);
    }


    /**
     * The error mapper comes before flatMap, so ApiExceptions built by WrapperResultMapper are not
     * passed through ApiExceptionMapper again.
     */
    private static <T> ObservableSource<T> applyWrapperResult(Observable<ApiResult<T>> upstream) {
        return  upstream
                .onErrorResumeNext(new WrapperErrorMapper<T>())
                .flatMap(new WrapperResultMapper<T>());
    }

    /**
     * Emits the whole PagedListResult on code 1 rather than unwrapping it, so paging fields stay
     * available to the subscriber.
     */
    public static <T> ObservableTransformer<PagedListResult<T>,PagedListResult<T>> pageTransformer(){
        return upstream -> applyPageResult(upstream);
    }

    private static <T> ObservableSource<PagedListResult<T>> applyPageResult(Observable<PagedListResult<T>> upstream) {
        return  upstream
                .onErrorResumeNext(new PageErrorMapper<T>())
                .flatMap(new PageResultMapper<T>());
    }

    /**
     * T is inferred from the transformer's target type as PagedResponse, so the cast in
     * ExtraResultMapper leaves the value unchanged.
     */
    private static <T> ObservableSource<T> applyExtraResult(Observable<PagedResponse> upstream) {
        return  upstream
                .onErrorResumeNext(new ExtraErrorMapper<T>())
                .flatMap(new ExtraResultMapper<T>());
    }

    /**
     * The type parameter T does not appear in the signature; the stream stays PagedResponse in and
     * PagedResponse out.
     */
    public static <T> ObservableTransformer<PagedResponse,PagedResponse> extraTransformer(){
        return upstream -> applyExtraResult(upstream);
    }

    /**
     * As with the extra pipeline, T resolves to PagedResponse2, and on code 1 the response itself
     * is emitted.
     */
    private static <T> ObservableSource<T> applyItemResult(Observable<PagedResponse2> upstream) {
        return  upstream
                .onErrorResumeNext(new ItemErrorMapper<T>())
                .flatMap(new ItemResultMapper<T>());
    }

    public static <T> ObservableTransformer<PagedResponse2,PagedResponse2> itemTransformer(){
        return upstream -> applyItemResult(upstream);
    }

    /**
     * T resolves to RecordPageBean, so a successful record page passes through whole.
     */
    private static <T> ObservableSource<T> applyBaseResult(Observable<RecordPageBean> upstream) {
        return  upstream
                .onErrorResumeNext(new BaseErrorMapper<T>())
                .flatMap(new BaseResultMapper<T>());
    }


    public static<T> ObservableTransformer<RecordPageBean, RecordPageBean> wrapperTransformer(){
        return upstream -> applyBaseResult(upstream);
    }

    // Passes the data on whatever the result code is, unless a failure comes without data
    private static class DataUnwrapMapper<T>
            implements Function<ApiResult<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(ApiResult<T> result) {
            // Observable.just rejects null in RxJava 2, so a code of 1 with null data ends the
            // stream with a NullPointerException.
            if(result.getCode() == 1)
                return Observable.just(result.getData());
            else {
                if (result.getData() == null) {
                    return Observable.error(new ApiException(result.getCode(), result.getMsg(), null));
                }
                return Observable.just( result.getData());
            }
        }
    }
    /**
     * Any upstream error is replaced by a result whose data is a new empty ArrayList. Because the
     * data is non-null, DataUnwrapMapper emits it whatever the default code is, and the subscriber
     * gets an empty list instead of an error.
     */
    private static class EmptyListFallback<T> implements Function<Throwable, ObservableSource<? extends ApiResult<T>>>{

        @Override
        public ObservableSource<? extends ApiResult<T>> apply(Throwable throwable) {
            ApiResult<T> result = new ApiResult<>();
            // The cast to T is unchecked and erased, so the ArrayList passes through whatever T
            // the caller declared.
            result.setData((T) new ArrayList());
            return Observable.just(result);
        }
    }

    /**
     * Same as the list fallback, but the placeholder is a bare Object; the unchecked cast means
     * the subscriber receives that Object as its T.
     */
    private static class EmptyObjectFallback<T> implements Function<Throwable, ObservableSource<? extends ApiResult<T>>>{

        @Override
        public ObservableSource<? extends ApiResult<T>> apply(Throwable throwable) {
            ApiResult<T> result = new ApiResult<>();
            result.setData((T) new Object());
            return Observable.just(result);
        }
    }


    /**
     * Unlike DataUnwrapMapper, a failure code is always an error here, and the payload travels in
     * ApiException.getData() for the subscriber to inspect.
     */
    private static class WrapperResultMapper<T>
            implements Function<ApiResult<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(ApiResult<T> result) {
            int code=result.getCode();
            String msg = result.getMsg();
            if(code == 1)
                return Observable.just(result.getData());
            else {
                return Observable.error( new ApiException(code, msg, result.getData()));
            }
        }
    }
    /**
     * The response object itself is cast to T and emitted on success, so its paging fields reach
     * the subscriber intact.
     */
    private static class ItemResultMapper<T>
            implements Function<PagedResponse2, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(PagedResponse2 result) {
            int code=result.getCode();
            String msg = result.getMsg();
            if(code == 1)
                return Observable.just((T) result);
            else {
                return Observable.error( new ApiException(code, msg, result.getData()));
            }
        }
    }
    /**
     * Same rule as ItemResultMapper, applied to PagedResponse.
     */
    private static class ExtraResultMapper<T>
            implements Function<PagedResponse, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(PagedResponse result) {
            int code=result.getCode();
            String msg = result.getMsg();
            if(code == 1)
                return Observable.just((T) result);
            else {
                return Observable.error( new ApiException(code, msg, result.getData()));
            }
        }
    }

    private static class PageResultMapper<T>
            implements Function<PagedListResult<T>,ObservableSource<PagedListResult<T>>> {
        @Override
        public ObservableSource<PagedListResult<T>> apply(PagedListResult<T> result) {
            int code=result.getCode();
            String msg = result.getMsg();
            if(code == 1)
                return Observable.just(result);
            else {
                // The failure payload is the page's list, not a data field, because
                // PagedListResult is read through getList().
                return Observable.error( new ApiException(code, msg, result.getList()));
            }
        }
    }

    /**
     * Same code rule for RecordPageBean, emitting the bean itself on success.
     */
    private static class BaseResultMapper<T>
            implements Function<RecordPageBean,ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(RecordPageBean result) {
            int code=result.getCode();
            String msg = result.getMsg();
            if(code == 1)
                return Observable.just((T) result);
            else {
                return Observable.error( new ApiException(code, msg, result.getData()));
            }
        }
    }

    /**
     * Never resumes the stream; it only rewraps the error, so a failed request still ends in
     * onError with a mapped code.
     */
    private static class WrapperErrorMapper<T>
            implements Function<Throwable, ObservableSource<? extends ApiResult<T>>> {
        @Override
        public ObservableSource<? extends ApiResult<T>> apply(Throwable throwable) {
            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }
    }


    /**
     * Same rewrapping for page results.
     */
    private static class PageErrorMapper<T>
            implements Function<Throwable, ObservableSource<? extends PagedListResult<T>>> {
        @Override
        public ObservableSource<? extends PagedListResult<T>> apply(Throwable throwable) {

            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }
    }

    /**
     * Same rewrapping for PagedResponse streams.
     */
    private static class ExtraErrorMapper<T>
            implements Function<Throwable, ObservableSource<? extends PagedResponse>> {
        @Override
        public ObservableSource<? extends PagedResponse> apply(Throwable throwable) {

            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }
    }

    /**
     * Same rewrapping for PagedResponse2 streams.
     */
    private static class ItemErrorMapper<T>
            implements Function<Throwable, ObservableSource<? extends PagedResponse2>> {
        @Override
        public ObservableSource<? extends PagedResponse2> apply(Throwable throwable) {

            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }
    }

    /**
     * Same rewrapping for RecordPageBean streams.
     */
    private static class BaseErrorMapper<T>
            implements Function<Throwable, ObservableSource<? extends RecordPageBean>> {
        @Override
        public ObservableSource<? extends RecordPageBean> apply(Throwable throwable) {
            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }
    }
}
