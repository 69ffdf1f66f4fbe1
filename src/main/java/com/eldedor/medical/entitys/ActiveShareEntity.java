/*
 * Response whose ret holds a content string, a title and a discuss list of comment entries.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 活动分享详情实体类
 */
public class ActiveShareEntity extends BaseJson {

    public RetBean ret;

    public class RetBean {

        public String content;
        public String title;
        public List<DiscussBean> discuss;

        /**
         * Every field of a discussion entry is a String except goodStatus, which is a boolean.
         */
        public class DiscussBean {

            public String department;
            public String id;
            public String content;
            public String head;
            public String pic;
            public String good;
            public boolean goodStatus;
            public String name;
            public String hospitalName;
            public String created;
            public String uid;
            public String departmentName;
        }
    }
}
