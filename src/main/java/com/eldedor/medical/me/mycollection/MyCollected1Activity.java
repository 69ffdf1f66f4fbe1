/*
 * Landing screen with two rows: one opens the followed-doctors list and the other opens the
 * collected meetings and news list, and each opens only for a logged-in user. Setup runs through
 * the base activity's hooks. setContentView sets the layout and title bar, initListeners routes
 * both rows to onClick, and onClick checks the login state before choosing which screen to start.
 */
package com.eldedor.medical.me.mycollection;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.myfollow.MyFollowActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * Describe:我的收藏页面 第一个页面只需要两个按钮
 */


public class MyCollected1Activity extends BaseActivity {
    //  我的收藏
    @ViewInject(R.id.activity_mycollected_relative_mycollection)
    private RelativeLayout relative_mycollection;
    //  医生个关注
    @ViewInject(R.id.activity_mycollected_relative_follow)
    private RelativeLayout relative_follow;


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Routes taps on both injected rows to this activity's onClick, so the switch below sees
        // their view ids.
        setOnClick(relative_mycollection,relative_follow);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both cases follow one pattern. A logged-in user gets an analytics event and the target
        // screen; otherwise a not-logged-in toast appears and the login screen opens, so neither
        // list is reached without a login.
        switch(v.getId()){
            //  我的关注
            case R.id.activity_mycollected_relative_follow:
                //  判断是否登陆
                if(CommonUtil.getInstance().isLogin()){
                    CommonUtil.getInstance().umeng_analytics_event(MyCollected1Activity.this,"amed_see_follow");
                    startsActivity(MyFollowActivity.class);
                }else{
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            //  我的收藏
            case R.id.activity_mycollected_relative_mycollection:
                //  判断是否登陆
                if(CommonUtil.getInstance().isLogin()){
                    CommonUtil.getInstance().umeng_analytics_event(MyCollected1Activity.this,"amed_see_collection");
                    startsActivity(MyCollected2Activity.class);
                }else{
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 设置页面（layout）
     */
    @Override
    public void setContentView(){
        setContentView(R.layout.activity_mycollected1);
        // Stored in the base class field before the title bar is configured.
        mPageName = "我的收藏";

        setTitleText(R.string.activity_mycollected_title_text);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }
}
