/*
 * One post in CircleDetailsClazz's post list; every value, counts included, is a string, so
 * numeric use needs parsing.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleDetailsEntity {

    public String uid;
    public String c_id;
    public String commentsNum;
    public String title;
    public String goodNum;
    public String content;
    public String createdTime;
    public String name;
    public String id;
    public String pic;
    public String status;
}
