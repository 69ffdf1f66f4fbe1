/*
 * Single-method interface; KeepRecord1Activity implements it and passes itself to
 * LoadHttpTask.ylDoctorInfo to receive a PhysicianCertificationClazz.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.PhysicianCertificationClazz;

public interface YLDocterInfoInterface {
    public void DoctorInfoSuccess(PhysicianCertificationClazz physicianCertificationClazz);
}
