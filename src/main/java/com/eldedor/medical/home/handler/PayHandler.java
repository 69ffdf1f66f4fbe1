/*
 * Base handler for payment SDK results delivered as Messages. An SDK_PAY_FLAG message carries a
 * result string that PayResult parses, and its status code chooses a success, pending or failure
 * toast. Subclasses hook in through two methods. paySuccessOprateOther is called only after a 9000
 * status. otherMessage receives unknown codes, or every message when isuserDefault is false.
 */
package com.eldedor.medical.home.handler;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldedor.medical.pay.alipay.PayResult;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.webview.HomeWebViewActivity;

public class PayHandler extends Handler {
    protected static final int SDK_PAY_FLAG = 1;
    protected static final int SDK_CHECK_FLAG = 2;
    /**
     * Defaults to true, so the no-argument constructor gives the full built-in handling.
     */
    protected  boolean isuserDefault=true;

    public PayHandler(){

    }
    public PayHandler(boolean isuserDefault) {
        this.isuserDefault = isuserDefault;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        //使用自带的
        if(isuserDefault){
            switch (what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogHelper.i("这是支付状态码：："+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Static flag on HomeWebViewActivity, set on each successful payment
                        // before the subclass hook runs.
                        HomeWebViewActivity.isRefrsh=true;
                        ToastUtil.showTextToast("支付成功");
                        paySuccessOprateOther(msg);

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showTextToast("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.showTextToast("支付失败");
                        }
                    }
                    break;
                case SDK_CHECK_FLAG:
                    // msg.obj is joined by string concatenation, so a null obj shows as "null" in
                    // the toast.
                    ToastUtil.showTextToast("检查结果为：" + msg.obj);
                    break;
                default:
                    otherMessage(msg);
                    break;
            }
        }else{//如果不是使用自带的
            otherMessage(msg);
        }
    }

    /**
     * Empty by default. It receives codes other than SDK_PAY_FLAG and SDK_CHECK_FLAG, or every
     * message when isuserDefault is false.
     */
    public void otherMessage(Message msg){

    }

    public void paySuccessOprateOther(Message msg){

    }

}
