/*
 * Builds a string of pinyin initials by encoding each character in GBK and turning its two bytes
 * into a zone-position number. It then finds the CODES range that holds that number; any character
 * outside the table is kept unchanged.
 */
package com.eldedor.medical.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母（GB2312 一级汉字按区位码查表），其他字符原样保留
 */
public class GetPinYin {

	/** 各字母在 GB2312 中开始的区位码，最后一项为一级汉字的结束 */
	private static final int[] CODES = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
			3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
	private static final char[] LETTERS = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
			'q', 'r', 's', 't', 'w', 'x', 'y', 'z' };

	/**
	 * @param bigCase true 时返回大写字母
	 */
	public static String getPYIndexStr(String str, boolean bigCase) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			sb.append(getPYIndexChar(str.charAt(i)));
		}
		return bigCase ? sb.toString().toUpperCase() : sb.toString().toLowerCase();
	}

	private static char getPYIndexChar(char c) {
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			return c;
		}
		if (bytes.length < 2) {
			return c;
		}
		// Each byte minus 160 gives the zone and the position; for example, a code of 1700 lies
		// between CODES[1] and CODES[2] and returns 'b'.
		int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
		for (int i = 0; i < LETTERS.length; i++) {
			// CODES has one more entry than LETTERS, so CODES[i + 1] stays in range.
			if (code >= CODES[i] && code < CODES[i + 1]) {
				return LETTERS[i];
			}
		}
		return c;
	}
}
