/*
 * Two callbacks: one delivers a QRInfoClazz, the other a String result.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.QRInfoClazz;

public interface IQRInfoInterface {
    void QRInfoSuccess(QRInfoClazz qrInfoClazz);
    void QRInfoFaliture(String result);
}
