/*
 * Callbacks through which LessonPresenter hands loaded subjects, fields and lesson pages, or a
 * field-load failure, back to the screen.
 */
package com.eldedor.medical.lesson.lesson.view;

import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.lesson.LessonClazz;

public interface ILessonView {
    void getSubjectFaliture(String message);

    void getSubject(SubjectClazz subjectClazz);

    void getField(SubjectClazz subjectClazz);
    void getLesson(LessonClazz lessonClazz);
    void cancelSearch();
}
