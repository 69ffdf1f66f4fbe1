/*
 * One lesson row in LessonClazz's page list; price, counts and length are strings, and author is a
 * single string.
 */
package com.eldedor.medical.entitys.lesson;

public class LessonEntity  {

    public String author;
    public String id;
    public String pic;
    public String price;
    public String favorit_count;
    public String title;
    public String video_long;
    public String vnum;
}
