/*
 * Passes each request unchanged to the shared LoadHttpTask instance, which makes the network call
 * and reports to the given callback; nothing is stored here.
 */
package com.eldedor.medical.lesson.lesson.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.lesson.lessonInterface;

/**
 * Holds no fields, so one instance can serve any number of requests.
 */
public class LessonModel implements ILessonModel {
    @Override
    public void loadSubject(String type, String pid, String num, String order, Context context, boolean showDialog, GetSubjectInterfaces getSubjectInterfaces) {
        LoadHttpTask.getInstance().getSubject(type, pid, num, order, context, showDialog, getSubjectInterfaces);
    }

    @Override
    public void loadLesson(String currentPage, String pageSize, String orderBy, String typeId, Context context, boolean showDialog, lessonInterface lessonInterface) {
        LoadHttpTask.getInstance().getLessonList(currentPage, pageSize, orderBy, typeId, context, showDialog, lessonInterface);
    }
}
