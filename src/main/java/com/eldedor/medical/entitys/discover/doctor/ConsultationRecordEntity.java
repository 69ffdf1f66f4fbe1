/*
 * Holds one consultation record with no logic of its own; every field is a String, age, money and
 * the time fields included, so any numeric or date use must parse the text first.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class ConsultationRecordEntity {

    public String created;
    public String localType;
    public String name;
    public String sex;
    public String age;
    public String status;
    public String content;
    public String case_id;
    public String doctor_id;
    public String doctor_accid;
    public String type;
    public String order_id;
    public String createtime;
    public String money;
    public String first_accid;
    public String endtime;
    public String first_id;
    public String case_id_before;
    public String interrogation;
}
