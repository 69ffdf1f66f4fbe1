/*
 * Response holder whose ret lists collected lessons. Each Ret has the fields of
 * AlreadyBuyLessonClazz.Ret minus daylong, yet the two types are unrelated, so neither can stand
 * in for the other.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CollectionLessonClazz extends BaseJson{

    public List<Ret> ret;

    public class Ret {

        public String uid;
        public String author;
        public String head;
        public String id;
        public String fid;
        public String pic;
        public String price;
        public String nickname;
        public String title;
        public String video_long;
    }
}
