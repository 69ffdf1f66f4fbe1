/*
 * Single-method callback interface that delivers a PatientManageClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.PatientManageClazz;

public interface IPatientManageInterface {
    void PatientManageSuccess(PatientManageClazz clazz);
}
