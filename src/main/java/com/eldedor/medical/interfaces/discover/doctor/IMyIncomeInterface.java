/*
 * Two callbacks: one delivers a MyIncomeClazz, the other a String error message.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.MyIncomeClazz;

public interface IMyIncomeInterface {
    void myIncomeSuccess(MyIncomeClazz myIncomeClazz);
    void myIncomeFaliture(String error);
}
