/*
 * Extends BaseJson; ret holds the int paging values page, line and pageAll, each 0 when unset,
 * plus a data list.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class TeacherlistClazz extends BaseJson{
    public Ret ret;
    public class Ret{
        public int page;
        public int line;
        public int pageAll;
        public List<TeacherlistEntity> data;
    }
}
