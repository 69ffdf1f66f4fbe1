/*
 * Extends BaseJson with ret holding one GroupDetailsRet record of string fields plus an int
 * activity_ended.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

/**
 * 团购活动详情
 */

public class GroupDetailsClazz extends BaseJson {
    public GroupDetailsRet ret;

    public class GroupDetailsRet {

        public String orig;
        public String title;
        public String id;
        public String money;
        public String pic;
        public String status;
        public String adminId;
        public String createTime;
        public String sequence;
        /**
         * The only int field, 0 when not set; money and sequence are strings.
         */
        public int activity_ended;
    }




}
