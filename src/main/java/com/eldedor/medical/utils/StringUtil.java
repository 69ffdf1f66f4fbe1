package com.eldedor.medical.utils;

/**
 * 聊天输入的字符串处理
 */
public class StringUtil {

    /**
     * 去掉所有空白字符
     */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }

    /**
     * 字符数：ASCII字符算1个，其他(如汉字)算2个
     */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }
}
