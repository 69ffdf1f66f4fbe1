/*
 * Holds one article row as text fields, plus two display fields that carry defaults.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class PatientArticlesListEntity {

    public String status;
    public String title;
    public String url;
    public String name;
    public String hospitalName;
    public String id;
    public String titleName;
    public String uid;
    public String type;
    public String ifadmin;
    /**
     * Every new instance starts with isEditor false and showType 1 until code reassigns them.
     */
    public boolean isEditor=false;
    public int showType =1;
}
