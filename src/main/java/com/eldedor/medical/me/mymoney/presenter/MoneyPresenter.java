/*
 * Starts a payment from the presenter side. It optionally loads the payment config, then creates
 * an order through IMoneyModel. When the order callback arrives, it starts either the Alipay path
 * through AlipayUtils or the wxpay path through MicroPayUtil. The Handler passed in goes only to
 * AlipayUtils, while the wxpay path is given the Activity.
 */
package com.eldedor.medical.me.mymoney.presenter;

import android.app.Activity;
import android.os.Handler;

import com.eldedor.medical.entitys.me.AlipayConfigClazz;
import com.eldedor.medical.entitys.me.AlipayOrderClazz;
import com.eldedor.medical.entitys.me.WXOrderClazz;
import com.eldedor.medical.interfaces.me.AlipayConfigInterface;
import com.eldedor.medical.interfaces.me.AlipayOrderInterface;
import com.eldedor.medical.me.mymoney.model.IMoneyModel;
import com.eldedor.medical.me.mymoney.model.MoneyModel;
import com.eldedor.medical.pay.alipay.AlipayUtils;
import com.eldedor.medical.pay.wxpay.MicroPayUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;

public class MoneyPresenter {

    /**
     * Set by getOrder to the payOrderId it receives, so it holds the id from the latest order
     * request, and it is empty before any request.
     */
    public String tempOrderId = "";
    private Activity mActivity;

    private IMoneyModel iMoneyModel;

    public MoneyPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        iMoneyModel = new MoneyModel();
    }

    /**
     * Loads the config for the given type first, then calls getOrder with isHyb set to true and
     * the config's notify_url as returnUrL, so the order is created only after the config arrives.
     * On failure, the message is toasted and no order is made.
     */
    public void getAlipayConfig(String mChargName, String user_id, String mCallBackUrl, String zhongduan, String coin_price, String charge_name, String type, String real_pay_price, final Handler mAlipayHandler, String payOrderId, String liveid) {
        iMoneyModel.loadAlipayConfig(mActivity, type, new AlipayConfigInterface() {

            @Override
            public void AlipayConfigSuccess(AlipayConfigClazz mAlipayConfigClazz) {
                getOrder(mCallBackUrl, user_id, zhongduan, charge_name, coin_price, type, real_pay_price, true, mAlipayConfigClazz.notify_url, mAlipayHandler, payOrderId, liveid);
            }

            @Override
            public void LoadingFailture(String result) {
                ToastUtil.showTextToast(result);
            }
        });
    }

    public void getOrder(final String mChargName, String user_id, String zhongduan, String coin_price, final String charge_name, String type, final String real_pay_price,
                        final boolean isHyb, String returnUrL, final Handler mAlipayHandler, String payOrderId, String liveid) {
        tempOrderId = payOrderId;
        iMoneyModel.loadAliPayOrder(mChargName, user_id, zhongduan, coin_price, charge_name, type, real_pay_price, isHyb, mActivity, new AlipayOrderInterface() {

            @Override
            public void AlipayOrderSuccess(AlipayOrderClazz mAlipayOrderClazz, WXOrderClazz mWXOrderClazz, boolean isAlipay) {
                // A payOrderId judged empty means the server-returned id is paid. Otherwise the
                // given payOrderId is paid, and the response supplies only the remaining payment
                // fields.
                if (CommonUtil.getInstance().judgeStrIsNull(payOrderId)) {
                    // isAlipay from the response picks both the payment path and which of the two
                    // response objects is read.
                    if (isAlipay) {
                        aliPay(mChargName, real_pay_price, real_pay_price, mAlipayOrderClazz.ret.money, mAlipayOrderClazz.ret.id, returnUrL,
                                mAlipayHandler);
                    } else {
                        new MicroPayUtil().StartMicroPay(mActivity, real_pay_price, "", mWXOrderClazz.ret.prepay_id, mWXOrderClazz.ret.id,
                                mWXOrderClazz.ret.notify_url);
                    }
                } else {
                    if (isAlipay) {
                        aliPay(mChargName, real_pay_price, real_pay_price, mAlipayOrderClazz.ret.money, payOrderId, returnUrL, mAlipayHandler);
                    } else {
                        new MicroPayUtil().StartMicroPay(mActivity, real_pay_price, "", mWXOrderClazz.ret.prepay_id, payOrderId, mWXOrderClazz
                                .ret.notify_url);
                    }
                }
            }

            @Override
            public void LoadingFailture(String result) {

            }
        }, payOrderId, liveid);
    }

    /**
     * 支付宝支付
     *
     * @param mChargName
     * @param charge_name
     * @param charge_name2
     * @param coin_price
     * @param payOrderId
     * @param returnUrL
     * @param mAlipayHandler
     */
    private void aliPay(String mChargName, String charge_name, String charge_name2, String coin_price, String payOrderId, String returnUrL,
                        Handler mAlipayHandler) {

        // Both call sites pass real_pay_price as charge_name and charge_name2, so the first
        // argument is the price and the second joins mChargName to it. With mChargName "X" and
        // price "10", it is "X10".
        new AlipayUtils(mActivity, mAlipayHandler).pay(charge_name, mChargName + charge_name2, coin_price, payOrderId, returnUrL);
    }
}
