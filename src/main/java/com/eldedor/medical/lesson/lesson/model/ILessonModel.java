/*
 * Declares the two fetches the lesson screen's presenter needs: a subject list and one page of
 * lessons, each result going to the callback passed in.
 */
package com.eldedor.medical.lesson.lesson.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.lesson.lessonInterface;

public interface ILessonModel {
    void loadSubject(String type, String pid, String num,
                     String order, Context context, boolean showDialog, GetSubjectInterfaces getSubjectInterfaces);

    void loadLesson(String currentPage, String pageSize, String orderBy, String typeId, Context context, boolean showDialog, lessonInterface lessonInterface);
}
