/*
 * Holds six strings: the comment fields minus createTime and the reply list.
 */
package com.eldedor.medical.entitys.home;

public class TopicDetailsReplyEntity {

    public String id;
    public String name;
    public String head;
    public String titleName;
    public String userId;
    public String content;
}
