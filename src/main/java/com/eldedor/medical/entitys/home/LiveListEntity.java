/*
 * Holds sixteen strings for one listing, two countdown strings, and three boolean flags that start
 * false.
 */
package com.eldedor.medical.entitys.home;

/**
 * 直播列表实体
 */

public class LiveListEntity {

    public String position;
    public String roomNumber;
    public String pic;
    public String title;
    public String realname;
    public String payid;
    public String company;
    public String liveid;
    public String s_title;
    public String status;
    public String dTime;
    public String department;
    public String uid;
    public String showtime;
    public String money;
    public String description;
    // 倒计时
    public String countTime;
    // 倒计时状态
    public String countStatus;
    public boolean signup;
    public boolean full;
    /**
     * Set to false explicitly, the same value signup and full get by default.
     */
    public boolean is_can_signUp = false;
}
