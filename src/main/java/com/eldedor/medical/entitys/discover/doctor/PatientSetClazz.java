/*
 * Holds a single int status inside data, which reads 0 if never set.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

public class PatientSetClazz extends Base2Json{

    public PatientSetData data;

    public class PatientSetData {
        public int status;
    }
}
