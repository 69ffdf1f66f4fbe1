/*
 * Holds one page of PatientArticlesListEntity items under ret, with page, size and total kept as
 * strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class PatientArticlesListClazz extends BaseJson{
    public RetData ret;

    public class RetData {
        public String page;
        public String size;
        public String total;
        public List<PatientArticlesListEntity> data;
    }
}
