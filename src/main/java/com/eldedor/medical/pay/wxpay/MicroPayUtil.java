/*
 * Builds a WeChat PayReq from the app constants and the server's prepayId, signs it and hands it
 * to the WeChat SDK. The payment outcome is not returned by this method.
 */
package com.eldedor.medical.pay.wxpay;

import android.app.Activity;

import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.weixinpay.MicroConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：用服务器下单返回的 prepay_id 组成签名后的支付请求发给微信，结果回到 WXPayEntryActivity。
 * The order id is kept in DataUitl.wxout_trade_no for that screen. Without WeChat nothing is paid.
 */
public class MicroPayUtil {

    public void StartMicroPay(Activity activity, String body, String money, String prepayId, String orderId, String notifyUrl) {
        LogHelper.i("wxpay " + body + "," + money + "," + orderId + "," + notifyUrl);
        // This field is static, so each call overwrites the order id stored by the previous one.
        DataUitl.wxout_trade_no = orderId;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, MicroConstants.APP_ID);
        api.registerApp(MicroConstants.APP_ID);
        PayReq req = new PayReq();
        req.appId = MicroConstants.APP_ID;
        req.partnerId = MicroConstants.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its four hyphens removed gives a 32-character nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // The timestamp is in seconds, not milliseconds: 1234567 ms becomes "1234".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参数按名字排序后拼接，末尾加 key=API密钥，MD5 后转大写
        String signText = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + MicroConstants.API_KEY;
        // The sign must be computed last because signText reads the other req fields back;
        // changing any of them afterwards makes the sign no longer match.
        req.sign = CommonUtil.md5StringFor(signText).toUpperCase();
        // A false return from sendReq only shows a toast; the caller is not told.
        if (!api.sendReq(req)) {
            ToastUtil.showTextToast("请先安装微信");
        }
    }
}
