/*
 * A singleton around one OkHttpClient that sends GET or form-encoded POST requests asynchronously
 * and reports each one to a JxHttpResponseListener. request posts the start message before it
 * enqueues the call. In the OkHttp callback, the network-failure, response and IOException paths
 * each post one outcome message followed by finish. A listener therefore sees start, then success
 * or failure, then finish.
 */
package com.eldedor.medical.http;

import android.content.Context;

import com.eldedor.medical.utils.LogHelper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 旧版接口的http请求：get和表单post，结果交给JxHttpResponseListener
 */
public class JxHttpUtil {
    private static JxHttpUtil instance;
    /**
     * The client is shared by every caller of the singleton, so setTimeout and setDebug affect all
     * later requests made through it.
     */
    private OkHttpClient client = new OkHttpClient();
    private boolean debug = false;

    private JxHttpUtil() {
    }

    /**
     * The instance is created on the first call. The method is synchronized so that concurrent
     * first calls still share a single instance.
     */
    public static synchronized JxHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new JxHttpUtil();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * 连接和读取超时(毫秒)
     */
    public void setTimeout(int timeout) {
        // OkHttpClient is immutable, so a rebuilt client replaces the field, and calls already
        // enqueued keep the old timeouts. For example, setTimeout(15000) sets a 15 s connect
        // timeout and a 15 s read timeout.
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public void get(String url, JxHttpResponseListener listener) {
        request(new Request.Builder().url(url).build(), listener);
    }

    public void post(String url, JxRequestParams params, JxHttpResponseListener listener) {
        // A null params object gives an empty form body, and the request is still sent as a POST.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), listener);
    }

    private void request(Request request, final JxHttpResponseListener listener) {
        if (debug) {
            LogHelper.i("JxHttpUtil", request.method() + " " + request.url());
        }
        // The start message is queued before enqueue, so onStart runs ahead of any outcome message
        // posted from the network thread.
        listener.sendStartMessage();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error has no HTTP status, so 0 is reported as the statusCode.
                listener.sendFailureMessage(0, e.getMessage(), e);
                listener.sendFinishMessage();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response even when reading the body throws.
                try (Response r = response) {
                    byte[] body = r.body().bytes();
                    // Any status outside 200–299 counts as a failure. Its body is decoded as UTF-8
                    // and passed as the content, with a null error.
                    if (r.isSuccessful()) {
                        listener.sendSuccessMessage(r.code(), body);
                    } else {
                        listener.sendFailureMessage(r.code(), new String(body, "UTF-8"), null);
                    }
                } catch (IOException e) {
                    // A response exists here, so its real status code is reported together with
                    // the read error.
                    listener.sendFailureMessage(response.code(), e.getMessage(), e);
                }
                listener.sendFinishMessage();
            }
        });
    }
}
