/*
 * Single-method callback that passes a LessonRemarkClazz, despite the parameter name commonEntity.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.lesson.LessonRemarkClazz;

/**
 * @Description: 笔记
 */


public interface LessonRemarkInterface {
    public void lessonRemarkSuccess(LessonRemarkClazz commonEntity);
}
