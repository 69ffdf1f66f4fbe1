/*
 * Builds the doctor home tab: a banner carousel, a recommended-lesson list, and entry buttons that
 * open different screens depending on the doctor's verification state. initView injects the views,
 * creates the models and binds the RecyclerView to list_lesson, then starts the banner and lesson
 * requests. Those requests answer through the interface callbacks this class implements, which
 * fill the banner container and append to list_lesson. Each onResume, while logged in, refreshes
 * the unread badge, the cached user status and the filing row. Every guarded click fetches the
 * doctor status again and branches on identityVerify or multiSitedVerify in the callback, so the
 * choice uses the server's current values rather than a cached copy.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.LessonAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.MyTextSliderView;
import com.eldedor.medical.discover.doctor.ylianhospital.YLPatientListActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.YLQRCodeActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLCheckUNReadNumClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLCheckNumInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDoctorStatusInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecord1Activity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecordTransitionActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.PhysicianCertificationActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.prescription.MyPharmacyActivity;
import com.eldedor.medical.entitys.UserStatusClazz;
import com.eldedor.medical.entitys.discover.doctor.BannerClazz;
import com.eldedor.medical.entitys.home.NewAndRecommendLessonClazz;
import com.eldedor.medical.entitys.lesson.LessonEntity;
import com.eldedor.medical.home.home.model.HomeModel;
import com.eldedor.medical.home.home.model.IHomeModel;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.IBannerInterface;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.interfaces.discover.doctor.NIMLoginInterface;
import com.eldedor.medical.interfaces.home.INewAndRecommendLessonInterface;
import com.eldedor.medical.interfaces.me.UserStatusInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.me.memodel.IMeModel;
import com.eldedor.medical.me.me.memodel.MeModel;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fragment passes itself as the listener to several network and model calls. Results therefore
 * arrive in the callback methods below rather than as return values.
 */
public class DoctorFragment extends BaseFragment implements IBannerInterface, ICommonInterface,NIMLoginInterface,UserStatusInterface,INewAndRecommendLessonInterface {

    public static boolean isRemove = false;
    @ViewInject(R.id.fragment_doctor_linear_myPatient)//我的患者
    LinearLayout linear_myPatient;
    @ViewInject(R.id.fragment_doctor_linear_myBusinessCard)//我的名片
    LinearLayout linear_myBusinessCard;
    @ViewInject(R.id.fragment_doctor_linearLayot)//banner
    LinearLayout linearLayout;
    @ViewInject(R.id.fragment_doctor_recyclerView)//推荐课程
    RecyclerView recyclerView;
    @ViewInject(R.id.fragment_doctor_imageview_moreRecommendLesson)//推荐课程更多
    ImageView imageView_moreLesson;
    @ViewInject(R.id.fragment_doctor_linear_myPharmacy)//我的处方
    LinearLayout linear_myPharmacy;//我的处方
    @ViewInject(R.id.fragment_doctor_linear_beian)//备案
    LinearLayout linear_beian;//备案
    @ViewInject(R.id.fragment_doctor_tv_record)//去备案
    TextView tv_record;//去备案
    @ViewInject(R.id.fragment_doctor_iv_tipUnReadNum)//小红点
    ImageView iv_tipUnReadNum;//小红点
    /**
     * Created only in initView, but initListener calls setOnitemClickListener on it, so initView
     * has to run before initListener.
     */
    private LessonAdapter lessonAdapter;
    /**
     * Assigned in initView and used in onResume, so a resume before initView would reach
     * loadUserStatus on null; the surrounding try catches and prints that.
     */
    private IMeModel iMeModel = null;
    private IHomeModel iHomeModel = null;
    @ViewInject(R.id.fragment_doctor_linear_hospital_tip)//推荐课程的显示 隐藏
    LinearLayout linear_hospital_tip;

    /**
     * Fragments recreated by the system need a public no-argument constructor, which is why this
     * one exists beside the layout constructor.
     */
    public DoctorFragment(){

    }
    public DoctorFragment(int layout){
        super(layout);
    }
    /**
     * The adapter keeps this same list object. Lessons are therefore added and cleared in place
     * and never replaced with a new list, or the adapter would go on showing the old one.
     */
    private List<LessonEntity> list_lesson = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        mPageName = "云诊室";
        // Fills every @ViewInject field from mView, so it must come before any line that touches
        // recyclerView or the other injected views.
        x.view().inject(this, mView);
        setStatusBarColor(R.color.color_00abec);
        iMeModel=new MeModel();
        iHomeModel = new HomeModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonAdapter = new LessonAdapter(getContext(), list_lesson, R.layout.item_lesson);
        lessonAdapter.setType(2);
        recyclerView.setAdapter(lessonAdapter);
        // Nested scrolling is turned off so the lesson list moves with its scrolling parent
        // instead of scrolling on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //清空课程列表
        CommonUtil.getInstance().isClearList(list_lesson);
        //轮播图接口
        LoadHttpTask.getInstance().loadBanner(this);
        //推荐课程
        iHomeModel.getnewAndRecommendLesson("2",2,DataUitl.userId,this.getContext(),this);
    }

    /**
     * If UIUtils.isLogin returns false, the guarded cases do nothing further here. Otherwise each
     * asks getYLUserStatus and decides what to open inside the callback, after the reply comes
     * back.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fragment_doctor_linear_myBusinessCard:
                if (UIUtils.isLogin(getContext())) {
                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile,DataUitl.userId,new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz YLDoctorStatusClazz) {
                            try {
                                // Example: identityVerify 2 opens the QR code screen, 3 only shows
                                // the under-review toast, and 1 or 4 opens certification with the
                                // code attached. Any other value does nothing. A missing data
                                // object throws, and the catch just prints it, so the tap has no
                                // visible effect.
                                int identityVerify = YLDoctorStatusClazz.data.identityVerify;
                                //1 未提交 2 审核通过 3 审核中 4审核失败
                                if (identityVerify==2){

                                    startsActivity(YLQRCodeActivity.class);
                                }else if (identityVerify==3){
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                }else if (identityVerify==1||identityVerify==4){
                                    Intent intent = new Intent(getContext(), PhysicianCertificationActivity.class);
                                    intent.putExtra("identityVerify",identityVerify);
                                    startsActivity(intent);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.fragment_doctor_imageview_moreRecommendLesson:
                //推荐课程更多列表
                ((MainActivity) getActivity()).toPage(R.id.activity_main_linear_lesson);
                break;
            case R.id.fragment_doctor_linear_myPatient:
                //我的患者
                if (UIUtils.isLogin(getContext())) {
                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile,DataUitl.userId,new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz YLDoctorStatusClazz) {
                            try {
                                int identityVerify = YLDoctorStatusClazz.data.identityVerify;
                                // Read here only so it can be passed on to the patient list, which
                                // receives the filing state as the multiSitedVerify extra.
                                int multiSitedVerify = YLDoctorStatusClazz.data.multiSitedVerify;//备案
                                // Same identityVerify branching as the business card, except that
                                // value 2 opens the patient list.
                                if (identityVerify==2){
                                    Intent intent = new Intent(getContext(), YLPatientListActivity.class);
                                    intent.putExtra("multiSitedVerify",multiSitedVerify);
                                    startsActivity(intent);
                                }else if (identityVerify==3){
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                }else if (identityVerify==1||identityVerify==4){
                                    Intent intent = new Intent(getContext(), PhysicianCertificationActivity.class);
                                    intent.putExtra("identityVerify",identityVerify);
                                    startsActivity(intent);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                }
                break;
            case R.id.fragment_doctor_linear_myPharmacy://我的处方
                if (UIUtils.isLogin(getContext())) {

                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile, DataUitl.userId, new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz YLDoctorStatusClazz) {
                            try {
                                int multiSitedVerify = YLDoctorStatusClazz.data.multiSitedVerify;//备案
                                int identityVerify = YLDoctorStatusClazz.data.identityVerify;
                                // Unlike the cases above, the pharmacy depends on the filing
                                // state, not identity. Example: identityVerify 2 with
                                // multiSitedVerify 1 still goes to KeepRecord1Activity, not
                                // MyPharmacyActivity.
                                if (multiSitedVerify == 2) {
                                    startsActivity(MyPharmacyActivity.class);
                                } else if (multiSitedVerify == 3) {
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                } else if (multiSitedVerify == 1 || multiSitedVerify == 4) {
                                    // Called before either filing screen opens, so the first-time
                                    // path and the retry path both begin after the same reset.
                                    BaseApplication.clsearTemList();
                                    // Value 1 starts the form at KeepRecord1Activity. Value 4 goes
                                    // to KeepRecordTransitionActivity with isNeedShowFast 2. Both
                                    // carry the two status codes.
                                    if (multiSitedVerify == 1) {//第一次跳入新的信息录入界面
                                        Intent intent = new Intent(getContext(), KeepRecord1Activity.class);
                                        intent.putExtra("multiSitedVerify", multiSitedVerify);
                                        intent.putExtra("identityVerify", identityVerify);
                                        startsActivity(intent);
                                    } else {
                                        Intent intents = new Intent(getContext(), KeepRecordTransitionActivity.class);
                                        intents.putExtra("multiSitedVerify", multiSitedVerify);
                                        intents.putExtra("identityVerify", identityVerify);
                                        intents.putExtra("isNeedShowFast", 2);
                                        startsActivity(intents);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.fragment_doctor_tv_record:
                if (UIUtils.isLogin(getContext())) {
                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile, DataUitl.userId, new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz YLDoctorStatusClazz) {
                            try {
                                int identityVerify = YLDoctorStatusClazz.data.identityVerify;
                                int multiSitedVerify = YLDoctorStatusClazz.data.multiSitedVerify;//备案
                                // Same branches as the pharmacy case but with no branch for value
                                // 2. A tap then does nothing, and onResume hides this row for 2
                                // anyway.
                                if (multiSitedVerify == 3) {
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                } else if (multiSitedVerify == 1 || multiSitedVerify == 4) {
                                    BaseApplication.clsearTemList();
                                    if (multiSitedVerify == 1) {//第一次跳入新的信息录入界面
                                        Intent intent = new Intent(getContext(), KeepRecord1Activity.class);
                                        intent.putExtra("multiSitedVerify", multiSitedVerify);
                                        intent.putExtra("identityVerify", identityVerify);
                                        startsActivity(intent);
                                    } else {
                                        Intent intents = new Intent(getContext(), KeepRecordTransitionActivity.class);
                                        intents.putExtra("multiSitedVerify", multiSitedVerify);
                                        intents.putExtra("identityVerify", identityVerify);
                                        intents.putExtra("isNeedShowFast", 2);
                                        startsActivity(intents);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (CommonUtil.getInstance().isLogin()) {
                //调用云诊室 查询未读消息数
                LoadHttpTask.getInstance().ylCheckedunReadNum(DataUitl.userId, new YLCheckNumInterface() {
                    @Override
                    public void checkNumSuccess(YLCheckUNReadNumClazz clazz) {
                        // Example: unreadTotalNum 3 shows the red dot, and 0 hides it with GONE.
                        if (clazz.data.unreadTotalNum>0){
                            iv_tipUnReadNum.setVisibility(View.VISIBLE);
                        }else {
                            iv_tipUnReadNum.setVisibility(View.GONE);
                        }
                    }
                });
                LoadHttpTask.getInstance().loadInquiryNum(DataUitl.userId, this);
                // Its reply lands in UserStatusSuccess, which copies status and picture into
                // DataUitl.
                iMeModel.loadUserStatus(DataUitl.userId, UIUtils.getContext(), this);


            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (CommonUtil.getInstance().isLogin()) {
                LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile, DataUitl.userId, new ylDoctorStatusInterface() {
                    @Override
                    public void DoctorStatus(YLDoctorStatusClazz YLDoctorStatusClazz) {
                        try {
                            int identityVerify = YLDoctorStatusClazz.data.identityVerify;
                            int multiSitedVerify = YLDoctorStatusClazz.data.multiSitedVerify;//备案
                            // Example: 2 hides the whole filing row. 3 shows it with the
                            // under-review text. 1, 4 or any other value shows it with the
                            // go-to-filing text.
                            if (multiSitedVerify == 2) {
                                linear_beian.setVisibility(View.GONE);
                            } else {
                                if (multiSitedVerify==3){
                                    tv_record.setText("审核中");
                                }else {
                                    tv_record.setText("去备案");
                                }

                                linear_beian.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
     }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initListener() {
        super.initListener();
        setOnClick(linear_myPatient, linear_myBusinessCard, imageView_moreLesson, linear_myPharmacy, tv_record);
        lessonAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(getContext(), LessonDetailsActivity.class);
                    // position indexes list_lesson directly, which works because the adapter was
                    // built on this same list. An index out of range is caught and printed.
                    intent.putExtra("videoId", list_lesson.get(position).id);
                    intent.putExtra("type", "1");
                    intent.putExtra("picUrL", list_lesson.get(position).pic);
                    startsActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void bannerSuccess(BannerClazz clazz) {
        loadBanner(clazz);
    }

    @Override
    public void commonSuccess(CommonClazz clazz) {
    }

    @Override
    public void commonFaliture(String msg) {

    }

    /**
     * Returns at once when the container is missing or the data list is empty, so an empty reply
     * keeps whatever banner is already shown. Otherwise it clears the container, so a later reply
     * replaces the banner instead of stacking a second one. Exactly one entry gets a plain
     * ImageView; two or more get an auto-cycling SliderLayout.
     */
    public void loadBanner(final BannerClazz bannerClazz) {
        try {
            if (linearLayout == null || CommonUtil.getInstance().judgeListIsNull(bannerClazz.data)) {
                return;
            }
            linearLayout.removeAllViews();
            if (bannerClazz.data.size() == 1) {
                try {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Reports the click together with the banner title before opening
                                // anything. Its own try keeps a failure here from stopping the
                                // page from opening.
                                LoadHttpTask.getInstance().loadBanner("2", "" + bannerClazz.data.get(0).title);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                CommonUtil.getInstance().umeng_analytics_event(getContext(), "amed_yzs_banner");
                                // The single banner opens the web page only when its url is
                                // not null.
                                String url = "" + bannerClazz.data.get(0).url;
                                // The check uses the raw field because url, built by string
                                // concatenation, is never null; a null field would have become the
                                // text "null".
                                if (bannerClazz.data.get(0).url != null) {
                                    Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                                    intent.putExtra("webUrl", url);
                                    intent.putExtra("webName", "" + bannerClazz.data.get(0).title);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    CommonUtil.getInstance().displayImage2(bannerClazz.data.get(0).pic, imageView, 3);
                    // The image is added only after its click listener and picture are set, so it
                    // appears fully set up.
                    linearLayout.addView(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SliderLayout imageBannerLayout = new SliderLayout(getActivity());
                    // Added to the container first; the calls after it configure the slider in
                    // place.
                    linearLayout.addView(imageBannerLayout);
                    imageBannerLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                    imageBannerLayout.getPagerIndicator().setIndicatorStyleResource(R.mipmap.doctor_home_banner_pressed, R.mipmap.doctor_home_banner_normal);
                    imageBannerLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    imageBannerLayout.setKeepScreenOn(true);
                    // 4000 ms per slide once cycling starts.
                    imageBannerLayout.setDuration(4000);
                    // Cycling stays stopped while slides are being added and starts again only
                    // after the loop has added them all.
                    imageBannerLayout.stopAutoCycle();
                    for (int i = 0; i < bannerClazz.data.size(); i++) {
                        MyTextSliderView myTextSliderView = new MyTextSliderView(getActivity());
                        // Each slide shows its picture, with the default banner drawable as its
                        // empty placeholder.
                        myTextSliderView
                                .image(bannerClazz.data.get(i).pic).empty(R.mipmap.amed_default_banne_loading)
                                .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                    @Override
                                    public void onSliderClick(BaseSliderView slider) {
                                        try {
                                            // The listener has no loop index, so it reads the
                                            // title from the slide's own bundle, filled just
                                            // below.
                                            LoadHttpTask.getInstance().loadBanner("2", "" + slider.getBundle().get("title"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            CommonUtil.getInstance().umeng_analytics_event(getContext(), "amed_yzs_banner");
                                            // The url also comes from the bundle. Only a value
                                            // that judgeStrIsNull does not reject opens the web
                                            // page.
                                            String url = "" + slider.getBundle().get("url");
                                            if (!CommonUtil.getInstance().judgeStrIsNull(url)) {
                                                Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                                                intent.putExtra("webUrl", url);
                                                intent.putExtra("webName", "" + slider.getBundle().get("title"));
                                                startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        // Each slide gets its own Bundle, so every listener reads the url and
                        // title of its own banner entry. The two separate tries let a failing url
                        // still leave the title stored, and the reverse.
                        myTextSliderView.bundle(new Bundle());
                        try {
                            myTextSliderView.getBundle().putString("url", bannerClazz.data.get(i).url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            myTextSliderView.getBundle().putString("title", bannerClazz.data.get(i).title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The slide is added after its bundle is filled, so a click always finds
                        // both keys.
                        imageBannerLayout.addSlider(myTextSliderView);
                    }
                    imageBannerLayout.startAutoCycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        //登录成功  存储到本地
        Preferences.saveString("account", loginInfo.getAccount());
        Preferences.saveString("token", loginInfo.getToken());
    }

    @Override
    public void loginFaliture(int code) {
        LogHelper.i("code:" + code);
    }

    @Override
    public void UserStatusSuccess(UserStatusClazz clazz) {
        DataUitl.doctorProve_status = "" + clazz.ret.status;
        DataUitl.doctorProve_pic = clazz.ret.pic;
    }

    @Override
    public void NewAndRecommendLessonClazzSuccess(boolean isSuccess, NewAndRecommendLessonClazz clazz) {
        if (isSuccess) {
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.ret)) {
                linear_hospital_tip.setVisibility(View.VISIBLE);
                for (int i = 0; i < clazz.ret.size(); i++) {
                    LessonEntity entity = new LessonEntity();
                    entity.author = clazz.ret.get(i).name;
                    entity.vnum = clazz.ret.get(i).vnum;
                    entity.pic = clazz.ret.get(i).pic;
                    entity.price = clazz.ret.get(i).price;
                    entity.title = clazz.ret.get(i).title;
                    entity.id = clazz.ret.get(i).id;
                    list_lesson.add(entity);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        } else {
            linear_hospital_tip.setVisibility(View.GONE);
        }

    }
}
