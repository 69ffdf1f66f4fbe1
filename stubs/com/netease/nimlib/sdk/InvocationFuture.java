// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// The outcome of a service call, handed to the callback on the main thread as the SDK does.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class InvocationFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int code;
    private final T result;

    private InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(200, result);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(code, null);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (code == 200) callback.onSuccess(result);
            else callback.onFailed(code);
        });
    }

    /** Hands an event to each observer on the main thread. */
    public static <E> void notify(List<Observer<E>> observers, final E event) {
        for (final Observer<E> o : observers) MAIN.post(() -> o.onEvent(event));
    }
}
