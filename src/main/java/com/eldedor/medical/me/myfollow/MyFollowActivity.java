/*
 * Shows the user's followed fields. On creation it sets the title bar, empties two shared follow
 * collections on BaseApplication, then builds MyFollowActivityView and binds its grid. Each time
 * the page resumes, including the first showing and any return from the add screen, the view
 * fetches the list again.
 */
package com.eldedor.medical.me.myfollow;

import android.os.Bundle;
import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.ChoiceFollowActivity;
import com.eldedor.medical.utils.UIUtils;

public class MyFollowActivity extends BaseActivity {

    private MyFollowActivityView myFollowActivityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "我的关注";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(R.string.activity_myfollow_app_title_text);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

        // Each clear has its own try block, so a failure on one, such as a null collection, is
        // printed and does not stop the other clear or the view setup.
        try {
            BaseApplication.server_map_follow.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BaseApplication.list_follow.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        myFollowActivityView = new MyFollowActivityView(this, this);
        myFollowActivityView.initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_myfollow_textView_add:
                startsActivity(ChoiceFollowActivity.class);
                break;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myfollow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate, so initView has already created the adapter that initFollow
        // notifies.
        myFollowActivityView.initFollow();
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
