/*
 * Single-method callback interface that delivers a ChoiceDoctorClazz object to implementers,
 * nothing else.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.ChoiceDoctorClazz;

public interface ConsultationDoctorListInterface {
    void doctorList(ChoiceDoctorClazz choiceDoctorClazz);
}
