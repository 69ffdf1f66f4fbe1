/*
 * Delivers an UpdateUserInfoClazz through one callback, and implementers must also satisfy every
 * method BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.UpdateUserInfoClazz;

/** 修改个人信息 */

public interface UpdateUserInfoInterface extends BaseInterface {
    void UpdateUserInfoSuccess(UpdateUserInfoClazz bean);
}
