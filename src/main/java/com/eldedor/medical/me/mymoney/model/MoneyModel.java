/*
 * Implements IMoneyModel by forwarding each argument unchanged to the MeTask singleton, so the
 * presenter depends only on the interface while results still reach the callbacks it passes.
 */
package com.eldedor.medical.me.mymoney.model;

import android.content.Context;

import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.interfaces.me.AlipayConfigInterface;
import com.eldedor.medical.interfaces.me.AlipayOrderInterface;

public class MoneyModel implements IMoneyModel {

    @Override
    public void loadAliPayOrder(String mChargName, String user_id, String zhongduan, String coin_price, String charge_name, String type,
                                String real_pay_price, boolean isHyb, Context mContext, AlipayOrderInterface mAlipayOrderInterface,
                                String payOrderId, String liveid) {
        // Arguments keep the interface's order, with payOrderId and liveid last.
        MeTask.getInstance().aliPayOrder(mChargName, user_id, zhongduan, coin_price, charge_name, type, real_pay_price, isHyb, mContext,
                mAlipayOrderInterface, payOrderId, liveid);
    }

    @Override
    public void loadAlipayConfig(Context mContext, String type, AlipayConfigInterface mAlipayConfigInterface) {
        MeTask.getInstance().alipayConfig(mContext, type, mAlipayConfigInterface);
    }
}
