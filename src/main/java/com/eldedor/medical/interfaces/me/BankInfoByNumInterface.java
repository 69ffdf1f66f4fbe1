/*
 * Hands a BankInfoByNumClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.BankInfoByNumClazz;

public interface BankInfoByNumInterface {
    void bankInfoByNumSuccess(BankInfoByNumClazz bean);
}
