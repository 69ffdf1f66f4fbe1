/*
 * Hosts the college home page and passes most of its work to a YLCollegeHomeView, which is built
 * from this activity and the inflated root. The title and id come from intent extras. The id is
 * passed to every sub-page, and the title is also passed to the overview and teacher pages. Banner
 * cycling starts in onResume and stops in onStop. onClick sends taps to the sub-pages, handles
 * joining the college with network and login checks, and opens a two-item menu from the title
 * bar's right button.
 */
package com.eldedor.medical.home.ylcollege.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeAllCoureseActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeAllInformationActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeAllTeacherActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeOverviewActivity;
import com.eldedor.medical.home.ylcollege.YLCollegeSecretaryActivity;
import com.eldedor.medical.home.ylcollege.home.view.IYLCollegeHomeView;
import com.eldedor.medical.home.ylcollege.home.view.YLCollegeHomeView;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.popupwindow.PopMenuOprate;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

/*一临学院详情页*/
public class YLCollegeHomeActivity extends BaseActivity {


    /**
     * Created in initView; initListeners, onResume, onStop and onClick all use it, so initView has
     * to run first.
     */
    private IYLCollegeHomeView iylCollegeHomeView;
    private String title, id;


    @Override
    protected void setContentView() {
        // The root view is kept in mView because the view helper gets it in initView and looks up
        // its widgets there.
        mView = UIUtils.inflate(R.layout.activity_ylcollege_home);
        setContentView(mView);
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setRightTitleImg(R.mipmap.yl_college_menu_3_point);
        setTitleText(title);
    }

    @Override
    public void initView() {
        super.initView();
        // The helper sets up its widgets first and then starts the network load.
        iylCollegeHomeView = new YLCollegeHomeView(this, this, mView);
        iylCollegeHomeView.initView();
        iylCollegeHomeView.loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        iylCollegeHomeView.initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner starts cycling each time the page becomes visible; stopBanner in onStop is
        // its counterpart.
        iylCollegeHomeView.startBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        iylCollegeHomeView.stopBanner();
    }

    /*************************************************
     ************************************************界面点击处理
     *************************************************/
    @Override
    public void onClick(View view) {
        // The base class gets the click first, then the page handles its own ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_ylcollege_home_imageView_lastPic:
                // The subject picture is handled by the view helper.
                iylCollegeHomeView.ylCollegeSubject();// 一临学科
                break;
            case R.id.activity_ylcollege_home_textView_overview:
                // The intent variable declared in this case is reused by the later cases, because
                // a switch block shares one scope.
                Intent intent = new Intent(mContext, YLCollegeOverviewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                startsActivity(intent);
                break;
            case R.id.activity_ylcollege_home_textView_allCourse:
                intent = new Intent(mContext, YLCollegeAllCoureseActivity.class);
                intent.putExtra("id", id);
                startsActivity(intent);
                break;
            case R.id.activity_ylcollege_home_textView_allTeacher:// 全部专家
                intent = new Intent(mContext, YLCollegeAllTeacherActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                startsActivity(intent);
                break;
            case R.id.activity_ylcollege_home_textView_allAboutInformation:// 与之相关
                intent = new Intent(mContext, YLCollegeAllInformationActivity.class);
                intent.putExtra("id", id);
                startsActivity(intent);
                break;
            case R.id.activity_ylcollege_home_textView_inviteAdd:
                // Joining needs two things. When offline, only a toast is shown. When not logged
                // in, the login screen opens and the method returns without sending the request.
                // Otherwise the college id and the stored user id go to instituteJoin, which gets
                // no callback here.
                if (NetUtil.isNetworkAvailable()) {
                    if (!CommonUtil.getInstance().isLogin()) {
                        startsActivity(LoginActivity.class);
                        return;
                    }
                    HomePageTask.getInstance().instituteJoin(id, DataUitl.userId);
                } else {
                    ToastUtil.showTextToast(R.string.app_tip_no_net);
                }
                break;
            case R.id.app_title_linear_right:
                // A new popup is built on every tap. Its first item opens the secretary page and
                // its second shares through the view helper.
                final PopMenuOprate popMenuOprate = new PopMenuOprate(this, "学院秘书处", "分享", ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popMenuOprate.showAsDropDown(findViewById(R.id.app_title_image_right));
                popMenuOprate.setOnClickListener1(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(UIUtils.getContext(), YLCollegeSecretaryActivity.class);
                        // The concatenation makes a null id into the text "null" rather than a
                        // null extra.
                        intent1.putExtra("id", "" + id);
                        startsActivity(intent1);
                        // The menu is closed after the new screen is started.
                        popMenuOprate.dismiss();
                    }
                });
                popMenuOprate.setOnClickListener2(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iylCollegeHomeView.share();
                        popMenuOprate.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

}
