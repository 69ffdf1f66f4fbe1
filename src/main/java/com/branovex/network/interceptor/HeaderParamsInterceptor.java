/*
 * Passes each request through addHeaders before proceeding. The base version returns it unchanged,
 * so a subclass supplies any headers.
 */
package com.branovex.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器
 */
public class HeaderParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addHeaders(chain.request()));
    }

    // 默认不添加请求头，子类可重写
    public Request addHeaders(Request oldRequest) {
        return oldRequest;
    }
}
