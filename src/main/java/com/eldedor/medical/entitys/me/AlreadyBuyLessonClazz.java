/*
 * Response holder whose ret is a list of bought lessons, each Ret item holding author, lesson and
 * price fields as strings. Ret is a non-static inner class, so it needs an enclosing instance to
 * be built by hand.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class AlreadyBuyLessonClazz extends BaseJson{


    public List<Ret> ret;

    public class Ret {

        public String uid;
        public String author;
        public String head;
        public String daylong;
        public String id;
        public String fid;
        public String pic;
        public String price;
        public String nickname;
        public String title;
        public String video_long;
    }
}
