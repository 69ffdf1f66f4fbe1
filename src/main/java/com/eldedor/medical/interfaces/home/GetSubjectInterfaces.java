/*
 * Two-way callback where implementers receive either a SubjectClazz result or an error message
 * string.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.SubjectClazz;

public interface GetSubjectInterfaces {
    void subjectSuccess(SubjectClazz response);
    void subjectFaliture(String errorMessage);
}
