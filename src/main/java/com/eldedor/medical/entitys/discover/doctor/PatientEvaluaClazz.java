/*
 * Holds PatientEvaluaEntity items two levels deep, so they are reached as data.data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class PatientEvaluaClazz extends Base2Json{

    public Data data;

    public class Data {
        public List<PatientEvaluaEntity> data;
    }
}
