/*
 * Single-method callback interface that delivers a MyConsultationClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.MyConsultationClazz;

public interface MyConsultationInterface {
    void myConsultationSuccess(MyConsultationClazz myConsultationClazz);
}
