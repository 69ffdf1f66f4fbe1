/*
 * Home tab fragment that hands layout and data work to a HomeView built in initView. It routes
 * view clicks either to that view or to other screens. onResume reloads data and restarts the
 * banner, but only while the shared DataUitl.is_refresh_onresume flag is true. When the flag is
 * false, it only sets the flag back to true. onPause and onStop both stop the banner.
 */
package com.eldedor.medical.home.home;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.home.home.view.HomeView;
import com.eldedor.medical.home.home.view.IHomeView;
import com.eldedor.medical.home.special.SpecailHomeActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.ChoiceFollowActivity;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

public class HomeFragment extends BaseFragment {

    /**
     * Created in initView; the click and lifecycle methods below dereference it, so they rely on
     * initView having run before them.
     */
    private IHomeView mHomeView;

    public HomeFragment() {
    }

    public HomeFragment(int type) {
        super(type);
    }

    @Override
    protected void initView() {
        super.initView();
        mPageName = "首页";
        setRightTitleImg(R.mipmap.amed_home_page_fragment_search);
        mHomeView = new HomeView(this, getActivity(), mView);
        mHomeView.initView();
        setStatusBarColor(R.color.color_ffffff);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fragment_home_linear_information:
                //资讯
                mHomeView.chooiceInformationOrMeeting(false);
                break;
            case R.id.fragment_home_linear_meeting:
                //会议
                mHomeView.chooiceInformationOrMeeting(true);
                break;
            case R.id.fragment_home_textView_text1:
            // The three ids share one branch, and all of them select the first subject tab. So the
            // two more-lesson links show the same subject as the first tab.
            case R.id.activity_home_linear_more_new_lesson:
            case R.id.activity_home_linear_more_elect_lesson:
                // setSubject receives a view id rather than an index, so the ids of the clicked
                // tabs double as the subject keys.
                mHomeView.setSubject(R.id.fragment_home_textView_text1);
                break;
            case R.id.fragment_home_textView_text2:
                mHomeView.setSubject(R.id.fragment_home_textView_text2);
                break;
            case R.id.fragment_home_textView_text3:
                mHomeView.setSubject(R.id.fragment_home_textView_text3);
                break;
            case R.id.fragment_home_textView_text4:
                mHomeView.setSubject(R.id.fragment_home_textView_text4);
                break;
            case R.id.activity_home_linear_more_tj_special:
                //专题课程
                startsActivity(SpecailHomeActivity.class);
                break;
            case R.id.activity_home_page_linear_yunCollege:
                //云学院
                mHomeView.toCollege(1);
                break;
            case R.id.activity_home_linear_more_daoshijiangtan:
                //导师讲堂
                mHomeView.toCollege(2);
                break;
            case R.id.fragmet_home_imageview_addArea:
                // ChoiceFollowActivity opens only when UIUtils.isLogin reports a logged-in user;
                // otherwise the click does nothing here.
                if (UIUtils.isLogin(getActivity())) {
                    startsActivity(ChoiceFollowActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.i("onResume::" + DataUitl.is_refresh_onresume);
        // A false flag skips one refresh and re-arms itself. For example, if the flag is false,
        // this resume does no reload and sets the flag to true, and the next resume reloads.
        if (DataUitl.is_refresh_onresume) {
            mHomeView.initData();
            mHomeView.startBanner();
        } else
            DataUitl.is_refresh_onresume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner whenever the fragment leaves the foreground; onResume is the only place
        // it starts again.
        mHomeView.stopBanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped here as well as in onPause, so the banner is halted whichever of the two
        // callbacks runs.
        mHomeView.stopBanner();
    }
}
