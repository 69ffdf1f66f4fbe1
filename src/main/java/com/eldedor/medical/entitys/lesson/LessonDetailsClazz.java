/*
 * Maps one lesson's detail response into Ret, which holds the lesson's own fields, its Author, its
 * course parts as LessonDetailsEntity items and related courses as CourseEntity items. Flag and
 * counter types are mixed: isfavorite is a boolean and fullmarks_times and isshowanswer are ints,
 * while vnum, favorit_count and buy_status are strings.
 */
package com.eldedor.medical.entitys.lesson;

import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.entitys.home.CourseEntity;

import java.util.List;

public class LessonDetailsClazz extends BaseJson {

    public Ret ret;

    public class Ret {

        public String id;
        public String price;
        public String pic;
        public int fullmarks_times;
        public boolean isfavorite;
        public String buttonimgsrc;
        /**
         * An int rather than a boolean, so a test must compare its value instead of reading it as
         * a flag.
         */
        public int isshowanswer;
        public String share_url;
        public String title;
        public String video_long;
        public String pdf;
        public String introduction;
        public String vnum;
        public String favorit_count;
        public Author author;
        public String useTime;
        public String uploadTime;
        public String preview;
        public String video;
        public String tags;
        public List<LessonDetailsEntity> course;
        public List<CourseEntity> correlation;
        public String buy_status;
    }

    /**
     * Author details nested in Ret; title and department each come with titleName and
     * departmentName alongside.
     */
    public class Author {

        public String content;
        public String department;
        public String title;
        public String uid;
        public String name;
        public String head;
        public String titleName;
        public String departmentName;
        public String nickname;
        public String hospitalName;
    }


}
