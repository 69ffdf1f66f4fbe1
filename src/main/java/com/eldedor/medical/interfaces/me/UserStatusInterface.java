/*
 * Hands a UserStatusClazz, taken from the entitys package, to the implementer; no failure method
 * is declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.UserStatusClazz;

public interface UserStatusInterface {
    void UserStatusSuccess(UserStatusClazz bean);
}
