/*
 * Response holder whose ret holds two lists, meeting and message. Meeting and Message are
 * non-static inner classes of the outer holder, not of Ret, so each needs an outer
 * CollectionMeetingClazz instance.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CollectionMeetingClazz extends BaseJson{

    public Ret ret;

    public class Ret {
        public List<Meeting> meeting;
        public List<Message> message;
    }

    public class Message {

        public String ctime;
        public String type;
        public String title;
        public String pic;
        public String id;
    }

    /**
     * Has the fields of the standalone MeetingClazz plus starttime and endtime; the two types are
     * unrelated.
     */
    public class Meeting {

        public String mid;
        public String ctime;
        public String title;
        public String type;
        public String starttime;
        public String endtime;
        public String pic;
        public String typename;
        public String likenum;
    }
}
