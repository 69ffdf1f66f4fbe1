/*
 * Splits the outcome in two: CheckValidateCodeSuccess carries a CheckValidateCodeClazz, and
 * CheckValidateCodeFalirure carries an error message string.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.CheckValidateCodeClazz;

public interface CheckValidateCodeInterface {
    void CheckValidateCodeSuccess(CheckValidateCodeClazz bean);
    void CheckValidateCodeFalirure(String badMessage);
}
