/*
 * Declares the data calls behind the cloud-college screen: each takes a Context and a result
 * callback, and reports back through that callback rather than a return value.
 */
package com.eldedor.medical.home.cloudcollege.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveListInterface;
import com.eldedor.medical.interfaces.home.LivebackInterface;
import com.eldedor.medical.interfaces.home.YLTagsInterface;

public interface IYunCollegeModel {

    void loadYugao(final Context context, LiveListInterface liveListInterface, boolean is_zhuangtai);

    void loadTags(final Context context, YLTagsInterface ylTagsInterface);

    void  loadSignUp(final Context context, String live_id, String user_id, String title,LiveEnrollIngerface liveEnrollIngerface);

    /**
     * Enrolling and cancelling share the LiveEnrollIngerface callback; cancelling takes no title.
     */
    void loadSignDown(final Context context, String id, String user_id,LiveEnrollIngerface liveEnrollIngerface);

    void loadDiscipline(final Context context, DisciplineInterface disciplineInterface);

    /**
     * Unlike the others, takes the Context after the two ids.
     */
    void loadLiveBack(String typeID, String caseID, final Context context, LivebackInterface liveBackInterface);

}
