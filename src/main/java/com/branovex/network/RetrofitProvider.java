/*
 * Lazily creates one OkHttpClient, shared by every Retrofit built here, with 15-second timeouts, a
 * 10 MB disk cache and five interceptors from InterceptorHelper. buildRetrofit wraps that client
 * with Gson conversion and RxJava2 call adapters for any base URL, and build turns an interface
 * into a service. The application context must exist before the first buildRetrofit call, because
 * the cache directory comes from it.
 */
package com.branovex.network;

import com.branovex.BaseApplication;
import com.branovex.network.interceptor.InterceptorHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit和接口实例，所有Retrofit共用一个OkHttpClient
 */
public class RetrofitProvider {
    private static RetrofitProvider instance;
    private OkHttpClient mClient;

    private RetrofitProvider() {
    }

    public static synchronized RetrofitProvider getInstance() {
        if (instance == null) {
            instance = new RetrofitProvider();
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls still create a single client.
     */
    private synchronized OkHttpClient getClient() {
        if (mClient == null) {
            InterceptorHelper helper = InterceptorHelper.getInstance();
            // Interceptors run in the order added: URL, headers, params, cache, then logging. The
            // log therefore sees the request after the others have changed it.
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .cache(new Cache(new File(BaseApplication.getAppContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                    .addInterceptor(helper.getUrlInterceptor())
                    .addInterceptor(helper.getHeaderParamsInterceptor())
                    .addInterceptor(helper.getParamsInterceptor())
                    .addInterceptor(helper.getCacheInterceptor())
                    .addInterceptor(helper.getLogInterceptor(true))
                    .build();
        }
        return mClient;
    }

    public Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T build(Retrofit retrofit, Class<T> service) {
        return retrofit.create(service);
    }
}
