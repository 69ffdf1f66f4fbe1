/*
 * Extends BaseJson with ret as a list of YLTagsEntity items.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class YLTagsClazz extends BaseJson {


    public List<YLTagsEntity> ret;
}
