/*
 * Response holder whose ret lists feedback items; ctime and rtime are longs, uid and id are ints,
 * and reply is a string.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class FeedBackListClazz extends BaseJson{

    public List<Ret> ret;

    public class Ret {
        public String content;
        public long rtime;
        public int uid;
        public int id;
        public long ctime;
        public String reply;
        public String nickname;
    }
}
