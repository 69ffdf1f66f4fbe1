/*
 * Plain meeting record of strings with no BaseJson parent, and no start or end time fields.
 */
package com.eldedor.medical.entitys.me;

public class MeetingClazz {

    public String mid;
    public String ctime;
    public String title;
    public String type;
    public String pic;
    public String typename;
    public String likenum;
}
