/*
 * Maps one post's detail response: ret holds the post, a share link and a list of discussion
 * entries. RetBean and PostBean are non-static inner classes, so building one by hand needs an
 * enclosing instance.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleCaseDetailsClazz  extends BaseJson{

    public RetBean ret;

    public class RetBean {

        public PostBean post;

        public String shareUrl;
        public List<CircleCaseDetailsEntity> discuss;

        public class PostBean {
            public String content;
            public String name;
            public String createdTime;
            public String id;
            public String title;
            public String c_id;
            public String pic;
            /**
             * Declared int here, while the circle detail classes keep status as a String.
             */
            public int status;
        }
    }
}
