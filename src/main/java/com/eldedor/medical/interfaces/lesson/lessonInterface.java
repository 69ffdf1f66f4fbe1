/*
 * Single-method callback that hands its implementer a LessonClazz result object.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.lesson.LessonClazz;

/**
 * @Description: 课程
 */


public interface lessonInterface {
    public void lessonSuccess(LessonClazz lessonClazz);
}
