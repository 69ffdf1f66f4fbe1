/*
 * Reads the push binding from the private "push" preferences file; each getter returns "" when
 * nothing has been stored under its key yet.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 推送绑定信息：推送服务绑定成功后保存在"push"文件里，没有绑定时为""
 */
public class PushUtil {

    public static String getPushUserId(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("userId", "");
    }

    public static String getPushChannelId(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("channelId", "");
    }
}
