/*
 * Turns view requests into model calls with fixed arguments and forwards each successful result to
 * the ILessonView it was built with. The model is a LessonModel created in the constructor, and
 * the activity passed in is the Context for every request. Results reach the view on success; of
 * the failures, only those of field loads are passed on.
 */
package com.eldedor.medical.lesson.lesson.presenter;

import android.app.Activity;

import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.lesson.LessonClazz;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.lesson.lessonInterface;
import com.eldedor.medical.lesson.lesson.model.ILessonModel;
import com.eldedor.medical.lesson.lesson.model.LessonModel;
import com.eldedor.medical.lesson.lesson.view.ILessonView;

public class LessonPresenter {
    /**
     * Used as the Context of every load this presenter starts.
     */
    private Activity mActivity;
    private ILessonModel lessonModel;
    private  ILessonView iLessonView;

    public LessonPresenter(Activity activity, ILessonView iLessonView) {
        this.mActivity = activity;
        this.lessonModel=new LessonModel();
        this.iLessonView=iLessonView;
    }

    public void getSubject(String pid, String num, boolean flag) {
        // The model's type and order are sent empty. A failure is not passed on to the view.
        lessonModel.loadSubject("", pid, num, "", mActivity, flag, new GetSubjectInterfaces() {
            @Override
            public void subjectSuccess(SubjectClazz subjectClazz) {
                iLessonView.getSubject(subjectClazz);
            }

            @Override
            public void subjectFaliture(String msg) {

            }
        });
    }
    public void getField(String pid,boolean flag){
        // Only pid is sent; every other value is empty. Unlike getSubject, a failure here reaches
        // the view, which then clears its field row.
        lessonModel.loadSubject("", pid, "", "", mActivity, flag, new GetSubjectInterfaces() {
            @Override
            public void subjectSuccess(SubjectClazz subjectClazz) {
                iLessonView.getField(subjectClazz);
            }

            @Override
            public void subjectFaliture(String msg) {
                iLessonView.getSubjectFaliture(msg);
            }
        });
    }
    public void getLesson(String currentPage,String typeId,boolean flag){
        // Requests pages of 15 lessons ordered by id; currentPage is the 1-based page number the
        // caller chose, and the view appends each page it receives.
        lessonModel.loadLesson(currentPage, "15", "id",typeId , mActivity, flag, new lessonInterface() {
            @Override
            public void lessonSuccess(LessonClazz lessonClazz) {
                iLessonView.getLesson(lessonClazz);
            }
        });
    }
}
