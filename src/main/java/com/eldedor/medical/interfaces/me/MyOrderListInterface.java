/*
 * Hands a MyOrderListCalzz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.MyOrderListCalzz;

public interface MyOrderListInterface {
    void MyOrderListSuccess(MyOrderListCalzz bean);
}
