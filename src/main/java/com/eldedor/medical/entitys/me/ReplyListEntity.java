/*
 * Holds one of the user's posts, its title and creation time, with the replies to it, each
 * carrying author, content and time.
 */
package com.eldedor.medical.entitys.me;

import java.util.List;

/**
 * 我的帖子的回复集合实体类
 */
public class ReplyListEntity {

    public String title;

    public String createTime;

    public List<Reply> reply;

    public class Reply{

        public String userId;
        public String content;
        public String createTime;
        public String t_id;
        public String name;

    }
}
