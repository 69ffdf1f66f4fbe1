/*
 * Response holder for a user's lesson status: ret gives answered_status, fullmarks_times and
 * video_long as ints, and the user and course ids as strings.
 */
package com.eldedor.medical.entitys.lesson;

import com.eldedor.medical.base.BaseJson;

public class LessonStatusClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public String uid;
        public int answered_status;
        public int fullmarks_times;
        public String courseid;
        public int video_long;
    }
}
