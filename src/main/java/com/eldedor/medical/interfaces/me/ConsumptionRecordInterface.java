/*
 * Delivers a ConsumptionRecordClazz, imported from the entitys package rather than entitys.me, and
 * extends BaseInterface.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.ConsumptionRecordClazz;

/** 消费记录 */

public interface ConsumptionRecordInterface extends BaseInterface {
    void ConsumptionRecordSuccess(ConsumptionRecordClazz bean);
}
