/*
 * Single-method interface that delivers a YLMedicationTypesClazz result to whichever class
 * implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLMedicationTypesClazz;

public interface YLMedicationTypesInterface {
    public void YLMedicationTypesSuccess(YLMedicationTypesClazz medicationTypesClazz);
}
