/*
 * Holds a neteaseId, a list of TagEntity tags and a list of PatientDetailsEntity reports inside
 * data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class PatientDetailsClazz extends Base2Json{

    public Data data;

    public class Data {
        public String neteaseId;
        public List<TagEntity> tag;
        public List<PatientDetailsEntity> reports;

    }
}
