/*
 * Registration response holder: ret carries the new user's profile, contact, hospital, area and
 * account fields, every one a string, including money and isExpert.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class RegisterClazz extends BaseJson{

    public Ret ret;

    /**
     * Same field names as LoginClazz.Ret except token, accid and isPass, which only LoginClazz.Ret
     * declares; the classes share no parent, so code written for one does not accept the other.
     */
    public class Ret {

        public String zipCode;
        public String chooseHospital;
        public String department;
        public String dnum;
        public String foreign_position;
        public String hospitalName;
        public String name;
        public String certCode;
        public String tel;
        public String departmentName;
        public String isExpert;
        public String titleName;
        public String content;
        public String foreign_professon;
        public String tjUserId;
        /**
         * area0 to area3 are four separate strings rather than a list, so each level is read on
         * its own.
         */
        public String area0;
        public String area1;
        public String area2;
        public String area3;
        public String position;
        public String sortchar;
        public String title;
        public String uid;
        public String level;
        public String address;
        public String signTime;
        public String degree;
        public String pic;
        public String sex;
        public String hospitalLevel;
        public String username;
        public String email;
        public String money;
        public String foreign_city;
        public String professon;
        public String nickname;
        public String inviteCode;
    }
}
