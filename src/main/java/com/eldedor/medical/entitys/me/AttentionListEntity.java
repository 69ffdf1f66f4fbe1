/*
 * One followed person record; ispass is an int and the rest are strings, with title and department
 * each repeated by a name field.
 */
package com.eldedor.medical.entitys.me;

public class AttentionListEntity {

    public int ispass;
    public String uid;
    public String head;
    public String name;
    public String title;
    public String department;
    public String titleName;
    public String departmentName;
    public String hospitalName;
    public String nickname;
}
