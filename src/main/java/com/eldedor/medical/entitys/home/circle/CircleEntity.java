/*
 * A circle post row for the hot and circle lists; all fields are strings, including commentsNum
 * and goodNum, which must be parsed before arithmetic.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleEntity {

    public String status;
    public String concerns;
    public String c_id;
    public String commentsNum;
    public String title;
    public String circelName;
    public String goodNum;
    public String content;
    public String createdTime;
    public String name;
    public String id;
    public String pic;
    public String type;
}
