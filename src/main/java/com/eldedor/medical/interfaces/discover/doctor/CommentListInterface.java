package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.CommentClazz;

public interface CommentListInterface {
    /**
     * Receives a CommentClazz; only a success method is declared.
     */
    void CommentListSuccess(CommentClazz commentClazz);
}
