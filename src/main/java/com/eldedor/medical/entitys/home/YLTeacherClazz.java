/*
 * Extends BaseJson with ret as a list of TeacherClazz entries.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 大学讲师
 */

public class YLTeacherClazz extends BaseJson {
    public List<TeacherClazz> ret;
}
