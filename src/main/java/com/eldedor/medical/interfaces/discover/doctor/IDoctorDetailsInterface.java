/*
 * Single-method callback interface that delivers a DoctorDetailsClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.DoctorDetailsClazz;

public interface IDoctorDetailsInterface {
    void doctorDetailsSuccess(DoctorDetailsClazz doctorDetailsClazz);
}
