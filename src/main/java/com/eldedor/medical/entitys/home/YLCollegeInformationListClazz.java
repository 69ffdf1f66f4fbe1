/*
 * Extends BaseJson with ret as a list of YLCollegeInformationEntitiy records.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 大学相关资料列表，学术期刊论文
 */

public class YLCollegeInformationListClazz extends BaseJson {

    public List<YLCollegeInformationEntitiy> ret;

}
