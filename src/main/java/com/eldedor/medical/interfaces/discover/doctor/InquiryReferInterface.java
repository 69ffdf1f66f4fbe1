/*
 * Two callbacks: one delivers an InquiryReferClazz object, the other a String error message.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.InquiryReferClazz;

public interface InquiryReferInterface {
    void inquiryReferSuccess(InquiryReferClazz inquiryReferClazz);
    void inquiryReferFaliture(String error);
}
