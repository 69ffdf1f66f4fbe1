/*
 * Two static helpers used together: toStringToUFT8 builds a URL-encoded body from a map, and post
 * sends it through one shared OkHttpClient, blocking until the response is read.
 */
package com.eldedor.medical.tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步的表单 post 请求，不能在主线程调用
 */
public class HpHttpPost {

	private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
	private static final OkHttpClient client = new OkHttpClient();

	/**
	 * 把参数拼成 UTF-8 编码的表单字符串：k1=v1&k2=v2
	 */
	public static String toStringToUFT8(HashMap<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			// Entries with null values are skipped entirely. The order is the HashMap's iteration
			// order, not insertion order.
			if (e.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				// Key and value are encoded separately, so "a b&c" becomes "a+b%26c" and cannot
				// break the pair structure.
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException ex) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run.
				throw new IllegalStateException(ex);
			}
		}
		return sb.toString();
	}

	/**
	 * 发送表单数据，返回服务器的内容；状态码不是 2xx 时抛出 IOException
	 */
	public static String post(String data, String url) throws IOException {
		Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, data)).build();
		// try-with-resources closes the response on every path, including the thrown IOException.
		try (Response response = client.newCall(request).execute()) {
			if (!response.isSuccessful()) {
				throw new IOException("HTTP " + response.code());
			}
			return response.body().string();
		}
	}
}
