/*
 * Extends BaseJson with a single ret field whose Ret object nests two lists, one of Area and one
 * of UserInfo objects; every leaf value is a string.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CMEInfoClazz extends BaseJson{
    public Ret ret;
    /**
     * Non-static inner class, so creating one outside CMEInfoClazz needs an enclosing instance;
     * price and deadline are strings, not numbers.
     */
    public class Ret{
        public String cardName;
        public String price;
        public String notice;
        public String deadline;
        public String cardno;
        public String pass;
        public List<Area> area;
        public List<UserInfo> userinfo;
    }
    public class Area{
        public String id;
        public String name;
    }
    public class UserInfo{
        public String uid;
        public String name;
        public String pic;
        public String hospitalName;
        public String department;
        public String title;
        public String utime;
    }
}
