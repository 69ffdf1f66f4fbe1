// Stand-in for the Alipay demo helper AlipayUtils (com.alipay.sdk.pay), not the maker's code.
// A billing stand-in: no payment is made; pay() answers "cancelled" (6001) to the handler as
// message 1. Only tests may set another answer (setAnswerForTests).
package com.alipay.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AlipayUtils {
    public static final int SDK_PAY_FLAG = 1;
    public static final String CANCELLED = "resultStatus={6001};result={};memo={用户取消}";
    private static String answer = CANCELLED;
    private final Handler handler;

    public AlipayUtils(Activity activity, Handler handler) {
        this.handler = handler;
    }

    /** For tests only: the raw result the next payments answer. */
    public static void setAnswerForTests(String rawResult) {
        answer = rawResult == null ? CANCELLED : rawResult;
    }

    public void pay(String subject, String body, String price, String orderId, String notifyUrl) {
        Message msg = Message.obtain(handler, SDK_PAY_FLAG, answer);
        handler.sendMessage(msg);
    }
}
