/*
 * Single-method callback interface that delivers a CertificateClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.me.CertificateClazz;

public interface CertificateInterface {
    void getCertificateSuccess(CertificateClazz certificateClazz);
}
