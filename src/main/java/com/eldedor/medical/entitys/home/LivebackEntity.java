/*
 * Public-field holder of thirteen strings and one boolean.
 */
package com.eldedor.medical.entitys.home;

/**
 * 直播回放数据实体
 */

public class LivebackEntity {


    public String hospitalName;
    public String content;
    public String userTitle;
    public String uid;
    public String departmentName;
    public String price;
    public String pic;
    public String title;
    public String subtitle;
    public String userPic;
    public String vnum;
    public String name;
    public String id;
    /**
     * Starts false explicitly, the same value a boolean field gets by default.
     */
    public boolean is_isth = false;

}
