/*
 * Defines the contract between HomePresenter and the home screen: setup calls, navigation hooks,
 * one receiver per data section and start/stop control for the banner slider.
 */
package com.eldedor.medical.home.home.view;

import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;
import com.eldedor.medical.entitys.home.LiveTrailerClazz;
import com.eldedor.medical.entitys.home.RedInfoEntity;
import com.eldedor.medical.entitys.home.YLTeacherClazz;

public interface IHomeView {

    void initView();
    void initData();

    void toCollege(int type);
    void setSubject(int viewId);

    void getBannerData(CarouselPictureClazz carouselPictureClazz);
    void getField(SubjectClazz subjectClazz);
    void chooiceInformationOrMeeting(boolean chooice);
    void InformationAdvertisement(CarouselPictureClazz carouselPictureClazz);
    void getRedInfo(RedInfoEntity redInfoEntity);
    /**
     * Receives the success flag alongside the data, unlike the single-argument receivers, so the
     * implementation handles both outcomes.
     */
    void getCollegeData(boolean success, LiveTrailerClazz liveTrailerClazz);
    void getylTeacher(YLTeacherClazz ylTeacherClazz);

    void startBanner();
    void stopBanner();

}
