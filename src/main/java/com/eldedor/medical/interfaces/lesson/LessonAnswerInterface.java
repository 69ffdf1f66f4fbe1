/*
 * Single-method callback that passes a LessonAnswerClazz, despite the parameter name commonEntity.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.lesson.LessonAnswerClazz;

/**
 * @Description: 答题
 */


public interface LessonAnswerInterface {
    public void lessonAnswerSuccess(LessonAnswerClazz commonEntity);
}
