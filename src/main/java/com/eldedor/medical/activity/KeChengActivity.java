/*
 * Shows a filtered, letter-grouped list of courses, experts, hospitals, guides or meetings,
 * depending on the "HomeActivity" intent extra ("course", "meeting" or "guide"). Category radio
 * groups, a three-page ViewPager and pull-to-refresh all lead back to initHttpData. initHttpData
 * picks a search request from the current mode and the shared selection fields currenTid,
 * currentType and currentChoose. Each request's onPost stores the returned session ID in
 * JxApplication.preferences for the next call, then hands the result list to initListView.
 * initListView sorts the list, clears repeated index letters and builds a SimpleArrayAdapter for
 * the first element's type. Tapping a row opens a detail activity chosen by the item's class.
 */
package com.eldedor.medical.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.fragment.KeChengFragment;
import com.eldedor.medical.fragment.YiYuanFragment;
import com.eldedor.medical.fragment.ZhuanJiaFragment;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseBean;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.Expert;
import com.eldedor.medical.lsh.Guid;
import com.eldedor.medical.lsh.Hospital;
import com.eldedor.medical.lsh.Meeting;
import com.eldedor.medical.lsh.Post5_7;
import com.eldedor.medical.lsh.Post6_1;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.views.BottomRadioGroupContain;
import com.eldedor.medical.views.RadioGroupContain;
import com.eldedor.medical.views.sidebar.SideBar;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the click listener for the bottom tab layouts and for the share, praise and star
 * views inside course rows.
 */
public class KeChengActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Extra key under which goToAct puts the tapped list item.
	 */
	public static final String KEY_DATA = "data";
	/**
	 * Top category radio group; its checked button's tag is used as an index into cList, or into
	 * the guide labels.
	 */
	private RadioGroupContain contain;
	@Inject(R.id.mPullRefreshView)
	AbPullToRefreshView mAbPullToRefreshView;
	@Inject(R.id.mListView)
	private ListView mListView;
	/**
	 * Rebuilt by each successful initListView. It is set to null when a result is empty, and the
	 * meeting error path only refreshes it when it is non-null.
	 */
	private SimpleArrayAdapter<? extends BaseBean> adapter;
	@Inject(R.id.vipager)
	private ViewPager mViewPager;
	@Inject(R.id.ll_personalcenter)
	private LinearLayout mLinearLayoutPersonalCenter;
	private FragmentPagerAdapter mAdapter;
	private List<Fragment> mDatas;
	@Inject(R.id.tv_personalcenter)
	private TextView mTextViewPersonalCenter;
	@Inject(R.id.iv_personalcenter)
	private ImageView mImageViewPersonalCenter;
	@Inject(R.id.ll_message)
	private LinearLayout mLinearLayoutMessage;
	@Inject(R.id.tv_message)
	private TextView mTextViewMessage;
	@Inject(R.id.iv_message)
	private ImageView mImageViewMessage;
	@Inject(R.id.ll_more)
	private LinearLayout mLinearLayoutMore;
	@Inject(R.id.tv_more)
	private TextView mTextViewMore;
	@Inject(R.id.iv_more)
	private ImageView mImageViewMore;
	@Inject(R.id.sidrbar)
	private SideBar sidebar;
	@Inject(R.id.rl_bottom)
	private RelativeLayout rootButtom;
	@Inject(R.id.rg_select)
	RadioGroup rg_select;
	/**
	 * Sent as _tid in every list request. It starts from getTidByString, is overwritten in
	 * initView and changes whenever the top group selection changes.
	 */
	private int currenTid; // 父类型ID
	/**
	 * Sent only by meeting requests. initView replaces the default 1 with the first
	 * classification's id, and the bottom group's listener updates it.
	 */
	private int currentType = 1;
	/**
	 * Set to 1, 2 or 3 from ViewPager pages 0, 1 and 2. Only initCourse reads it, to choose among
	 * the course, expert and hospital searches.
	 */
	private int currentChoose = 1;
	/**
	 * Mode string from the intent. It must be non-null, because initView and registerLintener call
	 * methods on it directly.
	 */
	private String type;
	private String type_class;
	private String hyId;
	/**
	 * Fixed top-group labels used only in guide mode; a tag of 0 selects the first label.
	 */
	private String[] name = { "肿瘤", "心血管", "眼科", "消化", "内分泌", "更多" };

	/**
	 * Meeting classifications taken from KeChengHomeActivity.kActivity, indexed by the bottom
	 * group's button tags.
	 */
	private List<CommBean> classifyList;
	private BottomRadioGroupContain hyTypeContain;
	private String hyTitle;
	/**
	 * Categories for course and meeting modes, read from the static KeChengHomeActivity.kActivity,
	 * which must already be set when this activity is created.
	 */
	private List<CommBean> cList;
	// 来自http请求工具类
	private AbHttpUtil mAbHttpUtil = null;

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart here is paired with onPageEnd in onPause, so the page is counted only while
		// it is in the foreground.
		MobclickAgent.onPageStart("KeChengActivity"); //统计页面
		MobclickAgent.onResume(this);		 //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("KeChengActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * Page size passed to initHttpData. initGuide and initMeet send it, while initCourse ignores
	 * it.
	 */
	private int pagesize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_kecheng);

		// Binds the @Inject fields, so it must run before anything below touches mListView,
		// mViewPager or the pull-to-refresh view.
		InjectUtils.inject(this);

		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// The timeout set here is on the shared AbHttpUtil instance returned by getInstance.
		mAbHttpUtil.setTimeout(10000);

		type = getIntent().getStringExtra("HomeActivity");
		type_class = getIntent().getStringExtra("department");

		// Only an initial value: initView overwrites currenTid in every mode, but the meeting and
		// guide branches first use it to pick which button to check.
		currenTid = getTidByString(type_class);

		contain = (RadioGroupContain) findViewById(R.id.radio_contain);
		hyTypeContain = (BottomRadioGroupContain) findViewById(R.id.bottom_radio_contain);

		// initView runs before registerLintener, so the setChecked calls it makes do not fire the
		// group listeners and do not start an extra request.
		initView();

		// 设置事件监听
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		// The header callback reloads from page 0. The footer callback only ends its own spinner.
		mAbPullToRefreshView.setOnFooterLoadListener(this);

		// 设置进度条的样式
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		// initData issues the first request, after initView has set currenTid and currentType.
		initData();

		// Listeners are attached last, so the selections made while building the views stay
		// silent.
		registerLintener();
	}

	private void initView() {
		// Each mode fills the top group, sets the title and chooses the initial currenTid. Only
		// course mode keeps the bottom bar, as the check after the branches shows.
		if (type.equalsIgnoreCase("course")) {
			cList = KeChengHomeActivity.kActivity.getKeChengType();
			List<String> mlist = new ArrayList<String>();
			for (Iterator<CommBean> iterator = cList.iterator(); iterator.hasNext();) {
				CommBean cBean = iterator.next();
				// Labels are cut to at most 4 characters, so a 6-character name shows its first 4.
				String str= cBean.getName().length()>4?cBean.getName().substring(0, 4):cBean.getName();
				mlist.add(str);
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("课程");
			sidebar.setVisibility(View.VISIBLE);
			// The first category's id becomes the filter, so cList must be non-empty and its ids
			// numeric, or parseInt throws.
			currenTid = Integer.parseInt(cList.get(0).getId());
		} else if (type.equalsIgnoreCase("meeting")) {
			cList = KeChengHomeActivity.kActivity.getKeChengType();
			List<String> mlist = new ArrayList<String>();
			for (Iterator<CommBean> iterator = cList.iterator(); iterator.hasNext();) {
				CommBean cBean = iterator.next();
				String str= cBean.getName().length()>4?cBean.getName().substring(0, 4):cBean.getName();
				mlist.add(str);
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("会议");
			// Checks the button at index currenTid - 25, using the value from getTidByString,
			// before currenTid is replaced by the first category id below.
			contain.getIndex(currenTid - 25).setChecked(true);
			initClassily();
			currenTid = Integer.parseInt(cList.get(0).getId());
			// initClassily must have run first, because it fills classifyList.
			currentType = Integer.parseInt(classifyList.get(0).getId());
		} else if (type.equalsIgnoreCase("guide")) {
			List<String> mlist = new ArrayList<String>();
			for (String str : name) {
				mlist.add(str);
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("指南");
			contain.getIndex(currenTid - 25).setChecked(true);
			// Guide mode always starts with tid 94, whatever button was checked above.
			currenTid = 94;
		}
		// The comparison here is exact, unlike the case-insensitive branches above, so only the
		// exact string "course" keeps the bottom layout visible.
		if (!type.equals("course"))
			rootButtom.setVisibility(View.GONE);
	}

	/**
	 * Fills the bottom meeting-type group from the home activity's classification list, shows it,
	 * and checks the button at currenTid - 25.
	 */
	private void initClassily() {
		classifyList = KeChengHomeActivity.kActivity.getClassifyType();
		List<String> mClasslist = new ArrayList<String>();
		for (Iterator<CommBean> iterator = classifyList.iterator(); iterator.hasNext();) {
			CommBean cBean = iterator.next();
			String str =cBean.getName().length()>4?cBean.getName().substring(0, 4):cBean.getName();
			mClasslist.add(str);
		}
		hyTypeContain.setVisibility(View.VISIBLE);
		hyTypeContain.init(this, mClasslist);
		hyTypeContain.getIndex(currenTid - 25).setChecked(true);
	}

	/**
	 * 数据
	 */
	private void initData() {
		// Three fragments whose positions 0, 1 and 2 map to currentChoose 1, 2 and 3 in
		// onPageSelected.
		mDatas = new ArrayList<Fragment>();
		KeChengFragment tab01 = new KeChengFragment();
		ZhuanJiaFragment tab02 = new ZhuanJiaFragment();
		YiYuanFragment tab03 = new YiYuanFragment();
		mDatas.add(tab01);
		mDatas.add(tab02);
		mDatas.add(tab03);

		// Returns the pre-built fragments, so the pager always shows these three instances in list
		// order.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public Fragment getItem(int arg0) {
				return mDatas.get(arg0);
			}
		};

		mViewPager.setAdapter(mAdapter);

		// First load uses page 0. The selection fields already hold the values set by initView.
		initHttpData(0, pagesize);
	}

	private void registerLintener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the ListView's own adapter to get the row object, then routes it by class
				// in goToAct.
				Adapter adapter = parent.getAdapter();
				Object item = adapter.getItem(position);
				goToAct(item);
			}
		});
		// Page changes reload the list through onPageSelected. Tapping a tab layout drives the
		// pager, which reaches the same callback.
		mViewPager.setOnPageChangeListener(this);
		mLinearLayoutPersonalCenter.setOnClickListener(this);
		mLinearLayoutMessage.setOnClickListener(this);
		mLinearLayoutMore.setOnClickListener(this);

		// Every mode gets the top-group listener. Only meeting mode also listens to the bottom
		// group, which is the only mode where initClassily showed it.
		if (type.equalsIgnoreCase("course")) {
			initTopId();
		} else if (type.equalsIgnoreCase("meeting")) {
			initTopId();
			initBottomId();
		} else {
			initTopId();
		}
	}

	private void initTopId() {
		contain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Shows the raw checked view id as a toast on every selection.
				PromptManager.showToast(KeChengActivity.this, checkedId + "");
				if (type.equalsIgnoreCase("course")) {
					// The button's tag is its index in cList, and that entry's id becomes the new
					// filter.
					currenTid = Integer.parseInt(cList.get(Integer.valueOf(group.findViewById(checkedId).getTag().toString())).getId());
				} else if (type.equalsIgnoreCase("meeting")) {
					currenTid = Integer.parseInt(cList.get(Integer.valueOf(group.findViewById(checkedId).getTag().toString())).getId());
					Log.d("KeChengActivity", "currenTid:" + currenTid);
				} else if (type.equalsIgnoreCase("guide")) {
					// Guide mode maps the tag index to a tid: index 0 gives 94, and any other
					// index k gives k + 80, so index 2 gives 82.
					if (Integer.valueOf(group.findViewById(checkedId).getTag().toString()) == 0) {
						currenTid = Integer.valueOf(group.findViewById(checkedId).getTag().toString()) + 94;
					} else {
						currenTid = Integer.valueOf(group.findViewById(checkedId).getTag().toString()) + 80;
					}
				}
				// Any top selection reloads from page 0 in the current mode.
				initHttpData(0, pagesize);
			}
		});
	}

	private void initBottomId() {
		hyTypeContain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Toast.makeText(KeChengActivity.this, String.valueOf(checkedId), Toast.LENGTH_SHORT).show();
				// The tag indexes classifyList, and the chosen id becomes the meeting type. Only
				// the meeting request is reissued, with page 1.
				currentType = Integer.parseInt(classifyList.get(Integer.valueOf(group.findViewById(checkedId).getTag().toString())).getId());
				Log.d("KeChengActivity", "currentType:" + currentType);
				initMeet(1, pagesize);
			}
		});
	}

	/**
	 * Exact, case-sensitive dispatch on the mode string. Any other value sends no request and
	 * leaves the list unchanged.
	 */
	public void initHttpData(int page, int pagesize) {
		if (type.equals("course")) {
			initCourse(page, pagesize);
		}

		if (type.equals("guide")) {
			initGuide(page, pagesize);
		}
		if (type.equals("meeting")) {
			initMeet(page, pagesize);
		}
	}

	/**
	 * Searches meetings filtered by currenTid and currentType. The session ID is read from shared
	 * preferences just before the call.
	 */
	private void initMeet(int page, int pagesize) {
		final Post6_1 post = new Post6_1();
		post.set_tid(currenTid);
		post.setType(currentType);// 会议类型
		post.setPage(page);
		post.setSize(pagesize);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<SearchResult<Meeting>>>() {
		}.getType();
		AsyTask<BaseResult<SearchResult<Meeting>>> asy = new AsyTask<BaseResult<SearchResult<Meeting>>>(KeChengActivity.this, "http://cms.api.example/api.php/common/meeting/search", type, true) {
			@Override
			protected void onPost(BaseResult<SearchResult<Meeting>> result) {
				// The refresh header is closed before the result is checked, so a pull ends on
				// both error and success.
				mAbPullToRefreshView.onHeaderRefreshFinish();
				// A non-null exception means the call failed. The old list is hidden instead of
				// cleared.
				if (result.getSimpleException() != null) {
					PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					mListView.setVisibility(View.GONE);
				} else {
					AbDialogUtil.removeDialog(KeChengActivity.this);
					// Each successful response carries a session ID that replaces the stored one,
					// so later requests send the newest value.
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					mListView.setVisibility(View.VISIBLE);
					// Meeting results go to the adapter unsorted, because the comparator in
					// initListView returns 0 for Meeting objects.
					initListView(result.getData().getRs());
				}
			}
		};
		asy.execute(params);
	}

	/**
	 * Fetches the dict tree entry with id 79. A non-empty returned id is stored in hyId and
	 * triggers a first meeting load.
	 */
	private void GuideType() {
		final Post6_1 post = new Post6_1();
		post.setId(79);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<CommBean>>() {
		}.getType();
		AsyTask<BaseResult<CommBean>> asy = new AsyTask<BaseResult<CommBean>>(KeChengActivity.this, "http://cms.api.example/api.php/common/dict/tree", type, true) {
			@Override
			protected void onPost(BaseResult<CommBean> result) {
				Log.d("KeChengActivity", "result:" + result);
				if (result.getSimpleException() != null) {
					PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(KeChengActivity.this);
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					hyId = result.getData().getId();
					if (!TextUtils.isEmpty(hyId)) {
						initMeet(0, pagesize);
					}
				}
			}
		};
		asy.execute(params);
	}

	/**
	 * Searches guides by currenTid with the given page and size, and on success rebuilds the list
	 * with the returned rows.
	 */
	private void initGuide(int page, int pagesize) {
		final Post6_1 post = new Post6_1();
		post.set_tid(currenTid);
		post.setPage(page);
		post.setSize(pagesize);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<SearchResult<Guid>>>() {
		}.getType();
		AsyTask<BaseResult<SearchResult<Guid>>> asy = new AsyTask<BaseResult<SearchResult<Guid>>>(KeChengActivity.this, "http://cms.api.example/api.php/common/guide/search", type, true) {
			@Override
			protected void onPost(BaseResult<SearchResult<Guid>> result) {
				mAbPullToRefreshView.onHeaderRefreshFinish();
				if (result.getSimpleException() != null) {
					PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(KeChengActivity.this);
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					initListView(result.getData().getRs());
				}
			}
		};
		asy.execute(params);
	}

	/**
	 * Chooses one of three searches from currentChoose, that is, from the ViewPager page. Each
	 * branch sets its own page and size, so the arguments do not affect the request.
	 */
	private void initCourse(int page, int pagesize) {
		final Post6_1 post = new Post6_1();
		Map<String, Object> params = post.toMap(post);
		// Page 0 of the pager: courses, page 0, 100 per request.
		if (currentChoose == 1) {
			post.set_tid(currenTid);
			post.setPage(0);
			post.setSize(100);
			post.setOrderby(0);
			post.setUsertype(1);
			post.setSessionID(JxApplication.preferences.getString("SessionID"));
			params = post.toMap(post);
			Type type = new TypeToken<BaseResult<SearchResult<Course>>>() {
			}.getType();
			AsyTask<BaseResult<SearchResult<Course>>> asy = new AsyTask<BaseResult<SearchResult<Course>>>(KeChengActivity.this, "http://cms.api.example/api.php/common/course/search", type, true) {
				@Override
				protected void onPost(BaseResult<SearchResult<Course>> result) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					if (result.getSimpleException() != null) {
						PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
					} else {
						AbDialogUtil.removeDialog(KeChengActivity.this);
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						initListView(result.getData().getRs());
					}
				}
			};
			asy.execute(params);
		}
		// Page 1 of the pager: experts that have courses, page 1, 10 per request.
		if (currentChoose == 2) {
			post.set_tid(currenTid);
			post.setHas_course("1");
			post.setPage(1);
			post.setSize(10);
			post.setOrderby(0);
			post.setUsertype(1);
			post.setSessionID(JxApplication.preferences.getString("SessionID"));
			params = post.toMap(post);
			Type type = new TypeToken<BaseResult<SearchResult<Expert>>>() {
			}.getType();
			AsyTask<BaseResult<SearchResult<Expert>>> asy = new AsyTask<BaseResult<SearchResult<Expert>>>(KeChengActivity.this, "http://cms.api.example/api.php/common/expert/search", type, true) {
				@Override
				protected void onPost(BaseResult<SearchResult<Expert>> result) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					if (result.getSimpleException() != null) {
						PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
					} else {
						AbDialogUtil.removeDialog(KeChengActivity.this);
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						initListView(result.getData().getRs());
					}
				}
			};
			asy.execute(params);
		}

		// Page 2 of the pager: hospitals that have courses, page 0, 100 per request.
		if (currentChoose == 3) {
			post.set_tid(currenTid);
			post.setHas_course("1");
			post.setPage(0);
			post.setSize(100);
			post.setSessionID(JxApplication.preferences.getString("SessionID"));
			params = post.toMap(post);
			Type type = new TypeToken<BaseResult<SearchResult<Hospital>>>() {
			}.getType();
			AsyTask<BaseResult<SearchResult<Hospital>>> asy = new AsyTask<BaseResult<SearchResult<Hospital>>>(KeChengActivity.this, "http://cms.api.example/api.php/common/hospital/search", type, true) {
				@Override
				protected void onPost(BaseResult<SearchResult<Hospital>> result) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					if (result.getSimpleException() != null) {
						PromptManager.showToast(KeChengActivity.this, result.getSimpleException().getMessage());
					} else {
						// Only this branch checks the response code. Code 0 shows the rows, while
						// any other code still saves the session ID and shows the server's text.
						if (result.getCode() == 0) {
							AbDialogUtil.removeDialog(KeChengActivity.this);
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
							initListView(result.getData().getRs());
						} else {
							AbDialogUtil.removeDialog(KeChengActivity.this);
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
							PromptManager.showToast(KeChengActivity.this, result.getText());
						}
					}
				}
			};
			asy.execute(params);
		}
	}

	/**
	 * Sorts the rows, clears repeated index letters, then builds an adapter chosen from the class
	 * of the first row. All rows are expected to share one class.
	 */
	@SuppressLint("DefaultLocale")
	private void initListView(List rs) {
		// Expert, Course and Hospital rows compare by sortchar ignoring case, so each sortchar
		// must be non-null. Guide and Meeting rows compare as equal, and since Collections.sort is
		// stable they keep their server order.
		Collections.sort(rs, new Comparator<Object>() {
			@SuppressLint("DefaultLocale")
			@Override
			public int compare(Object lhs, Object rhs) {
				String str1;
				String str2;
				int res = 0;
				// The right side is cast to the left side's class, so a list mixing classes would
				// throw ClassCastException.
				if (lhs instanceof Expert) {
					Expert left = (Expert) lhs;
					Expert right = (Expert) rhs;
					str1 = left.getSortchar();
					str2 = right.getSortchar();
					res = str1.compareToIgnoreCase(str2);
				}
				if (lhs instanceof Course) {
					Course left = (Course) lhs;
					Course right = (Course) rhs;
					str1 = left.getSortchar();
					str2 = right.getSortchar();
					res = str1.compareToIgnoreCase(str2);
				}
				if (lhs instanceof Hospital) {
					Hospital left = (Hospital) lhs;
					Hospital right = (Hospital) rhs;
					str1 = left.getSortchar();
					str2 = right.getSortchar();
					res = str1.compareToIgnoreCase(str2);
				}
				return res;
			}
		});

		// 当值相同时，不显示字母
		for (int i = 0; i < rs.size() - 1; i++) {
			// Compares each row with the row after it and blanks the later letter when the two
			// match ignoring case, so letters A, a, B become A, empty, B. Only the first of such a
			// pair keeps its catalog header.
			Object lhs = rs.get(i);
			Object rhs = rs.get(i + 1);
			String str1;
			String str2;
			if (lhs instanceof Expert) {
				Expert left = (Expert) lhs;
				Expert right = (Expert) rhs;
				str1 = left.getSortchar();
				str2 = right.getSortchar();
				if (str1.equalsIgnoreCase(str2)) {
					right.setSortchar("");
				}

			}
			if (lhs instanceof Course) {
				Course left = (Course) lhs;
				Course right = (Course) rhs;
				str1 = left.getSortchar();
				str2 = right.getSortchar();
				if (str1.equalsIgnoreCase(str2)) {
					right.setSortchar("");
				}

			}
			if (lhs instanceof Hospital) {
				Hospital left = (Hospital) lhs;
				Hospital right = (Hospital) rhs;
				str1 = left.getSortchar();
				str2 = right.getSortchar();
				if (str1.equalsIgnoreCase(str2)) {
					right.setSortchar("");
				}
			}
		}

		// An empty result drops both the adapter and the list contents.
		if (rs == null || rs.size() == 0) {
			adapter = null;
			mListView.setAdapter(null);
			return;
		}
		// The key arrays name the fields of the row class to read, and each key feeds the view id
		// at the same position.
		if (rs.get(0) instanceof Expert) {
			adapter = new SimpleArrayAdapter<Expert>(KeChengActivity.this, rs, R.layout.listitem_zhuanjia,
					new String[] { "picUrl", "name", "hospitalName", "content", "title", "sector", "sortchar" },
					new int[] { R.id.iv, R.id.title, R.id.tv_hospitalname, R.id.tv_describe, R.id.tv_zhiwei, R.id.tv_keshi, R.id.catalog }, mListView);
		} else {
			if (rs.get(0) instanceof Hospital) {
				adapter = new SimpleArrayAdapter<Hospital>(KeChengActivity.this, rs, R.layout.listitem_yiyuan,
						new String[] { "picUrl", "name", "introduction", "sortchar" }, new int[] { R.id.iv, R.id.title, R.id.tv_describe, R.id.catalog },
						mListView);
			} else {
				if (rs.get(0) instanceof Course) {
					adapter = new SimpleArrayAdapter<Course>(KeChengActivity.this, rs, R.layout.listitem_kecheng, new String[] { "picUrl", "title", "introduction",
							"shareNum", "zanNum", "vnum", "price", "sortchar" }, new int[] { R.id.iv, R.id.title, R.id.tv_describe, R.id.tv_share,
							R.id.tv_praise, R.id.tv_star, R.id.price, R.id.catalog }, mListView);
					// Only course rows route their child clicks (share, praise, star) to this
					// activity's onClick.
					adapter.setChildViewClickListener(this);
				} else {
					if (rs.get(0) instanceof Guid) {
						adapter = new SimpleArrayAdapter<Guid>(KeChengActivity.this, rs, R.layout.listitem_zhinanyugongshii, new String[] { "picUrl", "name",
								"content", "price" }, new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe, R.id.tv_price }, mListView);
					} else {
						if (rs.get(0) instanceof Meeting) {
							adapter = new SimpleArrayAdapter<Meeting>(KeChengActivity.this, rs, R.layout.listitem_huiyi, new String[] { "picUrl", "title",
									"content" }, new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe }, mListView);
						}
					}
				}
			}
		}
		// Handles only the catalog letter view: an empty sortchar hides the header, and a
		// non-empty one is shown as text.
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {

			@Override
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				int id = view.getId();
				if (id == R.id.catalog) {
					if (data instanceof Expert) {
						Expert e = (Expert) data;
						setValue(e.getSortchar(), view);
					}
					if (data instanceof Course) {
						Course e = (Course) data;
						setValue(e.getSortchar(), view);
					}
					if (data instanceof Hospital) {
						Hospital e = (Hospital) data;
						setValue(e.getSortchar(), view);
					}
				}

				// The binder returns false for every view, and the value returned by setValue is
				// discarded.
				return false;
			}

			private boolean setValue(String str, View view) {
				if (TextUtils.isEmpty(str)) {
					view.setVisibility(View.GONE);
				} else {
					((TextView) view).setText(str);
					view.setVisibility(View.VISIBLE);
				}

				return true;
			}
		});
		mListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Tab layouts only move the pager, and onPageSelected then reloads the list. The row-child
		// cases expect a Course in the view's tag.
		switch (v.getId()) {
		case R.id.ll_personalcenter:
			mViewPager.setCurrentItem(0, true);
			break;
		case R.id.ll_message:
			mViewPager.setCurrentItem(1, true);
			break;
		case R.id.ll_more:
			mViewPager.setCurrentItem(2, true);
			break;
		case R.id.tv_share:
			// The tag holds the Course for this row, and the instanceof check skips anything else.
			Object obj = v.getTag();
			if (obj instanceof Course) {
				Course course = (Course) obj;
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");

				// 添加分享内容标题
				String str = course.getTitle();

				// 添加分享文本内容
				String contents = TextUtils.isEmpty(course.getPdfUrl()) ? course.getVideoUrl()
						: (TextUtils.isEmpty(course.getVideoUrl()) ? course.getPdfUrl()
						: course.getPdfUrl() + "\n" + course.getVideoUrl());

				// 添加分享内容
				share.putExtra(Intent.EXTRA_TEXT, contents);
				// The share text is the PDF URL, the video URL, or both joined by a newline when
				// both are set; if both are empty, the text is whichever empty value TextUtils
				// saw. The title becomes the subject only when it is non-null.
				if (str != null) {
					share.putExtra(Intent.EXTRA_SUBJECT, str);
				}
				startActivity(Intent.createChooser(share, "分享一下"));
			}
			break;
		// Praise and star send the course's id with type 4. The id must be numeric, or
		// Integer.valueOf throws NumberFormatException.
		case R.id.tv_praise:
			PromptManager.showToast(this, "点赞");
			obj = v.getTag();
			if (obj instanceof Course) {
				Course course = (Course) obj;
				zan(4, Integer.valueOf(course.get_id()));
			}
			break;
		case R.id.tv_star:
			obj = v.getTag();
			if (obj instanceof Course) {
				Course course = (Course) obj;
				favorite(4, Integer.valueOf(course.get_id()));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Posts a praise for the given type and id. The response is used only to close the dialog and
	 * store the new session ID, and a failure is not reported.
	 */
	private void zan(int typeC, int id) {
		final Post5_7 post = new Post5_7();
		post.setType(typeC);// 课程是4
		post.setId(id);// Type类型下的ID
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		post.toMap(post);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<Object>>() {
		}.getType();
		AsyTask<BaseResult<Object>> asy = new AsyTask<BaseResult<Object>>(KeChengActivity.this, "http://cms.api.example/api.php/user/user/zan", type, true) {
			@Override
			protected void onPost(BaseResult<Object> result) {
				AbDialogUtil.removeDialog(KeChengActivity.this);
				JxApplication.preferences.saveString("SessionID", result.getSessionID());
			}
		};
		asy.execute(params);
	}

	/**
	 * Posts a favorite in the same way as zan. Only the session ID is taken from the reply.
	 */
	private void favorite(int typeC, int id) {
		final Post5_7 post = new Post5_7();
		post.setType(typeC);// 课程是4
		post.setId(id);// Type类型下的ID
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		post.toMap(post);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<Object>>() {
		}.getType();
		AsyTask<BaseResult<Object>> asy = new AsyTask<BaseResult<Object>>(KeChengActivity.this, "http://cms.api.example/api.php/user/user/favorite", type, true) {
			@Override
			protected void onPost(BaseResult<Object> result) {
				AbDialogUtil.removeDialog(KeChengActivity.this);
				JxApplication.preferences.saveString("SessionID", result.getSessionID());
			}
		};
		asy.execute(params);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Resets every tab to gray, highlights the selected one in blue, maps the page position to
	 * currentChoose, and reloads from page 0.
	 */
	@Override
	public void onPageSelected(int position) {
		resetTextView();
		switch (position) {
		case 0:
			currentChoose = 1;
			mTextViewPersonalCenter.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewPersonalCenter.setImageResource(R.drawable.kecheng_light);
			break;
		case 1:
			currentChoose = 2;
			mTextViewMessage.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewMessage.setImageResource(R.drawable.zhuanjia_light);
			break;
		case 2:
			currentChoose = 3;
			mTextViewMore.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewMore.setImageResource(R.drawable.yiyuan_light);
			break;
		default:
			break;
		}
		// Reloads in every mode, though only course mode reads currentChoose, so guide and meeting
		// simply repeat their last request.
		initHttpData(0, pagesize);
	}

	/**
	 * 重置颜色
	 */
	private void resetTextView() {
		// Gray text and the gray icons for all three tabs; onPageSelected then recolors one of
		// them.
		mTextViewPersonalCenter.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewPersonalCenter.setImageResource(R.drawable.kecheng_gray);
		mTextViewMessage.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewMessage.setImageResource(R.drawable.zhuanjia_gray);
		mTextViewMore.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewMore.setImageResource(R.drawable.yiyuan_gray);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Passes the tapped row under KEY_DATA and picks the detail screen from its class. The cast
	 * requires the row to be Serializable.
	 */
	private void goToAct(Object obj) {
		Intent i = new Intent();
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

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Closes the footer spinner at once; no further page is requested.
		mAbPullToRefreshView.onFooterLoadFinish();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Reloads from page 0 with the current selections. Each list request's onPost closes the
		// header spinner.
		initHttpData(0, pagesize);
	}

}
