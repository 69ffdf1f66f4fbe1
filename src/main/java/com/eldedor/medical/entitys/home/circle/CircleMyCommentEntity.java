/*
 * One comment record, carrying its own id plus the c_id and p_id it refers to.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleMyCommentEntity {

    public String c_id;
    public String content;
    public String createdTime;
    public String p_id;
    public String id;
}
