/*
 * Holds one report entry; type and grade are ints that read 0 when never set, and the rest are
 * strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class PatientDetailsEntity {

    public String title;
    public int type;
    public String status;
    public String case_id;
    public int grade;
    public String order_id;
    public String content;
    public String created;
    public String endtime;
}
