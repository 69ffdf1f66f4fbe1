package com.eldedor.medical.lesson.lesson.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.lesson.lessonInterface;

/**
 * Loads the subject lists and the paged lessons. Each result comes back only through the callback
 * passed in.
 */
public interface ILessonModel {
    void loadSubject(String verId, String subId, String id,
                     String areaId, Context context, boolean flag, GetSubjectInterfaces getSubjectInterfaces);

    void loadLesson(String currentPage, String pageSize, String id, String subject, Context context, boolean flag, lessonInterface lessonInterface);
}
