/*
 * Plain lesson item of strings plus an isEdit boolean that defaults to false; it has no BaseJson
 * parent.
 */
package com.eldedor.medical.entitys.me;

public class CollectedLessonClazz {

    public boolean isEdit;
    public String title;
    public String id;
    public String author;
    public String imgUrl;
    public String time;
    public String youxiaoqi;
}
