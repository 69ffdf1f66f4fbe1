/*
 * Routes each request through addParams before the chain continues. By default the request is
 * returned as is, and subclasses add any shared parameters.
 */
package com.branovex.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器
 */
public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addParams(chain.request()));
    }

    // 默认不添加公共参数，子类可重写
    public Request addParams(Request oldRequest) {
        return oldRequest;
    }
}
