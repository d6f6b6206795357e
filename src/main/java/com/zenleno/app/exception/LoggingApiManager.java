package com.zenleno.app.exception;

import com.zenleno.app.api.ApiService;
import com.zenleno.app.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ae;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoggingApiManager {
    public static String baseUrl = "http://203.0.113.10:8082";
    private static Retrofit retrofit;
    private static volatile ApiService service;
    private static LoggingApiManager instance;

    public void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(true);
        builder.a(10, TimeUnit.SECONDS);
        builder.a(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(LoggingApiManager::logRequest);
        interceptor.a(HttpLoggingInterceptor.Level.NONE);
        builder.a(interceptor);
        // Replaces the User-Agent header of every request
        builder.a(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request()
                        .b()
                        .b("User-Agent")
                        .b("User-Agent", "okhttp/4.1.12")
                        .a());
            }
        }).build();
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

    }

    private static void logRequest(String message) {
        LogUtils.logLong("okhttp",message);
    }

    public static ApiService getService() {
        if (service == null) {
            synchronized (ae.class) {
                service=retrofit.create(ApiService.class);
            }
        }
        return service;
    }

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
