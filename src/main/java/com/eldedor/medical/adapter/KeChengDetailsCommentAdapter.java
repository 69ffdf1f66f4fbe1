package com.eldedor.medical.adapter;

/**
 * 课程详情的评论列表（课程详情只声明了引用，评论由 BingLiDetailsAdapter 显示）
 */
public class KeChengDetailsCommentAdapter {
}
