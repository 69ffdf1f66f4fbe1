/*
 * Extends BaseJson with ret as a list of CourseEntity.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 大学课程列表
 */

public class YLCollegeSubjectClazz extends BaseJson {
    public List<CourseEntity> ret;
}
