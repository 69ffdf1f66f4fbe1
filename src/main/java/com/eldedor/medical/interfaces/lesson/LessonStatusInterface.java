/*
 * Single-method callback that passes a LessonStatusClazz result, despite the parameter name
 * commonEntity.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.lesson.LessonStatusClazz;

/**
 * @Description:  获取参加状态
 */


public interface LessonStatusInterface {
    public void lessonStatusSuccess(LessonStatusClazz commonEntity);
}
