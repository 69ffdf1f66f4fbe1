/*
 * Implements the cloud-college data calls by forwarding each one to the HomePageTask or
 * LoadHttpTask singletons, which do the loading and invoke the given callback. Arguments pass
 * through unchanged except in sign-up and cancel, which share a single call.
 */
package com.eldedor.medical.home.cloudcollege.model;

import android.content.Context;

import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveListInterface;
import com.eldedor.medical.interfaces.home.LivebackInterface;
import com.eldedor.medical.interfaces.home.YLTagsInterface;

public class YunCollegeModel implements IYunCollegeModel{
    @Override
    public void loadYugao(final Context context, LiveListInterface liveListInterface, boolean is_zhuangtai) {
        HomePageTask.getInstance().live_list(context, liveListInterface,is_zhuangtai);
    }

    @Override
    public void loadTags(Context context, YLTagsInterface ylTagsInterface) {
        HomePageTask.getInstance().get_yl_tags(context,ylTagsInterface);

    }

    @Override
    public void loadSignUp(Context context, String live_id, String user_id, String title, LiveEnrollIngerface liveEnrollIngerface) {
        // Passes true where loadSignDown passes false; the other arguments go through in their
        // given order.
        LoadHttpTask.getInstance().liveSignUpDown(context, live_id, user_id,title,true, liveEnrollIngerface);

    }

    @Override
    public void loadSignDown(Context context, String id, String user_id, LiveEnrollIngerface liveEnrollIngerface) {
        // An empty string fills the first argument, followed by id and user_id, then false.
        LoadHttpTask.getInstance().liveSignUpDown(context, "",id, user_id,false, liveEnrollIngerface);

    }

    @Override
    public void loadDiscipline(Context context, DisciplineInterface disciplineInterface) {
        HomePageTask.getInstance().yl_discipline(context, disciplineInterface);

    }

    @Override
    public void loadLiveBack(String typeID, String caseID, Context context, LivebackInterface liveBackInterface) {
        LoadHttpTask.getInstance().get_yl_liveback( typeID,caseID,context,liveBackInterface);

    }

}
