/*
 * Single-method callback interface that delivers a SearchPatientListClazz object to its
 * implementers, nothing more.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.SearchPatientListClazz;

public interface ISearchPatientListInterface {
    void searchPatientListSuccess(SearchPatientListClazz searchPatientListClazz);
}
