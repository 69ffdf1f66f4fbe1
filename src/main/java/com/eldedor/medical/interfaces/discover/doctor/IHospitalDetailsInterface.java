/*
 * Single-method callback interface that delivers a HospitalDetailsClazz object to its
 * implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.HospitalDetailsClazz;

public interface IHospitalDetailsInterface {
    void hospitalDetailsSuccess(HospitalDetailsClazz hospitalDetailsClazz);
}
