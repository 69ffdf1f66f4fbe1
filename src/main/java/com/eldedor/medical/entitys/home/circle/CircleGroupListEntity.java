/*
 * One member record: uid, name and picture, plus title and department, each repeated by a
 * titleName or departmentName field.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleGroupListEntity {

    public String uid;
    public String name;
    public String pic;
    public String title;
    public String department;
    public String titleName;
    public String departmentName;
    public String hospitalName;
}
