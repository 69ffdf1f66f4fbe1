/*
 * Hands an AttentionListClazz to the implementer through one callback; unlike several siblings, it
 * does not extend BaseInterface.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.AttentionListClazz;

/** 关注列表 */

public interface AttentionListInterface {
    void AttentionListSuccess(AttentionListClazz bean);
}
