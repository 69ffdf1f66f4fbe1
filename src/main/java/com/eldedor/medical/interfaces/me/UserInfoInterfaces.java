/*
 * Delivers a UserInfoClazz through one callback, with implementers also taking on whatever
 * BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.UserInfoClazz;

/** 个人信息 */

public interface UserInfoInterfaces extends BaseInterface{
    void UserInfoSuccess(UserInfoClazz bean);
}
