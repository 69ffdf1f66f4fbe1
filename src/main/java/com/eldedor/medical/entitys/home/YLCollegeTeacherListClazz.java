/*
 * Extends BaseJson; ret is a list of named groups, each Ret holding a name and a user list of User
 * records with six strings each.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class YLCollegeTeacherListClazz extends BaseJson {

    public List<Ret> ret;

    public class Ret {
        public String name;
        public List<User> user;
    }

    public class User {
        public String title;
        public String uid;
        public String name;
        public String pic;
        public String hospitalName;
        public String departmentName;
    }
}
