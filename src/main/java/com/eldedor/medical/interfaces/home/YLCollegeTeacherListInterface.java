/*
 * Single-method callback that delivers a YLCollegeTeacherListClazz result to whoever implements
 * it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeTeacherListClazz;

/**
 * @Description: 云医课堂讲师列表
 */


public interface YLCollegeTeacherListInterface {
    public void YLCollegeTeacherListSuccess(YLCollegeTeacherListClazz clazz);
}
