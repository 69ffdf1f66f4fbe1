/*
 * One fan record; status and ispass are ints while focus and concern are strings, and title and
 * department each come with a matching name field.
 */
package com.eldedor.medical.entitys.me;

public class MyFansListEntity  {

    public int status;
    public String uid;
    public String name;
    public String title;
    public String titleName;
    public String departmentName;
    public String hospitalName;
    public String head;
    public String department;
    public int ispass;
    public String focus;
    public String concern;
}
