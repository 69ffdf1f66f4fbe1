/*
 * One circle summary; status is an int here, while the circle detail classes keep it as a String.
 */
package com.eldedor.medical.entitys.home.circle;

public class CircleListEntity {

    public String uid;
    public String concerns;
    public String pic;
    public int status;
    public String id;
    public String name;
}
