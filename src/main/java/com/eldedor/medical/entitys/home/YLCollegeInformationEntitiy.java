/*
 * Holds six strings, the field names of AboutInformationEntity minus gid and type, with price and
 * vnum as strings.
 */
package com.eldedor.medical.entitys.home;

public class YLCollegeInformationEntitiy {


    public String created;
    public String price;
    public String id;
    public String pic;
    public String vnum;
    public String name;

}
