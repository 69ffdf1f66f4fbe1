/*
 * Asynchronous form POST helper built on OkHttp. One shared instance enqueues each request, and
 * every outcome is posted to the main looper, so listeners can touch views. onStart runs on the
 * caller's thread. Each enqueued request then gets either onSuccess or onFailure, followed by
 * onFinish, on the main thread.
 */
package com.eldedor.medical.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步 http 请求工具，结果回调到主线程
 */
public class AbHttpUtil {

	private static AbHttpUtil mAbHttpUtil;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private OkHttpClient mClient = new OkHttpClient();

	private AbHttpUtil() {
	}

	/**
	 * synchronized, so two threads that call this at the same time cannot both create an instance.
	 */
	public static synchronized AbHttpUtil getInstance(Context context) {
		if (mAbHttpUtil == null) {
			mAbHttpUtil = new AbHttpUtil();
		}
		return mAbHttpUtil;
	}

	/**
	 * 设置连接和读取的超时时间（毫秒）
	 */
	public void setTimeout(int timeout) {
		// OkHttpClient is immutable, so a new client is built from the old one, and only later
		// posts get the new timeouts. For example, setTimeout(15000) gives 15 s each for connect,
		// read and write.
		mClient = mClient.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
				.readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
	}

	/**
	 * post 请求，params 可以为 null
	 */
	public void post(String url, AbRequestParams params, final AbStringHttpResponseListener listener) {
		listener.onStart();
		// When params is null, an empty form body is sent, so the request is still a POST.
		Request request = new Request.Builder().url(url)
				.post(params == null ? new FormBody.Builder().build() : params.toRequestBody()).build();
		mClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// A transport failure has no response, so status 0 is passed.
						listener.onFailure(0, e.getMessage(), e);
						listener.onFinish();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final int code = response.code();
				final boolean ok = response.isSuccessful();
				final String content;
				try {
					// The body is read on OkHttp's thread because string() blocks and can be read
					// only once. The finally block closes the response whether the read succeeds
					// or fails.
					content = response.body().string();
				} catch (IOException e) {
					// A failed body read goes through onFailure, so the listener sees status 0
					// instead of the HTTP code.
					onFailure(call, e);
					return;
				} finally {
					response.close();
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (ok) {
							listener.onSuccess(code, content);
						} else {
							// A non-2xx reply still passes its body text as the message, along
							// with a new IOException that names the code, for example "HTTP 404".
							listener.onFailure(code, content, new IOException("HTTP " + code));
						}
						listener.onFinish();
					}
				});
			}
		});
	}
}
