/*
 * Subject record with id, name, pictururl and remark, all strings.
 */
package com.eldedor.medical.entitys.lesson;

public class SubjectEntity {

    public String remark;
    public String id;
    public String pictururl;
    public String name;
}
