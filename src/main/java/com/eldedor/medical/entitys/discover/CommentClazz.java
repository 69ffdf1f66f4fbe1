/*
 * Comment page holder: ret carries curPage, maxPage and a pageList of CommentEntity records.
 */
package com.eldedor.medical.entitys.discover;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 人脉：----------------------------------------
 * N/A
 * 评论列表
 */

public class CommentClazz extends BaseJson {
    public Ret ret;

    public class Ret {
        public int curPage;
        public int maxPage;
        public List<CommentEntity> pageList;
    }
}
