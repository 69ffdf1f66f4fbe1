/*
 * Extends BaseJson; ret sorts search results into three lists, information, meeting and course,
 * each with its own inner type. Every leaf field is a string, and the lists are null until
 * assigned.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HomeSearchClazz extends BaseJson{

    public Ret ret;
    public class Ret{
        public List<Information> information;
        public List<Meeting> meeting;
        public List<Course> course;
    }
    public class  Information{
        public String content;
        public String pic;
        public String title;
        public String id;
    }
    public class  Meeting{
        public String pic;
        public String title;
        public String id;
    }
    /**
     * Course has the most fields of the three, ten strings including video and video_long.
     */
    public class  Course{
        public String num;
        public String price;
        public String pic;
        public String vnum;
        public String video;
        public String author;
        public String shareNum;
        public String title;
        public String id;
        public String video_long;
    }
}
