/*
 * Holds four strings: id, link, pic and title, null until set.
 */
package com.eldedor.medical.entitys.home;

public class SpecialEntity {

    public String id;
    public String link;
    public String pic;
    public String title;
}
