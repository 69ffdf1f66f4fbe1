/*
 * Hands a BankCardListClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.BankCardListClazz;

public interface BankCardListInterface {
    void bankCardListSuccess(BankCardListClazz bean);
}
