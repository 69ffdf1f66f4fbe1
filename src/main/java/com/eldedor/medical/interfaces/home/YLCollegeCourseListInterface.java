/*
 * Single-method callback that delivers a YLCollegeCourseListClazz result to whoever implements it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeCourseListClazz;

/**
 * @Description: 云医课堂课程列表
 */


public interface YLCollegeCourseListInterface {
    public void YLCollegeCourseListSuccess(YLCollegeCourseListClazz clazz);
}
