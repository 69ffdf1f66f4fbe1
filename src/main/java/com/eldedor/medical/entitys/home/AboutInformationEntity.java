/*
 * Public-field data holder with no methods; the three int fields start at 0.
 */
package com.eldedor.medical.entitys.home;

public class AboutInformationEntity {

    public String created;
    public String gid;
    public String id;
    public String name;
    public String pic;
    public int price;
    public int type;
    public int vnum;


}
