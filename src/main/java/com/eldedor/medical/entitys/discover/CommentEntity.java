/*
 * Comment record: ids, content, creation time and the author's name, pic and nickname, all as
 * strings.
 */
package com.eldedor.medical.entitys.discover;

/**
 * 人脉：----------------------------------------
 * N/A
 * 评论列表
 */

public class CommentEntity {
    public String id;
    public String uid;
    public String content;
    public String createTime;
    public String name;
    public String pic;
    public String nickname;
}
