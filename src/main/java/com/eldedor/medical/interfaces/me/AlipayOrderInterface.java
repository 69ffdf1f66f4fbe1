/*
 * Reports an order result in a single call carrying an AlipayOrderClazz, a WXOrderClazz and a
 * success flag together, so the implementer reads all three at once, while also taking on
 * BaseInterface's methods.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.AlipayOrderClazz;
import com.eldedor.medical.entitys.me.WXOrderClazz;

/** 支付宝下订单 */

public interface AlipayOrderInterface extends BaseInterface {
    void AlipayOrderSuccess(AlipayOrderClazz bean,WXOrderClazz mWXOrderClazz,boolean success);
}
