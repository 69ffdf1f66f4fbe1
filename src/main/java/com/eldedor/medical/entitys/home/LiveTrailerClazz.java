/*
 * Extends BaseJson with a single Ret of ten strings; all but departmentName share their names with
 * fields of LiveListEntity.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

/**
 * 直播预告
 */
public class LiveTrailerClazz extends BaseJson {
    public Ret ret;

    public class Ret {
        public String status;
        public String uid;
        public String title;
        public String realname;
        public String company;
        public String pic;
        public String position;
        public String departmentName;
        public String showtime;
        public String dTime;
    }
}
