/*
 * Declares the data operations a lesson details screen needs: fetching a lesson, paging its
 * comments, adding and removing a collection entry, requesting playback data and posting a
 * comment. Each method takes a Context and a callback interface and returns nothing, so results
 * reach the caller only through that callback.
 */
package com.eldedor.medical.lesson.lessondetails.model;

import android.content.Context;

import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommentListInterface;
import com.eldedor.medical.interfaces.lesson.LessonDetailsInterface;
import com.eldedor.medical.interfaces.lesson.PlayVideoInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;

public interface ILessonDetailsModel {


    void loadLessonDetails(String lessonId, String userId, Context context, LessonDetailsInterface li);

    void loadComment(String targetId, String tableName, String page, String pageSize, boolean showLoading, Context context, CommentListInterface commentListInterface);

    void addCollection(String userId, String productId, String tableName, Context context, CollectionInterface collectionInterface);

    void cancelCollection(String lessonId, String userId, String tableName, Context context, CollectionInterface collectionInterface);

    void playVideo(String orderid, String lessonid, Context context, PlayVideoInterface playVideoInterface);

    void addComment(String path, String userid, String comment, String tableName, Context context, CommentInterface commentInterface);

}
