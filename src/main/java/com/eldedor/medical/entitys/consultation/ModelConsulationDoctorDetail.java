/*
 * Doctor detail holder; DataBean repeats the eight fields of ConsulationCenterListClazz's inner
 * DataBean and adds content and share_url.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 图文图详情的实体类
 */

public class ModelConsulationDoctorDetail extends BaseJson {
    public DataBean data;

    public class DataBean {
        public String hospitalname;
        public String consultationprice;
        public String department;
        public String uid;
        public String name;
        public String title;
        public String good;
        public String pic;
        public String content;
        public String share_url;
    }
}
