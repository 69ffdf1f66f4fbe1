/*
 * Holds one inquiry: patient and doctor ids, case and order ids, price, status and times as
 * strings, and grade as an int.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class InquiryEntity {

    public String name;
    public String gender;
    public String age;
    public String description;
    public String createtime;
    public String endtime;
    public String patient_accid;
    public String doctor_accid;
    public String doctor_id;
    public String case_id;
    public String order_id;
    public String date;
    public String price;
    public String status;
    public String type;
    public int grade;
    /**
     * Starts true on every new instance and changes only when code assigns false.
     */
    public boolean isNewInquiry=true;
}
