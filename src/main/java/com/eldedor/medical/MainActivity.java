/*
 * Main screen that hosts five tabs (home, lesson, information, discover, me) in one content
 * container, plus a start-up advertisement overlay and a double-back-to-exit rule. toPage switches
 * tabs by replacing the content with one of five fragment instances created once per activity,
 * then recolors the tab bar through show2page. When opened on position 0, the screen requests
 * start info, and startSuccess fills and shows the overlay. While the overlay is visible,
 * dispatchTouchEvent routes every touch to it, and its close button or image tap hides it. The
 * static isShowHomePageLoading flag is false while the overlay holds touches and is set back to
 * true otherwise.
 */
package com.eldedor.medical;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.DoctorFragment;
import com.eldedor.medical.entitys.home.StartClazz;
import com.eldedor.medical.home.doctorcircle.CircleFragment;
import com.eldedor.medical.home.home.HomeFragment;
import com.eldedor.medical.interfaces.home.IStartface;
import com.eldedor.medical.lesson.lesson.LessonFragment;
import com.eldedor.medical.me.me.MeFragment;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.xutils.view.annotation.ViewInject;

public class MainActivity extends BaseActivity implements IStartface {

    @ViewInject(R.id.activity_main_relative_advertise)
    RelativeLayout relative_advertise;

    private LinearLayout linear_home;
    private LinearLayout linear_lesson;
    private LinearLayout linear_discover;
    private LinearLayout linear_me;
    private LinearLayout linear_information;
    private ImageView imageView_advertiseCancel;
    private ImageView imageView_advertise;
    /**
     * The five arrays are parallel and follow the same tab order: home, lesson, information,
     * discover, me. Index i in each refers to the same tab, so they must be edited together.
     */
    private int[] array_textViewIds = new int[]{R.id.activity_main_textView_home, R.id.activity_main_textView_lesson, R.id.activity_main_textView_information, R.id.activity_main_textView_discover, R.id.activity_main_textView_me};
    private int[] array_linearIds = new int[]{R.id.activity_main_linear_home, R.id.activity_main_linear_lesson, R.id.activity_main_linear_information, R.id.activity_main_linear_discover, R.id.activity_main_linear_me};
    private int[] imgs_checked = new int[]{R.mipmap.amed_home_page_on, R.mipmap.amed_curriculum_on, R.mipmap.doctor_circle_pressed, R.mipmap.amed_doctor_pressed, R.mipmap.amed_me_on};
    private int[] imgs_normal = new int[]{R.mipmap.amed_home_page_off, R.mipmap.amed_curriculum_off, R.mipmap.doctor_circle_default, R.mipmap.amed_docotor_normal, R.mipmap.amed_me_off};
    private int[] iv_ids = new int[]{R.id.activity_main_imageView_home, R.id.activity_main_imageView_lesson, R.id.activity_main_imageView_information, R.id.activity_main_imageView_discover, R.id.activity_main_imageView_me};

    /**
     * Each fragment is built once and reused on every switch, so replace always hands back the
     * same instance.
     */
    private HomeFragment homeFragment = new HomeFragment(R.layout.fragment_home);
    private LessonFragment lessonFragment = new LessonFragment(R.layout.fragment_lesson);
    private MeFragment meFragment = new MeFragment(R.layout.fragment_me);
    private CircleFragment circleFragment = new CircleFragment(R.layout.activity_circle);
    private DoctorFragment doctorFragment = new DoctorFragment(R.layout.fragment_doctor);
    private int currentPosition = 0;
    /**
     * Static, so the value is shared with code outside this activity.
     */
    public static boolean isShowHomePageLoading = true;
    private String targetUrl = "";
    private String targetTitle = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }


    @Override
    public void initView() {
        super.initView();
        linear_home = (LinearLayout) findViewById(R.id.activity_main_linear_home);
        linear_lesson = (LinearLayout) findViewById(R.id.activity_main_linear_lesson);
        linear_discover = (LinearLayout) findViewById(R.id.activity_main_linear_discover);
        linear_me = (LinearLayout) findViewById(R.id.activity_main_linear_me);
        linear_information = (LinearLayout) findViewById(R.id.activity_main_linear_information);

        imageView_advertise = (ImageView) findViewById(R.id.activity_main_imageView_advertise);
        imageView_advertiseCancel = (ImageView) findViewById(R.id.activity_main_imageView_advertiseCancelThis);

        setOnClick(linear_home, linear_lesson, linear_discover, linear_me, linear_information, imageView_advertiseCancel, imageView_advertise);

        // Only 0, 1 and 3 select a tab, and 0 also fetches the start ad. Any other value, such as
        // 2, hides the overlay but shows no fragment and highlights no tab.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if (currentPosition == 0) {
            LoadHttpTask.getInstance().getStart(1, this);
        } else {
            relative_advertise.setVisibility(View.GONE);
        }
        if (currentPosition == 0)
            toPage(R.id.activity_main_linear_home);
        else if (currentPosition == 3)
            toPage(R.id.activity_main_linear_discover);
        else {
            if (currentPosition == 1)
                toPage(R.id.activity_main_linear_lesson);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the overlay is up on a home start, every touch goes only to the overlay and is
        // consumed, so nothing beneath it can be tapped, tabs included.
        if (relative_advertise.getVisibility() == View.VISIBLE && currentPosition == 0) {
            isShowHomePageLoading = false;
            relative_advertise.dispatchTouchEvent(ev);
            return true;
        }
        isShowHomePageLoading = true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startSuccess(StartClazz startInfo) {
        isShowHomePageLoading = false;
        relative_advertise.setVisibility(View.VISIBLE);
        // The link and title are kept for the overlay tap in toPage; startInfo.ret must be
        // non-null here.
        targetUrl = startInfo.ret.link;
        targetTitle = startInfo.ret.title;
        CommonUtil.getInstance().displayImage(startInfo.ret.cover, imageView_advertise, 11);
    }

    /**
     * Every registered view, tab or overlay, is routed by its id, and ids that toPage does not
     * handle do nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        toPage(v.getId());
    }

    /**
     * Each tab case swaps the fragment with replace and then updates the tab bar. Every tab except
     * home sets DataUitl.is_refresh_onresume, and every tab except lesson clears
     * BaseApplication.subject_id.
     */
    public void toPage(int id) {
        switch (id) {
            case R.id.activity_main_linear_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_relative_content, homeFragment).commit();
                BaseApplication.subject_id = "";
                show2page(R.id.activity_main_linear_home);
                break;
            case R.id.activity_main_linear_lesson:
                DataUitl.is_refresh_onresume = true;
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_relative_content, lessonFragment).commit();
                show2page(R.id.activity_main_linear_lesson);
                break;
            case R.id.activity_main_linear_information:
                // Opening the information tab marks new information as seen.
                DataUitl.user_isNewInformation = false;
                DataUitl.is_refresh_onresume = true;
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_relative_content, circleFragment).commit();
                BaseApplication.subject_id = "";
                show2page(R.id.activity_main_linear_information);
                break;
            case R.id.activity_main_linear_discover:
                //友盟点击量统计
                CommonUtil.getInstance().umeng_analytics_event(this, "amed_yzs_xiafang");
                DataUitl.is_refresh_onresume = true;
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_relative_content, doctorFragment).commit();
                BaseApplication.subject_id = "";
                show2page(R.id.activity_main_linear_discover);
                break;
            case R.id.activity_main_linear_me:
                DataUitl.is_refresh_onresume = true;
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_relative_content, meFragment).commit();
                BaseApplication.subject_id = "";
                show2page(R.id.activity_main_linear_me);
                break;
            case R.id.activity_main_imageView_advertiseCancelThis:
                isShowHomePageLoading = true;
                relative_advertise.setVisibility(View.GONE);
                break;
            case R.id.activity_main_imageView_advertise:
                isShowHomePageLoading = true;
                // The web page opens only for a non-empty link, but the overlay closes either way.
                if (!CommonUtil.getInstance().judgeStrIsNull(targetUrl)) {
                    Intent intent = new Intent(mContext, HomeWebViewActivity.class);
                    intent.putExtra("webName", targetTitle);
                    intent.putExtra("webUrl", targetUrl);
                    startsActivity(intent);
                }
                relative_advertise.setVisibility(View.GONE);
                break;
        }
    }

    private void show2page(int id) {
        // Compares id with each tab's linear id: the match gets the on color and checked icon, and
        // the others get the somber color and normal icon. An id that matches no tab leaves all
        // five normal.
        for (int i = 0; i < array_linearIds.length; i++) {
            TextView textView = (TextView) findViewById(array_textViewIds[i]);
            ImageView imageView = (ImageView) findViewById(iv_ids[i]);
            if (id == array_linearIds[i]) {
                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                imageView.setBackgroundResource(imgs_checked[i]);
            } else {
                textView.setTextColor(UIUtils.getColor(R.color.color_somber));
                imageView.setBackgroundResource(imgs_normal[i]);
            }
        }
    }

    /**
     * Static, so the pending-exit state is shared across instances and reset by the static
     * handler.
     */
    private static boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves the screen directly, while other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first back press arms exit and schedules message 1 after 2000 ms to disarm it, and a
        // second press inside that window calls BaseApplication.Exit. For example, presses at 0 s
        // and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast twice.
        if (!isExit) {
            isExit = true;
            ToastUtil.showTextToast(R.string.click_two_exit_app);
            mHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            BaseApplication.Exit();
        }
    }

    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, and it clears the pending exit.
            switch (msg.what) {
                case 1:
                    isExit = false;
                    break;
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
