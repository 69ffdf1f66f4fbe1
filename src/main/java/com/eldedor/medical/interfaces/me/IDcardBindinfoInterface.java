/*
 * Hands an IDcardBindinfoClazz to the implementer through one success callback; no failure method
 * is declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.IDcardBindinfoClazz;

public interface IDcardBindinfoInterface {
    void IDcardBindinfoSuccess(IDcardBindinfoClazz bean);
}
