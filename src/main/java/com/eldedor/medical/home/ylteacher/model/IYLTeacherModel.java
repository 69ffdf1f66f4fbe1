/*
 * Declares the teacher list screen's two requests, for disciplines and for one page of teachers in
 * a discipline id, each answering through a callback.
 */
package com.eldedor.medical.home.ylteacher.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.TeacherlistInterface;

/**
 * 讲师列表的接口
 */

public interface IYLTeacherModel {
    void getDiscipline(Context context, DisciplineInterface disciplineInterface);
    void getTeacherlist(Context context,String id,String page, TeacherlistInterface teacherlistInterface);
}
