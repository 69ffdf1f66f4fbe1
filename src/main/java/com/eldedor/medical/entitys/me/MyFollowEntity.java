/*
 * Record with id, name, pictururl and remark, plus a checked flag starting false.
 */
package com.eldedor.medical.entitys.me;

public class MyFollowEntity {

    public boolean checked = false;
    public String id;
    public String name;
    public String pictururl;
    public String remark;

}
