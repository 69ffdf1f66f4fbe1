/*
 * Doctor summary holder: data carries title, pic, uid and name, a subset of
 * ModelConsulationDoctorDetail's fields.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 构建网络远程医生所有信息
 */
public class ModelNetDoctorInfo extends BaseJson {

    public DataBean data;

    public class DataBean {
        public String title;
        public String pic;
        public String uid;
        public String name;
    }
}
