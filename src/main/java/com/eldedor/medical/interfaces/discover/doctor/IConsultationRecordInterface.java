/*
 * Single-method callback interface that delivers a ConsultationRecordClazz object to its
 * implementers, nothing more.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.ConsultationRecordClazz;

public interface IConsultationRecordInterface {
    void ConsultationRecordSuccess(ConsultationRecordClazz consultationRecordClazz);
}
