package com.zenleno.app.exception;

import com.zenleno.app.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {
    public static String baseUrl = "http://203.0.113.10:8082";
    private static Retrofit retrofit;
    private static volatile ApiService service;
    private static ApiManager instance;

    public void reset() {
        service = null;
        retrofit = null;
        instance = null;
    }

    public void init(ProgressListener listener) {

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(true);
        builder.a(10, TimeUnit.SECONDS);
        builder.a(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        builder.a(progressInterceptor).build();


        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

    }


    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiService.class) {
                service=retrofit.create(ApiService.class);
            }
        }
        return service;
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null)
                    instance = new ApiManager();
            }
        }
        return instance;
    }
}
