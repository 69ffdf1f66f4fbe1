/*
 * Hands an AccountDetailClazz to the implementer through one success callback; no failure method
 * is declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.AccountDetailClazz;

public interface AccountDetailsInterface {
    void accountDetailSuccess(AccountDetailClazz bean);
}
