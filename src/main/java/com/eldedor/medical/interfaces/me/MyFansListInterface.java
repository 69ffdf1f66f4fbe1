/*
 * Hands a MyFansListClazz to the implementer through fansListSuccess; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.MyFansListClazz;

public interface MyFansListInterface {
    void fansListSuccess(MyFansListClazz bean);
}
