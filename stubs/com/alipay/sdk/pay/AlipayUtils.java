// Stand-in for the Alipay demo helper AlipayUtils (com.alipay.sdk.pay), not the maker's code.
// A billing stand-in: no payment is made; pay() answers "cancelled" (6001) to the handler as
// message 1. Only test code sets another answer (the package-private field).
package com.alipay.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AlipayUtils {
    public static final int SDK_PAY_FLAG = 1;
    public static final String CANCELLED = "resultStatus={6001};result={};memo={用户取消}";
    static String answer = CANCELLED;
    private final Handler handler;

    public AlipayUtils(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public void pay(String subject, String body, String price, String orderId, String notifyUrl) {
        Message msg = Message.obtain(handler, SDK_PAY_FLAG, answer);
        handler.sendMessage(msg);
    }
}
