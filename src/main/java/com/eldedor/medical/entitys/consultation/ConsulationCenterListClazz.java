/*
 * Two-level holder: data (DataBeanX) carries a count num, a content string and a list of
 * per-expert DataBean entries.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 网络远程会诊专家列表实体类
 */
public class ConsulationCenterListClazz extends BaseJson {

    public DataBeanX data;

    public class DataBeanX {
        public int num;
        public String content;
        public List<DataBean> data;

        /**
         * Every field here is a String, including consultationprice, so callers parse it before
         * comparing amounts.
         */
        public class DataBean {
            public String hospitalname;
            public String consultationprice;
            public String department;
            public String uid;
            public String name;
            public String title;
            public String good;
            public String pic;
        }
    }
}
