/*
 * Single-method callback interface that delivers a ChoicePatientClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.ChoicePatientClazz;

public interface ConsultationPatientListInterface {
    void patientListSuccess(ChoicePatientClazz choiceListClazz);
}
