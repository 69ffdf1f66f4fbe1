/*
 * Logs each OkHttp call: the method, URL, headers and request body before sending, then the
 * status, headers, response body, size and elapsed time after. The response body is buffered and
 * read from a copy, so the body returned downstream is still unread. When logging is off, the
 * request passes straight through and the response is returned before any body work.
 */
package com.branovex.network.interceptor;

import android.text.TextUtils;

import com.branovex.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs request and response details around each call. The response body is read and logged only
 * when isShowLog is true.
 */
public class OkHttpLogInterceptor implements Interceptor {

    /**
     * Defaults to true; the no-argument constructor also passes true.
     */
    private boolean isShowLog = true;

    public OkHttpLogInterceptor() {
        this(true);
    }

    public OkHttpLogInterceptor(boolean isShowLog) {
        this.isShowLog = isShowLog;
    }

    private static final String TAG = "RetrofitNetWork";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = 0;

        if (isShowLog) {
            LogUtil.i_(TAG, "Request--method-->" + request.method() + "--url--" + request.url());

            logHeaders("Request", request.headers());

            // The body is written into a separate Buffer, so the request sent below is not
            // consumed; a body with no content type is written but not printed.
            Request newRequest = request.newBuilder().build();
            RequestBody requestBody = newRequest.body();

            if (requestBody == null) {
                LogUtil.i_(TAG, "Request Body---> no body");
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    LogUtil.i_(TAG, "Request Body--->" + buffer.readString(contentType.charset(UTF8)));
                }
            }
            LogUtil.i_(TAG, "Request--->end");
        }
        // Timing starts after request logging, so the measured interval covers only proceed().
        startTime = System.nanoTime();
        // 上面是打印请求部分
        /**
         * 发送请求，收到响应
         */
        Response response = chain.proceed(request);
        // 下面是打印响应头部分
        final long endTime = System.nanoTime();

        if (isShowLog) {
            LogUtil.i_(TAG, "<---Response code--->" + response.code() + "---url---" + response.request().url());
            logHeaders("Response", response.headers());
        } else {
            // With logging off nothing below runs, so the body is never buffered.
            return response;
        }
        // 打印响应体部分
        ResponseBody responseBody = response.body();


        String content = null;

        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer; clone() then reads a copy, leaving
            // the bytes in place for the caller.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();
            // 读取副本，保留原响应体供后续使用
            String utf = buffer.clone().readUtf8();
            // URLDecoder turns '+' into a space; on a malformed '%' escape the text is kept
            // undecoded.
            try {
                content = URLDecoder.decode(utf, "utf-8");
            } catch (IllegalArgumentException e) {
                content = utf;
            }

            LogUtil.i_("新方法转换的数据内容" + content);
        }

        // Text that is not a JSON object lands in the catch and is logged raw; an object is
        // pretty-printed with an indent of 2.
        try {
            JSONObject json = new JSONObject(content);
            if (TextUtils.isEmpty(content)) {
                LogUtil.i_(TAG, request.method() + "--" + request.url() + "Body - no body");
            } else {
                LogUtil.i_(TAG, request.method() + " " + request.url() + "Body - " + json.toString(2));
            }
        } catch (JSONException e) {
            LogUtil.i_(TAG, "非JsonObject--" + request.method() + "--" + request.url() + "--Body--" + content);
        }


        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            // Nanoseconds divided by 1e6 give milliseconds as a double, so 12,500,000 ns logs as
            // 12.5 ms; contentLength is -1 when the length is unknown.
            LogUtil.i_(TAG, "response--Size-->: " + contentLength + "bytes" + "--time-->: " + (endTime - startTime) / MILLI_AS_NANO + " ms)");
        }

        // The same body object can be reused because only a clone of its buffer was read.
        if (content != null) {
            return response.newBuilder().body(responseBody).build();
        } else {
            return response;
        }
    }

    /**
     * Copies a stream into a byte array in 1024-byte chunks until read returns -1.
     */
    private byte[] input2Byte(InputStream inStream) throws IOException {

        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 1024)) != -1) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    private static final double MILLI_AS_NANO = 1e6;

    /**
     * Writes one line per header value, so a repeated header name appears once for each value.
     */
    private static void logHeaders(String label, Headers headers) {
        final StringBuffer buffer = new StringBuffer();
        for (String name : headers.names()) {
            for (String value : headers.values(name)) {
                buffer.append("Header - [" + name + ": " + value + "]\n");
            }
        }
        LogUtil.i_(TAG, label + "header->" + buffer);
    }

    /**
     * ResponseBody that reports the wrapped body's type and length but reads from a substituted
     * stream; contentLength therefore describes the original bytes, not the stream.
     */
    private static class ForwardingResponseBody extends ResponseBody {

        private final ResponseBody mBody;
        private final BufferedSource mInterceptedSource;

        public ForwardingResponseBody(ResponseBody body, InputStream decoded) {
            mBody = body;
            mInterceptedSource = Okio.buffer(Okio.source(decoded));
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            return mInterceptedSource;
        }
    }


}
