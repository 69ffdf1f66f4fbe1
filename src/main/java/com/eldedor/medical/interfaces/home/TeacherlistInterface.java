/*
 * Single-method callback that delivers a TeacherlistClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.TeacherlistClazz;

/**
 * @Description: 讲师介绍
 */


public interface TeacherlistInterface {
    public void TeacherlistSuccess(TeacherlistClazz clazz);
}
