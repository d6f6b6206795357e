/*
 * Holds one process-wide Retrofit whose OkHttp client reports download progress through a
 * ProgressListener, and hands out a lazily created ApiService from it. The order of calls is
 * getInstance(), then init(listener), then getService(). The Retrofit and service are static, so
 * every caller shares the last client built.
 */
package com.zenleno.app.exception;

import com.zenleno.app.api.ApiConfig;
import com.zenleno.app.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {
    private static Retrofit retrofit;
    private static volatile ApiService service;
    private static ApiManager instance;

    /**
     * Clears all three statics, so the next getInstance() yields a fresh manager and init must run
     * again before getService().
     */
    public void reset() {
        service = null;
        retrofit = null;
        instance = null;
    }

    /**
     * Every response body is wrapped by ProgressInterceptor, and connect, read and write timeouts
     * are 10 seconds each. The service field is left as is, so an ApiService created earlier keeps
     * the old Retrofit until reset clears it.
     */
    public void init(ProgressListener listener) {

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(progressInterceptor).build();


        // No converter factory is added, so service methods can only use types Retrofit converts
        // without one, such as ResponseBody.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.getBaseUrl())
                .build();

    }


    /**
     * init must have run first; with retrofit still null, create throws a NullPointerException.
     */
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
