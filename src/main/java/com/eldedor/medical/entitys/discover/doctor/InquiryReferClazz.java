/*
 * Holds a count num and a list of inquiry items nested two levels deep, so the items are reached
 * as data.data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class InquiryReferClazz extends Base2Json{

    public RetData data;

    public class RetData {
        public String num;
        public List<Data> data;
    }

    /**
     * A sibling of RetData rather than nested in it; grade is an int here, and every other field,
     * age and money included, is a string.
     */
    public class Data {
        public String name;
        public String sex;
        public String age;
        public String content;
        public int grade;
        public String endtime;
        public String order_id;
        public String type;
        public String case_id;
        public String doctor_id;
        public String doctor_accid;
        public String createtime;
        public String money;
        public String patient_accid;
        public String created;
        public String status;
    }
}
