/*
 * Splits the outcome in two: lingYuSuccess carries a SubjectClazz, and lingYuFailture carries an
 * error message string.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.SubjectClazz;

public interface LingYuInterface {
    void lingYuSuccess(SubjectClazz bean);
    void lingYuFailture(String badMessage);
}
