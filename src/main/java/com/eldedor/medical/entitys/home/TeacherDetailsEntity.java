/*
 * Holds seven strings; favorit_count, price and vnum are strings, not numbers.
 */
package com.eldedor.medical.entitys.home;

public class TeacherDetailsEntity {

    public String favorit_count;
    public String price;
    public String id;
    public String pic;
    public String vnum;
    public String title;
    public String author;
}
