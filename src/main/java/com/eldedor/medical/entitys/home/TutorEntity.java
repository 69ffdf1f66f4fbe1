/*
 * Six strings with the same field names as ExpertEntity; YLCollegeHomeClazz lists it as imentor.
 */
package com.eldedor.medical.entitys.home;

/**
 * 研究生导师
 */

public class TutorEntity {

    public String departmentName;
    public String hospitalName;
    public String name;
    public String pic;
    public String title;
    public String uid;
}
