/*
 * Single-method interface that delivers a YLDoctorStatusClazz result to whichever class implements
 * it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;

public interface ylDoctorStatusInterface {
    public void DoctorStatus(YLDoctorStatusClazz ylDoctorStatusClazz);
}
