/*
 * Hands a SetPaypasswdClazz to the implementer through paypasswdSuccess; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.SetPaypasswdClazz;

public interface SetPaypasswdInterface {
    void paypasswdSuccess(SetPaypasswdClazz bean);
}
