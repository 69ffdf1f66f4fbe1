/*
 * Converts strings to and from Base64 text using android.util.Base64 DEFAULT flags, which wrap
 * long output with line breaks; bytes use the platform default charset.
 */
package com.eldedor.medical.utils;

public class JxBase64 {

	/**
	 * Base64编码
	 * 
	 * @param str
	 *            需要编码的字符串
	 * @return
	 */
	public static String encodeBase64String(String str) {
		byte[] b = android.util.Base64.encode(str.getBytes(),
				android.util.Base64.DEFAULT);
		return new String(b);
	}

	/**
	 * Base64解码
	 * 
	 * @param str
	 *            需要解码的字符串
	 * @return
	 */
	public static String decodeBase64String(String str) {
		byte[] b = android.util.Base64.decode(str.getBytes(),
				android.util.Base64.DEFAULT);
		return new String(b);
	}

}
