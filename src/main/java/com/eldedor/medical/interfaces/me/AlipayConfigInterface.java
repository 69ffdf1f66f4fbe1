/*
 * Delivers an AlipayConfigClazz through one callback, and by extending BaseInterface also obliges
 * implementers to provide whatever that parent declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.AlipayConfigClazz;

/** 支付宝配置参数 */

public interface AlipayConfigInterface extends BaseInterface {
    void AlipayConfigSuccess(AlipayConfigClazz bean);
}
