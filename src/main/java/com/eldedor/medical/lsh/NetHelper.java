package com.eldedor.medical.lsh;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步的 post 请求，把返回的 json 解析成指定类型，不能在主线程调用
 */
public class NetHelper {

	private static final OkHttpClient client = new OkHttpClient();

	public static BaseBean httpPost(String url, Map<String, Object> params, Type type) throws SimpleException {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (e.getValue() != null) {
					form.add(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		Request request = new Request.Builder().url(url).post(form.build()).build();
		String content;
		try (Response response = client.newCall(request).execute()) {
			if (!response.isSuccessful()) {
				throw new SimpleException("服务器错误：" + response.code());
			}
			content = response.body().string();
		} catch (IOException e) {
			throw new SimpleException("网络连接失败，请检查网络", e);
		}
		BaseBean bean;
		try {
			bean = new Gson().fromJson(content, type);
		} catch (JsonParseException e) {
			throw new SimpleException("数据解析失败", e);
		}
		if (bean == null) {
			throw new SimpleException("服务器没有返回数据");
		}
		return bean;
	}
}
