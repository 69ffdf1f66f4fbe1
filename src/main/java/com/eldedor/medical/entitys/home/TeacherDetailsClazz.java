/*
 * Extends BaseJson with ret as a list of TeacherDetailsEntity records.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class TeacherDetailsClazz extends BaseJson{

    public List<TeacherDetailsEntity> ret;
}
