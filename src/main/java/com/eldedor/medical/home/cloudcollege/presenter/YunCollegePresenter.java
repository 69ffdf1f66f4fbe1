/*
 * Connects the cloud-college view to its data: each get method asks a model to load something and,
 * in the callback, hands the result to a view method. Two models are used: YunCollegeModel for
 * lists, tags, disciplines, replays and enrollment, and LiveDetailsModel for a live session's info
 * and play result. Sign-up is the exception: its result goes to a caller-supplied
 * LiveSignUpInterface. On a successful sign-up for a session that has not started, it also
 * schedules a wake-up alarm half an hour before the start.
 */
package com.eldedor.medical.home.cloudcollege.presenter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.LiveListClazz;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.LivebackClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.entitys.home.YLTagsClazz;
import com.eldedor.medical.home.cloudcollege.model.IYunCollegeModel;
import com.eldedor.medical.home.cloudcollege.model.YunCollegeModel;
import com.eldedor.medical.home.cloudcollege.view.IYunCollegeView;
import com.eldedor.medical.home.clouddetails.model.ILiveDetailsModel;
import com.eldedor.medical.home.clouddetails.model.LiveDetailsModel;
import com.eldedor.medical.home.entity.PlaySuccessClazz;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LiveListInterface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;
import com.eldedor.medical.interfaces.home.LivebackInterface;
import com.eldedor.medical.interfaces.home.YLTagsInterface;
import com.eldedor.medical.receiver.AlarmReceiver;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

public class YunCollegePresenter {
    private IYunCollegeView iYunCollegeView;
    private Activity mActivity;
    private IYunCollegeModel iYunCollegeModel;

    private ILiveDetailsModel liveDetailsModel;

    public YunCollegePresenter(IYunCollegeView iYunCollegeView, Activity mActivity) {
        this.iYunCollegeView = iYunCollegeView;
        this.iYunCollegeModel = new YunCollegeModel();
        this.liveDetailsModel = new LiveDetailsModel();
        this.mActivity = mActivity;
    }

    /**
     * Builds the same two models but stores no view, so only calls that never reach
     * iYunCollegeView, such as getSignUp, can be used with it.
     */
    public YunCollegePresenter(Activity mActivity) {
        this.iYunCollegeModel = new YunCollegeModel();
        this.liveDetailsModel = new LiveDetailsModel();
        this.mActivity = mActivity;
    }

    public void getYubao() {

        // The true argument is forwarded as is_zhuangtai; a successful load goes to
        // getCollegeYugaoData.
        iYunCollegeModel.loadYugao(mActivity, new LiveListInterface() {
            @Override
            public void LiveListSuccess(LiveListClazz liveListClazz) {
                iYunCollegeView.getCollegeYugaoData(liveListClazz);
            }

            @Override
            public void LiveListFailture(String error) {

            }
        }, true);
    }

    public void getSignUp(String live_id, String user_id, String title, final boolean isLiving,final LiveSignUpInterface liveSignUpInterface) {
        iYunCollegeModel.loadSignUp(mActivity, live_id, user_id,title, new LiveEnrollIngerface() {
            @Override
            public void LiveEnrollSuccess(SignUpDownClazz signUpDownClazz) {
                //报名成功且直播未开始：开始前30分钟提醒(AlarmReceiver)
                long start = CommonUtil.getInstance().getLong(DataUitl.liveTime);
                // start is compared with getUnicodeByDate, and the trigger treats it as seconds:
                // it subtracts 1800 and multiplies by 1000. Example: start 1,000,000 gives
                // (1,000,000 - 1,800) * 1000 = 998,200,000 ms.
                if (signUpDownClazz.ret.status && start > CommonUtil.getInstance().getUnicodeByDate()) {
                    Intent intent = new Intent(mActivity, AlarmReceiver.class).putExtra("title", DataUitl.liveTitle);
                    // With the stored live id as request code and FLAG_UPDATE_CURRENT, signing up
                    // again for the same id reuses one PendingIntent, and setExact replaces its
                    // earlier alarm rather than adding a second.
                    PendingIntent operation = PendingIntent.getBroadcast(mActivity, CommonUtil.getInstance().getInt(DataUitl.liveID), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    ((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, (start - 30 * 60) * 1000, operation);
                }
                // Called whether or not the status was true; the third argument is always false
                // here.
                liveSignUpInterface.liveSignUp(signUpDownClazz,isLiving,false);
            }
        });
    }


    public void getSignDown(String id, String user_id) {
        iYunCollegeModel.loadSignDown(mActivity, id, user_id, new LiveEnrollIngerface() {
            @Override
            public void LiveEnrollSuccess(SignUpDownClazz signUpDownClazz) {
                iYunCollegeView.get_sign_down(signUpDownClazz);
            }
        });
    }


    /**
     * getTags, getDiscipline, getLiveBack and getLiveInfo follow one pattern: load, then pass the
     * result object to the matching view method.
     */
    public void   getTags() {
        iYunCollegeModel.loadTags(mActivity, new YLTagsInterface() {
            @Override
            public void TagsSuccess(YLTagsClazz ylTagsClazz) {
                iYunCollegeView.tags(ylTagsClazz);
            }

        });

    }

    public void getDiscipline() {

        iYunCollegeModel.loadDiscipline(mActivity, new DisciplineInterface() {
            @Override
            public void DisciplineSuccess(DisciplineClazz disciplineClazz) {

                iYunCollegeView.yl_discipline(disciplineClazz);

            }
        });
    }

    public void getLiveBack(String typeID, String caseID) {
        iYunCollegeModel.loadLiveBack(typeID, caseID, mActivity, new LivebackInterface() {
            @Override
            public void liveBackSuccess(LivebackClazz livebackClazz) {
                iYunCollegeView.yl_liveBack(livebackClazz);
            }
        });

    }

    /**
     * Uses the live-details model, not the college model.
     */
    public void getLiveInfo(String typeID) {
        liveDetailsModel.loadLiveInfo(mActivity, typeID, new LiveSetInterface() {
            @Override
            public void LiveSetSuccess(LiveSetClazz liveDataClazz) {
                iYunCollegeView.get_live_info(liveDataClazz);
            }
        });
    }

    public void conductApplyOpreate(String typeID) {

    }

    public void getLivePlay(String typeID) {
        liveDetailsModel.loadLivePlay(this.mActivity, typeID, new LivePlayInterface() {
            @Override
            public void livePlaySuccess(PlaySuccessClazz successClazz) {
                LogHelper.i("iYunCollegeView:" + iYunCollegeView);
                try {
                    // Any exception while reading the result, for example from a null ret, ends in
                    // get_live_play(false), the same as a false status.
                    if(successClazz.ret.status){
                        // The credit toast shows only for a positive score; a score of 0 still
                        // reports success.
                        if(successClazz.score > 0){
                            //弹出获得学分
                            UIUtils.showScoreToast(successClazz.score,"观看直播","");
                        }
                        iYunCollegeView.get_live_play(true);
                    }else{
                        iYunCollegeView.get_live_play(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    iYunCollegeView.get_live_play(false);
                }

            }
        });
    }
}
