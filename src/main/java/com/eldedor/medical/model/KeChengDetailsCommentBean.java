package com.eldedor.medical.model;

/**
 * 课程详情评论
 */
public class KeChengDetailsCommentBean extends BingLiDetailsBean {
}
