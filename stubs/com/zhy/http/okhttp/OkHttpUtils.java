// Stand-in for okhttputils (com.zhy), not the maker's code: get()/post() request builders handed
// on to the real OkHttp 3, callbacks delivered on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void runOnMain(Runnable r) {
        mainHandler.post(r);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private Object tag;
        private Map<String, String> params;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            Request.Builder b = new Request.Builder().tag(tag);
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
                    }
                }
                b.url(url).post(form.build());
            } else {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
                }
                b.url(u.build());
            }
            return new RequestCall(b.build());
        }
    }

    public static class RequestCall {
        private final Request request;
        private long connTimeOut;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Connect timeout in milliseconds for this call alone. */
        public RequestCall connTimeOut(long connTimeOut) {
            this.connTimeOut = connTimeOut;
            return this;
        }

        /**
         * The callback must not be null here; okhttputils puts a default no-op callback in place
         * of null.
         */
        public <T> void execute(final Callback<T> callback) {
            final OkHttpUtils utils = getInstance();
            OkHttpClient client = connTimeOut > 0
                    ? utils.client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build() : utils.client;
            // No onBefore or onAfter hook is called on the callback around the request here, while
            // okhttputils calls both.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    utils.runOnMain(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (call.isCanceled()) throw new IOException("Canceled");
                        if (!response.isSuccessful()) throw new IOException("request failed, response code: " + response.code());
                        final T result = callback.parseNetworkResponse(response);
                        utils.runOnMain(() -> callback.onResponse(call, result));
                    } catch (final Exception e) {
                        utils.runOnMain(() -> callback.onError(call, e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
