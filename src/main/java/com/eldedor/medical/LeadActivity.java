/*
 * First-run guide screen showing four full-page layouts in a ViewPager. The pages are inflated
 * once and handed to an adapter that adds and removes those same view instances as the pager asks.
 * The fourth page carries a button that opens MainActivity and finishes this screen. When
 * CommonUtil.isMyserve passes, a homeActive request is sent with this activity as the callback,
 * and a successful HTTP reply body is passed on to homeOpen.
 */
package com.eldedor.medical;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.IServerReadInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 引导页
 */
public class LeadActivity extends BaseActivity implements IServerReadInterface {

    private ViewPager lead_viewpage;
    private List<View> mlist = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CommonUtil.getInstance().isMyserve(this)) {
            LoadHttpTask.getInstance().homeActive(this);
        }
        lead_viewpage = (ViewPager) findViewById(R.id.activity_lead_viewPager);
        View lead_1 = UIUtils.inflate(R.layout.lead_1);
        mlist.add(lead_1);
        View lead_2 = UIUtils.inflate(R.layout.lead_2);
        mlist.add(lead_2);
        View lead_3 = UIUtils.inflate(R.layout.lead_3);
        mlist.add(lead_3);
        View lead_4 = UIUtils.inflate(R.layout.lead_4);
        // The last page's button starts MainActivity and finishes the guide, so pressing back does
        // not return to it.
        lead_4.findViewById(R.id.lead_4_textView_mashangtiyan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startsActivity(MainActivity.class);
                finish();
            }
        });
        mlist.add(lead_4);
        lead_viewpage.setAdapter(new ViewPagerAdapter(mlist));
        lead_viewpage.setOnPageChangeListener(pageListener);
    }

    @Override
    public void serverReadSuccess(boolean isHttp, String body) {
        // Bodies reported with isHttp false are ignored.
        if (isHttp) {
            LoadHttpTask.getInstance().homeOpen(body);
        }
    }


    /**
     * Adapter over a fixed list of prebuilt views, where each page object is the view itself.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> list) {
            // Keeps the caller's list reference, not a copy, so it shares the same list as mlist.
            views = list;
        }

        /**
         * Removes the view at position arg1 from the pager, but the view stays in the list so it
         * can be added again when the page returns.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            if (views != null) {
                return views.size();
            } else {
                return 0;
            }
        }

        /**
         * Adds the page view to the pager at child index 0 and returns that same view, which is
         * why isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(views.get(arg1), 0);
            return views.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null saves no adapter state, and restoreState ignores whatever it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            lead_viewpage.setCurrentItem(arg0);
        }
    };

    /**
     * Sets the guide layout and applies the base screen's status bar color.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lead);
        setStatusBarColor();
    }
}
