/*
 * Public-field holder of nine strings; favorit_count, price and vnum are strings, so any
 * arithmetic needs parsing first.
 */
package com.eldedor.medical.entitys.home;

public class HomeRecommendEntity {

    public String authorName;
    public String favorit_count;
    public String hospitalName;
    public String id;
    public String pic;
    public String price;
    public String title;
    public String userTitle;
    public String vnum;
}
