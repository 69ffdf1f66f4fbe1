/*
 * Describes one hospital under ret, with its picture, name, content, share url and level, plus its
 * doctors as a list of the same DoctorEntity type that DoctorDetailsClazz uses.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HospitalDetailsClazz extends BaseJson{

    public RecommedRet ret;

    public class RecommedRet {
        public String pic;
        public String name;
        public String content;
        public String shareUrl;
        public String level;
        public List<DoctorEntity> doctor;
    }


}
