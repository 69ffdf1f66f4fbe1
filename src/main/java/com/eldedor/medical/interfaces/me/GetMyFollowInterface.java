/*
 * Hands a MyFollowClazz to the implementer through getMyFollowSuccess; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.MyFollowClazz;

public interface GetMyFollowInterface {
    void getMyFollowSuccess(MyFollowClazz bean);
}
