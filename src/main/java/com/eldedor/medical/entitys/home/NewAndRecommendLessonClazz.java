/*
 * Extends BaseJson with ret as a list of CourseEntity, the same shape YLCollegeSubjectClazz uses.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class NewAndRecommendLessonClazz extends BaseJson{
    public List<CourseEntity> ret;
}
