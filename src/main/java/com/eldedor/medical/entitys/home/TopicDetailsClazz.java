/*
 * Extends BaseJson; ret is one topic whose comment list holds TopicDetailsCommentEntity items,
 * each with its own reply list.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class TopicDetailsClazz extends BaseJson{

    public Ret ret;

    public class Ret {


        public String id;
        public String name;
        public String head;
        public String title;
        public String hospitalName;
        public String content;
        /**
         * A list of strings here, not a single string.
         */
        public List<String> pic;
        public String department;
        public String goodNum;
        public String shareUrl;
        public String createTime;
        /**
         * status and isGood are the only ints, 0 when unset; goodNum, viewNum and commentNum are
         * strings.
         */
        public int status;
        public String uid;
        public String viewNum;
        public String titleName;
        public String departmentName;
        public int isGood;
        public String commentNum;
        public List<TopicDetailsCommentEntity> comment;
    }
}
