/*
 * Holds one entry with id, name, sex, age, contact_id, case_id, neteaseId, patient_id and status,
 * all as strings.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class InterListEntity {

    public String id;
    public String name;
    public String sex;
    public String age;
    public String contact_id;
    public String case_id;
    public String neteaseId;
    public String patient_id;
    public String status;
}
