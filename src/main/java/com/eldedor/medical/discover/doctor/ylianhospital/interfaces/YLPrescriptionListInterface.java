/*
 * Single-method interface that hands a YLPerscriptionRecordsClazz result to whichever class
 * implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLPerscriptionRecordsClazz;

public interface YLPrescriptionListInterface {
    public void YLPrescriptionListSuccess(YLPerscriptionRecordsClazz prescriptionRecordsClazz);
}
