/*
 * Splits the outcome in two: StudyCardSuccess carries a StudyCardClazz, and StudyCardFailture
 * carries an error message string.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.StudyCardClazz;

public interface StudyCardInterface {
    void StudyCardSuccess(StudyCardClazz bean);
    void StudyCardFailture(String badMessage);
}
