package com.eldedor.medical.lesson.lessondetails.model;

import android.content.Context;

import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommentListInterface;
import com.eldedor.medical.interfaces.lesson.LessonDetailsInterface;
import com.eldedor.medical.interfaces.lesson.PlayVideoInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;

/**
 * Pass-through model. Every method forwards its arguments unchanged and in the same order to a
 * task singleton, so what each argument means is set by those tasks and by the callers.
 */
public class LessonDetailsModel implements ILessonDetailsModel {
    @Override
    public void loadLessonDetails(String path, String driverId, Context context, LessonDetailsInterface li) {
        LessonTask.getInstance().lessonDetails(path, driverId, context, li);
    }

    @Override
    public void loadComment(String classify, String classify_id, String userid,String page, boolean isFresh, Context context, CommentListInterface commentListInterface) {
        DiscoverTask.getInstance().commentList(classify, classify_id, userid,page, isFresh, context, commentListInterface);
    }

    @Override
    public void addCollection(String userId, String productId, String action, Context context, CollectionInterface collectionInterface) {
        MeTask.getInstance().addCollection(userId, productId, action, context, collectionInterface);
    }

    @Override
    public void cancelCollection(String userId, String productId, String action, Context context, CollectionInterface collectionInterface) {
        // Cancelling calls deletecollectionLesson, with the same argument order as addCollection.
        MeTask.getInstance().deletecollectionLesson(userId, productId, action, context, collectionInterface);
    }

    @Override
    public void playVideo(String orderid, String lessonid, Context context, PlayVideoInterface playVideoInterface) {
        LessonTask.getInstance().playVideo(orderid, lessonid, context, playVideoInterface);
    }

    @Override
    public void addComment(String path, String userid, String comment, String position, Context context, CommentInterface commentInterface) {
        // The interface names this parameter action and this class names it position, but it is
        // the same fourth slot, passed straight to comment.
        LoadHttpTask.getInstance().comment(path, userid, comment, position, context, commentInterface);
    }
}
