/*
 * Single-method callback interface that delivers a SicknessCaseClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.SicknessCaseClazz;

public interface ISicknessCaseInterface {
    void SicknessCaseSuccess(SicknessCaseClazz sicknessCaseClazz);
}
