/*
 * Holds a list of DoctorEntity in ret, the same field name the other BaseJson subclasses here use.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class DoctorDetailsClazz extends BaseJson{

    public List<DoctorEntity> ret;

}
