/*
 * Hands an AccountInfoClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.AccountInfoClazz;

public interface AccountInfoInterface {
    void accountInfoSuccess(AccountInfoClazz bean);
}
