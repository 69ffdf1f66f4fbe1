/*
 * Hands a WithdrawInfoClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.WithdrawInfoClazz;

public interface WithdrawInfoInterface {
    void withdrawInfoSuccess(WithdrawInfoClazz bean);
}
