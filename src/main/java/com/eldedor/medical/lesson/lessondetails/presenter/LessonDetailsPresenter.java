/*
 * Connects the lesson details screen to its model. Each request method calls the model with the
 * screen's activity as the context, then hands the callback result to the matching view method.
 * Collection, comment and playback requests read the user from DataUitl.userId rather than from a
 * parameter. Calls scoped to a table use the fixed name cms_yl_course. The remaining methods only
 * change the visibility or text of views the caller passes in.
 */
package com.eldedor.medical.lesson.lessondetails.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.entitys.PlayVideoClazz;
import com.eldedor.medical.entitys.discover.CommentClazz;
import com.eldedor.medical.entitys.lesson.LessonDetailsClazz;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommentListInterface;
import com.eldedor.medical.interfaces.lesson.LessonDetailsInterface;
import com.eldedor.medical.interfaces.lesson.PlayVideoInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.lesson.lessondetails.model.ILessonDetailsModel;
import com.eldedor.medical.lesson.lessondetails.model.LessonDetailsModel;
import com.eldedor.medical.lesson.lessondetails.view.ILessonDetailsView;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

public class LessonDetailsPresenter {
    private ILessonDetailsView iLessonDetailsView;
    private ILessonDetailsModel iLessonDetailsModel;
    /**
     * The activity serves as the Context for every model request.
     */
    private Activity mActivity;

    public LessonDetailsPresenter(ILessonDetailsView iLessonDetailsView, Activity activity) {
        this.iLessonDetailsView = iLessonDetailsView;
        // The model is created here rather than injected, so every presenter talks to a
        // LessonDetailsModel.
        this.iLessonDetailsModel = new LessonDetailsModel();
        this.mActivity = activity;
    }

    public void loadLessonDetails(String lessonId, String userId) {
        iLessonDetailsModel.loadLessonDetails(lessonId, userId, mActivity, new LessonDetailsInterface() {
            @Override
            public void LessonDetailsSuccess(LessonDetailsClazz lessonDetailsClazz) {
                iLessonDetailsView.getLessonDetials(lessonDetailsClazz);
            }
        });
    }

    public void loadComment(String courseId, String page, boolean isFresh) {
        // Comments are fetched 15 per page, and isFresh becomes the model's showLoading flag.
        iLessonDetailsModel.loadComment(courseId, "cms_yl_course", page, "15", isFresh, mActivity, new CommentListInterface() {
            @Override
            public void CommentListSuccess(CommentClazz commentClazz) {
                iLessonDetailsView.getComment(commentClazz);
            }
        });
    }

    public void addCollection(String lessonId) {
        iLessonDetailsModel.addCollection(DataUitl.userId, lessonId, "cms_yl_course", mActivity, new CollectionInterface() {
            @Override
            public void CollectionSuccess(boolean isSuccess) {
                iLessonDetailsView.addCollections(isSuccess);
            }

            // Only CollectionSuccess reaches the view; a failure message is received and dropped
            // here, so the view gets no call on error.
            @Override
            public void LoadingFailture(String msg) {

            }
        });
    }

    public void cancelCollection(String lessonId) {
        iLessonDetailsModel.cancelCollection(lessonId, DataUitl.userId, "cms_yl_course", mActivity, new CollectionInterface() {
            @Override
            public void CollectionSuccess(boolean isSuccess) {
                iLessonDetailsView.cancelCollections(isSuccess);
            }

            @Override
            public void LoadingFailture(String msg) {

            }
        });
    }

    public void playVideo(String path) {
        // DataUitl.userId fills the model's orderid slot and path fills its lessonid slot, so the
        // caller passes the lesson reference as path.
        iLessonDetailsModel.playVideo(DataUitl.userId, path, mActivity, new PlayVideoInterface() {
            @Override
            public void PlayVideoSuccess(PlayVideoClazz playVideoClazz) {
                iLessonDetailsView.playVideoSuccess(playVideoClazz);
            }

            @Override
            public void PlayVideoFaliuture(String msg) {
                // Playback failures are forwarded to the view with the message, unlike collection
                // failures.
                iLessonDetailsView.playVideoFalitrue(msg);
            }
        });
    }

    public void addComment(String lessonId, String usermsg) {
        iLessonDetailsModel.addComment(lessonId, DataUitl.userId, usermsg, "cms_yl_course", mActivity, new CommentInterface() {
            @Override
            public void CommentSuccess(boolean isSuccess) {
                iLessonDetailsView.addComment(isSuccess);
            }

            @Override
            public void CommentFailture(String msg) {
                // A comment failure is shown directly as a toast and never reaches the view.
                ToastUtil.showTextToast(msg);
            }
        });
    }

    /**
     * isPaly picks the container to hide: true hides ll_play_smallwindows, false hides
     * fl_teacher_detial_pdf, and the other keeps its current visibility.
     */
    public void hidePlayView(LinearLayout ll_play_smallwindows, boolean isPaly, FrameLayout fl_teacher_detial_pdf) {
        if (isPaly)
            ll_play_smallwindows.setVisibility(View.GONE);
        else
            fl_teacher_detial_pdf.setVisibility(View.GONE);
    }

    /**
     * This is the mirror of hidePlayView, where the same flag chooses which of the two containers
     * becomes visible.
     */
    public void showPlayView(LinearLayout ll_play_smallwindows, boolean isPaly, FrameLayout fl_teacher_detial_pdf) {
        if (isPaly)
            ll_play_smallwindows.setVisibility(View.VISIBLE);
        else
            fl_teacher_detial_pdf.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showPlayView, this and showPdf show one container unconditionally and never touch the
     * other.
     */
    public void showVideo(LinearLayout ll_play_smallwindows) {
        ll_play_smallwindows.setVisibility(View.VISIBLE);
    }

    public void showPdf(LinearLayout fl_teacher_detial_pdf) {
        fl_teacher_detial_pdf.setVisibility(View.VISIBLE);
    }

    /**
     * Rewrites the prompt to warn that playback is on a non-WiFi network and will use data, and
     * sets the button to read continue playing.
     */
    public void reminderNetwork(TextView tv_pay_message, TextView tv_play) {
        tv_pay_message.setText("您正在使用非WiFi网络,播放将产生流量费用？");
        tv_play.setText("继续播放");
    }

}
