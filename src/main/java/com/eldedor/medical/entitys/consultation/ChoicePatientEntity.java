/*
 * Patient record with identity and contact strings, an int sex, and a selection flag.
 */
package com.eldedor.medical.entitys.consultation;

/**
 * 专家选择---选择就诊人
 */

public class ChoicePatientEntity {

    public String explain;
    public String age;
    public String patient_name;
    public String id;
    public String bodyid;
    public int sex;

    public String phone;

    public boolean isSelected = false;

}
