/*
 * Holds seven strings: the six fields of User in YLCollegeTeacherListClazz plus type.
 */
package com.eldedor.medical.entitys.home;

public class YLCollegeTeacherListEntity {

    public String title;
    public String type;
    public String uid;
    public String name;
    public String pic;
    public String hospitalName;
    public String departmentName;
}
