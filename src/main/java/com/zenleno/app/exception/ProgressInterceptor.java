/*
 * Application-level OkHttp interceptor that lets each request run, then wraps the response body so
 * that reading it reports progress to the listener.
 */
package com.zenleno.app.exception;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException{
        Response response = chain.proceed(chain.request());

        // Only the body is replaced; newBuilder() keeps the status code and headers of the
        // original response.
        return response.newBuilder().body(new ProgressResponseBody(response.body(),listener)).build();

    }
}
