/*
 * Single-method callback interface that delivers a DoctorClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.DoctorClazz;

public interface DoctorInterface {
    void doctorSuccess(DoctorClazz doctorClazz);
}
