/*
 * Implements IHomeModel as a thin layer over the LoadHttpTask singleton. Each method starts one
 * home-screen request and delivers the reply to the callback passed in. Most methods forward their
 * arguments unchanged. The exceptions are getBanner, which ignores its depart and type and sends
 * fixed values with the user ID from DataUitl, and getRedInfo, which drops its Context.
 */
package com.eldedor.medical.home.home.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.home.CarouselInterface;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.home.INewAndRecommendLessonInterface;
import com.eldedor.medical.interfaces.home.ISpecialInterface;
import com.eldedor.medical.interfaces.home.LiveTrailerInterface;
import com.eldedor.medical.interfaces.home.RedInfoEntityInterface;
import com.eldedor.medical.interfaces.home.YLTeacherInterface;
import com.eldedor.medical.utils.DataUitl;

public class HomeModel implements IHomeModel {

    @Override
    public void getBanner(String depart, String type, Context context, CarouselInterface carouselInterface) {
        // The depart and type parameters are not used. The request always carries "190", an empty
        // string and the current DataUitl.userId, read at call time.
        LoadHttpTask.getInstance().carouselPicture("190", "", DataUitl.userId, context, carouselInterface);
    }

    @Override
    public void getSubject(String type, String pid, String num, String order, Context context,
                           boolean showDialog, GetSubjectInterfaces getSubjectInterfaces) {
        // All seven values, including showDialog, pass through in the same order.
        LoadHttpTask.getInstance().getSubject(type, pid, num, order, context, showDialog, getSubjectInterfaces);
    }

    @Override
    public void getCollege(Context context, LiveTrailerInterface liveTrailerInterface) {
        LoadHttpTask.getInstance().yl_college(context, liveTrailerInterface);
    }

    @Override
    public void getYlTeacher(Context context, YLTeacherInterface ylTeacherInterface) {
        LoadHttpTask.getInstance().yl_teacher(context, ylTeacherInterface);
    }

    @Override
    public void getnewAndRecommendLesson(String mark, int type, String userId, Context context,
                                         INewAndRecommendLessonInterface inarli) {
        LoadHttpTask.getInstance().course_home_newAndRecommendLesson(mark, type, userId, context, inarli);
    }

    @Override
    public void getRedInfo(Context context, String userId, RedInfoEntityInterface riei) {
        // The context argument is not passed on; only userId and the callback reach red_Info.
        LoadHttpTask.getInstance().red_Info(userId, riei);
    }

    @Override
    public void getSpecial(Context context, ISpecialInterface isi) {
        LoadHttpTask.getInstance().home_special(context, isi);
    }

    @Override
    public void getInformationAdvertisement(String depart, String type, CarouselInterface carouselInterface) {
        // Unlike getBanner, this forwards depart and type as given and sends no Context.
        LoadHttpTask.getInstance().carouselPicture2(depart, type, carouselInterface);
    }
}
