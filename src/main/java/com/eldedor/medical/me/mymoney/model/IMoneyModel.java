/*
 * Declares the two payment network calls a presenter needs: creating an order from its price,
 * terminal and optional existing order id, and loading the payment configuration for a type, each
 * delivering its result to the given callback.
 */
package com.eldedor.medical.me.mymoney.model;

import android.content.Context;

import com.eldedor.medical.interfaces.me.AlipayConfigInterface;
import com.eldedor.medical.interfaces.me.AlipayOrderInterface;

public interface IMoneyModel {
    void loadAliPayOrder(String mChargName, String user_id, String zhongduan, String coin_price, String charge_name, String type,
                         String real_pay_price, boolean isHyb, Context mContext, AlipayOrderInterface mAlipayOrderInterface, String
                                 payOrderId, String liveid);


    void loadAlipayConfig(Context mContext,String type, AlipayConfigInterface mAlipayConfigInterface);
}
