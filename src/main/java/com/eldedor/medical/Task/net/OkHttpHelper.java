/*
 * Sends form or multipart POSTs through one shared OkHttpClient and hands results to a
 * BaseCallback on the main thread. Each request first calls onRequestBefore, then is enqueued. The
 * body is read on OkHttp's thread as bytes or text, depending on the callback type, and the
 * response is closed. deliver then runs on the main looper, calling OnResponse followed by exactly
 * one of onError or onSuccess. Network failures go to onFailure instead.
 */
package com.eldedor.medical.Task.net;

import android.os.Handler;
import android.os.Looper;

import com.eldedor.medical.utils.LogHelper;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp的封装：表单post和文件上传，结果用Gson解析成回调的类型，在主线程回调。
 */
public class OkHttpHelper {
    private static OkHttpHelper instance;
    private final OkHttpClient mClient;
    private final Gson mGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /**
     * 表单post，params可以为null；值为null的参数不发送
     */
    public void post(String url, Map<String, String> params, BaseCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped, because FormBody.Builder does not
                // accept nulls.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /**
     * 上传一个文件，表单字段名为file
     */
    public void file(String url, String filePath, BaseCallback callback) {
        file(url, filePath, null, callback);
    }

    /**
     * 上传一个文件，表单字段名为file，params中的字段一并发送
     */
    public void file(String url, String filePath, Map<String, String> params, BaseCallback callback) {
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    private void request(final Request request, final BaseCallback callback) {
        // Runs synchronously on the caller's thread, before the call is enqueued.
        callback.onRequestBefore(request);
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs on an OkHttp worker thread; only the callback is moved to the main thread.
                LogHelper.i("请求失败：" + request.url() + " " + e);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                Object body = null;
                IOException readError = null;
                try {
                    // The body is read here, off the main thread, because it can be consumed only
                    // once and only before close. byte[] callbacks get bytes; every other type
                    // gets text.
                    body = $Gson$Types.getRawType(callback.mType) == byte[].class ? response.body().bytes() : response.body().string();
                } catch (IOException e) {
                    readError = e;
                } finally {
                    // Closing in finally releases the connection even when reading fails. Later
                    // steps use only the status and request of the closed response.
                    response.close();
                }
                final Object result = body;
                final IOException error = readError;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response, result, error, callback);
                    }
                });
            }
        });
    }

    private void deliver(Response response, Object result, IOException readError, BaseCallback callback) {
        callback.OnResponse(response);
        // A non-2xx status passes readError, which is null when the body was read fine. A read
        // error on a 2xx response passes that exception.
        if (!response.isSuccessful() || readError != null) {
            callback.onError(response, response.code(), readError);
            return;
        }
        Object obj;
        try {
            // String and byte[] results pass through unchanged. Any other type is parsed from the
            // text by Gson; for example, mType BaseEntity<Foo> yields that generic object.
            obj = callback.mType == String.class || result instanceof byte[] ? result : mGson.fromJson((String) result, callback.mType);
        } catch (Exception e) {
            LogHelper.i("解析失败：" + response.request().url() + " " + e);
            callback.onError(response, response.code(), e);
            return;
        }
        callback.onSuccess(response, obj);
    }
}
