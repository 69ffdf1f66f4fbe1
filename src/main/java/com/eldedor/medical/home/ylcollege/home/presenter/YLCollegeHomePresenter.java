/*
 * Connects the college home page's model to its view. loadAllData fetches the page through
 * YLCollegeHomeModel, and when the response arrives it hands each part of ret to the matching view
 * method, ending with the share data. loadTeacher and loadBanner build child views into containers
 * supplied by the caller. Both clear the container before rebuilding it and leave it unchanged
 * when the list is null or empty. The stored Activity starts the screens opened from tutor and
 * banner taps.
 */
package com.eldedor.medical.home.ylcollege.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.eldedor.medical.R;
import com.eldedor.medical.customview.MyTextSliderView;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.entitys.home.BannerEntity;
import com.eldedor.medical.entitys.home.TutorEntity;
import com.eldedor.medical.entitys.home.YLCollegeHomeClazz;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.home.ylcollege.home.model.IYLCollegeHomeModel;
import com.eldedor.medical.home.ylcollege.home.model.YLCollegeHomeModel;
import com.eldedor.medical.home.ylcollege.home.view.IYLCollegeHomeView;
import com.eldedor.medical.interfaces.home.YLCollegeHomeInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.List;

// 一临学院主页 MVP模式 Presenter 处理对各Model的业务、与View的UI界面关系，起到数据交换及传递中介作用
public class YLCollegeHomePresenter {

    /**
     * Receives every piece of loaded data; it is set once in the constructor.
     */
    private IYLCollegeHomeView iylCollegeHomeView;
    private Activity mActivity;
    /**
     * The model is always this YLCollegeHomeModel, created with the presenter.
     */
    private IYLCollegeHomeModel iylCollegeHomeModel = new YLCollegeHomeModel();

    public YLCollegeHomePresenter(Activity mContext, IYLCollegeHomeView iylCollegeHomeView) {
        this.iylCollegeHomeView = iylCollegeHomeView;
        this.mActivity = mContext;
    }

    /**
     * The result is delivered later through the anonymous callback. Each field of ret goes to the
     * view as-is, in the order banner, college text, related information, courses, experts,
     * tutors, bottom picture, then share data.
     */
    public void loadAllData(String id) {
        iylCollegeHomeModel.instituteHome(id, new YLCollegeHomeInterface() {
            @Override
            public void YLCollegeHomeSuccess(YLCollegeHomeClazz ylCollegeHomeClazz) {
                iylCollegeHomeView.loadBanner(ylCollegeHomeClazz.ret.banner);
                iylCollegeHomeView.loadXueYuan(ylCollegeHomeClazz.ret.content);
                iylCollegeHomeView.loadAboutInformation(ylCollegeHomeClazz.ret.aaterial);
                iylCollegeHomeView.loadCourse(ylCollegeHomeClazz.ret.course);
                iylCollegeHomeView.loadExpert(ylCollegeHomeClazz.ret.author);
                iylCollegeHomeView.loadTutor(ylCollegeHomeClazz.ret.imentor);
                iylCollegeHomeView.loadLastPic(ylCollegeHomeClazz.ret.floorBanner);

                // The content text is used twice, as the college description and as the share
                // description.
                iylCollegeHomeView.shareData(ylCollegeHomeClazz.ret.name, ylCollegeHomeClazz.ret.shareUrl, ylCollegeHomeClazz.ret.content, ylCollegeHomeClazz.ret.shareLogo);
            }
        });
    }

    // 学院导师
    public void loadTeacher(List<TutorEntity> teacherList, LinearLayout linearLayout) {
        // The container is cleared only when there is data, so repeated calls replace the rows
        // instead of adding more.
        if (!CommonUtil.getInstance().judgeListIsNull(teacherList)) {
            linearLayout.removeAllViews();
            for (int i = 0; i < teacherList.size(); i++) {
                View view = UIUtils.inflate(R.layout.item_lingxianteacher);
                // The tutor uid, converted with getInt, becomes the view's id. The click handler
                // reads it back through view.getId() as the author id; for example, uid "57" gives
                // id 57 and the extra "57".
                view.setId(CommonUtil.getInstance().getInt(teacherList.get(i).uid));
                ImageView imageView_head = (ImageView) view.findViewById(R.id.item_lingxianTeacher_imageView_head);
                TextView textView_name = (TextView) view.findViewById(R.id.item_lingxianTeacher_textView_name);
                textView_name.setText(teacherList.get(i).name);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                        // Concatenating with an empty string turns the int id into the String
                        // extra.
                        intent.putExtra("authorId", "" + view.getId());
                        mActivity.startActivity(intent);
                    }
                });
                CommonUtil.getInstance().displayImageCiruBead(teacherList.get(i).pic, imageView_head, 5);
                linearLayout.addView(view);
            }
        }
    }

    // 处理 Banner 显示
    public void loadBanner(final List<BannerEntity> banner, SliderLayout sliderLayoutBanner, LinearLayout linearLayoutAddBanner) {
        if (!CommonUtil.getInstance().judgeListIsNull(banner)) {
            linearLayoutAddBanner.removeAllViews();
            // With two or more banners a sliding carousel is built. With exactly one, a static
            // image of banner 0 is shown instead.
            if (banner.size() > 1) {
                // The slider is added after the container is cleared, so it becomes the
                // container's only child.
                linearLayoutAddBanner.addView(sliderLayoutBanner);
                sliderLayoutBanner.setPresetTransformer(SliderLayout.Transformer.Default);
                sliderLayoutBanner.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                sliderLayoutBanner.setKeepScreenOn(true);
                // Each slide stays for 4000 ms.
                sliderLayoutBanner.setDuration(4000);
                // Cycling is paused while the slides are added and restarted after the loop.
                sliderLayoutBanner.stopAutoCycle();

                for (int i = 0; i < banner.size(); i++) {
                    MyTextSliderView textSliderView = new MyTextSliderView(mActivity);
                    LogHelper.i("banner::" + CommonUtil.getInstance().getPicUrl(banner.get(i).pic));
                    // initialize a slider view
                    textSliderView.image(CommonUtil.getInstance().getPicUrl(banner.get(i).pic))
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .empty(R.mipmap.amed_default_banne_loading)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView baseSliderView) {
                                    // The link and status are read from the clicked slide's own
                                    // bundle, so one listener type serves every slide. Status "1"
                                    // opens the meeting list with the link as "mid", status "2"
                                    // opens the web view with the link as the URL and an empty
                                    // name, and any other value does nothing.
                                    if (baseSliderView.getBundle().get("status").equals("1")) {
                                        Intent intent = new Intent(UIUtils.getContext(), MeetingListActivity.class);
                                        intent.putExtra("mid", "" + baseSliderView.getBundle().get("link"));
                                        mActivity.startActivity(intent);
                                    } else if (baseSliderView.getBundle().get("status").equals("2")) {
                                        Intent intent = new Intent(UIUtils.getContext(), HomeWebViewActivity.class);
                                        intent.putExtra("webUrl", "" + baseSliderView.getBundle().get("link"));
                                        intent.putExtra("webName", "");
                                        mActivity.startActivity(intent);
                                    }
                                }
                            });

                    //add your extra information
                    textSliderView.bundle(new Bundle());
                    // The bundle is filled after the listener is set; this works because the
                    // listener reads the bundle only when a click happens.
                    textSliderView.getBundle()
                            .putString("link", banner.get(i).link);
                    textSliderView.getBundle()
                            .putString("status", banner.get(i).status);
                    sliderLayoutBanner.addSlider(textSliderView);
                }
                sliderLayoutBanner.startAutoCycle();
            } else {
                // A single banner fills the container and is stretched to its bounds.
                ImageView imageView = new ImageView(mActivity);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                CommonUtil.getInstance().displayImage(banner.get(0).pic, imageView, 3);
                linearLayoutAddBanner.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same status routing as the slides, but reads banner 0 directly
                        // instead of a bundle.
                        if (banner.get(0).status.equals("1")) {
                            Intent intent = new Intent(UIUtils.getContext(), MeetingListActivity.class);
                            intent.putExtra("mid", "" + banner.get(0).link);
                            mActivity.startActivity(intent);
                        } else if (banner.get(0).status.equals("2")) {
                            Intent intent = new Intent(UIUtils.getContext(), HomeWebViewActivity.class);
                            intent.putExtra("webUrl", "" + banner.get(0).link);
                            intent.putExtra("webName", "");
                            mActivity.startActivity(intent);
                        }
                    }
                });
            }

            // For several banners this applies the carousel settings again and restarts cycling.
            // For one banner it makes the slider unclickable, though in that case the slider was
            // not added to the container. Any exception is printed and ignored.
            try {
                if (banner.size() > 1) {
                    sliderLayoutBanner.setPresetTransformer(SliderLayout.Transformer.Default);
                    sliderLayoutBanner.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    sliderLayoutBanner.setDuration(4000);
                    sliderLayoutBanner.startAutoCycle();
                } else {
                    sliderLayoutBanner.setClickable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
