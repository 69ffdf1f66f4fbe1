package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.CommentClazz;

public interface CommentListInterface {
    /**
     * Receives a CommentClazz.
     */
    void CommentListSuccess(CommentClazz commentClazz);

    /**
     * The list request failed or found no network. Does nothing unless overridden.
     */
    default void CommentListFailture() {
    }
}
