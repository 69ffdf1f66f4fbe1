/*
 * Serializable doctor record with a selection flag, plain string fields and two string lists for
 * hospitals and departments.
 */
package com.eldedor.medical.entitys.consultation;

import java.io.Serializable;
import java.util.List;

/**
 * 专家选择---选择医生
 */

public class ChoiceDoctorEntity implements Serializable {
    
    /**
     * Starts false for every new instance.
     */
    public boolean isSeclected = false;

    public String doctorId;

    public String headPic;

    public String hospital;

    public String zhiwei;

    public String keshi;

    public String price;

    public String name;

    public String feature;

    public List<String> hospitals;

    public String introduction;

    public List<String> hospDepts;
}
