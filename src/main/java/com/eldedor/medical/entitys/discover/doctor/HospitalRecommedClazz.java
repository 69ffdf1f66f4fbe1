/*
 * Pairs a hospital name and hospital_id with a list of HospitalEntity under ret; its RecommedRet
 * is a different type from the one in HospitalDetailsClazz.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HospitalRecommedClazz extends BaseJson{

    public RecommedRet ret;

    public class RecommedRet{
        public String hospital;
        public String hospital_id;
        public List<HospitalEntity> list;
    }

}
