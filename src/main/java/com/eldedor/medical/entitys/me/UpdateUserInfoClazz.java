/*
 * Parses the response returned after the user's profile is changed; although the class comment
 * mentions the avatar, ret carries back the whole profile, including hospital, department, title,
 * contact, address, area and foreign-position details.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

/**
 * 修改头像json解析类
 */
public class UpdateUserInfoClazz extends BaseJson {

    public Ret ret;

    /**
     * Every field, money and status included, is a string, so callers parse numbers themselves;
     * area0 to area3 are four separate area values.
     */
    public class Ret {
        public String level;
        public String departmentName;
        public String department;
        public String title;
        public String pic;
        public String chooseHospital;
        public String hospitalName;
        public String hospitalLevel;
        public String titleName;
        public String dnum;
        public String status;
        public String sortchar;
        public String money;
        public String uid;
        public String tjUserId;
        public String name;
        public String zipCode;
        public String tel;
        public String isExpert;
        public String signTime;
        public String address;
        public String certCode;
        public String email;
        public String position;
        public String professon;
        public String degree;
        public String area1;
        public String area0;
        public String area2;
        public String area3;
        public String foreign_city;
        public String foreign_position;
        public String foreign_professon;
        public String nickname;
        public String content;
    }
}
