// Stand-in for okhttputils' Callback (com.zhy), not the maker's code.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on OkHttp's thread: turns the answer into the result. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, T response);

    /** Download progress, 0..1 of total bytes, on the main thread. */
    public void inProgress(float progress, long total) {
    }
}
