/*
 * Paged response: ret carries the current and maximum page numbers as ints and a pageList of
 * entries.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 信息描述:会议实体类
 */
public class MeetingListEntity extends BaseJson {

    public Ret ret;

    public class Ret {

        public int curPage;
        public int maxPage;
        public List<PageList> pageList;

    }

    /**
     * Declared inside the entity, not inside Ret, yet Ret's pageList holds it; every field is a
     * string.
     */
    public class PageList {
        public String mid;
        public String type;
        public String title;
        public String pic;
        public String ctime;
        public String likenum;
        public String typename;
    }
}
