/*
 * Single-method callback interface that delivers a PatientSetClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.PatientSetClazz;

public interface IPatientSetInterface {
    void patientSetSuccess(PatientSetClazz clazz);
}
