package com.eldedor.medical.pay.alipay;

import android.app.Activity;
import android.os.Handler;

/**
 * 支付宝支付：pay(商品名, 描述, 金额, 订单号, 回调地址) 的结果以 what==1 的消息交给 handler，
 * 由 PayResult 解析。The payment goes through the Alipay helper stand-in, which answers unpaid.
 */
public class AlipayUtils extends com.alipay.sdk.pay.AlipayUtils {

    public AlipayUtils(Activity activity, Handler handler) {
        super(activity, handler);
    }
}
