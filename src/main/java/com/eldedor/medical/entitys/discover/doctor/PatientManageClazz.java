/*
 * Holds inter, register and baodao as strings, plus a list of TagEntity, inside data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class PatientManageClazz extends Base2Json{

    public PatientManageData data;

    public class PatientManageData {
        public String inter;
        public String register;
        public String baodao;
        public List<TagEntity> tag;
    }
}
