/*
 * Defines the contract for the college home screen: setup calls, one load method per page section
 * that receives fetched data, banner auto-cycle start and stop, and navigation and sharing
 * actions.
 */
package com.eldedor.medical.home.ylcollege.home.view;

import com.eldedor.medical.entitys.home.AboutInformationEntity;
import com.eldedor.medical.entitys.home.BannerEntity;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.home.ExpertEntity;
import com.eldedor.medical.entitys.home.TutorEntity;

import java.util.List;

public interface IYLCollegeHomeView {
    void initView();
    void initListener();
    void loadData();

    void loadBanner(List<BannerEntity> list);
    void loadExpert(List<ExpertEntity> list);
    void loadXueYuan(String abs);
    void loadTutor(List<TutorEntity> list);
    void loadCourse(List<CourseEntity> list);
    void loadAboutInformation(List<AboutInformationEntity> list);
    void loadLastPic(BannerEntity entity);

    void stopBanner();
    void startBanner();

    void ylCollegeSubject();
    /**
     * Receives the four share fields ahead of time, so that share() can read them later.
     */
    void shareData(String share_title,
                    String share_url,
                    String share_content,
                    String share_logo);
    void share();
}
