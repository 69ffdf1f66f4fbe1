/*
 * Response holder for a lesson remark: ret pairs a user id and a course id with an int
 * remark_result.
 */
package com.eldedor.medical.entitys.lesson;

import com.eldedor.medical.base.BaseJson;

public class LessonRemarkClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public String uid;
        public int remark_result;
        public String courseid;
    }
}
