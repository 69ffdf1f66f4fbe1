/*
 * One comment of TopicDetailsClazz, with seven strings and a reply list that stays null until
 * assigned.
 */
package com.eldedor.medical.entitys.home;

import java.util.List;

public class TopicDetailsCommentEntity {


    public String id;
    public String name;
    public String head;
    public String titleName;
    public String userId;
    public String createTime;
    public String content;
    public List<TopicDetailsReplyEntity> reply;
}
