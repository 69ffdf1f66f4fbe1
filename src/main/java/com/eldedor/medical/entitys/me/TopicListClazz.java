/*
 * Response wrapper whose ret holds the list of the user's posts.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 我的帖子list json解析类
 */
public class TopicListClazz extends BaseJson {

    public List<TopicListEntity> ret;

}
