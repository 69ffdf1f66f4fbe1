/*
 * String helpers: a null-or-zero-length check that counts whitespace as content, and MD5 hashing
 * through CommonUtil.
 */
package com.eldedor.medical.utils;

/**
 * 字符串工具
 */
public class JxStringUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 32位小写MD5
     */
    public static String getMD5Str(String str) {
        return CommonUtil.md5StringFor(str);
    }
}
