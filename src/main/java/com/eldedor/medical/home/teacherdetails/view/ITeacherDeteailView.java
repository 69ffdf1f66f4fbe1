/*
 * Declares the teacher details screen's operations; the presenter calls getDoctorDetails and
 * getFollow with loaded results.
 */
package com.eldedor.medical.home.teacherdetails.view;

import com.eldedor.medical.entitys.CommonEntity;

public interface ITeacherDeteailView {
    void initView();

    void intListener();

    void getIntentData();

    void showType(int tabViewId);

    void getDoctorDetails(CommonEntity commonEntity);

    void follow();

    void getFollow(boolean b);

    void share();

    void checkFans();
}
