/*
 * Single-method callback that delivers a TeacherDetailsClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.TeacherDetailsClazz;

/**
 * @Description: 讲师详情
 */


public interface TeacherDetailsInterface {
    public void TeacherDetailsSuccess(TeacherDetailsClazz clazz);
}
