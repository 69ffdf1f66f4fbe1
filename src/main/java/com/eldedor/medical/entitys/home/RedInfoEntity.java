/*
 * Extends BaseJson with ret holding one RetBean of four strings that has its own toString.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

/**
 * 大会热点资讯
 */

public class RedInfoEntity extends BaseJson{

    public RetBean ret;

    public class RetBean {

        public String id;
        public String link;
        public String pic;
        public String color;

        @Override
        public String toString() {
            return "RetBean{" +
                    "id='" + id + '\'' +
                    ", link='" + link + '\'' +
                    ", pic='" + pic + '\'' +
                    ", color='" + color + '\'' +
                    '}';
        }
    }
}
