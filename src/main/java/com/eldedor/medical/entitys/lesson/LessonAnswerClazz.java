/*
 * Maps a lesson answer response: ret carries the user, the course and the submitted answer, plus a
 * list of Survery questions.
 */
package com.eldedor.medical.entitys.lesson;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class LessonAnswerClazz  extends BaseJson{

    public Ret ret;

    public class Ret {

        public String uid;
        public String user_answer;
        public String courseid;
        public List<Survery> survey;
    }

    /**
     * Each question carries its choices in option, along with the expected answer and an analysis
     * text.
     */
    public class Survery {

        public String question;
        public String answer;
        public String analysis;
        public List<String> option;
    }
}
