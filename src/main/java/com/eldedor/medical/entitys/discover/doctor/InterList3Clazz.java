/*
 * Holds a list of flat records, each with an id, neteaseId, phone and patient_id, all as strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class InterList3Clazz extends Base2Json {

    public List<Data> data;

    public class Data {
        public String id;
        public String neteaseId;
        public String phone;
        public String patient_id;
    }
}
