/*
 * Paged lesson list: ret gives the current and last page numbers as ints, together with that
 * page's LessonEntity items.
 */
package com.eldedor.medical.entitys.lesson;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class LessonClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public int curPage;
        public int maxPage;
        public List<LessonEntity> pageList;
    }
}
