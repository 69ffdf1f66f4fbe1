/*
 * Parses the list of professional titles offered in profile settings, each with id, name and
 * remark.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 我的信息设置的职称Activity的Json解析类
 */
public class ZhiChengClazz extends BaseJson {

    public List<Ret> ret;

    public class Ret{

        public String id;
        public String name;
        public String remark;
    }
}
