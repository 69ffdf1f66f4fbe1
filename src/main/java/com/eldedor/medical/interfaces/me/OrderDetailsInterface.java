/*
 * Hands an OrderDetailsClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.OrderDetailsClazz;

public interface OrderDetailsInterface {
    void orderDetailsSuccess(OrderDetailsClazz bean);
}
