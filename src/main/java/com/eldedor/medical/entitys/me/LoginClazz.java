/*
 * Login response holder: ret carries the signed-in user's profile, contact, hospital, area and
 * account fields, all as strings. That includes money, isExpert and isPass, so amounts and flags
 * must be parsed before use.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class LoginClazz extends BaseJson{

    public Ret ret;

    /**
     * Declares every field of RegisterClazz.Ret plus token, accid and isPass; the classes share no
     * parent, so code taking one does not accept the other.
     */
    public class Ret {

        public String tel;
        public String signTime;
        /**
         * Of the two user classes, only this Ret declares a token alongside the profile.
         */
        public String token;
        public String nickname;
        public String hospitalLevel;
        public String chooseHospital;
        public String foreign_city;
        public String area2;
        public String area3;
        public String uid;
        public String level;
        public String area0;
        public String area1;
        public String degree;
        public String sortchar;
        public String email;
        public String hospitalName;
        public String title;
        public String dnum;
        public String position;
        public String inviteCode;
        public String address;
        public String departmentName;
        public String foreign_professon;
        public String foreign_position;
        public String name;
        public String professon;
        public String sex;
        public String department;
        public String pic;
        public String accid;
        public String isExpert;
        public String money;
        public String titleName;
        public String content;
        public String certCode;
        public String tjUserId;
        public String zipCode;
        public String username;
        public String isPass;
    }
}
