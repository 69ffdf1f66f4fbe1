/*
 * Does not extend BaseJson; its eight strings match TeacherlistEntity's, and YLTeacherClazz lists
 * it.
 */
package com.eldedor.medical.entitys.home;

public class TeacherClazz {

    public String content;
    public String department;
    public String departmentName;
    public String hospitalName;
    public String name;
    public String pic;
    public String title;
    public String uid;
}
