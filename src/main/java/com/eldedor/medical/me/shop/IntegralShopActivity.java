/*
 * Shows a logged-in user the list of tasks that earn points, with each task's current state, and
 * sends a tap on a task's action button to the screen where that task is done. On each resume, if
 * the user is logged in, it asks CirclePresenter whether the user already owns a circle and caches
 * the answer in circleID and ifCircle. It also posts the user id to the score service. The parsed
 * GetScoreListClazz sets the points total and, through setGetCoinState and setLessonState, decides
 * which of each row's two views is visible: the action view or the completed view. onClick later
 * reads the cached circle answer, and it queries again when that answer has not yet arrived.
 */
package com.eldedor.medical.me.shop;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDoctorStatusInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecord1Activity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecordTransitionActivity;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;
import com.eldedor.medical.home.doctorcircle.CircleCreateActivity;
import com.eldedor.medical.home.doctorcircle.CircleDetailsActivity;
import com.eldedor.medical.home.doctorcircle.CircleListActivity;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.me.doctorprove.DoctorProveActivity;
import com.eldedor.medical.me.myinformation.MyInformationActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * Each task row pairs an action view (textViewCode_*) with a completed view (textViewComplete_*).
 * The fields marked with xUtils ViewInject are bound from the activity_integral_shop layout, and
 * initListeners dereferences them.
 */
public class IntegralShopActivity extends BaseActivity {
    /**
     * Created in initView and used by both onResume and the create-circle branch of onClick.
     */
    private CirclePresenter circlePresenter;
    /**
     * Holds the id of the user's existing circle. It is assigned only when the presenter reports
     * status true, and it is passed as the circleID extra to CircleDetailsActivity.
     */
    private String circleID = "";
    /**
     * Tri-state circle flag: -1 means no answer yet, 1 means the user has a circle and 2 means the
     * user has none. onClick treats -1 as the signal to query the presenter again instead of
     * navigating directly.
     */
    private int ifCircle = -1;

    /**
     * Row that opens the points-record web page in ShopActivity.
     */
    @ViewInject(R.id.activity_integrall_shop_linear_coinback)
    LinearLayout linear_coinback;
    @ViewInject(R.id.activity_integrall_shop_linear_top1)
    LinearLayout linear_top1;
    @ViewInject(R.id.activity_integrall_shop_linear_top10)
    LinearLayout linear_top10;
    @ViewInject(R.id.activity_integrall_shop_linear_top11)
    LinearLayout linear_top11;
    @ViewInject(R.id.activity_integrall_shop_linear_top12)
    LinearLayout linear_top12;
    @ViewInject(R.id.activity_integrall_shop_linear_top13)
    LinearLayout linear_top13;
    @ViewInject(R.id.activity_integrall_shop_linear_top14)
    LinearLayout linear_top14;
    @ViewInject(R.id.activity_integrall_shop_linear_top15)
    LinearLayout linear_top15;
    @ViewInject(R.id.activity_integrall_shop_linear_top2)
    LinearLayout linear_top2;
    @ViewInject(R.id.activity_integrall_shop_linear_top3)
    LinearLayout linear_top3;
    @ViewInject(R.id.activity_integrall_shop_linear_top4)
    LinearLayout linear_top4;
    @ViewInject(R.id.activity_integrall_shop_linear_top5)
    LinearLayout linear_top5;
    @ViewInject(R.id.activity_integrall_shop_linear_top6)
    LinearLayout linear_top6;
    @ViewInject(R.id.activity_integrall_shop_linear_top7)
    LinearLayout linear_top7;
    @ViewInject(R.id.activity_integrall_shop_linear_top8)
    LinearLayout linear_top8;
    @ViewInject(R.id.activity_integrall_shop_linear_top9)
    LinearLayout linear_top9;

    /**
     * Action views for tasks 1 to 15. Each one is registered in initListeners and is visible while
     * its reward has not yet been earned.
     */
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top1)
    TextView textViewCode_top1;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top10)
    TextView textViewCode_top10;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top11)
    TextView textViewCode_top11;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top12)
    TextView textViewCode_top12;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top13)
    TextView textViewCode_top13;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top14)
    TextView textViewCode_top14;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top15)
    TextView textViewCode_top15;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top2)
    TextView textViewCode_top2;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top3)
    TextView textViewCode_top3;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top4)
    TextView textViewCode_top4;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top5)
    TextView textViewCode_top5;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top6)
    TextView textViewCode_top6;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top7)
    TextView textViewCode_top7;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top8)
    TextView textViewCode_top8;
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top9)
    TextView textViewCode_top9;

    /**
     * Completed views for tasks 1 to 15, shown in place of the matching action view once the task
     * is done. No click handling is registered for them.
     */
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top1)
    TextView textViewComplete_top1;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top10)
    TextView textViewComplete_top10;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top11)
    TextView textViewComplete_top11;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top12)
    TextView textViewComplete_top12;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top13)
    TextView textViewComplete_top13;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top14)
    TextView textViewComplete_top14;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top15)
    TextView textViewComplete_top15;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top2)
    TextView textViewComplete_top2;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top3)
    TextView textViewComplete_top3;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top4)
    TextView textViewComplete_top4;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top5)
    TextView textViewComplete_top5;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top6)
    TextView textViewComplete_top6;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top7)
    TextView textViewComplete_top7;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top8)
    TextView textViewComplete_top8;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top9)
    TextView textViewComplete_top9;
    /**
     * Receives the myScore string from the score response exactly as sent.
     */
    @ViewInject(R.id.activity_integrall_shop_textView_coin)
    TextView textView_coin;
    /**
     * textView_top5 and textView_top7 receive the "(n/4)" progress labels written by
     * setLessonState for buying and rating courses.
     */
    @ViewInject(R.id.activity_integrall_shop_textView_top5)
    TextView textView_top5;
    @ViewInject(R.id.activity_integrall_shop_textView_top6)
    TextView textView_top6;
    @ViewInject(R.id.activity_integrall_shop_textView_top7)
    TextView textView_top7;

    /**
     * Action and completed pair for task 16, driven by the boolean multiSitedVerify flag in the
     * score response.
     */
    @ViewInject(R.id.activity_integrall_shop_textViewCode_top16)
    TextView tv_codeTop16;
    @ViewInject(R.id.activity_integrall_shop_textViewComplete_top16)
    TextView tv_completeTop16;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_shop);
        setBaseTitleInfo2("积分商城");
    }

    @Override
    public void initView() {
        super.initView();
        // onResume dereferences circlePresenter, so it must exist before the first resume.
        circlePresenter = new CirclePresenter(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Seventeen views are wired here: the action views for tasks 1 to 16 and the record row.
        // Completed views are left out, so tapping a finished task does nothing.
        setOnClick(textViewCode_top1, textViewCode_top2, textViewCode_top3,
                textViewCode_top4, textViewCode_top5, textViewCode_top6,
                textViewCode_top7, textViewCode_top8, textViewCode_top9,
                textViewCode_top10, textViewCode_top11, textViewCode_top12,
                textViewCode_top13,textViewCode_top14 ,textViewCode_top15
                ,linear_coinback,tv_codeTop16
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user is logged out the whole refresh is skipped. The rows then keep their
        // layout defaults, and ifCircle keeps its previous value, -1 on a first visit.
        if (CommonUtil.getInstance().isLogin()) {

            // The answer arrives asynchronously and replaces the cached circle state on every
            // resume. Until it arrives, a create-circle tap falls back to its own query.
            circlePresenter.ifCircle(DataUitl.userId, new IOperateInterface() {

                @Override
                public void operateResult(OperateClazz clazz) {

                    if (clazz.ret.status) {
                        circleID = clazz.ret.id;
                        ifCircle = 1;
                    } else {
                        ifCircle = 2;
                    }

                }

            });
            // The only request parameter is the user id.
            Map<String, String> map = new HashMap<>();
            map.put("uid", DataUitl.userId);
            // The response body is parsed into GetScoreListClazz before onSuccess runs.
            OkHttpHelper.getInstance().post("https://apis.scoreservice.example/v1/score/getscore-list",
                    map, new SpotsCallBack<GetScoreListClazz>(getApplicationContext(),true) {

                        @Override
                        public void onSuccess(Response response, GetScoreListClazz clazz) {
                            // Every line below reads clazz.ret.data, so a success response is
                            // expected to contain both ret and data.
                            setText(clazz.ret.data.myScore,textView_coin);
                            setGetCoinState(clazz.ret.data.getCompleteInfo,textViewCode_top1,textViewComplete_top1);//完善信息获得金币
                            setGetCoinState(clazz.ret.data.getRealName,textViewCode_top2,textViewComplete_top2);//资质认证获得金币
                            setGetCoinState(clazz.ret.data.getInviteFriends,textViewCode_top3,textViewComplete_top3);//邀请好友获得金币
                            setGetCoinState(clazz.ret.data.getFirstTimeBuyCourse,textViewCode_top4,textViewComplete_top4);//首次购买课程获得金币
                            setLessonState(clazz.ret.data.buyCourseTimes, "购买课程",textView_top5,textViewCode_top5,textViewComplete_top5);//购买课程
                            // Sharing a course completes its row after a single share and shows no
                            // progress label. For example, 0 shows the action view, while 1 or 3
                            // shows the completed view. Buying and rating courses need four each.
                            if(clazz.ret.data.shareCourseTimes >= 1){
                                textViewCode_top6.setVisibility(View.GONE);
                                textViewComplete_top6.setVisibility(View.VISIBLE);
                            }else{
                                textViewCode_top6.setVisibility(View.VISIBLE);
                                textViewComplete_top6.setVisibility(View.GONE);
                            }
                            // Rating courses uses the same four-step progress as buying: a count
                            // of 3 shows "(3/4)" with the action view still visible.
                            setLessonState(clazz.ret.data.commentsCourseTimes, "评价课程",textView_top7,textViewCode_top7,textViewComplete_top7);//评价课程
                            setGetCoinState(clazz.ret.data.getShareInformation,textViewCode_top8,textViewComplete_top8);// 分享资讯获得金币
                            setGetCoinState(clazz.ret.data.getSignupLive,textViewCode_top9,textViewComplete_top9);//报名直播获得金币
                            setGetCoinState(clazz.ret.data.getShareLive,textViewCode_top10,textViewComplete_top10);//   分享直播获得金币
                            setGetCoinState(clazz.ret.data.getWatchLive,textViewCode_top11,textViewComplete_top11);//观看直播获得金币
                            setGetCoinState(clazz.ret.data.getMakeCircle,textViewCode_top12,textViewComplete_top12);//创建圈子获得金币
                            setGetCoinState(clazz.ret.data.getFirstTimePosting,textViewCode_top13,textViewComplete_top13);//第一次发帖获得金币
                            setGetCoinState(clazz.ret.data.getTodayFirstTimePosting,textViewCode_top14,textViewComplete_top14);//今日第一次发帖获得金币
                            setGetCoinState(clazz.ret.data.getTodayFirstTimeComment,textViewCode_top15,textViewComplete_top15);//今日第一次评论获得金币
                            // Here multiSitedVerify is a boolean. The status call in onClick
                            // returns a separate integer field with the same name.
                            setGetCoinState(clazz.ret.data.multiSitedVerify,tv_codeTop16,tv_completeTop16 );
                        }

                        @Override
                        public void onError(Response response, int errorCode,
                                            Exception e) {

                        }
                    });


        }
    }

    // Shows progress capped at 4 and switches to the completed view once 4 is reached
    private synchronized void setLessonState(int getLessonState, String lessType,TextView textView,TextView textViewCode,TextView textViewComplete) {
        // Worked examples: a count of 7 is clamped and shows "(4/4)" with the completed view, and
        // a count of 2 shows "(2/4)" with the action view. Negative counts are not clamped and are
        // shown as they are.
        if(getLessonState > 4){
            getLessonState = 4;
        }
        setText(lessType + " （" + getLessonState + "/4）",textView);

        // The view pair is switched on the clamped value, so any count of 4 or more counts as
        // finished.
        if (getLessonState < 4) {
            textViewCode.setVisibility(View.VISIBLE);
            textViewComplete.setVisibility(View.GONE);

        } else {
            textViewCode.setVisibility(View.GONE);
            textViewComplete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true means the reward has been earned and shows the completed view; false shows the action
     * view. Both views are set on every call, so exactly one of the pair is visible afterwards.
     */
    private synchronized void setGetCoinState(boolean getCoinState,TextView textViewCode,TextView textViewComplete) {
        if (getCoinState) {//已获取

                textViewCode.setVisibility(View.GONE);
            textViewComplete.setVisibility(View.VISIBLE);

        } else {//未获得
            textViewCode.setVisibility(View.VISIBLE);
            textViewComplete.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // The base handling runs first. Any id not listed in the switch below falls through and
        // does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_integrall_shop_linear_coinback://积分记录

                // ShopActivity receives the page to load and its title through the loadUrl and
                // loadTitle extras.
                Intent intentt=new Intent(mContext, ShopActivity.class);
                intentt.putExtra("loadUrl","http://api.scoreservice.example/h5/ylshop/record.html");
                intentt.putExtra("loadTitle","获取积分记录");
                startsActivity(intentt);
                break;
            case R.id.activity_integrall_shop_textViewCode_top2:  //资质认证
                startsActivity(DoctorProveActivity.class);
                break;
            case R.id.activity_integrall_shop_textViewCode_top1:  //立即完善
                startsActivity(MyInformationActivity.class);
                break;
            case R.id.activity_integrall_shop_textViewCode_top3:  //邀请好友
                startsActivity(InviteFriendsActivity.class);
                break;
            case R.id.activity_integrall_shop_textViewCode_top4:  //购买课程
            // Tasks 4 through 7 all open MainActivity with currentPosition set to 1. Task 8,
            // below, opens MainActivity with no extra.
            case R.id.activity_integrall_shop_textViewCode_top5:
            case R.id.activity_integrall_shop_textViewCode_top6:  //分享课程
            case R.id.activity_integrall_shop_textViewCode_top7:  //评价课程
                Intent intentBuy=new Intent(mContext, MainActivity.class);
                intentBuy.putExtra("currentPosition", 1);
                startsActivity(intentBuy);
                break;
            case R.id.activity_integrall_shop_textViewCode_top8: //分享资讯
                startsActivity(MainActivity.class);
                break;


            case R.id.activity_integrall_shop_textViewCode_top9: //报名直播
            case R.id.activity_integrall_shop_textViewCode_top10://分享直播
            case R.id.activity_integrall_shop_textViewCode_top11://观看直播
                // The three live-stream tasks share one destination and pass the extra type as the
                // string "1".
                Intent intentdetail10=new Intent(mContext, YunCollegeActivity.class);
                intentdetail10.putExtra("type", "1");
                startsActivity(intentdetail10);
                break;
            case R.id.activity_integrall_shop_textViewCode_top12://创建圈子
                // Creating a circle is gated by doctorProve_status. "0" shows a prompt and opens
                // the proof screen, "1" only shows a toast, "2" continues to the circle logic and
                // "3" reopens the proof screen with a toast. Any other value, including null, does
                // nothing, because equals is called on the literal.
                if(UIUtils.isLogin(mContext)){

                    if ("0".equals(DataUitl.doctorProve_status)) {
                        ToastUtil.showTextToast("请先完成资质认证！");
                        startsActivity(DoctorProveActivity.class);
                    } else if ("1".equals(DataUitl.doctorProve_status)) {

                        ToastUtil.showTextToast("正在审核中请耐心等待！");

                    } else if ("2".equals(DataUitl.doctorProve_status)) {
                        // The cached answer from onResume is used when it exists. A value of -1
                        // means that query has not returned yet, or that the user was logged out
                        // at resume time.
                        if (ifCircle != -1) {
                            if (ifCircle == 1) {
                                Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                                intent.putExtra("circleID", "" + circleID);
                                startsActivity(intent);
                            } else if (ifCircle == 2) {
                                startsActivity(CircleCreateActivity.class);
                            }
                        } else {

                            // The fallback query caches its result in the same way onResume does,
                            // then navigates straight from the callback. A later tap then skips
                            // the query.
                            circlePresenter.ifCircle(DataUitl.userId, new IOperateInterface() {

                                @Override
                                public void operateResult(final OperateClazz clazz) {

                                    if (clazz.ret.status) {
                                        circleID = clazz.ret.id;
                                        ifCircle = 1;
                                        Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                                        intent.putExtra("circleID", "" + clazz.ret.id);
                                        startsActivity(intent);
                                    } else {
                                        ifCircle = 2;
                                        startsActivity(CircleCreateActivity.class);

                                    }

                                }

                            });


                        }

                    }else if("3".equals(DataUitl.doctorProve_status)){
                        startsActivity(DoctorProveActivity.class);
                        ToastUtil.showTextToast("认证失败，请重新提交!");
                    }
                }
                break;
            case R.id.activity_integrall_shop_textViewCode_top13: //第一次发帖获得积分
            case R.id.activity_integrall_shop_textViewCode_top16://完善多点执业信息
            case R.id.activity_integrall_shop_textViewCode_top14://今日第一次发帖获得积分
                // Tasks 13, 14 and 16 all first fetch the multi-sited verification status by
                // mobile number and user id. Status 3 shows an under-review toast, 1 opens
                // KeepRecord1Activity and 4 opens KeepRecordTransitionActivity. Any other status
                // does nothing.
                if (UIUtils.isLogin(mContext)) {
                    LoadHttpTask.getInstance().getYLUserStatus( DataUitl.user_mobile, DataUitl.userId,new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz clazz) {
                            // Any exception in handling the status response, such as a missing
                            // data object, is caught and only its stack trace is printed. The tap
                            // then has no visible effect.
                            try {
                                int multiSitedVerify = clazz.data.multiSitedVerify;

                                if (multiSitedVerify == 3) { //提交，正在审核中
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                }  else if (multiSitedVerify == 1 || multiSitedVerify == 4) {
                                    // Runs for both status 1 and status 4, before either screen is
                                    // started.
                                    BaseApplication.clsearTemList();
                                    if (multiSitedVerify == 1) {
                                        Intent intent = new Intent(mContext, KeepRecord1Activity.class);
                                        intent.putExtra("multiSitedVerify", multiSitedVerify);
                                        startsActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, KeepRecordTransitionActivity.class);
                                        intent.putExtra("multiSitedVerify", multiSitedVerify);
                                        // Only the status-4 path sends isNeedShowFast, with the
                                        // value 2.
                                        intent.putExtra("isNeedShowFast", 2);
                                        startsActivity(intent);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;

            case R.id.activity_integrall_shop_textViewCode_top15: //今日第一次评论
                // The circle list opens only when UIUtils.isLogin confirms a login.
                if(UIUtils.isLogin(mContext)){
                    startsActivity(CircleListActivity.class);
                }

                break;
        }


    }

    /**
     * Mirrors the score response body, with ret holding data. It is a private inner class, so each
     * instance is tied to this activity.
     */
    private class GetScoreListClazz extends BaseJson{


        /**
         * Must be present for onSuccess to read any field.
         */
        public Ret ret;

        public class Ret {

            public Data data;
        }

        public class Data{
            /**
             * Counters compared against thresholds: commentsCourseTimes and buyCourseTimes against
             * 4 in setLessonState, and shareCourseTimes against 1 inline.
             */
            public int commentsCourseTimes;
            public int shareCourseTimes;
            public int buyCourseTimes;
            /**
             * Each boolean flag is passed to setGetCoinState, where true means that task's points
             * have been earned.
             */
            public boolean getCompleteInfo;
            public boolean getFirstTimePosting;
            public boolean getFirstTimeBuyCourse;
            public boolean getTodayFirstTimeComment;
            public boolean getTodayFirstTimePosting;
            public boolean getWatchLive;
            public boolean getRealName;
            public boolean getInviteFriends;
            /**
             * Kept as a string and shown without any number formatting.
             */
            public String myScore;
            /**
             * This flag feeds row 16 only. It does not set the routing in onClick, which uses the
             * integer from the separate status call.
             */
            public boolean multiSitedVerify;
            public boolean getSignupLive;
            public boolean getShareLive;
            public boolean getShareInformation;
            public boolean getMakeCircle;
        }
    }
}
