/*
 * Fetches each section of the home screen through an IHomeModel and passes the results to an
 * IHomeView, and it also builds the banner slider. Each get method hands the model a callback that
 * forwards a successful result to the view. The failure callbacks are empty, so the view is not
 * told about failed loads. The lesson and special-topic callbacks cast the view to HomeView and
 * fill its lists and adapters directly, so they need the view given at construction to be a
 * HomeView. The stored Activity is the context for most requests and is used to start the banner's
 * web page.
 */
package com.eldedor.medical.home.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.customview.MyTextSliderView;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;
import com.eldedor.medical.entitys.home.LiveTrailerClazz;
import com.eldedor.medical.entitys.home.NewAndRecommendLessonClazz;
import com.eldedor.medical.entitys.home.RedInfoEntity;
import com.eldedor.medical.entitys.home.SpecialClazz;
import com.eldedor.medical.entitys.home.YLTeacherClazz;
import com.eldedor.medical.home.home.model.HomeModel;
import com.eldedor.medical.home.home.model.IHomeModel;
import com.eldedor.medical.home.home.view.HomeView;
import com.eldedor.medical.home.home.view.IHomeView;
import com.eldedor.medical.interfaces.home.CarouselInterface;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.home.INewAndRecommendLessonInterface;
import com.eldedor.medical.interfaces.home.ISpecialInterface;
import com.eldedor.medical.interfaces.home.LiveTrailerInterface;
import com.eldedor.medical.interfaces.home.RedInfoEntityInterface;
import com.eldedor.medical.interfaces.home.YLTeacherInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

public class HomePresenter {


    private IHomeView iHomeView;
    private IHomeModel iHomeModel;
    private Activity mActivity;


    public HomePresenter(IHomeView iHomeView, Activity activity){
        this.iHomeView = iHomeView;
        // The model is created here rather than passed in, so each presenter owns its own
        // HomeModel.
        this.iHomeModel = new HomeModel();
        this.mActivity = activity;
    }

    public void getBanner(){
        // Requests the carousel pictures with the fixed arguments shown and forwards a success to
        // getBannerData. The failure message is dropped.
        iHomeModel.getBanner("190", "", mActivity, new CarouselInterface() {
            @Override
            public void CarouselSuccess(CarouselPictureClazz carouselPictureClazz) {
                iHomeView.getBannerData(carouselPictureClazz);
            }

            @Override
            public void LoadingFailture(String failture) {

            }
        });
    }

    public void getSubject(){
        // Fetches subjects with fixed arguments and forwards them to getField. A failure leaves
        // the view untouched.
        iHomeModel.getSubject("2", "1", "4", "", mActivity, false, new GetSubjectInterfaces() {
            @Override
            public void subjectSuccess(SubjectClazz subjectClazz) {
                iHomeView.getField(subjectClazz);
            }

            @Override
            public void subjectFaliture(String message) {

            }
        });
    }


    public void getInformationAdvertisement(){
        // Follows the same flow as getBanner but calls getInformationAdvertisement with its own
        // fixed code and no Activity. The result goes to InformationAdvertisement.
        iHomeModel.getInformationAdvertisement("276", "", new CarouselInterface() {
            @Override
            public void CarouselSuccess(CarouselPictureClazz carouselPictureClazz) {
                iHomeView.InformationAdvertisement(carouselPictureClazz);
            }

            @Override
            public void LoadingFailture(String failture) {

            }
        });
    }

    public void getRedInfo(){
        // A logged-in user queries with DataUitl.userId and anyone else with an empty id. Both
        // branches hand the result straight to the view's getRedInfo.
        if(CommonUtil.getInstance().isLogin()){
            iHomeModel.getRedInfo(mActivity, DataUitl.userId, new RedInfoEntityInterface() {
                @Override
                public void getRedSuccess(RedInfoEntity redInfoEntity) {
                    iHomeView.getRedInfo(redInfoEntity);
                }
            });
        }else{
            iHomeModel.getRedInfo(mActivity, "", new RedInfoEntityInterface() {
                @Override
                public void getRedSuccess(RedInfoEntity redInfoEntity) {
                    iHomeView.getRedInfo(redInfoEntity);
                }
            });
        }
    }

    /**
     * Uses the caller's Context instead of the stored Activity. The success flag and data are
     * passed on unchanged, so the view decides what a failed load shows.
     */
    public void getCollege(Context context){
        iHomeModel.getCollege(context, new LiveTrailerInterface() {
            @Override
            public void LiveTrailerSuccess(boolean success, LiveTrailerClazz liveTrailerClazz) {
                iHomeView.getCollegeData(success, liveTrailerClazz);
            }
        });
    }

    public void getTeacher(Context context){
        // Forwards the teacher data to getylTeacher. This callback has no failure path.
        iHomeModel.getYlTeacher(context, new YLTeacherInterface() {
            @Override
            public void YLTeacherSuccess(YLTeacherClazz ylTeacherClazz) {
                iHomeView.getylTeacher(ylTeacherClazz);
            }
        });
    }

    public void getRecommedLesson(){
        // Requests lessons with the type value 2, whereas getNewLesson passes 1. Both read
        // DataUitl.userId at the moment of the call.
        iHomeModel.getnewAndRecommendLesson("", 2, DataUitl.userId, mActivity, new INewAndRecommendLessonInterface() {
            @Override
            public void NewAndRecommendLessonClazzSuccess(boolean success, NewAndRecommendLessonClazz newAndRecommendLessonClazz) {
                // On failure the section is hidden. On success with an empty or null list nothing
                // changes, so the section keeps its previous visibility. Otherwise the section is
                // shown, each item is appended to mListRecommendLesson, and the adapter is
                // notified once after the loop.
                if(success){
                    if(CommonUtil.getInstance().judgeListIsNull(newAndRecommendLessonClazz.ret)){

                    }else{
                        ((HomeView)iHomeView).linear_tj_lesson.setVisibility(View.VISIBLE);
                        for(int i = 0; i < newAndRecommendLessonClazz.ret.size(); i++){
                            ((HomeView)iHomeView).mListRecommendLesson.add(newAndRecommendLessonClazz.ret.get(i));
                        }
                        ((HomeView)iHomeView).recommendLessonAdapter.notifyDataSetChanged();
                    }
                }else{
                    ((HomeView)iHomeView).linear_tj_lesson.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getNewLesson(){
        // Mirrors getRecommedLesson for type 1, filling linear_new_lesson, mListnewLesson and
        // newLessonAdapter with the same visibility rules.
        iHomeModel.getnewAndRecommendLesson("", 1, DataUitl.userId, mActivity, new INewAndRecommendLessonInterface() {
            @Override
            public void NewAndRecommendLessonClazzSuccess(boolean success, NewAndRecommendLessonClazz newAndRecommendLessonClazz) {
                if(success){
                    if(CommonUtil.getInstance().judgeListIsNull(newAndRecommendLessonClazz.ret)){

                    }else{
                        ((HomeView)iHomeView).linear_new_lesson.setVisibility(View.VISIBLE);
                        for(int i = 0; i < newAndRecommendLessonClazz.ret.size(); i++){
                            ((HomeView)iHomeView).mListnewLesson.add(newAndRecommendLessonClazz.ret.get(i));
                        }
                        ((HomeView)iHomeView).newLessonAdapter.notifyDataSetChanged();
                    }
                }else{
                    ((HomeView)iHomeView).linear_new_lesson.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Configures the slider and adds one slide per banner entry, so listBanner.ret must not be
     * null. Auto-cycling is stopped while slides are added and restarted at the end.
     * setDuration(4000) sets a 4000 ms interval between slides.
     */
    public void loadBanner(CarouselPictureClazz listBanner, SliderLayout slider_banner){
        slider_banner.setPresetTransformer(SliderLayout.Transformer.Default);
        slider_banner.getPagerIndicator().setIndicatorStyleResource(R.mipmap.doctor_home_banner_pressed, R.mipmap.doctor_home_banner_normal);
        slider_banner.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider_banner.setKeepScreenOn(true);
        slider_banner.setDuration(4000);
        slider_banner.stopAutoCycle();
        for (int i = 0; i < listBanner.ret.size(); i++) {
            MyTextSliderView textSliderView = new MyTextSliderView(mActivity);
            // The listener reads title and link from the slide's bundle only when clicked, so the
            // bundle filled below is in place by then. Appending "" turns a missing value into the
            // text "null".
            textSliderView.image(listBanner.ret.get(i).pic).empty(R.mipmap.amed_default_banne_loading).setOnSliderClickListener(
                    new BaseSliderView.OnSliderClickListener() {

                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            if(DataUitl.is_refresh_onresume == false){
                                DataUitl.is_refresh_onresume = false;
                            }else{
                                DataUitl.is_refresh_onresume = true;
                            }
                            // Reporting the click and opening the page sit in separate try blocks,
                            // so a failure in the report still lets the web page open.
                            try {
                                LoadHttpTask.getInstance().loadBanner("1", slider.getBundle().get("title") + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The intent is built with the context from UIUtils but started
                                // from the Activity, which avoids the new-task flag that starting
                                // from a non-Activity context would need.
                                Intent intent = new Intent(UIUtils.getContext(), HomeWebViewActivity.class);
                                intent.putExtra("webUrl", slider.getBundle().get("link") + "");
                                intent.putExtra("webName", "");
                                mActivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // A fresh Bundle per slide keeps each slide's link and title apart.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("link", listBanner.ret.get(i).link);
            textSliderView.getBundle().putString("title", listBanner.ret.get(i).title);
            slider_banner.addSlider(textSliderView);
        }
        slider_banner.startAutoCycle();
    }

    /**
     * Unlike the lesson loaders, a success shows the section even when its list is empty; only
     * failure hides it. Items are appended to mlist_special and homeSpecailAdapter is notified.
     */
    public void getSpecial(final LinearLayout linearSpecial){
        iHomeModel.getSpecial(mActivity, new ISpecialInterface() {
            @Override
            public void SpecialSuccesss(boolean success, SpecialClazz specialClazz) {
                if(success){
                    linearSpecial.setVisibility(View.VISIBLE);
                    if(CommonUtil.getInstance().judgeListIsNull(specialClazz.ret)){

                    }else{
                        for(int i = 0; i < specialClazz.ret.size(); i++){
                            ((HomeView)iHomeView).mlist_special.add(specialClazz.ret.get(i));
                        }
                        ((HomeView)iHomeView).homeSpecailAdapter.notifyDataSetChanged();
                    }
                }else{
                    linearSpecial.setVisibility(View.GONE);
                }
            }
        });
    }
}
