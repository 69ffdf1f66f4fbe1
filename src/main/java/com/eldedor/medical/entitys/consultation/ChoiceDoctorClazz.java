/*
 * One page of doctor entries: pageNo, pageSize and totalCount describe paging, and data lists one
 * DataBean per doctor.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

import java.util.List;

/**
 * 专家选择---选择医生
 */

public class ChoiceDoctorClazz extends BaseWYJson {

    public int pageNo;
    public int pageSize;
    /**
     * No page count is stored, so a caller derives it; for example, totalCount 45 with pageSize 10
     * gives ceil(45/10) = 5 pages.
     */
    public int totalCount;
    public List<DataBean> data;

    public class DataBean {
        public String doctorUserId;
        public double commentScore;
        public String expertPhotoUrl;
        public String contract;
        public String expertId;
        public int totalOrderCount;
        public int isDiagnosis;
        public String expertTechnicalTtitle;
        public String hasTicket;
        public String feature;
        public String expertSex;
        public int diagnosisFee;
        public String expertName;
        public int imagetextFee;
        public String introduction;
        public int consultationFee;
        /**
         * Team, hospital and department values arrive as lists of strings, so one doctor may carry
         * several.
         */
        public List<String> expertTeamId;
        public List<String> hospDeptDetail;
        public List<String> hospDeptName;
        public List<String> hospitalName;
    }
}
