/*
 * Single-method callback interface that delivers a QRcodeClazz object to implementers.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.QRcodeClazz;

public interface QRcodeInterface {
    void QRcodeSuccess(QRcodeClazz qRcodeClazz);
}
