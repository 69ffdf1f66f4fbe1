/*
 * Implements the model by handing each request, with its context and callback, straight to the
 * HomePageTask singleton; it holds no state and does no work of its own.
 */
package com.eldedor.medical.home.ylteacher.model;

import android.content.Context;

import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.TeacherlistInterface;

public class YLTeacherModel implements IYLTeacherModel {


    @Override
    public void getDiscipline(Context context, DisciplineInterface disciplineInterface) {
        HomePageTask.getInstance().yl_discipline(context,disciplineInterface);
    }

    @Override
    public void getTeacherlist(Context context, String id,String page, TeacherlistInterface teacherlistInterface) {
        // The id and page pass through unchanged as strings.
        HomePageTask.getInstance().yl_teacherlist(context, id,page,teacherlistInterface);

    }

}
