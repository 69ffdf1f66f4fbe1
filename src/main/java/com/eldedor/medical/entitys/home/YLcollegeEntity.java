/*
 * Holds five strings: name, cover, id, link and type.
 */
package com.eldedor.medical.entitys.home;

public class YLcollegeEntity {

    public String name;
    public String cover;
    public String id;
    public String link;
    public String type;
}
