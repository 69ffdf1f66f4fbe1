/*
 * Hands a ReplyListClazz to the implementer through one success callback; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.ReplyListClazz;

public interface ReplyListInterface {
    void replyListSuccess(ReplyListClazz bean);
}
