package com.eldedor.medical.lesson.lesson.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.lesson.lessonInterface;

/**
 * Pass-through to the LoadHttpTask singleton. Every argument is forwarded unchanged and in the
 * same order.
 */
public class LessonModel implements ILessonModel {
    @Override
    public void loadSubject(String verId, String subId, String id, String areaId, Context context, boolean flag, GetSubjectInterfaces getSubjectInterfaces) {
        LoadHttpTask.getInstance().getSubject(verId, subId, id, areaId, context, flag, getSubjectInterfaces);
    }

    @Override
    public void loadLesson(String currentPage, String pageSize, String id, String subject, Context context, boolean flag, lessonInterface lessonInterface) {
        LoadHttpTask.getInstance().getLessonList(currentPage, pageSize, id, subject, context, flag, lessonInterface);
    }
}
