/*
 * Holds one doctor as text; title and department are separate fields from titleName and
 * departmentName.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class DoctorEntity {

    public String pic;
    public String name;
    public String title;
    public String department;
    public String uid;
    public String departmentName;
    public String titleName;
}
