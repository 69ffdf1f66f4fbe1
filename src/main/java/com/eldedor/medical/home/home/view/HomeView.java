/*
 * Builds the home screen: it binds the injected widgets, sets up three two-column grids (new
 * lessons, selected lessons, topics) and a vertical bottom list, and sends taps on them to other
 * activities. HomePresenter and InformationPresenter are created in the constructor. They call
 * back into the IHomeView and IinformationView methods here with fetched data, which the view
 * copies into its lists before notifying the matching adapter. initView must run before initData,
 * because the adapters it creates are used by every later callback and listener. The bottom list
 * is shared by the information and meeting tabs. isInformation, currentPage and totalPage decide
 * which tab a response belongs to and when paging stops.
 */
package com.eldedor.medical.home.home.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.daimajia.slider.library.SliderLayout;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.InformationAdapter;
import com.eldedor.medical.adapter.home.HomeSpecailAdapter;
import com.eldedor.medical.adapter.home.NewAndRecommendLessonAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseFragmentView;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.FullyLinearLayoutManager;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.entitys.InformationEntity;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.home.HomeRecommendEntity;
import com.eldedor.medical.entitys.home.InformationClazz;
import com.eldedor.medical.entitys.home.LiveTrailerClazz;
import com.eldedor.medical.entitys.home.RedInfoEntity;
import com.eldedor.medical.entitys.home.SpecialEntity;
import com.eldedor.medical.entitys.home.TeacherClazz;
import com.eldedor.medical.entitys.home.YLTeacherClazz;
import com.eldedor.medical.home.ShowHuodongActivity;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;
import com.eldedor.medical.home.cme.online.CMEActivity;
import com.eldedor.medical.home.home.presenter.HomePresenter;
import com.eldedor.medical.home.search.HomeSearchResultActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeActivity;
import com.eldedor.medical.information.information.presenter.InformationPresenter;
import com.eldedor.medical.information.information.view.IinformationView;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页View层
 */
public class HomeView extends BaseFragmentView implements IHomeView, IinformationView {
    //推荐专题
    @ViewInject(R.id.activity_home_recylerView_tj_special)
    RecyclerView recylerView_special;
    /**
     * Adapter for the topic grid, backed by mlist_special; created in initView, so it is null
     * before that runs.
     */
    public HomeSpecailAdapter homeSpecailAdapter;
    @ViewInject(R.id.fragment_home_linear_tj_special)
    LinearLayout liear_special;
    @ViewInject(R.id.activity_home_linear_more_tj_special)
    LinearLayout linear_more_tj_special;

    //下拉刷新view
    @ViewInject(R.id.activity_fragment_home_refreshLayout)
    MaterialRefreshLayout fragment_home_refreshLayout;

    //底部recyclerView
    @ViewInject(R.id.fragment_home_recyclerView_informationAndmeetingList)
    RecyclerView recyclerView_informationAndmeeting;
    //学术资讯Imageview
    @ViewInject(R.id.fragment_home_imageView_information)
    ImageView imageView_information;
    //底部资讯按钮
    @ViewInject(R.id.fragment_home_linear_informationOrMeeting)
    LinearLayout linear_informationOrMeeting;
    //学术会议icon
    @ViewInject(R.id.fragment_home_imageView_meeting)
    ImageView imageView_meeting;
    //学术资讯text
    @ViewInject(R.id.fragment_home_textView_information)
    TextView textView_information;
    //学术会议text
    @ViewInject(R.id.fragment_home_textView_meeting)
    TextView textView_meeting;
    //学术会议linear
    @ViewInject(R.id.fragment_home_linear_meeting)
    LinearLayout linear_meeting;
    //学术资讯Linear
    @ViewInject(R.id.fragment_home_linear_information)
    LinearLayout linear_information;
    /**
     * Container for the advertisement above the bottom list. InformationAdvertisement fills it
     * with one image or a slider, and initData empties and hides it.
     */
    @ViewInject(R.id.fragment_linear_informationOrMeetingAdvertisment)
    LinearLayout linear_In_MeetAdvertisment;
    //首页中间区域入口
    @ViewInject(R.id.fragment_home_textView_text1)
    private TextView textView_text1;
    @ViewInject(R.id.fragment_home_textView_text2)
    private TextView textView_text2;
    @ViewInject(R.id.fragment_home_textView_text3)
    private TextView textView_text3;
    @ViewInject(R.id.fragment_home_textView_text4)
    private TextView textView_text4;
    @ViewInject(R.id.fragmet_home_imageview_addArea)
    ImageView imageView_addArea;
    @ViewInject(R.id.user_reward)
    private ImageView img_reward;
    //新课、 精选课程、推荐课程  More入口
    @ViewInject(R.id.activity_home_linear_more_new_lesson)
    LinearLayout linear_more_new_lesson;
    @ViewInject(R.id.activity_home_linear_more_elect_lesson)
    LinearLayout linear_more_tj_lesson;
    @ViewInject(R.id.activity_home_linear_more_daoshijiangtan)
    LinearLayout linear_more_daoshijiangtan;
    @ViewInject(R.id.activity_home_page_linear_yunCollege)
    private LinearLayout linear_yunCollege;
    @ViewInject(R.id.fragment_home_linear_cloud_college)
    private LinearLayout linear_cloud_college;
    @ViewInject(R.id.activity_home_recylerView_elect_lesson)
    RecyclerView recyclerView_Recommendlesson;  //精选课程;
    @ViewInject(R.id.activity_home_recylerView_new_lesson)
    RecyclerView recylerView_new_lesson;
    @ViewInject(R.id.homePage_nestedScrollView)
    private NestedScrollView nestedScrollView;
    //直播图片 标题；时间；医院；主讲人
    @ViewInject(R.id.activity_homePage_imageView_live_img)
    private ImageView imageView_live_img;
    //开播时间
    @ViewInject(R.id.activity_homePage_textView_live_date)
    private TextView textView_live_date;
    //部门
    @ViewInject(R.id.activity_homePage_textView_live_hospital)
    private TextView textView_live_hospital;
    //主讲人
    @ViewInject(R.id.activity_homePage_textView_live_author)
    private TextView textView_live_author;
    @ViewInject(R.id.activity_homePage_textView_live_back_time)
    private TextView textView_live_time;
    @ViewInject(R.id.fragment_home_textView_live_title)
    private TextView textView_live_title;
    @ViewInject(R.id.activity_homePage_textView_tip)
    private TextView textView_live_tip;
    @ViewInject(R.id.fragment_home_linear_bannerParent)
    private LinearLayout linear_bannerParent;
    public NewAndRecommendLessonAdapter recommendLessonAdapter;
    public NewAndRecommendLessonAdapter newLessonAdapter;
    @ViewInject(R.id.fragment_home_editText_searchText)
    EditText editText_searchText;
    @ViewInject(R.id.fragment_home_linear_new_lesson)
    public LinearLayout linear_new_lesson;
    @ViewInject(R.id.fragment_home_linear_tj_lesson)
    public LinearLayout linear_tj_lesson;
    /**
     * setSubject reads its first entry as the subject id to store before switching to the lessons
     * page.
     */
    private List<String> list_subjectId = new ArrayList<>();
    private List<TeacherClazz> mlist_teacher = new ArrayList<>();
    private List<HomeRecommendEntity> mlist_lesson = new ArrayList<>();
    /**
     * Backing lists for the selected-lesson and new-lesson grids. The click handlers index them by
     * adapter position, so they must stay in step with what the adapters show.
     */
    public List<CourseEntity> mListRecommendLesson = new ArrayList<>();
    public List<CourseEntity> mListnewLesson = new ArrayList<>();
    /**
     * Both are created only when banner or multi-advertisement data arrives, so they stay null
     * until then; stopBanner and startBanner check for that.
     */
    private SliderLayout adSlider = null;
    private SliderLayout bannerSlider = null;
    private FullyLinearLayoutManager linearLayoutManager2;
    private FullyLinearLayoutManager linearLayoutManager;
    /**
     * Paging state for the bottom list. currentPage is sent with each request, and totalPage is
     * the pageAll of the last non-empty response. Load-more stops once currentPage passes
     * totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * True while the bottom list shows information and false for meetings. loadingInformation and
     * loadingMeeting set it, and the two response handlers and the row click handler read it.
     */
    private boolean isInformation = true;
    private boolean isClickInformation = false;
    private InformationAdapter informationAdapter;
    /**
     * Its first entry becomes the top row of the bottom list when page 1 of either tab arrives.
     */
    public List<InformationEntity> mlist_advertisment = new ArrayList<>();
    /**
     * Backs informationAdapter for both tabs, so it holds information rows or meeting rows, plus
     * at most one advertisement row at index 0.
     */
    private List<InformationEntity> mList_information = new ArrayList<>();
    public List<SpecialEntity> mlist_special = new ArrayList<>();
    int space = UIUtils.dip2px(15);
    /**
     * Half the gap between the two grid columns. Each cell gets this inset on its inner side, so
     * neighbouring cells end up 2 × 5dp = 10dp apart.
     */
    int paddingSapce = UIUtils.dip2px(5);

    private HomePresenter homePresenter;
    private InformationPresenter informationPresenter;

    public HomeView(View.OnClickListener listener, Activity context, View contentView) {
        super(listener, context, contentView);
        homePresenter = new HomePresenter(this, context);
        informationPresenter = new InformationPresenter(context, this);
        x.view().inject(this, contentView);
    }


    @Override
    public void initView() {
        /**
         * 首页资讯和会议显示参数
         */
        currentPage = 1;
        // Both are reset so the first load of the bottom list starts at page one with no known
        // page count.
        totalPage = 1;

        /* 新课--------------------------------------------------------------------------------*/
        newLessonAdapter = new NewAndRecommendLessonAdapter(mActivity, mListnewLesson, R.layout.item_newandrecommendlesson);
        //设置RecyclerView分割线
        recylerView_new_lesson.addItemDecoration(new RecyclerView.ItemDecoration() {
            // With two spans, even positions are left-column cells and get a right inset, and odd
            // positions are right-column cells and get a left inset. For example, position 4 gives
            // 4 % 2 = 0, so the cell gets a right inset of paddingSapce.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //我这是左边也设置 双数时候右边
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.set(0, 0, paddingSapce, 0);
                } else {
                    outRect.set(paddingSapce, 0, 0, 0);
                }
            }
        });
        // Two spans, which matches the even/odd split in the decoration above.
        recylerView_new_lesson.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recylerView_new_lesson.setFocusable(false);
        recylerView_new_lesson.setAdapter(newLessonAdapter);

        /* 精选课程-------------------------------------------------------------------------------*/
        recommendLessonAdapter = new NewAndRecommendLessonAdapter(mActivity, mListRecommendLesson, R.layout.item_newandrecommendlesson);
        //设置RecyclerView分割线
        recyclerView_Recommendlesson.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //我这是左边也设置 双数时候右边
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.set(0, 0, paddingSapce, 0);
                } else {
                    outRect.set(paddingSapce, 0, 0, 0);
                }
            }
        });
        // Same two-column layout and inset rule as the new-lesson grid.
        recyclerView_Recommendlesson.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView_Recommendlesson.setFocusable(false);
        recyclerView_Recommendlesson.setAdapter(recommendLessonAdapter);

        /*推荐专题---------------------------------------------------------------------------------*/
        homeSpecailAdapter = new HomeSpecailAdapter(mActivity, mlist_special, R.layout.item_home_special);
        //设置RecyclerView分割线
        recylerView_special.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //我这是左边也设置 双数时候右边
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.set(0, 0, paddingSapce, 0);
                } else {
                    outRect.set(paddingSapce, 0, 0, 0);
                }
            }
        });
        // The topic grid uses the same two-column layout and inset rule.
        recylerView_special.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recylerView_special.setFocusable(false);
        recylerView_special.setAdapter(homeSpecailAdapter);

        /* 资讯-------------------------------------------------------------------------------------*/
        //资讯
        informationAdapter = new InformationAdapter(mActivity, mList_information, R.layout.item_information);
        recyclerView_informationAndmeeting.setFocusable(false);
        // The bottom list is a plain vertical list with no decoration; the advertisement row and
        // data rows share the same item layout.
        recyclerView_informationAndmeeting.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView_informationAndmeeting.setAdapter(informationAdapter);

        //禁用嵌套滚动
        recylerView_new_lesson.setHasFixedSize(true);
        // The grids sit inside the page's NestedScrollView. With nested scrolling off, they move
        // with the page instead of scrolling on their own.
        recylerView_new_lesson.setNestedScrollingEnabled(false);

        recyclerView_Recommendlesson.setHasFixedSize(true);
        recyclerView_Recommendlesson.setNestedScrollingEnabled(false);

        recyclerView_informationAndmeeting.setHasFixedSize(true);
        recyclerView_informationAndmeeting.setNestedScrollingEnabled(false);

        recylerView_special.setHasFixedSize(true);
        recylerView_special.setNestedScrollingEnabled(false);

        // Hands these entry views to the base class's setOnClick. setSubject below branches on the
        // ids of the four text entries.
        setOnClick(textView_text1, textView_text2, textView_text3, textView_text4,
                linear_yunCollege, img_reward, linear_information,
                linear_meeting, linear_more_tj_lesson, linear_more_new_lesson, linear_more_tj_special,
                linear_more_daoshijiangtan, imageView_addArea);

        // Must come after the adapters above exist, because initListener attaches item listeners
        // to three of them.
        initListener();
        homeSpecailAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Each navigation away from this screen first sets DataUitl.is_refresh_onresume to
                // false, as the other click handlers here also do.
                DataUitl.is_refresh_onresume = false;
                // The index lookups and the launch are wrapped, so a position that no longer
                // exists in mlist_special does not crash the tap.
                try {
                    Intent intent = new Intent(mActivity, HomeWebViewActivity.class);
                    intent.putExtra("webName", mlist_special.get(position).title);
                    intent.putExtra("webUrl", mlist_special.get(position).link);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callback for one page of meetings. With code 1 and rows, it shows the section, records
     * pageAll, stops the spinners, prepends the first advertisement on page 1, appends the rows
     * and notifies the adapter. An empty page or any other code stops the spinners and turns
     * load-more off.
     */
    @Override
    public void getMeeting(InformationClazz data) {
        // isInformation is false only after loadingMeeting has run. For example, a meeting page
        // that arrives after the user tapped back to information is dropped here, because both
        // tabs share mList_information.
        if (isInformation) {
            return;
        }
        if (data.code == 1) {
            if (!CommonUtil.getInstance().judgeListIsNull(data.ret.data)) {
                linear_informationOrMeeting.setVisibility(View.VISIBLE);
                // Every non-empty page overwrites this, so onRefreshLoadMore always compares
                // against the latest count.
                totalPage = data.ret.pageAll;
                try {
                    fragment_home_refreshLayout.finishRefresh();
                    fragment_home_refreshLayout.finishRefreshLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Only page 1 gets the advertisement, so it appears once at the very top.
                    // Later pages are appended below the existing rows.
                    if (currentPage == 1 && !CommonUtil.getInstance().judgeListIsNull(mlist_advertisment)) {
                        mList_information.add(0, mlist_advertisment.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rows are appended in server order after what is already there, so page 2
                // continues directly below page 1.
                for (int i = 0; i < data.ret.data.size(); i++) {
                    mList_information.add(data.ret.data.get(i));
                }
                informationAdapter.notifyDataSetChanged();
                LogHelper.i("getMeeting:" + totalPage);
            } else {
                // An empty page turns off load-more and finishes the spinners.
                fragment_home_refreshLayout.finishRefresh();
                fragment_home_refreshLayout.finishRefreshLoadMore();
                fragment_home_refreshLayout.setLoadMore(false);
            }
        } else {
            // A non-success code is handled like an empty page: the spinners stop, and paging
            // stays off until a refresh or tab change turns load-more back on.
            fragment_home_refreshLayout.finishRefresh();
            fragment_home_refreshLayout.finishRefreshLoadMore();
            fragment_home_refreshLayout.setLoadMore(false);
        }
    }

    /**
     * Mirror of getMeeting for the information tab, with the guard reversed, so it runs only while
     * isInformation is true.
     */
    @Override
    public void getInformation(InformationClazz data) {
        if (!isInformation) {
            return;
        }
        if (data.code == 1) {
            if (!CommonUtil.getInstance().judgeListIsNull(data.ret.data)) {
                linear_informationOrMeeting.setVisibility(View.VISIBLE);
                // Same page-count update as the meeting handler, so paging follows whichever tab
                // last returned rows.
                totalPage = data.ret.pageAll;
                try {
                    fragment_home_refreshLayout.finishRefresh();
                    fragment_home_refreshLayout.finishRefreshLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (currentPage == 1 && !CommonUtil.getInstance().judgeListIsNull(mlist_advertisment)) {
                        mList_information.add(0, mlist_advertisment.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < data.ret.data.size(); i++) {
                    mList_information.add(data.ret.data.get(i));
                }
                informationAdapter.notifyDataSetChanged();
                LogHelper.i("getInformation:" + totalPage);
            } else {
                fragment_home_refreshLayout.finishRefresh();
                fragment_home_refreshLayout.finishRefreshLoadMore();
                fragment_home_refreshLayout.setLoadMore(false);
            }
        } else {
            fragment_home_refreshLayout.finishRefresh();
            fragment_home_refreshLayout.finishRefreshLoadMore();
            fragment_home_refreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void loadingMeeting(boolean isLoading) {
        // The tab flag is set before the request, so the response passes the guard in getMeeting.
        // The page number is sent as a string.
        isInformation = false;
        informationPresenter.getmeeting(currentPage + "", isLoading);
    }

    @Override
    public void loadingInformation(boolean isLoading) {
        // Sets the flag first so getInformation accepts the response; with currentPage 2, the
        // request carries "2".
        isInformation = true;
        informationPresenter.getInformation(currentPage + "", isLoading);
    }

    /**
     * Wires the search box, pull-to-refresh and paging, and item taps on both lesson grids and the
     * bottom list. It uses the adapters created in initView.
     */
    public void initListener() {

        editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //键盘搜索键触发搜索
                if (!(CommonUtil.getInstance().judgeStrIsNull(editText_searchText.getText().toString().trim()))) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyBoardUtils.closeKeybord(editText_searchText);//关闭键盘
                        Intent intent = new Intent(mActivity, HomeSearchResultActivity.class);
                        intent.putExtra("hotSearchText", editText_searchText.getText().toString().trim());
                        startsActivity(intent);
                        // The box is cleared after the search screen is launched, so it is empty
                        // when the user comes back.
                        editText_searchText.setText("");
                    }
                } else {
                    ToastUtil.showTextToast("请输入搜索内容");
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });


        fragment_home_refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                // When offline, only a toast is shown; the lists keep their current data.
                if (NetUtil.isNetworkAvailable()) {
                    // The page is reset before initData, so the tab reload inside it asks for page
                    // 1.
                    currentPage = 1;
                    initData();
                    // Turns paging back on in case an empty or failed page switched it off.
                    fragment_home_refreshLayout.setLoadMore(true);
                } else {
                    ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page is advanced before the check. With totalPage 3, moving from page 2
                // requests page 3. Moving from page 3 gives 4, which exceeds 3, so load-more is
                // switched off and no request is sent.
                currentPage++;
                if (currentPage <= totalPage) {
                    // Requests the next page for whichever tab is currently shown.
                    if (isInformation) {
                        loadingInformation(true);
                    } else {
                        loadingMeeting(true);
                    }
                } else {
                    fragment_home_refreshLayout.setLoadMore(false);
                }
            }
        });

        recommendLessonAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                DataUitl.is_refresh_onresume = false;
                // Lesson details get the lesson id, a type of "1" and the picture URL. The launch
                // goes straight through mActivity.startActivity with the application context as
                // the intent's context.
                Intent intent = new Intent(UIUtils.getContext(), LessonDetailsActivity.class);
                intent.putExtra("videoId", mListRecommendLesson.get(position).id);
                intent.putExtra("type", "1");
                intent.putExtra("picUrL", mListRecommendLesson.get(position).pic);
                mActivity.startActivity(intent);
            }
        });

        newLessonAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                DataUitl.is_refresh_onresume = false;
                // Same launch as the selected-lesson grid, but indexed into mListnewLesson.
                Intent intent = new Intent(UIUtils.getContext(), LessonDetailsActivity.class);
                intent.putExtra("videoId", mListnewLesson.get(position).id);
                intent.putExtra("type", "1");
                intent.putExtra("picUrL", mListnewLesson.get(position).pic);
                mActivity.startActivity(intent);
            }
        });

        informationAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Positions index mList_information, which can hold the advertisement at index 0.
                // Advertisements are therefore recognised by their isAdvertisment flag, not by
                // position.
                if (mList_information.get(position).isAdvertisment) {
                    // An advertisement with empty content does nothing when tapped; otherwise its
                    // content is used as the page URL.
                    if (!CommonUtil.getInstance().judgeStrIsNull(mList_information.get(position).content)) {
                        //广告
                        DataUitl.is_refresh_onresume = false;
                        Intent intent = new Intent(mActivity, HomeWebViewActivity.class);
                        intent.putExtra("webName", mList_information.get(position).title);
                        intent.putExtra("webUrl", mList_information.get(position).content);
                        startsActivity(intent);
                    }
                } else if (isInformation) {
                    //资讯
                    DataUitl.is_refresh_onresume = false;
                    // Information rows open the details screen with their id, plus title and
                    // content passed as share text.
                    Intent intent = new Intent(mActivity, InformationDetailsActivity.class);
                    intent.putExtra("id", mList_information.get(position).id);
                    intent.putExtra("share_title", mList_information.get(position).title);
                    intent.putExtra("share_content", mList_information.get(position).content);
                    startsActivity(intent);

                } else {
                    try {
                        DataUitl.is_refresh_onresume = false;
                        CommonUtil.getInstance().umeng_analytics_event(mActivity, "amed_meeting_list");
                        // Meeting rows open the meeting list for their mid, converted to a string.
                        // The whole branch is wrapped so a failed lookup does not crash.
                        Intent intent = new Intent(UIUtils.getContext(), MeetingListActivity.class);
                        intent.putExtra("mid",mList_information.get(position).mid+"");
                        startsActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Full reload. It clears every list, empties and hides the advertisement container, and
     * notifies each adapter so none keeps showing rows that are gone. It then starts all the home
     * requests and finally reloads the bottom list for the current tab.
     */
    @Override
    public void initData() {
        CommonUtil.getInstance().isClearList(mlist_teacher);
        CommonUtil.getInstance().isClearList(mListnewLesson);
        CommonUtil.getInstance().isClearList(mListRecommendLesson);
        CommonUtil.getInstance().isClearList(mList_information);
        CommonUtil.getInstance().isClearList(mlist_special);


        // The advertisement list is cleared too, so the page-1 advertisement row returns only if
        // this list has entries again when the first page arrives.
        CommonUtil.getInstance().isClearList(mlist_advertisment);
        linear_In_MeetAdvertisment.setVisibility(View.GONE);
        linear_In_MeetAdvertisment.removeAllViews();
        // The adapters are notified right after the clears, so the RecyclerViews never bind
        // positions past the now-empty lists.
        informationAdapter.notifyDataSetChanged();
        newLessonAdapter.notifyDataSetChanged();
        recommendLessonAdapter.notifyDataSetChanged();
        homeSpecailAdapter.notifyDataSetChanged();

        // These calls only start the requests. Each result comes back through one of the callbacks
        // in this class, in no order that this class enforces.
        homePresenter.getInformationAdvertisement();
        homePresenter.getBanner();
        homePresenter.getSubject();
        homePresenter.getCollege(mActivity);
        homePresenter.getTeacher(mActivity);
        homePresenter.getNewLesson();
        homePresenter.getRecommedLesson();
        homePresenter.getRedInfo();
        homePresenter.getSpecial(liear_special);

        // Refresh reloads the tab that is currently shown, with
        // currentPage already reset to 1 by onRefresh.
        if (isInformation) {
            loadingInformation(false);
        } else {
            loadingMeeting(false);
        }
    }

    @Override
    public void getField(SubjectClazz subjectClazz) {

    }


    /**
     * When isShow is true, fills the live card from item.ret; otherwise it hides the whole card.
     * Status "started" or "end" each shows a fixed label and hides the tip. Any other status,
     * including null, shows the tip and the dTime text.
     */
    @Override
    public void getCollegeData(boolean isShow, LiveTrailerClazz item) {
        if (isShow) {
            CommonUtil.getInstance().displayImage(item.ret.pic, imageView_live_img, 1);
            textView_live_title.setText("" + setText(item.ret.title));
            textView_live_author.setText(setText(item.ret.realname) + "    " + setText(item.ret.position));
            textView_live_date.setText("" + setText(item.ret.showtime));
            textView_live_hospital.setText(setText(item.ret.departmentName) + "    " + setText(item.ret.company));
            LogHelper.i("首页  状态：：" + item.ret.status);
            if ("started".equals(item.ret.status)) {//直播中
                textView_live_tip.setVisibility(View.GONE);
                textView_live_time.setText("直播中");
            } else if ("end".equals(item.ret.status)) {//已经结束
                textView_live_tip.setVisibility(View.GONE);
                textView_live_time.setText("直播结束");
            } else {
                textView_live_tip.setVisibility(View.VISIBLE);
                textView_live_time.setText(setText(item.ret.dTime));
            }
            linear_cloud_college.setVisibility(View.VISIBLE);
        } else {
            linear_cloud_college.setVisibility(View.GONE);
        }
    }

    @Override
    public void getylTeacher(YLTeacherClazz clazz) {

    }

    @Override
    public void toCollege(int type) {
        // The type is passed as a string extra, so 2 becomes "2".
        Intent intent = new Intent(mActivity, YunCollegeActivity.class);
        intent.putExtra("type", type + "");
        startsActivity(intent);
    }

    /**
     * Shows the reward icon only when both id and link are non-empty. The picture loads as a GIF,
     * skips the disk cache, is scaled to 100×100 and falls back to a default image on error. The
     * click listener is attached in both cases and replaced on each call, so it always uses the
     * latest entity.
     */
    @Override
    public void getRedInfo(RedInfoEntity redInfoEntity) {
        // redInfoEntity.ret is dereferenced here before any check, so it must be non-null.
        LogHelper.i("" + redInfoEntity.ret.id);
        if (!CommonUtil.getInstance().judgeStrIsNull(redInfoEntity.ret.id) && !CommonUtil.getInstance().judgeStrIsNull(redInfoEntity.ret.link)) {
            img_reward.setVisibility(View.VISIBLE);
            try {
                Glide.with(mActivity).asGif().load(redInfoEntity.ret.pic).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.amed_default_sourse_loading).override(100, 100).into(img_reward);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            img_reward.setVisibility(View.GONE);
        }
        img_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, a tap opens the login screen. Otherwise it opens the link with
                // the entity's colour.
                if (!CommonUtil.getInstance().isLogin()) {
                    startsActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(mActivity, ShowHuodongActivity.class);
                    intent.putExtra("url", redInfoEntity.ret.link);
                    intent.putExtra("color", redInfoEntity.ret.color);
                    startsActivity(intent);
                }
            }
        });
    }

    //暂停
    @Override
    public void stopBanner() {
        // Either slider may not exist yet, because each is created only when its data arrives.
        if (bannerSlider != null) {
            bannerSlider.stopAutoCycle();
        }
        if (adSlider != null) {
            adSlider.stopAutoCycle();
        }
    }

    //开始
    @Override
    public void startBanner() {
        if (bannerSlider != null) {
            bannerSlider.startAutoCycle();
        }
        if (adSlider != null) {
            adSlider.startAutoCycle();
        }
    }

    /**
     * Every call puts a new SliderLayout in place of whatever was in the banner container, and
     * bannerSlider then points to it, so startBanner and stopBanner act on the slider that is
     * shown. The refresh spinners are stopped here as well.
     */
    @Override
    public void getBannerData(CarouselPictureClazz mBannerInfo) {
        fragment_home_refreshLayout.finishRefresh();
        fragment_home_refreshLayout.finishRefreshLoadMore();
        bannerSlider = new SliderLayout(mActivity);
        linear_bannerParent.removeAllViews();
        linear_bannerParent.addView(bannerSlider);
        homePresenter.loadBanner(mBannerInfo, bannerSlider);
    }

    //点击首页中间区域入口
    @Override
    public void setSubject(int id) {
        // Branches on the id of the tapped entry, and ids other than the four text entries do
        // nothing. The first and fourth entries cast the host to MainActivity to switch its page,
        // so the host must be a MainActivity.
        if (id == R.id.fragment_home_textView_text1) {
            try {
                // A failure reading the first subject id is caught, so the page switch below still
                // happens.
                BaseApplication.subject_id = list_subjectId.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((MainActivity) mActivity).toPage(R.id.activity_main_linear_lesson);
        } else if (id == R.id.fragment_home_textView_text2) {
            startsActivity(YLCollegeActivity.class);
        } else if (id == R.id.fragment_home_textView_text3) {
            // This entry requires a login: without one, the user sees a toast and the login
            // screen.
            if (!CommonUtil.getInstance().isLogin()) {
                ToastUtil.showTextToast(R.string.app_tip_no_login);
                startsActivity(LoginActivity.class);
            } else {
                startsActivity(CMEActivity.class);
            }
        } else if (id == R.id.fragment_home_textView_text4) {
            CommonUtil.getInstance().umeng_analytics_event(mActivity, "amed_yzs_shouye");
            ((MainActivity) mActivity).toPage(R.id.activity_main_linear_discover);
        }
    }

    @Override
    public void chooiceInformationOrMeeting(boolean isMeeting) {
        // Resets paging and re-enables load-more before loading page 1 of the chosen tab. It also
        // swaps the highlight colour and indicator icon between the two tab labels.
        isClickInformation = true;
        fragment_home_refreshLayout.setLoadMore(true);
        totalPage = 1;
        currentPage = 1;

        // mList_information is cleared and the adapter notified here; it is refreshed again once
        // the response arrives.
        CommonUtil.getInstance().isClearList(mList_information);
        informationAdapter.notifyDataSetChanged();
        if (isMeeting) {//是会议
            textView_information.setTextColor(UIUtils.getColor(R.color.color_858585));
            imageView_information.setVisibility(View.INVISIBLE);
            textView_meeting.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
            imageView_meeting.setVisibility(View.VISIBLE);
            // The loading flag is the static MainActivity.isShowHomePageLoading, read at the
            // moment of the call.
            loadingMeeting(MainActivity.isShowHomePageLoading);
        } else {
            textView_information.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
            imageView_information.setVisibility(View.VISIBLE);
            textView_meeting.setTextColor(UIUtils.getColor(R.color.color_858585));
            imageView_meeting.setVisibility(View.INVISIBLE);
            loadingInformation(MainActivity.isShowHomePageLoading);
        }

    }

    @Override
    public void InformationAdvertisement(CarouselPictureClazz carouselPictureClazz) {
        // A null or empty result hides the container, and so does any exception while the views
        // are built.
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(carouselPictureClazz.ret)) {
                linear_In_MeetAdvertisment.setVisibility(View.VISIBLE);
                // Exactly one advertisement is shown as a static, stretched image. Two or more go
                // into a new auto-cycling SliderLayout kept in adSlider.
                if (carouselPictureClazz.ret.size() == 1) {
                    linear_In_MeetAdvertisment.removeAllViews();
                    ImageView imageView = new ImageView(mActivity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The tap is reported through LoadHttpTask with "1" and the
                                // advertisement title before the link opens. A failure in that
                                // report does not stop the page from opening.
                                LoadHttpTask.getInstance().loadBanner("1", carouselPictureClazz.ret.get(0).title);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            DataUitl.is_refresh_onresume = false;
                            try {
                                Intent intent = new Intent(UIUtils.getContext(), HomeWebViewActivity.class);
                                // Appending "" turns a null link into the text "null" rather than
                                // a null extra.
                                intent.putExtra("webUrl", carouselPictureClazz.ret.get(0).link + "");
                                intent.putExtra("webName", "");
                                mActivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    CommonUtil.getInstance().displayImage2(carouselPictureClazz.ret.get(0).pic, imageView, 3);
                    linear_In_MeetAdvertisment.addView(imageView);
                } else {
                    // Unlike the single-image case, this branch sets DataUitl.is_refresh_onresume
                    // to false as soon as the slider is built, not on tap.
                    DataUitl.is_refresh_onresume = false;
                    adSlider = new SliderLayout(mActivity);
                    linear_In_MeetAdvertisment.removeAllViews();
                    linear_In_MeetAdvertisment.addView(adSlider);
                    // adSlider now points to the new slider, so startBanner and stopBanner also
                    // cycle the advertisements.
                    homePresenter.loadBanner(carouselPictureClazz, adSlider);
                }
            } else {
                linear_In_MeetAdvertisment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            linear_In_MeetAdvertisment.setVisibility(View.GONE);
        }
    }

}
