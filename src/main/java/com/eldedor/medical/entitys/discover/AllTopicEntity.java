/*
 * Topic record with author, hospital and content strings, a pic list of strings, and ispass and
 * isGood as ints.
 */
package com.eldedor.medical.entitys.discover;

import java.util.List;

/**
 * 发现:
 * 话题：----------------------------------------
 * 所有话题
 */

public class AllTopicEntity {
    public String uid;
    public String hospitalName;
    public String content;

    public String id;
    public String titleName;

    public String departmentName;
    public String createTime;
    /**
     * goodNum, commentNum and viewNum are strings, so parse them before doing arithmetic.
     */
    public String goodNum;
    public String head;
    public String name;
    public List<String> pic;
    public String commentNum;
    public String title;
    public int ispass;
    public int isGood;
    public String viewNum;
}
