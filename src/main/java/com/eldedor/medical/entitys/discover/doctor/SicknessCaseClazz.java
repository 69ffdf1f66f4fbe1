/*
 * Holds one case's details inside data: name, sex, age, title, hospital, department, time,
 * objective and content, plus two picture lists.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class SicknessCaseClazz extends Base2Json{

    public DataBean data;

    public class DataBean {
        public String name;
        public String title;
        public String hospital;
        public String department;
        public String time;
        public String sex;
        public String objective;
        public String age;
        public String content;
        public List<PicBean> pic;
        public List<PicBean> influence_pic;

        /**
         * Nested inside DataBean, so the pic and influence_pic lists share this one-field type.
         */
        public class PicBean {
            public String pic;
        }
    }
}
