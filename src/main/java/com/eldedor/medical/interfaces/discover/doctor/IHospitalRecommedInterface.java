/*
 * Single-method callback interface that delivers a HospitalRecommedClazz object to its
 * implementers, nothing else.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.HospitalRecommedClazz;

public interface IHospitalRecommedInterface {
    void hospitalRecommedSuccess(HospitalRecommedClazz hospitalRecommedClazz);
}
