/*
 * Single-method callback interface that delivers a PatientDetailsClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.PatientDetailsClazz;

public interface IPatientDetailsInterface {
    void PatientDetailsSuccess(PatientDetailsClazz clazz);
}
