/*
 * Flat reply record combining person details, content, images and date as strings, plus an int
 * type field.
 */
package com.eldedor.medical.entitys.consultation;

public class HuifuinfoEntity {

    public String age;
    public String gender;
    public String name;
    public String headImg;
    public String explain;
    public String date;
    public String title;
    public String images;
    public String otherCotent;
    public String userId;
    public String content;

    public int type;
}
