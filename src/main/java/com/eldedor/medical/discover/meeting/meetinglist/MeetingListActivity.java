/*
 * Hosts the meeting list page: it sets up the title bar, hands view binding, loading and display
 * to a MeetingListView, and receives clicks from the title back button and the bottom bar. Back
 * navigation, by title button or back key, opens MainActivity when the static
 * BaseApplication.is_push flag is set and finishes otherwise, then clears the flag. Collection and
 * praise need a login; without one the user is sent to LoginActivity and the page reloads its data
 * on the next onResume.
 */
package com.eldedor.medical.discover.meeting.meetinglist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.meeting.meetinglist.view.IMeetingListView;
import com.eldedor.medical.discover.meeting.meetinglist.view.MeetingListView;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

//***********************************************************************************
// category		学术会议列表页面
//***********************************************************************************
public class MeetingListActivity extends BaseActivity {
    private IMeetingListView meetingListView;
    /**
     * Starts true and is set false only when a click redirects to login, so onResume reloads only
     * on the return from that redirect, not on the first resume after onCreate.
     */
    private boolean is_login = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "会议列表";
        setLeftTitleImg(R.mipmap.icon_naviback_white);//设置title左边返回按钮的样式
        setTitleText(R.string.activity_meeting_title_text);//设置title的显示文字
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));//设置title的背景颜色
        // The activity is passed both as click listener and as host, so the praise, collection and
        // share layouts registered in initView report their clicks to onClick here.
        meetingListView = new MeetingListView(this, MeetingListActivity.this);
        meetingListView.initView();
    }

    //按钮的点击事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_title_left_linear_back:
                // A page opened from a push has no list page to fall back to, so back goes to
                // MainActivity; clearing the flag afterwards makes later back presses simply
                // finish.
                if (BaseApplication.is_push) {
                    startsActivity(MainActivity.class);
                } else {
                    try {
                        finish();//关闭Activity
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BaseApplication.is_push = false;//将是否是推送进入activity的标志位重置
                break;
            case R.id.activity_meeting_linear_share://点击分享按钮
                meetingListView.share();
                break;
            case R.id.activity_meeting_linear_collection://收藏
                if (CommonUtil.getInstance().isLogin()) {
                    meetingListView.addcollection();
                    is_login = true;
                } else {
                    is_login = false;
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.activity_meeting_linear_praize://点赞
                if (CommonUtil.getInstance().isLogin()) {
                    is_login = true;
                    meetingListView.addpraise();
                } else {
                    is_login = false;
                    startsActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_meetinglist);//绑定Activity的layout
    }

    //按下返回键时触发的事件,其他按键交由父类处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here (returns true), so the default back handling never runs for this
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseApplication.is_push) {
                startsActivity(MainActivity.class);
            } else {
                try {
                    finish();//关闭Activity
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BaseApplication.is_push = false;//将是否是推送进入activity的标志位重置
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads without a loading indicator so the praise and collection state reflect the user
        // who just logged in, then flips the flag back to true so ordinary resumes do not reload.
        if (!is_login) {
            meetingListView.loadMeetingInfo(false);
            is_login = !is_login;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
