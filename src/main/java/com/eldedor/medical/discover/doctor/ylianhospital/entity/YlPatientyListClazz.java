/*
 * Reply holding the patient session list in data.list, with no paging fields.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

public class YlPatientyListClazz extends BaseYLJson {
    public PatientListData data;
    public class PatientListData{
        public List<YlPatientyListEntity> list;
    }
}
