/*
 * Implements the lesson details model by passing each call unchanged to a task singleton. Lesson
 * and playback requests go to LessonTask, comment listing goes to DiscoverTask, collection changes
 * go to MeTask, and comment posting goes to LoadHttpTask. The class holds no state of its own, so
 * the caller learns the outcome only through the callback it supplies.
 */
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

public class LessonDetailsModel implements ILessonDetailsModel {
    @Override
    public void loadLessonDetails(String lessonId, String userId, Context context, LessonDetailsInterface li) {
        LessonTask.getInstance().lessonDetails(lessonId, userId, context, li);
    }

    @Override
    public void loadComment(String targetId, String tableName, String page,String pageSize, boolean showLoading, Context context, CommentListInterface commentListInterface) {
        // The showLoading flag is handed straight to commentList; this class never reads it.
        DiscoverTask.getInstance().commentList(targetId, tableName, page,pageSize, showLoading, context, commentListInterface);
    }

    @Override
    public void addCollection(String userId, String productId, String tableName, Context context, CollectionInterface collectionInterface) {
        // The user id comes first here, while the removal call below puts the lesson id first, so
        // argument order differs between the two.
        MeTask.getInstance().addCollection(userId, productId, tableName, context, collectionInterface);
    }

    @Override
    public void cancelCollection(String lessonId, String userId, String tableName, Context context, CollectionInterface collectionInterface) {
        // Cancelling calls deletecollectionLesson, which takes the lesson id before the user id,
        // unlike addCollection.
        MeTask.getInstance().deletecollectionLesson(lessonId, userId, tableName, context, collectionInterface);
    }

    @Override
    public void playVideo(String orderid, String lessonid, Context context, PlayVideoInterface playVideoInterface) {
        // The presenter fills orderid with the current user id, so the task receives the user id
        // in the first slot and the lesson path in the second.
        LessonTask.getInstance().playVideo(orderid, lessonid, context, playVideoInterface);
    }

    @Override
    public void addComment(String path, String userid, String comment, String tableName, Context context, CommentInterface commentInterface) {
        // The path argument is forwarded as the first argument to comment; the presenter supplies
        // the lesson id for it.
        LoadHttpTask.getInstance().comment(path, userid, comment, tableName, context, commentInterface);
    }
}
