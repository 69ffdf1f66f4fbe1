/*
 * Fetches a URL with a shared OkHttpClient and streams the body into a file, creating any missing
 * parent folders. The calling thread is blocked until the copy ends.
 */
package com.eldedor.medical.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步下载文件到本地路径
 */
public class SimpleDownload {

	private static final OkHttpClient client = new OkHttpClient();

	/**
	 * @return 下载成功返回 true
	 */
	public static boolean download(String url, String fileName) throws IOException {
		Request request = new Request.Builder().url(url).build();
		try (Response response = client.newCall(request).execute()) {
			// A non-2xx response returns false before the file is touched; network errors
			// propagate as IOException.
			if (!response.isSuccessful()) {
				return false;
			}
			File file = new File(fileName);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// Streams in 8 KB chunks, so the whole body is never held in memory; an existing file
			// at that path is overwritten.
			try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			}
			return true;
		}
	}
}
