/*
 * Shows the meeting list screen. It reads the section type and department from the launching
 * intent and fills a radio container with six department labels. When the type is meeting, it sets
 * the title and shows the select group with its first button checked. A tap on a list item goes to
 * the detail screen matching the item's class, with the item passed under KEY_DATA. Fields marked
 * @Inject are bound by InjectUtils.inject, which must run before any of them is used.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.lsh.BaseBean;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.Expert;
import com.eldedor.medical.lsh.Guid;
import com.eldedor.medical.lsh.Hospital;
import com.eldedor.medical.lsh.Meeting;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.views.RadioGroupContain;
import com.eldedor.medical.views.sidebar.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HuiYiActivity
 * @Description: 会议列表
 */
public class HuiYiActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

	/** Intent 中数据参数的键 */
	public static final String KEY_DATA = "data";

	/**
	 * Bound by InjectUtils.inject in onCreate and null until then.
	 */
	@Inject(R.id.mListView)
	private ListView listview;

	@Inject(R.id.rg_select)
	RadioGroup rg_select;
	@Inject(R.id.sidrbar)
	private SideBar sidebar;
	private FragmentPagerAdapter mAdapter;
	// 存放Fragment
	private List<Fragment> mDatas;
	private int currentType = 1;
	private int pagesize = 100;
	private String type;
	private String type_class;

	private SimpleArrayAdapter<? extends BaseBean> adapter;
	private RadioGroupContain contain;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HuiYiActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HuiYiActivity"); // 保证 onPageEnd 在onPause
													// 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_kecheng);
		InjectUtils.inject(this);
		type = getIntent().getStringExtra(HomeActivity.TYPE_KEY);
		type_class = getIntent().getStringExtra(HuiYiHomeActivity.DEPARTMENT_KEY);
		// The department string comes from the DEPARTMENT_KEY extra set by HuiYiHomeActivity.
		// getStringExtra yields null when it is missing.
		currenTid = getTidByString(type_class);
		contain = (RadioGroupContain) findViewById(R.id.radio_contain);
		List<String> mlist = new ArrayList<String>();
		// name is a field initializer, so it is already filled when onCreate runs even though it
		// is declared below. Its six labels follow the same order as the HuiYiHomeActivity grid
		// tiles.
		for (String str : name) {
			mlist.add(str);
		}
		contain.init(this, mlist);
		initView();
		initData();
		registerLintener();
	}

	private String[] name = { "肿瘤", "心血管", "眼科", "消化", "内分泌", "更多" };
	private int currenTid;

	private void initView() {
		// The constant is on the left, so a null type gives false instead of throwing.
		if (HomeActivity.TYPE_MEETING.equalsIgnoreCase(type)) {
			mTitle.getTitle().setText("会议");
			rg_select.setVisibility(View.VISIBLE);
			rg_select.check(R.id.rb_1);
		}
		
	}

	private void registerLintener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the list's adapter, and its runtime class picks the target
				// screen in goToAct.
				goToAct(parent.getAdapter().getItem(position));
			}

		});
	}

	private void initData() {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Opens the meeting detail without a KEY_DATA extra.
		Intent intent = new Intent(context, HuiYiDetailsActivity.class);
		startActivity(intent);

	}

	/**
	 * 根据数据类型跳转到对应的详情页面
	 */
	private void goToAct(Object obj) {
		Intent i = new Intent();
		// The cast throws ClassCastException if the item is not Serializable. If obj matches none
		// of the five types, no target class is set on the intent. Receivers read the item back
		// via KEY_DATA; HuiYiDetailsActivity casts it to Meeting.
		i.putExtra(KEY_DATA, (Serializable) obj);				
		if (obj instanceof Expert) {
			i.setClass(this, ZhuanJiaDetailsActivity.class);
		} else if (obj instanceof Hospital) {
			i.setClass(this, YiYuanDetailsActivity.class);
		} else if (obj instanceof Course) {
			i.setClass(this, KeChengDetailsActivity.class);
		} else if (obj instanceof Guid) {
			i.setClass(this, ZhiNanYuGongShiDetailsActivity.class);
		} else if (obj instanceof Meeting) {
			i.setClass(this, HuiYiDetailsActivity.class);
		}
		startActivity(i);
	}
}
