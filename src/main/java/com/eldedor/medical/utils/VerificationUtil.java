/*
 * Format checks for mobile numbers and email addresses; null returns false, and matches requires
 * the whole string to fit the pattern.
 */
package com.eldedor.medical.utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验
 */
public class VerificationUtil {

	/**
	 * Exactly 11 digits: a 1, then 3 to 9, then nine more digits.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean checkMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
