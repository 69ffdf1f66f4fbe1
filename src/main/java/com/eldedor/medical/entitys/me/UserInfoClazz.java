/*
 * Parses the basic profile response: ret carries identity, names, sex, hospital, department,
 * title, contact and balance, all as strings.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

/**
 * 用户基本资料调用接口返回
 */

public class UserInfoClazz extends BaseJson{
    public Ret ret;

    public class Ret {
        public String title;
        public String money;
        public String uid;
        public String name;
        public String username;
        public String nickname;
        public String hospitalName;
        public String chooseHospital;
        public String department;
        public String sex; // 性别
        public String departmentName;
        public String email;
        public String titleName;
        public String content;
        public String good;

    }


}
