/*
 * News item record: id, title, pic, type fields and view, all as strings.
 */
package com.eldedor.medical.entitys.discover;

public class MeetingInfoEntity {
    public String id;
    public String title;
    public String pic;
    public String typeremark;
    public String type;
    public String typename;
    public String view;
}
