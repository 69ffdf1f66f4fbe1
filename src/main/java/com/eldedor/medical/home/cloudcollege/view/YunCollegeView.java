/*
 * Drives a screen with two tabs: upcoming live sessions in a ListView, and recorded replays in a
 * RecyclerView filtered by a row of tags plus, under the first tag only, a row of departments. The
 * constructor reads the intent's "type" extra and initView uses it to open one tab; each tab
 * method asks YunCollegePresenter for data, and the presenter answers through the callback
 * methods, which refill the shared lists and notify the adapters. Tags and departments chain their
 * requests: tags preselects the first tag and asks for departments, and yl_discipline preselects
 * the first department and asks for replays. Signing up goes through PayView and comes back via
 * liveSignUp, then get_live_play and get_live_info open LivingActivity. A Timer task marks
 * previews whose start time has passed and leaves the redraw to a Handler built with this view.
 */
package com.eldedor.medical.home.cloudcollege.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.LiveBackAdapter;
import com.eldedor.medical.adapter.LiveYuGaoAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.DisciplineEntity;
import com.eldedor.medical.entitys.home.LiveListClazz;
import com.eldedor.medical.entitys.home.LiveListEntity;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.LivebackClazz;
import com.eldedor.medical.entitys.home.LivebackEntity;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.entitys.home.YLTagsClazz;
import com.eldedor.medical.entitys.home.YLTagsEntity;
import com.eldedor.medical.home.cloudcollege.presenter.YunCollegePresenter;
import com.eldedor.medical.home.clouddetails.LiveDetailsActivity;
import com.eldedor.medical.home.handler.LiveHandler;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.live.LivingActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：云端大学 管理类
 */

public class YunCollegeView extends BaseActivityView implements IYunCollegeView,LiveSignUpInterface{

    @ViewInject(R.id.activity_yuncollege_imageView_live_yugao)
    private ImageView imageView_live_yugao;
    @ViewInject(R.id.activity_yuncollege_imageView_live_huifang)
    private ImageView imageView_live_huifang;

    /**
     * Shown in place of the replay list when a replay answer has a code other than 1 or an empty
     * list.
     */
    @ViewInject(R.id.activity_yuncollege_live_textViewNohuifang)
    TextView textViewNohuifang;

    private TextView textView_live_yugao;
    private TextView textView_live_huifang;
    private TextView textView_live_yugao_line;
    private TextView textView_live_huifang_line;
    private TextView textView_tip;
    private ListView listView_yugao;
    private RecyclerView recyclerView_back;
    private LinearLayout linear_huifang;
    private LinearLayout linear_yugao;
    private LinearLayout linear_tags;
    private LinearLayout linear_department;
    private LinearLayout linear_department_parent;
    private LinearLayoutManager linearLayoutManager1,linearLayoutManager2;
    private LiveYuGaoAdapter liveYuGaoAdapter;
    private LiveBackAdapter liveBackAdapter;
    /**
     * Created in initView; once stopRefresh cancels it, this Timer cannot schedule any task again.
     */
    private Timer mTimer;
    private PayView payView;

    /**
     * Preview items, changed both on the main thread and by syncTimer on the Timer's thread;
     * always cleared and refilled in place, never reassigned.
     */
    private List<LiveListEntity> mList_live = new ArrayList<>();
    private List<YLTagsEntity> mList_tags = new ArrayList<>();
    private List<DisciplineEntity> mList_discipline = new ArrayList<>();
    /**
     * One view per department, in the same order as mList_discipline and the children of
     * linear_department, so one index j addresses all three.
     */
    private List<View> mList_discipline_view = new ArrayList<>();
    /**
     * Replay items; yl_liveBack only appends, so each request path empties this list before
     * asking.
     */
    private List<LivebackEntity> mList_liveback = new ArrayList<>();

    /**
     * Overwritten in the constructor by the intent's "type" extra, so this default does not
     * outlive construction.
     */
    private String type = "1";//1:直播预告，其他:直播回放
    /**
     * Index in mList_live of the preview whose sign-up button was pressed last; get_sign_up and
     * get_sign_down update that row, and getCollegeYugaoData scrolls back to it.
     */
    private int currentPosition = 0;

    private String targetId = "";//标签id（科目ID）
    private String subjectId = "";//科室ID
    private String hiddenId = ""; //显示科室标签的标签id（第一个标签）
    /**
     * Id of the tag whose name contains "isth" in any letter case; if several match, the last one
     * wins, and it stays "" when none does.
     */
    private String isth_Id = "";
    /**
     * Set by the sign-up button and read later by get_live_play and get_sign_up, so those
     * callbacks always act on the last pressed preview.
     */
    private String liveId = ""; //直播ID

    /**
     * Message code shared by syncTimer, which sends it, and mHandler, which reacts to it.
     */
    private static int Refreshe_Code = 1;

    /**
     * Stamped onto each replay item as it arrives in yl_liveBack.
     */
    private boolean is_Isth = false; //是否是ISTH标签下的视频
    private YunCollegePresenter yunCollegePresenter;

    /**
     * Tag views in display order; each view's id equals its index, which the tag click handler
     * matches against.
     */
    private List<View> list_tag_view = new ArrayList<>();
    /**
     * Set once syncTimer has been scheduled; a TimerTask can be scheduled only once, so a second
     * schedule would throw IllegalStateException.
     */
    private boolean is_count = false;

    /**
     * Starts true and is flipped to false after the first reload refreshData makes while logged
     * in, so that reload runs once per instance.
     */
    private boolean is_login = true;

    private LiveHandler liveHandler; //直播报名支付handler

    /**
     * Bound to the thread that builds this view; syncTimer runs on the Timer's own thread and
     * posts here so the adapter is notified on this one.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == Refreshe_Code){
                liveYuGaoAdapter.notifyDataSetChanged();
            }
        }

    };

    /**
     * Tab headers; their clicks are registered through setOnClick at the end of initListener.
     */
    @ViewInject(R.id.activity_yuncollege_linear_live_huifang)
    private LinearLayout linear_live_huifang;
    @ViewInject(R.id.activity_yuncollege_linear_live_yugao)
    private LinearLayout linear_live_yugao;

    public YunCollegeView(View.OnClickListener clickListener, Activity mActivity, View contentView) {
        super(clickListener, mActivity, contentView);
        yunCollegePresenter = new YunCollegePresenter(this,mActivity);
        x.view().inject(this,contentView);
        // No fallback is applied: initView calls type.equals, so the opening activity must pass a
        // "type" extra.
        type = mActivity.getIntent().getStringExtra("type");
        LogHelper.i("type:"+type);
        liveHandler = new LiveHandler(mActivity);
    }

    @Override
    public void initView() {
        textView_live_yugao = (TextView) finViewByID(R.id.activity_yuncollege_textView_live_yugao);
        textView_live_huifang = (TextView) finViewByID(R.id.activity_yuncollege_textView_live_huifang);
        textView_live_yugao_line = (TextView) finViewByID(R.id.activity_yuncollege_textView_live_yugao_line);
        textView_live_huifang_line = (TextView) finViewByID(R.id.activity_yuncollege_textView_live_huifang_line);
        textView_tip = (TextView) finViewByID(R.id.activity_yuncollege_textView_tip);
        listView_yugao = (ListView) finViewByID(R.id.activity_yuncollege_live_yugao);
        recyclerView_back = (RecyclerView) finViewByID(R.id.activity_yuncollege_live_huifang);
        linear_huifang = (LinearLayout) finViewByID(R.id.activity_yuncollege_linear_huifang);
        linear_yugao = (LinearLayout) finViewByID(R.id.activity_yuncollege_linear_yugao);
        linear_tags = (LinearLayout) finViewByID(R.id.activity_yuncollege_linear_tags);
        linear_department = (LinearLayout) finViewByID(R.id.activity_yuncollege_linear_department);
        linear_department_parent = (LinearLayout) finViewByID(R.id.activity_yuncollege_linear_department_parent);

        // A fresh Timer and PayView per initView; lists start empty and DataUitl.is_opreate is
        // reset so refreshData does not reload until the flag is set again.
        mTimer = new Timer();
        payView = new PayView(mActivity);
        CommonUtil.getInstance().isClearList(mList_live);
        CommonUtil.getInstance().isClearList(mList_tags);
        CommonUtil.getInstance().isClearList(mList_liveback);
        DataUitl.is_opreate = false;

        try {
            // Copies the stored user's money, mobile, nickname, picture and id into DataUitl's
            // static fields; with no stored user they keep their earlier values, and any error is
            // only printed.
            DBUserInfoClazz userInfoClazz =  DBManager.getInstance().queryUserInfo();
            if(userInfoClazz != null){
                //获取用户信息
                DataUitl.user_money = userInfoClazz.getMoney();
                DataUitl.user_mobile = userInfoClazz.getMobile();
                DataUitl.user_nickName = userInfoClazz.getNickName();
                DataUitl.user_headImg = userInfoClazz.getPic();
                DataUitl.userId =  userInfoClazz.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Both adapters are built on the field lists themselves, so in-place changes show after
        // notifyDataSetChanged.
        liveYuGaoAdapter = new LiveYuGaoAdapter(mList_live);

        linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        liveBackAdapter = new LiveBackAdapter(mActivity,mList_liveback,R.layout.item_liveback);


        // Type "1" opens the preview tab, anything else the replay tab. The preview request is
        // made here only when isLogin() is false; when logged in, refreshData's first pass with
        // is_login true makes it.
        if(type.equals("1")){
            if (!CommonUtil.getInstance().isLogin()) {
                yunCollegeYugao();
            }
        }else{
            yunCollegeHuiFang();
        }
    }

    /**
     * Needs initView to have run, since it uses the adapters, layout manager and views created
     * there.
     */
    @Override
    public void initListener() {
        listView_yugao.setAdapter(liveYuGaoAdapter);

        recyclerView_back.setLayoutManager(linearLayoutManager2);
        recyclerView_back.setAdapter(liveBackAdapter);

        recyclerView_back.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                CommonUtil.getInstance().glidePauseOrResume(newState);
            }
        });

        //点击直播预告item
        listView_yugao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (CommonUtil.getInstance().isLogin()) {
                    // Details of the tapped preview travel two ways: as intent extras and through
                    // DataUitl's static live_details_* fields, which are blanked and then refilled
                    // from the item before the details screen starts.
                    DataUitl.live_details_date = "";
                    DataUitl.live_details_isSignUp = false;
                    DataUitl.live_details_logo = "";
                    DataUitl.live_details_title = "";
                    DataUitl.live_details_status = "";
                    DataUitl.live_details_count_status = "";
                    DataUitl.live_details_share_content = "";
                    Intent intent = new Intent(mActivity, LiveDetailsActivity.class);
                    intent.putExtra("liveId", mList_live.get(i).liveid);
                    intent.putExtra("is_can_signUp",mList_live.get(i).signup);
                    intent.putExtra("payid",mList_live.get(i).payid);
                    intent.putExtra("countTime",mList_live.get(i).showtime);

                    DataUitl.live_details_date = mList_live.get(i).showtime;
                    DataUitl.live_details_isSignUp = mList_live.get(i).signup;
                    DataUitl.live_details_logo = mList_live.get(i).pic;
                    DataUitl.live_details_title = mList_live.get(i).s_title;
                    DataUitl.live_details_status = mList_live.get(i).status;
                    DataUitl.live_details_count_status = mList_live.get(i).countStatus;
                    DataUitl.live_details_share_content = mList_live.get(i).description;

                    LogHelper.i("直播详情-状态值::"+DataUitl.live_details_status);
                    startsActivity(intent);
                } else {
                    ToastUtil.showTextToast(R.string.app_tip_no_login);
                    startsActivity(LoginActivity.class);
                }
            }
        });

        //点击直播预告报名按钮
        liveYuGaoAdapter.setSign_up(new LiveYuGaoAdapter.IsSignUp(){

            @Override
            public void signUp(View view, int position,boolean isSignUp,boolean isStarted,String countTime) {
                // Row and live id are stored before payment because the later callbacks
                // (get_sign_up, get_sign_down, get_live_play) read currentPosition and liveId
                // instead of receiving them.
                currentPosition = position;
                liveId = mList_live.get(position).liveid;
                String palyId = mList_live.get(position).payid;
                long time = CommonUtil.getInstance().getInt(countTime);

                LiveListEntity mLiveListEntity = null;
                 try {
                    mLiveListEntity = mList_live.get(currentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(UIUtils.isLogin(mActivity)) {
                    // A null entity skips the pay dialog; when shown, this view goes in as the
                    // LiveSignUpInterface, whose liveSignUp forwards to get_sign_up.
                    if(mLiveListEntity != null){
                        LogHelper.i("开没开始直播："+isStarted);
                        payView.setOrderType("33");
                        payView.setBuyInfo("直播报名");
                        payView.showpay(liveHandler,mLiveListEntity,isSignUp,YunCollegeView.this);
                    }
                }
            }
        });

        //点击进入直播回放
        liveBackAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Replays open LessonDetailsActivity with the video id, its picture and type "1".
                Intent intent = new Intent(mActivity, LessonDetailsActivity.class);
                intent.putExtra("videoId", mList_liveback.get(position).id);
                intent.putExtra("type", "1");
                intent.putExtra("picUrL", mList_liveback.get(position).pic);
                startsActivity(intent);
            }
        });
        setOnClick(linear_live_huifang,linear_live_yugao);
    }

    /**
     * Marks the preview header as selected and the replay header as idle, shows the preview panel
     * and tip, empties the list at once so old rows vanish, then asks for fresh previews that
     * getCollegeYugaoData fills in.
     */
    @Override
    public void yunCollegeYugao() {
        textView_live_yugao.setTextColor(UIUtils.getColor(R.color.color_color_5));
        textView_live_yugao_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_5));
        textView_live_huifang.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
        textView_live_huifang_line.setBackgroundColor(UIUtils.getColor(R.color.color_black_light));
        linear_huifang.setVisibility(View.GONE);
        linear_yugao.setVisibility(View.VISIBLE);
        textView_tip.setVisibility(View.VISIBLE);
        imageView_live_yugao.setBackgroundResource(R.mipmap.live_preview_01);
        imageView_live_huifang.setBackgroundResource(R.mipmap.live_playback_01);

        CommonUtil.getInstance().isClearList(mList_live);
        liveYuGaoAdapter.notifyDataSetChanged();

        yunCollegePresenter.getYubao();
    }

    @Override
    public void yunCollegeHuiFang() {
        textView_live_huifang.setTextColor(UIUtils.getColor(R.color.color_color_5));
        textView_live_huifang_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_5));
        textView_live_yugao.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
        textView_live_yugao_line.setBackgroundColor(UIUtils.getColor(R.color.color_black_light));
        linear_huifang.setVisibility(View.VISIBLE);
        linear_yugao.setVisibility(View.GONE);
        textView_tip.setVisibility(View.GONE);
        imageView_live_yugao.setBackgroundResource(R.mipmap.live_preview_02);
        imageView_live_huifang.setBackgroundResource(R.mipmap.live_playback_02);

        CommonUtil.getInstance().isClearList(mList_live);
        liveYuGaoAdapter.notifyDataSetChanged();

        yunCollegePresenter.getYubao();
        // Starts the chain tags, then getDiscipline, then getLiveBack that fills the replay tab.
        yunCollegePresenter.getTags();
    }

    @Override
    public void getCollegeYugaoData(LiveListClazz liveListClazz) {
        LogHelper.i("我重新请求了数据");
        // Each answer replaces the list, so two requests in flight don't list the previews twice
        // and index i below is the item just appended.
        CommonUtil.getInstance().isClearList(mList_live);
        for (int i = 0; i < liveListClazz.ret.size(); i++) {
            mList_live.add(liveListClazz.ret.get(i));
            // countTime is seeded from showtime; syncTimer compares countTime with the current
            // time to mark a live as started.
            mList_live.get(i).countTime = liveListClazz.ret.get(i).showtime;
        }

        liveYuGaoAdapter.notifyDataSetChanged();
        try {
            // Keeps the row last used for sign-up in view after a reload; currentPosition is 0
            // until a sign-up button is pressed, and a failure here is only printed.
            listView_yugao.setSelection(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The 20 dp divider is converted to pixels with the screen density (40 px at density
            // 2.0) and applied only with two or more previews.
            if(mList_live.size()>1){
                listView_yugao.setDivider(UIUtils.getDrawable(R.color.color_color_10));
                listView_yugao.setDividerHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity.getResources().getDisplayMetrics()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timer starts with the first non-empty preview answer; is_count then stays true, so
        // later answers never schedule it again, while an empty answer leaves it off.
        if(!CommonUtil.getInstance().judgeListIsNull(mList_live)){
            if(!is_count){
                startRefresh();
                is_count = true;
            }
        }
    }

    /**
     * 获取是否取消报名成功回掉
     * @param data
     */
    @Override
    public void get_sign_down(SignUpDownClazz data) {
        // Uses currentPosition, so the result always applies to the row whose button was pressed
        // last.
        if (data.ret.status) {
            mList_live.get(currentPosition).signup = false;
            liveYuGaoAdapter.notifyDataSetChanged();
            ToastUtil.showTextToast("取消报名成功");
        } else {
            ToastUtil.showTextToast("取消失败");
        }
    }

    @Override
    public void tags(YLTagsClazz data) {
        // Rebuilds the tag row from scratch; lists and child views are cleared first so a repeated
        // answer does not duplicate tags.
        CommonUtil.getInstance().isClearList(mList_tags);
        list_tag_view.clear();
        linear_tags.removeAllViews();
        for (int i = 0; i < data.ret.size(); i++) {
            mList_tags.add(data.ret.get(i));
            String tag = data.ret.get(i).tagName;
            View view = View.inflate(mActivity, R.layout.item_home_tag, null);
            TextView textView = (TextView) view.findViewById(R.id.item_home_tag_textView_text);
            TextView textView_line = (TextView) view.findViewById(R.id.item_home_tag_textView_text_line);

            textView.setText(tag);
            // Matching ignores case, so "ISTH" and "isth" both mark the tag; isth_Id is later
            // compared with targetId to set is_Isth.
            if(tag.toLowerCase().contains("isth")){
                isth_Id = data.ret.get(i).tagId;
            }
            // Storing the index as the view id lets the click handler find the tapped tag by
            // comparing ids; list_tag_view, mList_tags and the row share one order.
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tag view is visited: the tapped one is highlighted and becomes
                    // targetId, the rest get idle colors. The replay list is emptied before
                    // loadSubject asks again, because yl_liveBack appends.
                    for (int j = 0; j < list_tag_view.size(); j++) {
                        TextView item_textView = (TextView) list_tag_view.get(j).findViewById(R.id.item_home_tag_textView_text);
                        TextView item_textView_line = (TextView) list_tag_view.get(j).findViewById(R.id.item_home_tag_textView_text_line);
                        if (v.getId() == list_tag_view.get(j).getId()) {
                            item_textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                            item_textView_line.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
                            targetId = mList_tags.get(j).tagId;

                            if (isth_Id.equals(targetId)) {
                                is_Isth = true;
                            } else {
                                is_Isth = false;
                            }
                            /**
                             * 网络请求
                             */
                            CommonUtil.getInstance().isClearList(mList_liveback);
                            liveBackAdapter.notifyDataSetChanged();
                            loadSubject(targetId, subjectId);
                        } else {
                            item_textView.setTextColor(UIUtils.getColor(R.color.color_jet_black));
                            item_textView_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_12));
                        }
                    }
                }
            });


            // The first tag is selected without a tap: it becomes hiddenId, the only tag that
            // shows the department row, and targetId before departments are requested, whose
            // answer then requests replays for it.
            if(i == 0){
                hiddenId = mList_tags.get(0).tagId;
                targetId = mList_tags.get(0).tagId;


                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                textView_line.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));

                yunCollegePresenter.getDiscipline();
            }


            list_tag_view.add(view);
            linear_tags.addView(view,i);
        }
    }

    /**
     * Rebuilds the department row the same way tags rebuilds the tag row, with cleared lists and
     * views first; the first department is preselected and its replays requested with the current
     * targetId.
     */
    @Override
    public void yl_discipline(DisciplineClazz data) {
        LogHelper.i("yl_discipline");
        CommonUtil.getInstance().isClearList(mList_discipline);
        mList_discipline_view.clear();
        linear_department.removeAllViews();
        for (int i = 0; i < data.ret.size(); i++) {
            mList_discipline.add(data.ret.get(i));
            View view_sub = UIUtils.inflate(R.layout.item_cloude_subject);
            TextView textView = (TextView) view_sub.findViewById(R.id.item_cloude_subject_textView_text);
            textView.setText(data.ret.get(i).name);
            textView.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));

            view_sub.setId(i);
            view_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Children of linear_department and entries of mList_discipline_view were
                    // added together, so index j names the same department in both.
                    for (int j = 0; j < linear_department.getChildCount(); j++) {
                        TextView item_textView = (TextView) mList_discipline_view.get(j).findViewById(R.id.item_cloude_subject_textView_text);
                        if (v.getId() == linear_department.getChildAt(j).getId()) {
                            item_textView.setTextColor(mActivity.getResources().getColor(R.color.color_foot_on));
                            subjectId = mList_discipline.get(j).id;
                            /**
                             * 网络请求
                             */
                            CommonUtil.getInstance().isClearList(mList_liveback);
                            liveBackAdapter.notifyDataSetChanged();
                            loadSubject(targetId, subjectId);
                        } else {
                            item_textView.setTextColor(mActivity.getResources().getColor(R.color.color_jet_black));
                        }
                    }
                }
            });

            // Unlike a tap, the preselected department calls getLiveBack directly rather than
            // loadSubject, so the department row's visibility is left as it is and subjectId is
            // sent unchanged.
            if (i == 0) {
                subjectId = mList_discipline.get(0).id;
                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                CommonUtil.getInstance().isClearList(mList_liveback);
                liveBackAdapter.notifyDataSetChanged();

                yunCollegePresenter.getLiveBack(targetId, subjectId);
            }

            mList_discipline_view.add(view_sub);
            linear_department.addView(view_sub,i);
        }

    }

    @Override
    public void yl_liveBack(LivebackClazz data) {
        LogHelper.i("yl_liveBack");
        // Only code 1 with a non-empty list shows replays; another code or an empty list shows
        // textViewNohuifang instead.
        if(data.code == 1){
            if (!CommonUtil.getInstance().judgeListIsNull(data.ret)) {
                textViewNohuifang.setVisibility(View.GONE);
                recyclerView_back.setVisibility(View.VISIBLE);
                // mList_liveback.get(i) is the item just appended only because each request path
                // empties the list first; each item takes the is_Isth value of the tag active when
                // the answer arrives.
                for (int i = 0; i < data.ret.size(); i++) {
                    mList_liveback.add(data.ret.get(i));
                    mList_liveback.get(i).is_isth = is_Isth;
                }
                liveBackAdapter.notifyDataSetChanged();
            } else {
                textViewNohuifang.setVisibility(View.VISIBLE);
                recyclerView_back.setVisibility(View.GONE);
            }
        }else{
            textViewNohuifang.setVisibility(View.VISIBLE);
            recyclerView_back.setVisibility(View.GONE);
        }
    }

    /**
     * 登录后刷新直播预告数据
     */
    @Override
    public void refreshData() {
        //登录账号更新 重新请求一下
        if(is_login){
            // Also covers the preview request initView skips for logged-in users; after this
            // reload is_login turns false and the block is not entered again.
            if (CommonUtil.getInstance().isLogin()) {
                CommonUtil.getInstance().isClearList(mList_live);
                liveYuGaoAdapter.notifyDataSetChanged();

                yunCollegePresenter.getYubao();
                is_login = !is_login;
            }
        }
        //更新数据
        if(DataUitl.is_opreate){
            // When DataUitl.is_opreate is set, previews are reloaded once and the flag is flipped
            // back to false, so the next call does nothing until it is set again.
            CommonUtil.getInstance().isClearList(mList_live);
            liveYuGaoAdapter.notifyDataSetChanged();
            yunCollegePresenter.getYubao();

            DataUitl.is_opreate = !DataUitl.is_opreate;
        }
    }

    @Override
    public void get_live_info(LiveSetClazz data) {
        // A videoType of 2 clears DataUitl.is_live; any other value sets it.
        long videoType = CommonUtil.getInstance().getLong(data.ret.videoType);

        if (videoType == 2) {
            DataUitl.is_live = false;
        } else {
            DataUitl.is_live = true;
        }

        LogHelper.i("videoType:" + data.ret.videoType);
        LogHelper.i("videoType long:" + videoType);
        LogHelper.i("DataUitl.is_live:" + DataUitl.is_live);

        try {
            // Room details from the answer go to LivingActivity; a failure to start it is only
            // printed.
            Intent intent_pay = new Intent(mActivity, LivingActivity.class);
            intent_pay.putExtra("domain", data.ret.domain);
            intent_pay.putExtra("roomNumber", data.ret.roomNumber);
            intent_pay.putExtra("serviceType", data.ret.serviceType);
            intent_pay.putExtra("watchPassword", data.ret.watchPassword);
            mActivity.startActivity(intent_pay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void get_live_play(boolean isPlay) {

        // Only when play is allowed is live info requested, for the liveId stored by the last
        // sign-up press.
        if (isPlay) {
            yunCollegePresenter.getLiveInfo(liveId);
        } else {
            ToastUtil.showTextToast("直播人数已满,请稍候再试");
        }
    }

    /**
     * 加载回放列表，非 hiddenId 标签时不按科室筛选
     * @param targetId 标签id
     * @param subjectid 科室id
     */
    private void loadSubject(String targetId, String subjectid) {
        // Only the hiddenId tag uses departments: it shows the department row and sends subjectid
        // unchanged; any other tag hides the row and sends "0". With tags A (first) and B, tapping
        // B sends (B, "0") and tapping A sends (A, the current subjectId).
        if (hiddenId.equals(targetId)) {
            linear_department_parent.setVisibility(View.VISIBLE);
        } else {
            linear_department_parent.setVisibility(View.GONE);
            subjectid = "0";
        }

        //查询数据
        yunCollegePresenter.getLiveBack(targetId, subjectid);
    }

    /**
     * 开启定时器刷新
     */
    private void startRefresh() {
        // First run at once, then every 60 000 ms on the Timer's own thread.
        mTimer.schedule(syncTimer, 0, 60 * 1000);// 1分钟
    }

    /**
     * 停止定时器
     */
    @Override
    public void stopRefresh() {
        // Cancelling ends further runs of syncTimer; this Timer accepts no new tasks afterwards.
        mTimer.cancel();
    }

    /**
     * Runs on the Timer's thread, so it only changes item fields and leaves the adapter update to
     * mHandler.
     */
    TimerTask syncTimer = new TimerTask() {
        @Override
        public void run() {
            /**
             * 已到开始时间的直播标记为已开始
             */
            if(!CommonUtil.getInstance().judgeListIsNull(mList_live)){
                int len = mList_live.size();

                for (int i = 0; i <len; i++) {

                    // A live counts as started when countTime is below getUnicodeByDate():
                    // countTime 1000 against 1060 gives -60, so countStatus becomes "started"; an
                    // equal or larger countTime leaves the status unchanged.
                    long countTime = CommonUtil.getInstance().getLong(mList_live.get(i).countTime);
                    boolean isStart = countTime - CommonUtil.getInstance().getUnicodeByDate() < 0;
                    if(isStart){
                        mList_live.get(i).countStatus = "started";
                    }
                }

                // Sent only when the list is non-empty, so an empty list costs no redraw.
                Message msg = Message.obtain();
                msg.what = Refreshe_Code;
                mHandler.sendMessage(msg);
            }

        }
    };

    @Override
    public void liveSignUp(SignUpDownClazz clazz, boolean isCanPlay, boolean canPlayOnly) {
        // liveSignUp's second argument lands in get_sign_up's canPlayOnly parameter and its third
        // in isCanPlay.
        get_sign_up(clazz,isCanPlay,canPlayOnly);
    }

    @Override
    public void get_sign_up(SignUpDownClazz data,boolean canPlayOnly,boolean isCanPlay) {

        //已经报名，可以直接播放
        if (canPlayOnly) {
            // With a result, a true status or isCanPlay allows play; with no result only isCanPlay
            // does. Both paths ask getLivePlay for liveId, whose answer arrives in get_live_play.
            if(data!=null){
                if (data.ret.status || isCanPlay) {
                    yunCollegePresenter.getLivePlay(liveId);
                } else {
                    ToastUtil.showTextToast("加入失败");
                }
            }else{
                if(isCanPlay){
                    yunCollegePresenter.getLivePlay(liveId);
                }else{
                    ToastUtil.showTextToast("加入失败");
                }
            }

            //未报名，直接报名
        } else {
            // A null result does nothing here; a true status marks the row at currentPosition as
            // signed up and shows the score toast with data.score, otherwise the answer's msg is
            // shown.
            if(data!=null){
                if (data.ret.status) {
                    mList_live.get(currentPosition).signup = true;
                    liveYuGaoAdapter.notifyDataSetChanged();
                    UIUtils.showScoreToast(data.score,"报名直播","报名成功");
                } else {
                    ToastUtil.showTextToast(data.msg);
                }
            }
        }
    }
}
