/*
 * Delivers the same MyFollowClazz type as GetMyFollowInterface, but also extends BaseInterface.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.MyFollowClazz;

public interface MyFollowInterfaces extends BaseInterface {
    void myFollowSuccess(MyFollowClazz bean);
}
