/*
 * Lists the eight home-screen data requests the model layer offers. Every method returns void and
 * answers through the callback in its last parameter. Most take a Context, but
 * getInformationAdvertisement takes none, and getSubject also takes a showDialog flag.
 */
package com.eldedor.medical.home.home.model;

import android.content.Context;

import com.eldedor.medical.interfaces.home.CarouselInterface;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.home.INewAndRecommendLessonInterface;
import com.eldedor.medical.interfaces.home.ISpecialInterface;
import com.eldedor.medical.interfaces.home.LiveTrailerInterface;
import com.eldedor.medical.interfaces.home.RedInfoEntityInterface;
import com.eldedor.medical.interfaces.home.YLTeacherInterface;

public interface IHomeModel {

    /**
     * Implementations may ignore depart and type; HomeModel does, and sends fixed values instead.
     */
    void getBanner(String depart, String type, Context context, CarouselInterface carouselInterface);

    void getSubject(String type, String pid, String num, String order, Context context,
                    boolean showDialog, GetSubjectInterfaces getSubjectInterfaces);

    void getCollege(Context context, LiveTrailerInterface liveTrailerInterface);

    void getYlTeacher(Context context, YLTeacherInterface ylTeacherInterface);

    /**
     * type is an int here, while getSubject takes its type as a String.
     */
    void getnewAndRecommendLesson(String mark, int type, String userId, Context context, INewAndRecommendLessonInterface inarli);

    void getRedInfo(Context context, String userId, RedInfoEntityInterface riei);

    void getSpecial(Context context, ISpecialInterface isi);

    void getInformationAdvertisement(String depart, String type, CarouselInterface carouselInterface);
}
