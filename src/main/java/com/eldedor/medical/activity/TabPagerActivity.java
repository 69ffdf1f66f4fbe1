/*
 * Base for pages with a row of tabs over a ViewPager. A subclass calls initTabs once from
 * onCreate. It adds one RadioButton per name and a pager over the given fragments, then links the
 * two both ways: selecting a page checks the button whose ID is position + 1, and checking a
 * button moves the pager to page checkedId - 1.
 */
package com.eldedor.medical.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.R;

/**
 * 顶部一排标签、下面 ViewPager 的页面（个人中心、我的课程、我的会诊、我的转诊）
 */
public abstract class TabPagerActivity extends BaseActivity {

	protected ViewPager mViewPager;
	private RadioGroup mTabs;

	/**
	 * 设置标题和各个标签页，默认显示第一页
	 */
	protected void initTabs(String title, String[] names, final Fragment... fragments) {
		setContentViewWithTitle(R.layout.activity_tab_pager);
		mTitle.getTitle().setText(title);
		mTabs = (RadioGroup) findViewById(R.id.rg_tab);
		mViewPager = (ViewPager) findViewById(R.id.vp_tab);
		// A checked tab gets the first colour. The empty state set matches every other state, so
		// unchecked tabs get the grey.
		ColorStateList colors = new ColorStateList(new int[][] { { android.R.attr.state_checked }, {} },
				new int[] { Color.parseColor("#2B95D3"), Color.parseColor("#666666") });
		for (int i = 0; i < names.length; i++) {
			RadioButton rb = new RadioButton(this);
			// IDs start at 1, so the pager index is ID - 1; for example, the second tab has ID 2
			// and shows page 1.
			rb.setId(i + 1);
			rb.setButtonDrawable(null);
			rb.setGravity(Gravity.CENTER);
			rb.setText(names[i]);
			rb.setTextColor(colors);
			// Width 0 with weight 1 gives every tab an equal share of the row.
			mTabs.addView(rb, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
		}
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				// 页面在 setUserVisibleHint 中用 getActivity() 加载数据，等它加到 Activity 上再设为当前页
				if (((Fragment) object).getActivity() != null) {
					super.setPrimaryItem(container, position, object);
				}
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The two listeners call each other, but the loop stops. RadioGroup.check ignores
				// an ID that is already checked, and ViewPager does not fire onPageSelected for
				// the page it is already on.
				mTabs.check(position + 1);
			}
		});
		mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				mViewPager.setCurrentItem(checkedId - 1, true);
			}
		});
		// Checking tab 1 moves the pager to page 0 through the listener above, so this call must
		// come after that listener is set.
		mTabs.check(1);
	}
}
