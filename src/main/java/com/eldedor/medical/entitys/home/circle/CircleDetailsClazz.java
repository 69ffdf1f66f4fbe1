/*
 * Maps a circle's page response: ret pairs the circle's own record with its posts as
 * CircleDetailsEntity items.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleDetailsClazz extends BaseJson{

    public RetBean ret;

    public class RetBean {

        public CircleBean circle;
        public List<CircleDetailsEntity> post;

        public class CircleBean {
            public String concerns;
            public String uid;
            public String pic;
            /**
             * A String here, while CircleListEntity declares status as int, so the two can't be
             * compared without parsing.
             */
            public String status;
            public String id;
            public String name;
        }

    }
}
