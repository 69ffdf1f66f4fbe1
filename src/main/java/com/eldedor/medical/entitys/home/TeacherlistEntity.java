/*
 * Holds eight strings with the same field names as TeacherClazz, in another order.
 */
package com.eldedor.medical.entitys.home;

public class TeacherlistEntity {

    public String uid;
    public String name;
    public String pic;
    public String title;
    public String hospitalName;
    public String department;
    public String departmentName;
    public String content;
}
