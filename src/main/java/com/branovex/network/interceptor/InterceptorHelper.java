/*
 * Holds one shared set of OkHttp interceptors behind an eagerly created singleton, so every client
 * built from it reuses the same parameter, cache, header and URL interceptor instances. The
 * logging interceptor is created lazily on first request, while getLog2 builds a fresh request and
 * response logger on each call.
 */
package com.branovex.network.interceptor;

import com.branovex.utils.LogUtil;

import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorHelper {

    /**
     * Created at class load, so the four interceptors exist before any getter is called.
     */
    private static final InterceptorHelper INSTANCE = new InterceptorHelper();
    // 拦截器
    private final Interceptor PARAMS_INTERCEPTOR;
    private final Interceptor CACHE_INTERCEPTOR;
    private final Interceptor HEADER_INTERCEPTOR;
    private final Interceptor URL_INTERCEPTOR;
    /**
     * Static and set on the first getLogInterceptor call, then shared by all later callers.
     */
    private static HttpLoggingInterceptor LOG_INTERCEPTOR = null;

    private InterceptorHelper() {
        PARAMS_INTERCEPTOR = new ParamsInterceptor();
        CACHE_INTERCEPTOR = new CacheInterceptor();
        HEADER_INTERCEPTOR = new HeaderParamsInterceptor();
        URL_INTERCEPTOR = new UrlInterceptor();
    }

    public static InterceptorHelper getInstance() {
        return INSTANCE;
    }

    public Interceptor getParamsInterceptor() {
        return PARAMS_INTERCEPTOR;
    }

    public Interceptor getCacheInterceptor() {
        return CACHE_INTERCEPTOR;
    }

    public Interceptor getHeaderParamsInterceptor() {
        return HEADER_INTERCEPTOR;
    }


    public Interceptor getUrlInterceptor() {
        return URL_INTERCEPTOR;
    }


    /**
     * The level is fixed by the first call: BODY when logBody is true, NONE otherwise. Later
     * calls return the cached interceptor and ignore the argument.
     */
    public Interceptor getLogInterceptor(boolean logBody) {
        if (LOG_INTERCEPTOR == null) {
            // Each log line is URL-decoded before logging; if decoding fails, the stack trace is
            // printed and that line is dropped.
            LOG_INTERCEPTOR = new HttpLoggingInterceptor(message -> {
                try {

                    LogUtil.i_("NetInfo", "请求到的数据-->" + URLDecoder.decode(message, "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            if (logBody) {
                LOG_INTERCEPTOR.setLevel(HttpLoggingInterceptor.Level.BODY);
            } else {
                LOG_INTERCEPTOR.setLevel(HttpLoggingInterceptor.Level.NONE);
            }

        }

        return LOG_INTERCEPTOR;
    }


    /**
     * Returns a new instance on each call, with logging enabled through the no-argument
     * constructor.
     */
    public Interceptor getLog2() {
        return new OkHttpLogInterceptor();
    }


}
