/*
 * Single-method callback that hands its implementer a LessonDetailsClazz result object.
 */
package com.eldedor.medical.interfaces.lesson;

import com.eldedor.medical.entitys.lesson.LessonDetailsClazz;

public interface LessonDetailsInterface {
    public void LessonDetailsSuccess(LessonDetailsClazz detailsClazz);
}
