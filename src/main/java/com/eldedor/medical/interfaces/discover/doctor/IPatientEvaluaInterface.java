/*
 * Two callbacks: one delivers a PatientEvaluaClazz object, the other a String error message.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.PatientEvaluaClazz;

public interface IPatientEvaluaInterface {
    void patientEvaluaSuccess(PatientEvaluaClazz patientEvaluaClazz);
    void patientEvaluaFaliture(String error);
}
