/*
 * Holds one user's profile under ret: contact details, share urls, invite codes, hospital and
 * department, service flags, prices, ratings, signing and area fields. Every field is a String,
 * even the is-flags, prices and scores, so any check or arithmetic must compare or parse text and
 * handle null.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

public class QRInfoClazz extends BaseJson {

   public RetBean ret;

    /**
     * A non-static inner class, so creating one with new needs an enclosing QRInfoClazz instance.
     */
    public class RetBean {
        public String uid;
        public String tel;
        public String email;
        public String nickname;
        public String username;
        public String name;
        public String address;
        public String sex;
        public String weixin_share_url;
        public String qq_share_url;
        /**
         * invitecode and inviteCode differ only in case and are two separate fields; renaming
         * either one merges or drops a value.
         */
        public String invitecode;
        public String myinvitecode;
        public String tjUserId;
        public String inviteCode;
        public String pic;
        public String departmentName;
        public String hospitalName;
        public String level;
        public String major;
        public String hospitalLevel;
        public String chooseHospital;
        /**
         * These flags are strings, not booleans, so a test must compare the text rather than use
         * the field as a condition.
         */
        public String isPhoto;
        public String isVideo;
        public String isExpert;
        public String isConsultation;
        /**
         * money and the three prices are text; parse them before adding or comparing, and expect
         * parsing to fail on null or non-numeric values.
         */
        public String money;
        public String photoPrice;
        public String videoPrice;
        public String consultationPrice;
        public String title;
        public String zipCode;
        public String titleName;
        public String department;
        public String position;
        public String degree;
        public String professon;
        public String medicalCollege;
        public String foreign_city;
        public String foreign_position;
        public String foreign_professon;
        public String score;
        public String good;
        public String recommend;
        public String dnum;
        public String content;
        public String signing;
        public String signTime;
        public String apppic;
        public String neteaseId;
        public String certCode;
        public String audit;
        public String area0;
        public String area1;
        public String area2;
        public String sortchar;
        public String area3;
    }
}
