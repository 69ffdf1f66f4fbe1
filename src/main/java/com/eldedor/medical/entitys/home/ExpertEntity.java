/*
 * Public-field holder of six strings, including uid, name and pic, with no methods.
 */
package com.eldedor.medical.entitys.home;

public class ExpertEntity {

    public String departmentName;
    public String hospitalName;
    public String name;
    public String pic;
    public String title;
    public String uid;
}
