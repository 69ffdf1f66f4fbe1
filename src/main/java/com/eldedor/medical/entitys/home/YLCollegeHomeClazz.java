/*
 * Extends BaseJson; ret holds four strings plus lists of TutorEntity, BannerEntity, CourseEntity,
 * AboutInformationEntity and ExpertEntity.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class YLCollegeHomeClazz extends BaseJson{

    public Ret ret;

    public class Ret{

        public String name;
        public String content;
        public String shareUrl;
        public String shareLogo;
        public List<TutorEntity> imentor;
        /**
         * Typed as BannerEntity, not FloorBannerEntity, so it has Iid and status but no cover or
         * i_id.
         */
        public BannerEntity floorBanner;
        public List<BannerEntity> banner;
        public List<CourseEntity> course;
        public List<AboutInformationEntity> aaterial;
        public List<ExpertEntity> author;

    }
}
