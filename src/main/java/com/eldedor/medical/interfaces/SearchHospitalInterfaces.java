/*
 * Two callbacks: one delivers a HospitalClazz, the other a String error message.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.entitys.HospitalClazz;

public interface SearchHospitalInterfaces {
    void searchHospitalSuccess(HospitalClazz clazz);
    void searchHospitalFaliture(String error);
}
