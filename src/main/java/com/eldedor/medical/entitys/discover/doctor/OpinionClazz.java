/*
 * Holds opinion_status, conclusion_status, status and case_id inside data, all as strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

public class OpinionClazz extends Base2Json{

    public DataBean data;

    public class DataBean {
        public String opinion_status;
        public String conclusion_status;
        public String status;
        public String case_id;
    }
}
