/*
 * Draws the college home screen from data handed to it and turns taps into activity launches. The
 * constructor injects the annotated views, reads the "id" extra and creates the presenter.
 * initView must run before initListener, because the listeners attach to adapters that initView
 * creates. loadData then asks the presenter to fetch everything for that id. Each load method
 * fills or hides one section: courses and news are appended to lists shared with their adapters,
 * experts come from one of three inflated layouts, and banner and tutor drawing is handed back to
 * the presenter. ylCollegeSubject and share read fields that loadLastPic and shareData set
 * earlier.
 */
package com.eldedor.medical.home.ylcollege.home.view;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.AboutInformationAdapter;
import com.eldedor.medical.adapter.CourseAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.AboutInformationEntity;
import com.eldedor.medical.entitys.home.BannerEntity;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.home.ExpertEntity;
import com.eldedor.medical.entitys.home.TutorEntity;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeInformationDetailsActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeSubjectActivity;
import com.eldedor.medical.home.ylcollege.home.presenter.YLCollegeHomePresenter;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YLCollegeHomeView extends BaseActivityView implements IYLCollegeHomeView {
    /**
     * Taken from the launching intent in the constructor, sent to the presenter by loadData, and
     * forwarded by ylCollegeSubject; it is null when the extra is absent.
     */
    private String id;
    private YLCollegeHomePresenter ylCollegeHomePresenter;

    @ViewInject(R.id.activity_ylcollege_home_linear_banner)
    private LinearLayout linear_banner;
    /**
     * The slider is created in code rather than injected. loadBanner hands it, together with
     * linear_banner, to the presenter, and startBanner and stopBanner drive its auto-cycle.
     */
    private SliderLayout sliderLayout = new SliderLayout(mActivity);

    //首席专家
    @ViewInject(R.id.activity_ylcollege_home_linear_back)
    private LinearLayout linear_back;
    /**
     * The title text is chosen per expert count in loadExpert and is hidden with the section when
     * the list is null or empty.
     */
    @ViewInject(R.id.activity_ylcollege_home_textView_shouxiezhuanjiaTitle)
    private TextView home_textView_shouxiezhuanjiaTitle;

    //学院概述
    @ViewInject(R.id.activity_ylcollege_home_textView_overview)
    private TextView textView_overview;

    //临床导师
    @ViewInject(R.id.activity_ylcollege_home_linear_lingXianTeacher)
    private LinearLayout linear_lingXianTeacher;
    @ViewInject(R.id.activity_ylcollege_home_textView_allTeacher)
    private TextView textView_allTeacher;

    //课程
    @ViewInject(R.id.activity_ylcollege_home_recyclerView_course)
    private RecyclerView recyclerView_course;
    /**
     * This list is owned by the view and passed to courseAdapter in initView, so loadCourse only
     * appends here and notifies. Item clicks index into this same list.
     */
    private List<CourseEntity> courseList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    @ViewInject(R.id.activity_ylcollege_home_textView_allCourse)
    private TextView textView_allCourse;

    //学苑资讯
    @ViewInject(R.id.activity_ylcollege_home_recyclerView_aboutInformation)
    private RecyclerView recyclerView_aboutInformation;
    /**
     * Shared with aboutInformationAdapter in the same way as courseList: loadAboutInformation
     * appends, and item clicks read by position.
     */
    private List<AboutInformationEntity> aboutInformationList = new ArrayList<>();
    private AboutInformationAdapter aboutInformationAdapter;
    @ViewInject(R.id.activity_ylcollege_home_textView_allAboutInformation)
    private TextView textView_allAboutInformation;

    //底部图片
    @ViewInject(R.id.activity_ylcollege_home_imageView_lastPic)
    private ImageView imageView_lastPic;
    /**
     * Both are set by loadLastPic and carried into the subject screen by ylCollegeSubject. They
     * stay null until loadLastPic receives a non-null banner.
     */
    private String imagePic,subjectTitle;

    @ViewInject(R.id.activity_ylcollege_home_textView_inviteAdd)
    private TextView textView_inviteAdd;

    /**
     * One of two alternative dividers under the expert block. The three-expert case shows the
     * second one and hides this one, and the one- and two-expert cases do the reverse.
     */
    @ViewInject(R.id.activity_ylcollege_home_textView_zhuanJiaLine)
    private TextView textView_zhuanJiaLine;
    @ViewInject(R.id.activity_ylcollege_home_textView_zhuanJiaLine2)
    private TextView textView_zhuanJiaLine2;

    /**
     * Hidden and shown together with the tutor container and its title row in loadTutor.
     */
    @ViewInject(R.id.activity_ylcollege_about_line)
    TextView tv_about_line;//横线tv
    @ViewInject(R.id.activity_ylcollege_allTeacher_rl_title_back)
    RelativeLayout rl_title_back;//"临床导师"布局

    /**
     * Written only by shareData and read only by share.
     */
    private String share_title,share_url,share_content,share_logo;

    public YLCollegeHomeView(View.OnClickListener listener, Activity mActivity, View view) {
        super(listener, mActivity, view);
        // Injection must come first, because every @ViewInject field is null until this call fills
        // it from the given root view.
        x.view().inject(this,view);

        id = mActivity.getIntent().getStringExtra("id");
        // The presenter gets this view so it can call back into the load methods.
        ylCollegeHomePresenter = new YLCollegeHomePresenter(mActivity,this);
    }

    @Override
    public void initView() {
        // The adapters receive the very list objects that the load methods later append to, so an
        // update only needs notifyDataSetChanged.
        courseAdapter = new CourseAdapter(mActivity,courseList,R.layout.item_lesson);
        aboutInformationAdapter = new AboutInformationAdapter(mActivity,aboutInformationList,R.layout.item_about_information);

        // Each RecyclerView gets its own vertical LinearLayoutManager, because one manager cannot
        // be shared between two views.
        recyclerView_course.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_course.setAdapter(courseAdapter);
        recyclerView_aboutInformation.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_aboutInformation.setAdapter(aboutInformationAdapter);
    }

    @Override
    public void initListener() {
        setOnClick(imageView_lastPic,textView_allTeacher,textView_allCourse,textView_allAboutInformation,textView_overview,textView_inviteAdd);
        // courseAdapter must already exist, so calling this before initView throws a
        // NullPointerException.
        courseAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(mActivity, LessonDetailsActivity.class);
                    // position indexes courseList, the list the adapter draws. A bad index throws
                    // inside the try block and is only printed, and no screen opens.
                    intent.putExtra("videoId",courseList.get(position).id);
                    // Lessons opened from this screen always carry type "2".
                    intent.putExtra("type","2");
                    startsActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        aboutInformationAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = null;
                    intent = new Intent(mActivity, YLCollegeInformationDetailsActivity.class);
                    // gid becomes the "id" extra, and type is turned into text by concatenation,
                    // so for example 1 becomes "1".
                    intent.putExtra("id",aboutInformationList.get(position).gid);
                    intent.putExtra("type",aboutInformationList.get(position).type+"");
                    startsActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the id read in the constructor; when the extra was missing, null is passed on.
        ylCollegeHomePresenter.loadAllData(id);
    }

    @Override
    public void loadBanner(List<BannerEntity> list) {
        // This view only supplies the slider and its container; building the slides is done by the
        // presenter.
        ylCollegeHomePresenter.loadBanner(list,sliderLayout,linear_banner);
    }

    /**
     * A null or empty list hides the title, the container and the first divider. Sizes 1 to 3 each
     * inflate their own layout. A longer list shows its first three experts in the three-expert
     * layout.
     */
    @Override
    public void loadExpert(final List<ExpertEntity> author) {
        if(UIUtils.judgeListIsNull(author)){
            home_textView_shouxiezhuanjiaTitle.setVisibility(View.GONE);
            linear_back.setVisibility(View.GONE);
            textView_zhuanJiaLine.setVisibility(View.GONE);
        } else {
            // The section is made visible before the switch, and the case chosen below then
            // decides which of the two dividers stays shown.
            home_textView_shouxiezhuanjiaTitle.setVisibility(View.VISIBLE);
            linear_back.setVisibility(View.VISIBLE);
            textView_zhuanJiaLine.setVisibility(View.VISIBLE);
            // The three cases cover every clamped value of a non-empty list, so no default branch
            // is needed; for example, a size of 7 clamps to 3.
            switch (Math.min(author.size(), 3)){
                case 3:
                    home_textView_shouxiezhuanjiaTitle.setText("首席专家团");

                    //移除所有
                    linear_back.removeAllViews();
                    //找到view控件
                    final View view = UIUtils.inflate(R.layout.item_ylcollege_home_expert3);
                    // Views are found inside the freshly inflated layout rather than the activity,
                    // because the layout is not attached yet and every slot reuses similar ids.
                    ImageView headPic1 = (ImageView) view.findViewById(R.id.activity_ylcollege_home_imageView_headpic1);
                    TextView name1 = (TextView) view.findViewById(R.id.activity_ylcollege_home_textView_name1);
                    TextView keshi1 = (TextView) view.findViewById(R.id.activity_ylcollege_home_keshi1);
                    TextView zhicheng1 = (TextView) view.findViewById(R.id.activity_ylcollege_home_zhicheng1);
                    LinearLayout expertLayout1 = (LinearLayout) view.findViewById(R.id.item_ylcollege_linear_expert3_1);

                    ImageView headPic2 = (ImageView) view.findViewById(R.id.activity_ylcollege_home_imageView_headpic2);
                    TextView name2 = (TextView) view.findViewById(R.id.activity_ylcollege_home_textView_name2);
                    TextView keshi2 = (TextView) view.findViewById(R.id.activity_ylcollege_home_keshi2);
                    TextView zhicheng2 = (TextView) view.findViewById(R.id.activity_ylcollege_home_zhicheng2);
                    LinearLayout expertLayout2 = (LinearLayout) view.findViewById(R.id.item_ylcollege_linear_expert3_2);

                    ImageView headPic3 = (ImageView) view.findViewById(R.id.activity_ylcollege_home_imageView_headpic3);
                    TextView name3 = (TextView) view.findViewById(R.id.activity_ylcollege_home_textView_name3);
                    TextView keshi3 = (TextView) view.findViewById(R.id.activity_ylcollege_home_keshi3);
                    TextView zhicheng3 = (TextView) view.findViewById(R.id.activity_ylcollege_home_zhicheng3);
                    LinearLayout expertLayout3 = (LinearLayout) view.findViewById(R.id.item_ylcollege_linear_expert3_3);

                    //添加到view展示
                    CommonUtil.getInstance().displayImage(author.get(0).pic,headPic1,2);
                    name1.setText(author.get(0).name);
                    keshi1.setText(author.get(0).departmentName);
                    zhicheng1.setText(author.get(0).title);

                    CommonUtil.getInstance().displayImage(author.get(1).pic,headPic2,2);
                    name2.setText(author.get(1).name);
                    keshi2.setText(author.get(1).departmentName);
                    zhicheng2.setText(author.get(1).title);

                    CommonUtil.getInstance().displayImage(author.get(2).pic,headPic3,2);
                    name3.setText(author.get(2).name);
                    keshi3.setText(author.get(2).departmentName);
                    zhicheng3.setText(author.get(2).title);

                    // Each slot's listener captures author and a fixed index, so a tap opens the
                    // teacher details screen with that slot's uid as text.
                    expertLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+author.get(0).uid);
                            startsActivity(intent);
                        }
                    });
                    expertLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+author.get(1).uid);
                            startsActivity(intent);
                        }
                    });
                    expertLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+author.get(2).uid);
                            startsActivity(intent);
                        }
                    });

                    // A width of 0 with a weight lets linear_back size the child by weight. This
                    // case keeps wrap_content height, while the one- and two-expert cases use a
                    // fixed 85dp height.
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams
                            (0, LinearLayout.LayoutParams.WRAP_CONTENT,750);
                    linear_back.addView(view,params3);

                    // This undoes the divider shown before the switch and swaps in the second
                    // divider instead.
                    textView_zhuanJiaLine.setVisibility(View.GONE);
                    textView_zhuanJiaLine2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Uses the same title text as the three-expert case.
                    home_textView_shouxiezhuanjiaTitle.setText("首席专家团");

                    //移除所有
                    linear_back.removeAllViews();
                    //找到view控件
                    final View view2 = UIUtils.inflate(R.layout.item_ylcollege_home_expert2);
                    // The slot ids for head picture, name, department and title match slots 1 and
                    // 2 of the three-expert layout, but the clickable containers here are
                    // RelativeLayouts with their own ids.
                    ImageView headPic12 = (ImageView) view2.findViewById(R.id.activity_ylcollege_home_imageView_headpic1);
                    TextView name12 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_textView_name1);
                    TextView keshi12 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_keshi1);
                    TextView zhicheng12 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_zhicheng1);
                    RelativeLayout expertLayout12 = (RelativeLayout) view2.findViewById(R.id.item_ylcollege_relative_expert2_1);

                    ImageView headPic22 = (ImageView) view2.findViewById(R.id.activity_ylcollege_home_imageView_headpic2);
                    TextView name22 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_textView_name2);
                    TextView keshi22 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_keshi2);
                    TextView zhicheng22 = (TextView) view2.findViewById(R.id.activity_ylcollege_home_zhicheng2);
                    RelativeLayout expertLayout22 = (RelativeLayout) view2.findViewById(R.id.item_ylcollege_relative_expert2_2);

                    expertLayout12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+author.get(0).uid);
                            startsActivity(intent);
                        }
                    });
                    expertLayout22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+author.get(1).uid);
                            startsActivity(intent);
                        }
                    });
                    //添加到view展示
                    CommonUtil.getInstance().displayImage(author.get(0).pic,headPic12,2);
                    name12.setText(author.get(0).name);
                    keshi12.setText(author.get(0).departmentName);
                    zhicheng12.setText(author.get(0).title);

                    CommonUtil.getInstance().displayImage(author.get(1).pic,headPic22,2);
                    name22.setText(author.get(1).name);
                    keshi22.setText(author.get(1).departmentName);
                    zhicheng22.setText(author.get(1).title);

                    // 85dp is converted to pixels for this device through UIUtils.getTypedValue
                    // before it becomes a fixed height.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams
                            (0, UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP,85,mActivity),650);
                    linear_back.addView(view2,params2);

                    textView_zhuanJiaLine.setVisibility(View.VISIBLE);
                    textView_zhuanJiaLine2.setVisibility(View.GONE);
                    break;
                case 1:
                    // The single-expert case sets a shorter title than the group cases.
                    home_textView_shouxiezhuanjiaTitle.setText("首席专家");

                    //移除所有
                    linear_back.removeAllViews();
                    //找到view控件
                    View view11 = UIUtils.inflate(R.layout.item_ylcollege_home_expert1);
                    ImageView headPic = (ImageView) view11.findViewById(R.id.activity_ylcollege_home_imageView_headpic1);
                    TextView name = (TextView) view11.findViewById(R.id.activity_ylcollege_home_textView_name);
                    TextView keshi = (TextView) view11.findViewById(R.id.activity_ylcollege_home_keshi);
                    TextView zhicheng = (TextView) view11.findViewById(R.id.activity_ylcollege_home_zhicheng);
                    TextView hospital = (TextView) view11.findViewById(R.id.activity_ylcollege_home_hospital);

                    //添加到view展示
                    view11.setId(CommonUtil.getInstance().getInt(author.get(0).uid));
                    CommonUtil.getInstance().displayImage(author.get(0).pic,headPic,2);
                    name.setText(author.get(0).name);
                    keshi.setText(author.get(0).departmentName);
                    zhicheng.setText(author.get(0).title);
                    // Only the single-expert layout shows the hospital name.
                    hospital.setText(author.get(0).hospitalName);
                    // Unlike the other cases, this listener reads the uid back from the view id
                    // that was set from getInt(uid). The "authorId" extra is therefore the integer
                    // form of uid, turned back into text.
                    view11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                            intent.putExtra("authorId",""+view.getId());
                            startsActivity(intent);
                        }
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (0, UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP,85,mActivity),714);
                    linear_back.addView(view11,params);

                    textView_zhuanJiaLine.setVisibility(View.VISIBLE);
                    textView_zhuanJiaLine2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void loadXueYuan(String abs) {
        setText(textView_overview,abs);
    }

    @Override
    public void loadTutor(List<TutorEntity> list) {
        // Logs the null-or-empty result and the size, using 0 when the list is null so the log
        // call itself cannot throw.
        LogHelper.i("imentor-->"+UIUtils.judgeListIsNull(list)+"--"+(list == null ? 0 : list.size()));
        // An empty tutor list hides the container, its title row and the divider together, so no
        // orphan heading is left.
        if(UIUtils.judgeListIsNull(list)){
            linear_lingXianTeacher.setVisibility(View.GONE);
            rl_title_back.setVisibility(View.GONE);
            tv_about_line.setVisibility(View.GONE);
        } else {
            tv_about_line.setVisibility(View.VISIBLE);
            rl_title_back.setVisibility(View.VISIBLE);
            linear_lingXianTeacher.setVisibility(View.VISIBLE);
            // The presenter fills the container; this view only controls visibility.
            ylCollegeHomePresenter.loadTeacher(list,linear_lingXianTeacher);
        }
    }

    @Override
    public void loadCourse(final List<CourseEntity> list) {
        // Items are appended without clearing, so a second call adds to the earlier ones. A null
        // or empty list leaves both the list and the adapter untouched.
        if(!CommonUtil.getInstance().judgeListIsNull(list)){
            for(int i=0;i<list.size();i++)
                courseList.add(list.get(i));
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadAboutInformation(List<AboutInformationEntity> list) {
        // Same append-only rule as loadCourse: repeated calls add more rows, and null or empty
        // input changes nothing.
        if(!CommonUtil.getInstance().judgeListIsNull(list)){
            for(int i=0;i<list.size();i++)
                aboutInformationList.add(list.get(i));
            aboutInformationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadLastPic(BannerEntity floorBanner) {
        // A null banner leaves the earlier imagePic, subjectTitle and image visibility as they
        // were.
        if (floorBanner != null) {

            imagePic = floorBanner.pic;
            subjectTitle = floorBanner.title;
            // A missing picture hides the image, but subjectTitle is still stored for
            // ylCollegeSubject.
            if(!CommonUtil.getInstance().judgeStrIsNull(imagePic)){
                imageView_lastPic.setVisibility(View.VISIBLE);
                CommonUtil.getInstance().displayImage(imagePic,imageView_lastPic,3);
            } else {
                imageView_lastPic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startBanner() {
        // The null guard keeps the lifecycle callbacks from failing; the same check is used in
        // stopBanner.
        if(sliderLayout!=null)
            sliderLayout.startAutoCycle();
    }

    @Override
    public void stopBanner() {
        if(sliderLayout!=null)
            sliderLayout.stopAutoCycle();
    }

    @Override
    public void ylCollegeSubject() {
        Intent intent = new Intent(mActivity, YLCollegeSubjectActivity.class);
        // The title and picture come from loadLastPic; if no banner has arrived yet, these extras
        // are null.
        intent.putExtra("title",subjectTitle);
        intent.putExtra("imagePic",imagePic);
        intent.putExtra("id",id);
        startsActivity(intent);
    }

    @Override
    public void shareData(String share_title, String share_url, String share_content, String share_logo) {
        // Only stores the values; nothing is shown or launched until share() runs.
        this.share_title = share_title;
        this.share_url = share_url;
        this.share_content = share_content;
        this.share_logo = share_logo;
    }

    @Override
    public void share() {
        Intent intent = new Intent(UIUtils.getContext(), ShareActivity.class);
        // Concatenating with "" turns a null field into the text "null", so if shareData never
        // ran, every extra carries that text.
        intent.putExtra("title",""+share_title);
        intent.putExtra("targetUrl",""+share_url);
        intent.putExtra("content",""+share_content);
        intent.putExtra("share_logo",""+share_logo);
        startsActivity(intent);
    }
}
