/*
 * Shows an author's detail screen: a header run by a TeacherDeteailView helper, and a three-page
 * ViewPager with about, lesson and live fragments. setContentView reads authorId and isShow from
 * the launching intent and builds the helper, then the pager, whose adapter copies both extras
 * into each fragment's arguments. A tab tap calls showType and then moves the pager to the static
 * currentposition. A swipe maps the page index back to a tab id for showType, so the tabs and
 * pages stay in step. Taps on fans, follow and share are passed to the helper.
 */
package com.eldedor.medical.home.teacherdetails;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.home.teacherdetails.fragment.AboutFragment;
import com.eldedor.medical.home.teacherdetails.fragment.LessonFragment;
import com.eldedor.medical.home.teacherdetails.fragment.LiveFragment;
import com.eldedor.medical.home.teacherdetails.view.ITeacherDeteailView;
import com.eldedor.medical.home.teacherdetails.view.TeacherDeteailView;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailsActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; onClick reads it as the target page right after
     * showType, and nothing in this class assigns it.
     */
    public static int currentposition;
    private ViewPager viewPager_content;
    /**
     * The fragments are created once, each with its layout id; getItem hands out these same
     * instances.
     */
    private AboutFragment aboutFragment = new AboutFragment(R.layout.fragment_teacher_details_about);
    private LessonFragment lessonFragment = new LessonFragment(R.layout.fragment_teacher_details_lesson);
    private LiveFragment liveFragment = new LiveFragment(R.layout.fragment_teacher_details_live);
    private List<Fragment> mListFragment = new ArrayList<>();
    private PageAdapter pageAdapter;
    /**
     * Replaced in setContentView by getStringExtra, which gives null when the intent has no
     * "authorId" extra.
     */
    private String authorId = "";
    /**
     * Defaults to 0 when the intent carries no "isShow" extra.
     */
    private int isShow = 0;
    private ITeacherDeteailView iTeacherDeteailView;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_teacher_details_textView_describe:
                // showType runs before setCurrentItem, so the pager moves to currentposition as it
                // stands after that call, with a smooth scroll.
                iTeacherDeteailView.showType(R.id.activity_teacher_details_textView_describe);
                viewPager_content.setCurrentItem(currentposition, true);
                break;
            case R.id.activity_teacher_details_textView_lesson:
                iTeacherDeteailView.showType(R.id.activity_teacher_details_textView_lesson);
                viewPager_content.setCurrentItem(currentposition, true);
                break;

            case R.id.activity_teacher_details_textView_topic:
                iTeacherDeteailView.showType(R.id.activity_teacher_details_textView_topic);
                viewPager_content.setCurrentItem(currentposition, true);
                break;
            case R.id.activity_teacher_details_textView_live:
                iTeacherDeteailView.showType(R.id.activity_teacher_details_textView_live);
                viewPager_content.setCurrentItem(currentposition, true);
                break;
            // Fans, follow and share act through the helper and leave the pager where it is.
            case R.id.activity_teacher_details_textView_fansNum:
                iTeacherDeteailView.checkFans();
                break;
            case R.id.activity_teacher_details_textView_is_follow:
                iTeacherDeteailView.follow();
                break;
            case R.id.app_title_linear_right://分享
                iTeacherDeteailView.share();
                break;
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

    @Override
    protected void setContentView() {
        mView = UIUtils.inflate(R.layout.activity_teacherdetails);
        setContentView(mView);
        mPageName = "讲师详情";
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.amed_meeting_share);
        // Both extras are read before the pager is built, because getItem copies them into the
        // fragment arguments.
        authorId = getIntent().getStringExtra("authorId");
        isShow = getIntent().getIntExtra("isShow",0);
        // The helper works on the inflated root mView, so it is created only after
        // setContentView(mView).
        iTeacherDeteailView = new TeacherDeteailView(this,TeacherDetailsActivity.this,mView);
        iTeacherDeteailView.initView();
        iTeacherDeteailView.getIntentData();
        viewPager_content = (ViewPager) findViewById(R.id.activity_teacher_details_viewPager);
        // The order of adding sets the page indexes: 0 about, 1 lesson, 2 live, which
        // onPageSelected maps back to tab ids.
        mListFragment.add(aboutFragment);
        mListFragment.add(lessonFragment);
        mListFragment.add(liveFragment);
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager_content.setAdapter(pageAdapter);

        viewPager_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any index above 2 falls back to the describe tab id.
                int id = R.id.activity_teacher_details_textView_describe;
                switch (i) {
                    case 0:
                        id = R.id.activity_teacher_details_textView_describe;
                        break;
                    case 1:
                        id = R.id.activity_teacher_details_textView_lesson;
                        break;
                    case 2:
                        id = R.id.activity_teacher_details_textView_live;
                        break;
                }
                // This also fires when a tab tap changes the page, so showType can run twice for
                // one tap.
                iTeacherDeteailView.showType(id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // Returns the stored instance rather than a new one, and rewrites its arguments each
            // time; the fragments read authorId and isShow from these in initView.
            Fragment fragment = mListFragment.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("authorId",authorId);
            bundle.putInt("isShow",isShow);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            // Always 3, the number of fragments added in setContentView.
            return mListFragment.size();
        }
    }


}
