/*
 * Extends BaseJson with ret as a list of CourseEntity.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 专家专辑课程列表
 */

public class YLCollegeCourseListClazz extends BaseJson{

    public List<CourseEntity>ret;

}
