/*
 * Hosts the cloud-college lecture screen: onCreate styles the title bar, loads the user from the
 * local database and builds a YunCollegeView over the inflated layout, which then handles the
 * page's own widgets. Title-bar and tab clicks arrive in onClick, where each is either handled
 * here or passed to the view. onResume and onDestroy start and stop the view's refreshing. Back
 * navigation, from the title arrow or the hardware key, follows the shared BaseApplication.is_push
 * flag.
 */
package com.eldedor.medical.home.cloudcollege;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.home.cloudcollege.view.IYunCollegeView;
import com.eldedor.medical.home.cloudcollege.view.YunCollegeView;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

public class YunCollegeActivity extends BaseActivity {

    /**
     * Set in onCreate; onResume and onDestroy call into it, so they rely on onCreate having run
     * first.
     */
    private IYunCollegeView yunCollegeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageName = "医友云学院";

        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("导师讲堂");
        setRightTitleImg(R.mipmap.amed_meeting_share);

        CommonUtil.getInstance().loadUserInfoByDB();

        yunCollegeView = new YunCollegeView(this, this, mView);

        yunCollegeView.initView();
        yunCollegeView.initListener();


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.app_title_left_linear_back:
                // When is_push is set, MainActivity is started instead of finishing; either way
                // the flag is cleared afterwards, so the next back press takes the finish branch.
                if (BaseApplication.is_push) {
                    startsActivity(MainActivity.class);
                } else {
                    try {
                        this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BaseApplication.is_push = false;

                break;

            case R.id.app_title_linear_right:
                //分享
                Intent intent = new Intent(this, ShareActivity.class);
                // ShareActivity receives the page address, a title and a summary as string extras.
                intent.putExtra("targetUrl", "http://api.sample-med.example/h5/livelist/index.html");
                intent.putExtra("title", "医友网直播间");
                intent.putExtra("content", "来医友网和专家一起面对面学习交流！");
                startsActivity(intent);
                break;

            case R.id.activity_yuncollege_linear_live_yugao:
                yunCollegeView.yunCollegeYugao();

                break;


            case R.id.activity_yuncollege_linear_live_huifang:
                yunCollegeView.yunCollegeHuiFang();
                break;
        }

    }

    @Override
    public void setContentView() {
        // onCreate hands mView to YunCollegeView, so the layout must already be inflated and set
        // here by then.
        mView = UIUtils.inflate(R.layout.activity_yuncollege);
        setContentView(mView);
    }

    @Override
    protected void onResume() {
        //刷新用户状态
        yunCollegeView.refreshData();

        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same routing as the title back arrow in onClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 加上是否返回键的判断

            if (BaseApplication.is_push) {
                startsActivity(MainActivity.class);
            } else {
                try {
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BaseApplication.is_push = false;

            // Returning true consumes the key, so the default handling does not also finish the
            // activity.
            return true; //注意是return true而不是break或者finish
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the view's refresh before the activity is torn down.
        yunCollegeView.stopRefresh();
        super.onDestroy();
    }


}
