/*
 * Holds text and file parameters in insertion-ordered maps, which the package-private
 * toRequestBody turns into an OkHttp body. Putting the same key again replaces its value but keeps
 * the key's first position.
 */
package com.eldedor.medical.net;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数，值为 null 的参数不发送；有文件时按 multipart 提交，否则按表单提交
 */
public class AbRequestParams {

	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) {
		if (key != null && file != null) {
			fileParams.put(key, file);
		}
	}

	RequestBody toRequestBody() {
		if (fileParams.isEmpty()) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> e : urlParams.entrySet()) {
				form.add(e.getKey(), e.getValue());
			}
			return form.build();
		}
		// In multipart mode all text parts come before all file parts, whatever order put was
		// called in.
		MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> e : urlParams.entrySet()) {
			multipart.addFormDataPart(e.getKey(), e.getValue());
		}
		for (Map.Entry<String, File> e : fileParams.entrySet()) {
			// Each file is sent as octet-stream under its bare file name, without its folder path.
			multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
					RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
		}
		return multipart.build();
	}

	@Override
	public String toString() {
		// Lists only the text parameters; files are left out.
		return urlParams.toString();
	}
}
