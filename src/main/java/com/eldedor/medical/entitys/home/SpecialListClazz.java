/*
 * Extends BaseJson; ret holds the page counters maxPage and curPage plus pageList, whose entries
 * add a sequence string to the four fields of SpecialEntity.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class SpecialListClazz extends BaseJson{

    public SpecialListRet ret;

    public class SpecialListRet {

        public int maxPage;
        public int curPage;
        public List<PageListEntity> pageList;
    }

    public class PageListEntity {

        public String id;
        public String sequence;
        public String pic;
        public String link;
        public String title;
    }
}
