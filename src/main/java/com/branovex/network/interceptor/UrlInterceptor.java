/*
 * Hands each request to the overridable laneIntercept hook and sends whatever request it returns;
 * the default hook leaves the request as is.
 */
package com.branovex.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = laneIntercept(request);
        return chain.proceed(newRequest);
    }

    // 默认不修改请求，子类可重写
    public Request laneIntercept(Request oldRequest) {
        return oldRequest;
    }
}
