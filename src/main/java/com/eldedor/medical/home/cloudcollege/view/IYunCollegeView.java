/*
 * Defines what the cloud-college presenter and activity call on the screen: setup and tab actions
 * from the activity, lifecycle hooks, and one method per loaded result.
 */
package com.eldedor.medical.home.cloudcollege.view;

import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.LiveListClazz;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.LivebackClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.entitys.home.YLTagsClazz;

public interface IYunCollegeView {

    void initView();

    void initListener();

    void yunCollegeYugao();

    void yunCollegeHuiFang();

    void getCollegeYugaoData(LiveListClazz liveListClazz);

    void tags(YLTagsClazz ylTagsClazz);

    void get_sign_up(SignUpDownClazz signUpDownClazz, boolean isYuyue, boolean is_fr);

    void get_sign_down(SignUpDownClazz signUpDownClazz);

    void yl_discipline(DisciplineClazz disciplineClazz);

    void  yl_liveBack(LivebackClazz livebackClazz);

    /**
     * Called by the activity on every onResume; stopRefresh is its counterpart from onDestroy.
     */
    void refreshData();

    void get_live_play(boolean is_pay);

    void get_live_info(LiveSetClazz liveSetClazz);

    void stopRefresh();
}
