/*
 * Topic page holder: ret carries paging values and a topic list of AllTopicEntity.
 */
package com.eldedor.medical.entitys.discover;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 发现:
 * 话题：----------------------------------------
 * 所有话题
 */

public class AllTopicClazz extends BaseJson {
    public Ret ret;

    public class Ret {

        /**
         * page is a String, while pageSize and pageAll are ints.
         */
        public String page;
        public int pageSize;
        public int pageAll;
        public List<AllTopicEntity> topic;
    }
}
