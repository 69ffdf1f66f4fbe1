/*
 * Runs a blocking form POST and parses the JSON reply into the caller's Type, so it must run off
 * the main thread. A network error, a parse error or a null result is turned into a
 * SimpleException that carries a message fit to show the user.
 */
package com.eldedor.medical.lsh;

import com.eldedor.medical.tools.HpHttpPost;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 同步的 post 请求，把返回的 json 解析成指定类型，不能在主线程调用
 */
public class NetHelper {

	public static BaseBean httpPost(String url, Map<String, Object> params, Type type) throws SimpleException {
		HashMap<String, String> form = new HashMap<String, String>();
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// Null values are dropped rather than sent as the text "null"; for example,
				// {page=1, uid=null} posts only page=1.
				if (e.getValue() != null) {
					form.put(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		String content;
		try {
			content = HpHttpPost.post(HpHttpPost.toStringToUFT8(form), url);
		} catch (IOException e) {
			throw new SimpleException("网络连接失败，请检查网络", e);
		}
		BaseBean bean;
		try {
			bean = new Gson().fromJson(content, type);
		} catch (JsonParseException e) {
			throw new SimpleException("数据解析失败", e);
		}
		// Gson returns null for an empty reply body, so this check turns an empty reply into an
		// error instead of a null bean.
		if (bean == null) {
			throw new SimpleException("服务器没有返回数据");
		}
		return bean;
	}
}
