/*
 * Public-field data holder of seven strings; price and vnum are strings here, not numbers.
 */
package com.eldedor.medical.entitys.home;

public class CourseEntity {

    public String id;
    public String name;
    public String pic;
    public String price;
    public String title;
    public String titleName;
    public String vnum;
}
