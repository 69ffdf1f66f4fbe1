/*
 * Hosts two consultation-record tabs, received and launched, in a ViewPager linked to a TabLayout.
 * Tab titles come from the titles array, whose length sets the page count. The pager adapter
 * creates ReceiveRecordFragment for position 0 and LaunchRecordFragment for any other position,
 * each with its own layout id. The activity also registers itself through
 * BaseApplication.addTempActivity.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/*
会诊记录
 */
public class ConsultationRecordActivity extends BaseActivity{

    @ViewInject(R.id.activity_consultation_record_tabLayoutTitle)
    TabLayout tabLayoutTitle;
    @ViewInject(R.id.activity_consultation_record_viewPager)
    ViewPager viewPager;
    /**
     * The order must match getItem: index 0 is the received tab and index 1 the launched tab.
     */
    private String[] titles = {"收到的会诊","发起的会诊"};
    private MypageAdapter mypageAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consultation_record);
        mPageName = "会诊记录";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("会诊记录");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        BaseApplication.addTempActivity(this);

    }

    @Override
    public void initView() {
        super.initView();
        mypageAdapter = new MypageAdapter(getSupportFragmentManager());
        // This listener keeps the tab indicator in step with swipes; setupWithViewPager below also
        // links tab taps to pages.
        viewPager.addOnPageChangeListener(new TabLayout.
                TabLayoutOnPageChangeListener(tabLayoutTitle));
        //设置每个tab对应的Adapter
        viewPager.setAdapter(mypageAdapter);
        //绑定显示在TableLayout上
        tabLayoutTitle.setupWithViewPager(viewPager);
        //直接获得第一级容器，即为LinearLayout
        LinearLayout linearLayout = (LinearLayout) tabLayoutTitle.getChildAt(0);
        //设置分隔线属性
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // SHOW_DIVIDER_MIDDLE draws the vertical divider only between adjacent tabs, so two tabs
        // get a single divider. The cast above relies on the TabLayout's first child being the
        // LinearLayout that holds the tabs.
        linearLayout.setDividerDrawable(ContextCompat.getDrawable
                (ConsultationRecordActivity.this, R.drawable.layout_divider_vertical));
    }

    /**
     * FragmentPagerAdapter keeps created pages in the FragmentManager, so getItem runs only for a
     * position that has no fragment yet.
     */
    class MypageAdapter extends FragmentPagerAdapter{

        public MypageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position){
                case 0:
                    fragment = new ReceiveRecordFragment(R.layout.fragment_receive_record);
                    break;
                case 1:
                    fragment = new LaunchRecordFragment(R.layout.fragment_launch_record);
                    break;
                // Not reached while getCount returns 2; any extra position would still get a
                // launched-records page.
                default:
                    fragment = new LaunchRecordFragment(R.layout.fragment_launch_record);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Delegates to the default check, which compares the page view with the fragment's own
            // view.
            return super.isViewFromObject(view, object);
        }
    }
}
