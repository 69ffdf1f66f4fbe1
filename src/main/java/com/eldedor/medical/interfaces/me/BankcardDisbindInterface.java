/*
 * Hands a BankcardDisbindClazz to the implementer through one success callback; no failure method
 * is declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.BankcardDisbindClazz;

public interface BankcardDisbindInterface {
    void bankcardDisbindSuccess(BankcardDisbindClazz bean);
}
