/*
 * Delivers a PushNewsClazz through one callback, and implementers must also satisfy the methods
 * BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.PushNewsClazz;

/** 推送消息 */

public interface PushNewsInterface extends BaseInterface {
    void PushNewsSuccess(PushNewsClazz bean);
}
