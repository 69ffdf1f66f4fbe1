/*
 * Handles push-service callbacks: pass-through messages are reposted on the default EventBus,
 * plain notifications and removals are only logged, and an opened notification sends the user to a
 * screen. openNotification first copies the stored user row from DBManager into DataUitl's static
 * fields, then parses the extra JSON into PushClazz and branches on pushType to a target activity,
 * packing parts of pushId into intent extras. A pushType that CommonUtil judges empty leads to the
 * splash activity, and an unrecognized non-empty one starts nothing. Every intent carries
 * FLAG_ACTIVITY_NEW_TASK because activities are started from a receiver context, not an activity.
 */
package com.eldedor.medical.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.eldedor.medical.SpalahActivity;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.MessageEvent;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliMessageReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                LogHelper.i("@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            LogHelper.i("Received notice, custom message");
        }
        LogHelper.i("Receive a push notification ： " + title);

    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Subscribers receive the raw CPushMessage wrapped in a MessageEvent; this receiver does
        // nothing else with the message beyond logging.
        EventBus.getDefault().post(new MessageEvent(cPushMessage));
        LogHelper.i("广播里 Receive a push notification getTitle： " + cPushMessage.getTitle());
        LogHelper.i("广播里 Receive a push notification getContent： " + cPushMessage.getContent());
        LogHelper.i("广播里 Receive a push notification getAppId： " + cPushMessage.getAppId());
        LogHelper.i("广播里 Receive a push notification getMessageId： " + cPushMessage.getMessageId());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogHelper.i("onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
        //点击通知，跳转到对应页面
        openNotification(title, summary, extraMap, context);
    }

    @Override
    public void onNotificationRemoved(Context context, String s) {
        LogHelper.i("onNotificationRemoved ： " + s);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        LogHelper.i("onNotificationClickedWithNoAction ： " + " : " + s + " : " + s1 + " : " + s2);
    }

    /**
     * 根据推送附带的pushType和pushId跳转到对应页面
     */
    private void openNotification(String title, String summary, String extraMap, Context context) {
        try {
            //数据库查询用户信息
            DBUserInfoClazz clazz = DBManager.getInstance().queryUserInfo();
            if (clazz != null) {
                DataUitl.user_money = clazz.getMoney();     //用户余额
                DataUitl.user_mobile = clazz.getMobile();   //用户手机号
                DataUitl.user_nickName = clazz.getNickName();   //用户昵称
                DataUitl.user_headImg = clazz.getPic();     //用户头像
                DataUitl.userId = clazz.getUserId();        //用户id
                LogHelper.i("DataUitl.user_mobile:" + DataUitl.user_mobile);
                LogHelper.i("DataUitl.userId:" + DataUitl.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.i("summary:" + summary);
        String mPushType = "";
        String mPushID = "";
        //判断消息内容是否为空，若为空直接打开app
        if (CommonUtil.getInstance().judgeStrIsNull(extraMap)) {
            LogHelper.i("Received notice, custom message");
        } else {
            //解析json
            try {
                // Gson fills PushClazz by matching the JSON keys pushType and pushId to its field
                // names; malformed JSON is caught and logged, leaving both values empty.
                PushClazz pushClazz = (new Gson()).fromJson(extraMap, PushClazz.class);
                mPushType = pushClazz.pushType;
                mPushID = pushClazz.pushId;
            } catch (Exception e) {
                LogHelper.i("Unexpected: extras is not a valid json" + e);
            }
        }
        LogHelper.i("mPushType:" + mPushType);
        LogHelper.i("mPushID:" + mPushID);
        LogHelper.i("title:" + title);
        LogHelper.i("content:" + summary);

        //判断广播类型，并跳转对应界面
        if (!CommonUtil.getInstance().judgeStrIsNull(mPushType)) {
            // Every branch except cloud_office sets BaseApplication.is_push before starting its
            // activity.
            if (mPushType.equals("cloudschoolviewcontroller")) {
                // 亦邻云学院
                BaseApplication.is_push = true;
                Intent intent = new Intent(context, YunCollegeActivity.class);
                intent.putExtra("type", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (mPushType.equals("coursedetailviewcontroller")) {
                //课程详情  videoId课程id
                BaseApplication.is_push = true;
                Intent intent = new Intent(context, LessonDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "1");
                intent.putExtra("videoId", mPushID);
                context.startActivity(intent);
            } else if (mPushType.equals("projectviewcontroller")) {
                // 专题
                BaseApplication.is_push = true;
                String scheme = "";
                String tempPhshID[] = {};
                if (!UIUtils.judgeStrIsNull(mPushID)) {
                    try {
                        tempPhshID = mPushID.split("\\u007C");    //名称|网址
                        scheme = tempPhshID[1];
                        LogHelper.i("webUrl::" + tempPhshID[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // scheme can only be non-empty when the split produced at least two parts, so
                // tempPhshID[0] is present here.
                if (scheme.contains("hepatitis.html")) {
                    Intent intent = new Intent(context, HomeWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("webUrl", scheme);
                    intent.putExtra("webName", tempPhshID[0]);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HomeWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A pushed URL with an empty name gets the title "专题"; when there is no
                    // pushId, or it has no '|' part, the default special-topics page opens
                    // instead.
                    if (!UIUtils.judgeStrIsNull(mPushID)) {
                        //webUrl名称|网址
                        LogHelper.i("tempPhshID[1] webUrl:" + scheme);
                        if (!UIUtils.judgeStrIsNull(scheme)) {
                            LogHelper.i("webUrl::" + scheme);
                            intent.putExtra("webUrl", scheme);
                            if (!CommonUtil.getInstance().judgeStrIsNull(tempPhshID[0])) {
                                intent.putExtra("webName", tempPhshID[0]);
                            } else {
                                intent.putExtra("webName", "专题");
                            }
                        } else {
                            intent.putExtra("webUrl", "http://api.medapp.example/h5/special/specialTitles.html");
                            intent.putExtra("webName", "专题");
                        }
                    } else {
                        intent.putExtra("webUrl", "http://api.medapp.example/h5/special/specialTitles.html");
                        intent.putExtra("webName", "专题");
                    }
                    context.startActivity(intent);
                }
            } else if (mPushType.equals("meetingcentercontroller")) {
                // 会议中心，PushID为会议id
                BaseApplication.is_push = true;
                Intent intent = new Intent(context, MeetingListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mid", mPushID);
                context.startActivity(intent);
            } else if (mPushType.equals("informationviewcontroller")) {
                // 资讯
                BaseApplication.is_push = true;
                Intent intent = new Intent(context, InformationDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Two separate try blocks keep the id even when the title or summary is missing:
                // "12|Title|Intro" sets id "12", share_title "Title" and share_content "Intro",
                // while "12" alone throws at index 1 but the second block still puts id "12".
                String tempPhshID[] = null;
                try {
                    tempPhshID = mPushID.split("\\u007C");    //ID|标题|简介
                    intent.putExtra("share_title", tempPhshID[1]);//标题
                    intent.putExtra("share_content", tempPhshID[2]);//简介
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent.putExtra("id", tempPhshID[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(intent);
            } else if (mPushType.equals("cloud_office")) {
                // 打开首页并切换到第4个页面
                Intent intent = new Intent(context, SpalahActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("currentPosition", 3);
                context.startActivity(intent);
            }
        } else {
            LogHelper.i("Low哦是是方法对方是否撒发顺丰的");
            // With no usable pushType the app is simply opened from its splash activity.
            Intent intent = new Intent(context, SpalahActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Gson target for the notification extras; only pushType and pushId are read, and any other
     * JSON keys are ignored.
     */
    private class PushClazz {
        public String pushType;
        public String pushId;
    }
}
