/*
 * Public-field holder of five strings; unlike BannerEntity it has cover and i_id fields.
 */
package com.eldedor.medical.entitys.home;

public class FloorBannerEntity {

    public String cover;
    public String i_id;
    public String id;
    public String link;
    public String title;
}
