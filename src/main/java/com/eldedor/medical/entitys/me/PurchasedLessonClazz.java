/*
 * Plain lesson item of strings with CollectedLessonClazz's fields minus isEdit, and no BaseJson
 * parent.
 */
package com.eldedor.medical.entitys.me;

public class PurchasedLessonClazz {

    public String author;
    public String id;
    public String imgUrl;
    public String title;
    public String time;
    public String youxiaoqi;
}
