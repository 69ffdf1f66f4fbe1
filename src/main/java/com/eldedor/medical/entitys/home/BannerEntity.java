/*
 * Public-field data holder of six strings, all null until assigned.
 */
package com.eldedor.medical.entitys.home;

public class BannerEntity {

    public String Iid;
    public String id;
    public String link;
    public String pic;
    public String status;
    public String title;

}
