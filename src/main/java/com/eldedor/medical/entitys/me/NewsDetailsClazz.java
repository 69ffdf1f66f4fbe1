/*
 * Response holder for one news item: ret carries title, content, picture, video address, videoID,
 * type data and commentNum, all as strings.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class NewsDetailsClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public String videoID;
        public String title;
        public String video;
        /**
         * A string count, so it must be parsed before numeric use.
         */
        public String commentNum;
        public String id;
        public String pic;
        public String typeremark;
        public String typename;
        public String content;
        public String mid;
        public String type;
    }
}
