/*
 * Patient list holder: data is a list of DataBean entries with address, contact and timestamp
 * fields.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 患者列表请求返回的
 */

public class ModelPatientList extends BaseJson {

    public List<DataBean> data;

    public class DataBean {

        public String city;
        public String area;
        /**
         * age, sex, created and updated are all strings here, unlike ChoicePatientEntity's int
         * sex.
         */
        public String age;
        public String updated;
        public String address;
        public String created;
        public String province;
        public String phone;
        public String id;
        public String uid;
        public String sex;
        public String name;
    }
}
