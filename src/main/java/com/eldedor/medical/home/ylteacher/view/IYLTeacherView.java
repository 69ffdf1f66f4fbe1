/*
 * Lists what the teacher list screen must offer: setup steps, the two handlers that receive loaded
 * data, and a method that requests the current teacher page.
 */
package com.eldedor.medical.home.ylteacher.view;

import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.TeacherlistClazz;

/**
 * 讲师列表的UI view
 */

public interface IYLTeacherView {
    void initView();

    void initListener();

    void initData();
    void getTeacherlist(TeacherlistClazz teacherlistClazz);
    void getDiscipline(DisciplineClazz disciplineClazz);
    void loadTeacherList();


}
