/*
 * Splits the outcome in two: LoginSuccess carries a LoginClazz, and LoginFailture carries an error
 * message string.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.LoginClazz;

public interface LoginInterface {
    void LoginSuccess(LoginClazz bean);
    void LoginFailture(String badMessage);
}
