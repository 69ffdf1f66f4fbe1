/*
 * Lists what the lesson details screen must provide: user actions such as sharing, collecting,
 * commenting, playing and tab switching, plus the result handlers the presenter calls. Those
 * handlers are getLessonDetials, getComment, addCollections, cancelCollections, playVideoSuccess,
 * playVideoFalitrue and addComment.
 */
package com.eldedor.medical.lesson.lessondetails.view;

import android.content.Intent;

import com.eldedor.medical.entitys.PlayVideoClazz;
import com.eldedor.medical.entitys.discover.CommentClazz;
import com.eldedor.medical.entitys.lesson.LessonDetailsClazz;

public interface ILessonDetailsView {

    void initLessonDetails(Intent mIntent);

    void share();

    void collections();

    void teacherLesson();

    void comment();

    void playVideo();

    void choosePage(int tabViewId);

    void getLessonDetials(LessonDetailsClazz result);

    void getComment(CommentClazz commentClazz);

    void addCollections(boolean isSuccess);

    void cancelCollections(boolean isSuccess);

    void playVideoSuccess(PlayVideoClazz result);

    void playVideoFalitrue(String message);

    void addComment(boolean isSuccess);

    void cancelPdfLoad();

}
