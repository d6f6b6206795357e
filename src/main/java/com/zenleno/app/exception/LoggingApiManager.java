/*
 * Second holder of a shared Retrofit and ApiService, this time with a Gson converter, an HTTP
 * logging interceptor and a fixed User-Agent on every request. The call order is getInstance(),
 * then init(), then getService(). Its statics are separate from ApiManager's, so both clients can
 * live side by side. Each init() builds a new Retrofit and drops the cached service, so the next
 * getService() binds to the new client.
 */
package com.zenleno.app.exception;

import com.zenleno.app.api.ApiConfig;
import com.zenleno.app.api.ApiService;
import com.zenleno.app.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoggingApiManager {
    private static Retrofit retrofit;
    private static volatile ApiService service;
    private static LoggingApiManager instance;

    public void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // Log lines are sent to logRequest. At level NONE the interceptor writes nothing, so
        // logRequest is reached only if the level is raised.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(LoggingApiManager::logRequest);
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);
        // Replaces the User-Agent header of every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request()
                        .newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", "okhttp/4.1.12")
                        .build());
            }
        }).build();
        // GsonConverterFactory lets service methods declare parsed beans such as ApiResult as
        // their return types.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.getBaseUrl())
                .build();
        // the service is made again from the new Retrofit on next use
        service = null;

    }

    /**
     * Goes through LogUtils.logLong under the "okhttp" tag, presumably because long bodies must be
     * split across log lines.
     */
    private static void logRequest(String message) {
        LogUtils.logLong("okhttp",message);
    }

    /**
     * Uses whichever Retrofit the last init() built; if init has never run, retrofit is null and
     * create throws.
     */
    public static ApiService getService() {
        if (service == null) {
            synchronized (Request.class) {
                service=retrofit.create(ApiService.class);
            }
        }
        return service;
    }

    /**
     * Double-checked creation. The manager holds no state of its own, since all fields are static.
     */
    public static LoggingApiManager getInstance() {
        if (instance == null) {
            synchronized (LoggingApiManager.class) {
                if (instance == null)
                    instance = new LoggingApiManager();
            }
        }
        return instance;
    }
}
