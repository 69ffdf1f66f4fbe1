/*
 * One discussion entry in the discuss list of CircleCaseDetailsClazz, held as plain string fields.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleCaseDetailsEntity {

    public String uid;
    public String content;
    public String createdTime;
    public String pic;
    public String name;
}
