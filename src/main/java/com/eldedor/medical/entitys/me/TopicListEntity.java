/*
 * Describes one of the user's posts for a list: title, time, and view, comment and like counts
 * kept as strings, an excerpt with its pictures, and preview comments.
 */
package com.eldedor.medical.entitys.me;

import java.util.List;

/**
 * 我的帖子子实体类
 */
public class TopicListEntity {

    public String id;
    public String title;
    public String createTime;
    public String viewNum;
    public String commentNum;
    public String goodNum;
    public String content;//部分内容
    public List<String> pic;//部分内容的图片
    public List<TopicComment> comment;
    public int isGood;//0------未点赞，1------已点赞

    public class TopicComment{

        public String id;
        public String head;
        public String name;
        public String userId;
        public String content;
        public String titleName;//职称

    }

}
