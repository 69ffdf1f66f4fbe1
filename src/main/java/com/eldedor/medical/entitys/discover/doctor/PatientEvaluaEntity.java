/*
 * Holds one evaluation row; grade is a String here, unlike the int grade in other entities.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class PatientEvaluaEntity {

    public String type;
    public String grade;
    public String content;
    public String phone;
    public String created;
}
