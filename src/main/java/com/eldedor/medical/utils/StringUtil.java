/*
 * Thin wrappers that pass chat input straight to the neliveplayer library's StringUtil, so callers
 * use one app-level class for blank removal and character counting.
 */
package com.eldedor.medical.utils;

/**
 * 聊天输入的字符串处理，交给云信直播播放器的 StringUtil
 */
public class StringUtil {

    /**
     * 去掉所有空白字符
     */
    public static String removeBlanks(String content) {
        return com.netease.neliveplayer.util.string.StringUtil.removeBlanks(content);
    }

    /**
     * 字符数：ASCII字符算1个，其他(如汉字)算2个
     */
    public static int counterChars(String str) {
        return com.netease.neliveplayer.util.string.StringUtil.counterChars(str);
    }
}
