/*
 * One published post summary: id, p_id, title and creation time, all as strings.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleMyPublishEntity {

    public String createdTime;
    public String id;
    public String p_id;
    public String title;

}
