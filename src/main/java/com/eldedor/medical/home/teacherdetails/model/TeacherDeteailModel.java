/*
 * Implements the teacher details model by handing each call, arguments unchanged, to a shared task
 * singleton: details go to LessonTask and follows to MeTask. Results reach the caller only through
 * the callback it supplies.
 */
package com.eldedor.medical.home.teacherdetails.model;

import android.content.Context;

import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;

public class TeacherDeteailModel implements ITeacherDeteailModel{
    @Override
    public void loadDoctor_details(String authorId, String userId, CommonEntityInterface commonInterfaces, boolean isDialog, Context context) {
        LessonTask.getInstance().doctor_details(authorId, userId , commonInterfaces, isDialog, context);
    }

    @Override
    public void loadFans_follow(String authorId, String userId, CommonInterfaces commonInterfaces, Context context) {
        MeTask.getInstance().fansFollowers(authorId, userId , commonInterfaces, context);
    }
}
