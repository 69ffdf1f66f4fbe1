/*
 * Builds the 指南与共识 screen from a RadioGroupContain strip of six category labels, a three-page
 * ViewPager of ZhongLiuFragment instances steered by three header panels, and a ListView of ten
 * blank beans. A header tap calls setCurrentItem, and the pager then calls onPageSelected, which
 * resets all headers, highlights the one for the new page and renames the title. Any list row
 * opens ZhiNanYuGongShiDetailsActivity. onCreate has to find the views in initView before initData
 * and registerLintener use them.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.ZhiNanYuGongShiAdapter;
import com.eldedor.medical.fragment.ZhongLiuFragment;
import com.eldedor.medical.model.ZhiNanYuGongShiBean;
import com.eldedor.medical.views.RadioGroupContain;

import java.util.ArrayList;
import java.util.List;

public class ZhiNanYuGongShiActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

	private TextView mTextViewBingLiTaoLun, mTextViewWoFaBuDe,
			mTextViewWoCanYuDe;
	private RelativeLayout mRelativeLayoutBingLiTaoLun,
			mRelativeLayoutWoFaBuDe, mRelativeLayoutWoCanYuDe;
	private ViewPager mViewPager;

	private List<Fragment> mDatas;
	private FragmentPagerAdapter mAdapter;
	private Context context;
	private ListView mListView;
	private ZhiNanYuGongShiAdapter mAdapterHuiYi;
	private List<ZhiNanYuGongShiBean> mList = new ArrayList<ZhiNanYuGongShiBean>();

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ZhiNanYuGongShiActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZhiNanYuGongShiActivity"); // （仅有Activity的应用中加入）
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_zhinanyugongshi);
		RadioGroupContain contain = (RadioGroupContain) findViewById(R.id.radio_contain);
		List<String> mlist = new ArrayList<String>();
		if (mlist.size() > 0) {
			mlist.clear();
		}
		mlist.add("肿瘤");
		mlist.add("心血管");
		mlist.add("眼科");
		mlist.add("消化");
		mlist.add("内分泌");
		mlist.add("更多");
		// Labels are passed in display order to the strip, which sets up its own data and
		// listeners.
		contain.init(this, mlist); // 初始化数据和事件监听
		// Set before initData, which passes it to ZhiNanYuGongShiAdapter.
		context = this;
		initView();
		initData();
		registerLintener();
	}

	private void initView() {
		mTitle.getTitle().setText("指南与共识");
		mTextViewBingLiTaoLun = (TextView) findViewById(R.id.tv_binglitaolun);
		mTextViewWoFaBuDe = (TextView) findViewById(R.id.tv_wofabude);
		mTextViewWoCanYuDe = (TextView) findViewById(R.id.tv_wocanyude);

		mRelativeLayoutBingLiTaoLun = (RelativeLayout) findViewById(R.id.rl_binglitaolun);
		mRelativeLayoutWoFaBuDe = (RelativeLayout) findViewById(R.id.rl_wofabude);
		mRelativeLayoutWoCanYuDe = (RelativeLayout) findViewById(R.id.rl_wocanyude);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mListView = (ListView) findViewById(R.id.lv_huiyilist); // 会议列表
	}

	private void registerLintener() {
		// Registered after initData has set the pager adapter, so page callbacks refer to the
		// three pages in mDatas.
		mViewPager.setOnPageChangeListener(this);
		mRelativeLayoutBingLiTaoLun.setOnClickListener(this);
		mRelativeLayoutWoFaBuDe.setOnClickListener(this);
		mRelativeLayoutWoCanYuDe.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}

	private void initData() {
		mDatas = new ArrayList<Fragment>();

		ZhongLiuFragment tab01 = new ZhongLiuFragment();
		ZhongLiuFragment tab02 = new ZhongLiuFragment();
		ZhongLiuFragment tab03 = new ZhongLiuFragment();

		mDatas.add(tab01);
		mDatas.add(tab02);
		mDatas.add(tab03);

		// Returns the same fragment instances held in mDatas, and the count is 3, so valid pages
		// are 0 to 2.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int arg0) {
				return mDatas.get(arg0);
			}

			@Override
			public int getCount() {
				return mDatas.size();
			}
		};
		mViewPager.setAdapter(mAdapter);

		if (mList.size() > 0) {
			mList.clear();
		}
		// Fills the list with ten default beans; the list length is fixed at ten.
		for (int i = 0; i < 10; i++) {
			ZhiNanYuGongShiBean bean = new ZhiNanYuGongShiBean();
			mList.add(bean);
		}
		mAdapterHuiYi = new ZhiNanYuGongShiAdapter(context, mList);
		mListView.setAdapter(mAdapterHuiYi);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_binglitaolun:
			// Panel order matches page indexes 0, 1, 2 and the cases in onPageSelected. Tapping
			// the panel of the page already shown changes nothing, because ViewPager reports
			// onPageSelected only when the item changes.
			mViewPager.setCurrentItem(0, true);
			break;

		case R.id.rl_wofabude:
			mViewPager.setCurrentItem(1, true);
			break;

		case R.id.rl_wocanyude:
			mViewPager.setCurrentItem(2, true);
			break;

		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged
	 * (int)
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled
	 * (int, float, int)
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(
	 * int)
	 */
	@Override
	public void onPageSelected(int position) {
		// Resetting first keeps a single header highlighted: going from page 0 to page 2 returns
		// panel 0 to black text on white, then paints panel 2 with white text on #68B3DE.
		resetTextView();
		switch (position) {
		case 0: // 病例讨论
			// The title set in initView stays until the first page change replaces it with the
			// page's name.
			mTitle.getTitle().setText("病例讨论");
			mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color
					.parseColor("#68B3DE"));
			break;
		case 1: // 我发布的
			mTitle.getTitle().setText("我发布的");
			mTextViewWoFaBuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoFaBuDe.setBackgroundColor(Color
					.parseColor("#68B3DE"));
			break;
		case 2: // 我参与的
			mTitle.getTitle().setText("我参与的");
			mTextViewWoCanYuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoCanYuDe.setBackgroundColor(Color
					.parseColor("#68B3DE"));
			break;

		default:
			break;
		}
	}

	/**
	 * Restores the unselected look on all three panels. It is not called at startup, so before the
	 * first page change the panels keep their layout colors.
	 */
	private void resetTextView() {
		mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color
				.parseColor("#ffffff"));

		mTextViewWoFaBuDe.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutWoFaBuDe
				.setBackgroundColor(Color.parseColor("#ffffff"));

		mTextViewWoCanYuDe.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutWoCanYuDe
				.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is ignored: every row opens the same detail screen with no extras.
		Intent intent = new Intent(context, ZhiNanYuGongShiDetailsActivity.class);
		startActivity(intent);
	}

}
