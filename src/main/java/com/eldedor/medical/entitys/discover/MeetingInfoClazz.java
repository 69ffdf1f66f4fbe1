/*
 * News detail holder: ret carries title, picture, description and status fields plus a news list
 * of MeetingInfoEntity items.
 */
package com.eldedor.medical.entitys.discover;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 发现：-----------------------------------------
 * 资讯
 * 资讯详情
 */

public class MeetingInfoClazz extends BaseJson {
    public Ret ret;

    public class Ret {
        public String title;
        public String pic;
        public String description;
        public String type;
        public String typename;
        public String likenum;

        public String mid;
        public String ctime;
        /**
         * Favourite state is a boolean, while support state is an int supportStatus alongside a
         * String support.
         */
        public boolean isfavorite;

        public String share_url;
        public String support;

        public int supportStatus;

        public List<MeetingInfoEntity> news;
    }
}
