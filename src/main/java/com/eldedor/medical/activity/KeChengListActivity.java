/*
 * Shows a paged list of courses, experts, hospitals, meetings or guides fetched from a web API,
 * picked by the "HomeActivity" intent extra ("course", "meeting" or "guide"). onCreate reads the
 * extras, builds a top category radio group (and, for meetings, a bottom classification group), a
 * three-page ViewPager and a loading dialog whose onLoad starts the first fetch. Each fetch goes
 * through an AbTask item: getList calls loadCurrentList, which fills the shared couList, and
 * update copies couList into nowList and rebuilds the adapter through initListView. currentChoose
 * picks the endpoint and result type, while currenTid and currentType carry the selected category.
 * initListView also builds letterMap, which the side bar uses to jump to a letter.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
import com.eldedor.medical.lsh.NetHelper;
import com.eldedor.medical.lsh.Post5_7;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.tools.AbTask;
import com.eldedor.medical.tools.AbTaskItem;
import com.eldedor.medical.tools.AbTaskListListener;
import com.eldedor.medical.tools.AbDialogFragment;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLoadDialogFragment;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.utils.AbToastUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is only the element type of couList and nowList; server results are cast into it unchecked, so
 * those lists can hold Course, Expert, Hospital, Meeting or Guid objects.
 */
public class KeChengListActivity<T> extends BaseActivity implements ViewPager.OnPageChangeListener,
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener,SideBar.OnTouchingLetterChangedListener {
	
	/**
	 * Extra key under which goToAct passes the tapped list item to the detail screen.
	 */
	public static final String KEY_DATA = "data";
	
	/**
	 * Value of the "HomeActivity" extra; it must be non-null, since equalsIgnoreCase and equals
	 * are called on it directly in initView, registerLintener, initTopId and initHttpData.
	 */
	private String type ;
	
	/**
	 * Value of the "department" extra, turned into the first currenTid in onCreate before initView
	 * may overwrite it.
	 */
	private String type_class;
	
	// 当前页
	private int currentPage = 1;
	// 每页显示条数
	private int pageSize = 10;
	
	/**
	 * Rebuilt on every non-empty initListView call; stays null until the first result with at
	 * least one item.
	 */
	private SimpleArrayAdapter<?extends BaseBean> adapter;
	
	/**
	 * Category id sent as "_tid" in every list request; changed by the top radio group and by
	 * initView.
	 */
	private int currenTid;
	
	/**
	 * Category beans behind the top radio group; a checked button's tag is read as an index into
	 * this list.
	 */
	private List<CommBean> cList;

	/**
	 * Hidden in initView unless type equals "course" exactly (case-sensitive there, unlike the
	 * other checks).
	 */
	@Inject(R.id.rl_bottom)
	private RelativeLayout rootButtom;//底部布局
	
	// RadioButton
	@Inject(R.id.rg_select)
	RadioGroup rg_select;

	/**
	 * Header pull calls refreshTask (page 1); footer pull calls loadMoreTask (next page).
	 */
	@Inject(R.id.mPullRefreshView)
	AbPullToRefreshView mAbPullToRefreshView;

	// 加载应用的进度条
	private AbLoadDialogFragment mDialogFragment = null;

	// Vipager
	@Inject(R.id.vipager)
	private ViewPager mViewPager;

	/**
	 * Returns the same three fragment instances from mDatas on each getItem call.
	 */
	private FragmentPagerAdapter mAdapter;
	/**
	 * Page order is fixed: index 0, 1 and 2 map to currentChoose 1, 2 and 3 in onPageSelected.
	 */
	private List<Fragment> mDatas;

	// 下面几个LineairLayout
	@Inject(R.id.ll_personalcenter)
	private LinearLayout mLinearLayoutPersonalCenter;
	@Inject(R.id.ll_message)
	private LinearLayout mLinearLayoutMessage;
	@Inject(R.id.ll_more)
	private LinearLayout mLinearLayoutMore;
	
	/**
	 * Top category radio group; each button's tag holds its position, used by initTopId.
	 */
	private RadioGroupContain contain;
	
	/**
	 * Bottom classification group, made visible and filled only for meetings by initClassily.
	 */
	private BottomRadioGroupContain hyTypeContain;
	
	/**
	 * Fixed guide tab labels; in initTopId tag 0 maps to tid 94 and tag n > 0 maps to tid n + 80.
	 */
	private String[] name = new String[]{"肿瘤","心血管","眼科","消化","内分泌","更多",};

	// 下面几个imageView
	@Inject(R.id.iv_personalcenter)
	private ImageView mImageViewPersonalCenter;
	@Inject(R.id.iv_message)
	private ImageView mImageViewMessage;
	@Inject(R.id.iv_more)
	private ImageView mImageViewMore;

	/**
	 * Meeting classification id, sent as "type" only when currentChoose is 4.
	 */
	private int currentType = 1;
	
	/**
	 * Selects the list kind: 1 course, 2 expert, 3 hospital, 4 meeting, 5 guide; loadCurrentList
	 * branches on it.
	 */
	private int currentChoose = 1;

	// 下面几个TextView
	@Inject(R.id.tv_personalcenter)
	private TextView mTextViewPersonalCenter;
	@Inject(R.id.tv_message)
	private TextView mTextViewMessage;
	@Inject(R.id.tv_more)
	private TextView mTextViewMore;
	
	@Inject(R.id.mListView)
	private ListView mListView;

	

	/** 首次进入加载的数据 **/
	List<T> couList = new ArrayList<T>();

	/**
	 * The list actually shown: a refresh clears it and refills it from couList, a load-more
	 * appends couList to it.
	 */
	List<T> nowList = new ArrayList<T>();

	// 侧边栏
	@Inject(R.id.sidrbar)
	private SideBar sidebar;
	/**
	 * KEY:字母 VALUE:字母对于列表位置
	 * */
	private Map<String, Integer> letterMap;
	
	/**
	 * Meeting classifications behind the bottom radio group, indexed by the checked button's tag.
	 */
	private List<CommBean> classifyList;

	/**
	 * Passed to the meeting detail screen: 3 when the chosen classification is "现场报道" or "会议预告",
	 * else 0.
	 */
	private int hybottomType;

	/**
	 * Analytics page start and resume, paired with the end and pause calls in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("KeChengListActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		// Page end must match the page name given in onResume so the analytics agent can close the
		// page session.
		super.onPause();
		MobclickAgent.onPageEnd("KeChengListActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * Order matters: views are injected before use, and initView checks the first radio buttons
	 * before registerLintener adds the listeners, so those initial checks do not start an extra
	 * fetch.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_kecheng);
		InjectUtils.inject(this);
		
		type = getIntent().getStringExtra("HomeActivity");
		type_class = getIntent().getStringExtra("department");
		
		// Initial category id; the course and guide branches of initView overwrite it later.
		currenTid = getTidByString(type_class);
		
		contain = (RadioGroupContain) findViewById(R.id.radio_contain);
		hyTypeContain = (BottomRadioGroupContain) findViewById(R.id.bottom_radio_contain);
		
		initView();
		
		// 设置监听器
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		
		// 设定下拉刷新和上拉加载更多的风格
		mAbPullToRefreshView.getHeaderView()
				.setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView()
				.setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		// Only creates the pages and the loading dialog; the first fetch runs from the dialog's
		// onLoad callback.
		initData();

		registerLintener();
		
	}
	
	/**
	 * Sets up the title, the category tabs and the initial ids for each of the three types; any
	 * other type value leaves the tabs empty.
	 */
	private void initView() {
		if(type.equalsIgnoreCase("course")){
			// Relies on the static KeChengHomeActivity.kActivity having been set by that screen
			// before this one opens.
			cList = KeChengHomeActivity.kActivity.getKeChengType();
			List<String> mlist = new ArrayList<String>();
			for(CommBean cBean : cList){
				mlist.add(cBean.getName());
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("课程");
			sidebar.setVisibility(View.VISIBLE);
			sidebar.setOnTouchingLetterChangedListener(this);
			contain.getIndex(0).setChecked(true);
			// Replaces the department-based id with the first course category's id, matching the
			// tab checked just above.
			currenTid = Integer.parseInt(cList.get(0).getId());
		}else if(type.equalsIgnoreCase("meeting")){
			cList = KeChengHomeActivity.kActivity.getMeetType();
			List<String> mlist = new ArrayList<String>();
			for(CommBean cBean : cList){
				//添加显示内容，省略字符
				String str;
				// Labels longer than 10 characters are cut: a 12-character name shows only its
				// first 10.
				if(cBean.getName().length()>10){
					str =  cBean.getName().substring(0, 10);
				}else{
					str = cBean.getName();
				}
				mlist.add(str);
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("会议");
			// Meetings hide the top group and filter through the bottom classification group
			// instead.
			contain.setVisibility(View.GONE);
			initClassily();
			// Meeting category comes from the "meetingId" extra, 70 when absent.
			currenTid = getIntent().getIntExtra("meetingId", 70);
			// Starts on the first classification, the same one initClassily checks.
			currentType = Integer.parseInt(classifyList.get(0).getId());
		}else if(type.equalsIgnoreCase("guide")){
			List<String> mlist = new ArrayList<String>();
			for(String str : name){
				mlist.add(str);
			}
			contain.init(this, mlist);
			mTitle.getTitle().setText("指南");
			// Checks the tab at index currenTid - 25 using the department-derived id (tid 27
			// checks index 2), then sets currenTid from the "guideId" extra, 94 when absent.
			contain.getIndex(currenTid - 25).setChecked(true);
			currenTid = getIntent().getIntExtra("guideId", 94);
		}
		if(!type.equals("course")){
			rootButtom.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the bottom group from the home screen's classifications, cutting labels to 4
	 * characters (a 6-character name shows its first 4), and checks the first one.
	 */
	private void initClassily() {
		classifyList = KeChengHomeActivity.kActivity.getClassifyType();
		List<String> mClasslist = new ArrayList<String>();
		for(CommBean cBean : classifyList){
			//添加显示内容，省略字符
			String str;
			if(cBean.getName().length()>4){
				str =  cBean.getName().substring(0, 4);
			}else{
				str = cBean.getName();
			}
			mClasslist.add(str);
		}
		hyTypeContain.setVisibility(View.VISIBLE);
		hyTypeContain.init(this, mClasslist);
		hyTypeContain.getIndex(0).setChecked(true);
	}


	/**
	 * The pager has three pages; switching pages changes currentChoose and refetches through
	 * onPageSelected.
	 */
	private void initData() {
		mDatas = new ArrayList<Fragment>();

		KeChengFragment tab01 = new KeChengFragment();
		ZhuanJiaFragment tab02 = new ZhuanJiaFragment();
		YiYuanFragment tab03 = new YiYuanFragment();

		mDatas.add(tab01);
		mDatas.add(tab02);
		mDatas.add(tab03);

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
		
		// 加载dialog
		mDialogFragment = AbDialogUtil.showLoadDialog(this,
				R.drawable.quanquan, "正在加载...");
		// The first list load runs only when the dialog calls onLoad; refreshTask's update later
		// calls loadFinish on this same dialog.
		mDialogFragment
				.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

					@Override
					public void onLoad() {
						refreshTask();
					}
				});

	}


	/**
	 * Wires list taps, page changes, the three bottom tabs and the radio groups, and sets
	 * currentChoose for the type.
	 */
	private void registerLintener() {
		// 给listView空间注册一个监听
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Takes the item from the adapter so goToAct gets the bean itself, which it routes
				// by class.
				Object object = parent.getAdapter().getItem(position);
				
				goToAct(object);

			}
		});
		mViewPager.setOnPageChangeListener(this);
		// 添加page点击
		mLinearLayoutPersonalCenter.setOnClickListener(this);
		mLinearLayoutMessage.setOnClickListener(this);
		mLinearLayoutMore.setOnClickListener(this);
		// Courses keep currentChoose 1 (the pager can change it to 2 or 3); meetings use 4 and
		// guides use 5.
		if(type.equalsIgnoreCase("course")){
			initTopId();
			
		}else if(type.equalsIgnoreCase("meeting")){
			currentChoose = 4;
			initTopId();
			initBottomId();
		}else{
			currentChoose = 5;
			initTopId();
		}
	}

	/**
	 * Maps the checked top tab to a new currenTid, then refetches.
	 */
	private void initTopId() {
		//RadioButton监听器
		contain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (type.equalsIgnoreCase("course")) {
					// The tag is the button's position; parsing it picks the cList entry, whose
					// string id becomes the numeric tid.
					currenTid = Integer.parseInt(cList.get(Integer.valueOf(group.findViewById(checkedId).getTag().toString())).getId());
				}else if(type.equalsIgnoreCase("meeting")){
					currenTid = Integer.parseInt(cList.get(Integer.valueOf(group.findViewById(checkedId).getTag().toString())).getId());
					Log.d("KeChengActivity", "currenTid:"+currenTid);
				}else if(type.equalsIgnoreCase("guide")){
					// Guide tabs: tag 0 gives 94; tag 3 gives 83.
					if (Integer.valueOf(group.findViewById(checkedId).getTag().toString()) == 0) {
						currenTid = Integer.valueOf(group.findViewById(checkedId).getTag().toString())+94;
					}else{
						currenTid = Integer.valueOf(group.findViewById(checkedId).getTag().toString())+80;
					}
					
				}
				// The page arguments are not used by initHttpData; the refresh always restarts at
				// page 1.
				initHttpData(0, pageSize);	
			}
		});
	}
	

	/**
	 * Only meetings register this; a change updates currentType and hybottomType and refetches.
	 */
	private void initBottomId() {	
		// 设置监听器
		hyTypeContain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				currentType = Integer.parseInt(classifyList.get(Integer.valueOf(group.findViewById(checkedId).getTag()
                        .toString())).getId());
				// Matching is on the full classification name, not on the truncated label shown in
				// the tab.
				if(classifyList.get(Integer.valueOf(group.findViewById(checkedId).getTag()
                        .toString())).getName().equals("现场报道") || classifyList.get(Integer.valueOf(group.findViewById(checkedId).getTag()
                                .toString())).getName().equals("会议预告")){
					hybottomType = 3;
				} else {
					hybottomType = 0;
				}
				 
				Log.d("KeChengActivity", "currentType:"+currentType);;
				refreshTask();
			}
		});
	}


	/**
	 * For each of the three known types this just calls refreshTask; any other type fetches
	 * nothing, and page and pagesize are not read.
	 */
	public void initHttpData(int page, int pagesize)  {
		
		if (type.equals("course")) {
			refreshTask();
			
		}
		if (type.equals("guide")) {
			refreshTask();
		}
		if (type.equals("meeting")) {
			refreshTask();
		}
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
			refreshTask();
	}
	
	/**
	 * Reloads page 1 and replaces the shown list; errors empty the result and show the exception
	 * message as a toast.
	 */
	public void refreshTask() {
		AbLogUtil.prepareLog(KeChengListActivity.class);
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();

		item.setListener(new AbTaskListListener() {

			@Override
			public List<?> getList() {
				try {
					// Waits one second before the request, so each refresh takes at least that
					// long.
					Thread.sleep(1000);
					// Reset before loadCurrentList so the request parameters ask for page 1.
					currentPage = 1;
					loadCurrentList();
					AbLogUtil.d(KeChengListActivity.this, "couList:"
							+ couList.size());
				} catch (Exception e) {
					// On any failure couList is emptied, so update takes its "no data" path.
					couList.clear();
					AbToastUtil.showToastInThread(KeChengListActivity.this,
							e.getMessage());
				}
				return couList;
			}

			@Override
			public void update(List<?> paramList) {
				// Closes the loading dialog shown by initData; it is called on every refresh.
				mDialogFragment.loadFinish();
				// Cleared before the check, so an empty result leaves nowList empty.
				nowList.clear();
				if (couList != null && couList.size() > 0) {
					nowList.addAll(couList);
					// Rebuilds the adapter from scratch, which also re-sorts the list and
					// recomputes letterMap.
					initListView(nowList);
					adapter.notifyDataSetChanged();
					// Emptied after copying so couList holds nothing until the next fetch replaces
					// it.
					couList.clear();
				} else {
					AbToastUtil.showToastInThread(KeChengListActivity.this,
							"亲，没有数据哦！");
				}

				// 确保调用
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}
		});

		// getList is called first and update then receives its result, although both read the
		// couList field directly.
		mAbTask.execute(item);

	}

	/**
	 * Fetches the next page and appends it while keeping the list scrolled where it was.
	 */
	public void loadMoreTask() {

		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {

			@Override
			public void update(List<?> paramList) {
				if (couList != null && couList.size() > 0) {
					// The first visible row and its pixel offset are saved because initListView
					// sets a new adapter, which resets the scroll position.
					int first = mListView.getFirstVisiblePosition();
					View topView = mListView.getChildAt(0);
					int offset = topView == null ? 0 : topView.getTop();
					nowList.addAll(couList);
					initListView(nowList);
					adapter.notifyDataSetChanged();
					// Restores the saved position: with row 20 at offset -35 saved, row 20 is
					// shown again 35 pixels above the top.
					mListView.setSelectionFromTop(first, offset);
					couList.clear();
				} else {
					AbToastUtil.showToastInThread(KeChengListActivity.this,
							"亲，已加载完。");
				}

				mAbPullToRefreshView.onFooterLoadFinish();

			}

			@Override
			public List<?> getList() {
				try {
					// Advanced before the request so getListData sends the next page number.
					currentPage++;
					Thread.sleep(1000);
					loadCurrentList();
					AbLogUtil.d(KeChengListActivity.this, "cList:"
							+ couList.size());

				} catch (Exception e) {
					// Rolled back on failure, so a failed page 3 leaves currentPage at 2 and the
					// next pull asks for 3 again.
					currentPage--;
					couList.clear();
					AbToastUtil.showToastInThread(KeChengListActivity.this,
							e.getMessage());
				}
				return couList;

			}

		});
		mAbTask.execute(item);
	}

	/**
	 * Parameters for course, expert and hospital searches; numbers are sent as strings and the
	 * session id comes from saved preferences.
	 */
	private HashMap<String, Object> getListData() throws Exception {
		HashMap<String, Object> jParams = new HashMap<String, Object>();
		jParams.put("_tid", currenTid + "");
		jParams.put("has_course", "1");
		jParams.put("page", currentPage + "");
		jParams.put("size", pageSize + "");
		jParams.put("orderby", "0");
		jParams.put("usertype", "1");
		jParams.put("SessionID",
				JxApplication.preferences.getString("SessionID"));
		return jParams;
	}
	
	/**
	 * Parameters for meeting and guide searches; "type" is added, as an Integer rather than a
	 * string, only for meetings (currentChoose 4).
	 */
	private HashMap<String, Object> getListMeetAndGuideData() throws Exception {
		HashMap<String, Object> jParams = new HashMap<String, Object>();
		if (currentChoose == 4) {
			jParams.put("_tid", currenTid + "");
			jParams.put("type", currentType);
			
		}else{
			jParams.put("_tid", currenTid + "");
		}
		
		jParams.put("page", currentPage + "");
		jParams.put("size", pageSize + "");
		jParams.put("SessionID",
				JxApplication.preferences.getString("SessionID"));
		return jParams;
	}

	/** 按当前选项获取列表数据 **/
	private void loadCurrentList() throws Exception {
		// Each branch uses a TypeToken to keep the generic result type for parsing, then casts the
		// result's rows into couList unchecked; a currentChoose outside 1 to 5 leaves couList
		// unchanged.
		if (currentChoose == 1) {
			Type type = new TypeToken<BaseResult<SearchResult<Course>>>() {
			}.getType();
			BaseResult<SearchResult<Course>> bResult = (BaseResult) NetHelper.httpPost(
					"https://cms.medical-portal.example/api.php/common/course/search", getListData(), type);
			couList = (List<T>) bResult.getData().getRs();
		} else if (currentChoose == 2) {
			Type type = new TypeToken<BaseResult<SearchResult<Expert>>>() {
			}.getType();
			BaseResult<SearchResult<Expert>> bResult = (BaseResult) NetHelper.httpPost(
					"https://cms.medical-portal.example/api.php/common/expert/search", getListData(), type);
			couList = (List<T>) bResult.getData().getRs();
		} else if (currentChoose == 3) {
			Type type = new TypeToken<BaseResult<SearchResult<Hospital>>>() {
			}.getType();
			BaseResult<SearchResult<Hospital>> bResult = (BaseResult) NetHelper.httpPost(
					"https://cms.medical-portal.example/api.php/common/hospital/search", getListData(), type);
			couList = (List<T>) bResult.getData().getRs();
		} else if (currentChoose == 4){
			Type type = new TypeToken<BaseResult<SearchResult<Meeting>>>() {
			}.getType();
			BaseResult<SearchResult<Meeting>> bResult = (BaseResult) NetHelper.httpPost(
					"https://cms.medical-portal.example/api.php/common/meeting/search", getListMeetAndGuideData(), type);
			couList = (List<T>) bResult.getData().getRs();
		}else if (currentChoose == 5){
			Type type = new TypeToken<BaseResult<SearchResult<Guid>>>() {
			}.getType();
			BaseResult<SearchResult<Guid>> bResult = (BaseResult) NetHelper.httpPost(
					"https://cms.medical-portal.example/api.php/common/guide/search", getListMeetAndGuideData(), type);
			couList = (List<T>) bResult.getData().getRs();
		}
		
	}

	/** 初始化listView内容 **/
	@SuppressLint("DefaultLocale")
	private void initListView(List rs) {
		// A fresh map on each call, so letter positions always refer to the list just sorted.
		letterMap = new HashMap<String, Integer>();

		// 排序
		Collections.sort(rs, new Comparator<Object>() {

			// Orders experts, courses and hospitals by sortchar ignoring case; for other types it
			// returns 0, and because Collections.sort is stable, guides and meetings keep their
			// server order.
			@SuppressLint("DefaultLocale")
			@Override
			public int compare(Object lhs, Object rhs) {
				String str1;
				String str2;
				int result = 0;
				if (lhs instanceof Expert) {
					str1 = ((Expert) lhs).getSortchar();
					str2 = ((Expert) rhs).getSortchar();
					result = str1.compareToIgnoreCase(str2);
				} else if (lhs instanceof Course) {
					str1 = ((Course) lhs).getSortchar();
					str2 = ((Course) rhs).getSortchar();
					result = str1.compareToIgnoreCase(str2);
				} else if (lhs instanceof Hospital) {
					str1 = ((Hospital) lhs).getSortchar();
					str2 = ((Hospital) rhs).getSortchar();
					result = str1.compareToIgnoreCase(str2);
				}

				return result;

			}
		});

		// Marks repeated letters: after sorting, each item whose sortchar (with "&" removed)
		// equals the previous one gets "&" appended, so A, A, A become A, A&, A&, and only the
		// first of a run stays unmarked.
		for (int i = 0; i < rs.size() - 1; i++) {
			Object object = rs.get(i);
			String str1;
			String str2;
			String trim1;
			String trim2;
			if (object instanceof Expert) {
				str1 = ((Expert) rs.get(i)).getSortchar();
				str2 = ((Expert) rs.get(i + 1)).getSortchar();
				trim1 = str1.replace("&", "");
				trim2 = str2.replace("&", "");
				if (trim1.equalsIgnoreCase(trim2)) {
					((Expert) rs.get(i + 1)).setSortchar(str2 + "&");
				}
			} else if (object instanceof Course) {
				str1 = ((Course) rs.get(i)).getSortchar();
				str2 = ((Course) rs.get(i + 1)).getSortchar();
				trim1 = str1.replace("&", "");
				trim2 = str2.replace("&", "");
				if (trim1.equalsIgnoreCase(trim2)) {
					((Course) rs.get(i + 1)).setSortchar(str2 + "&");
				}
			} else if (object instanceof Hospital) {
				str1 = ((Hospital) rs.get(i)).getSortchar();
				str2 = ((Hospital) rs.get(i + 1)).getSortchar();
				trim1 = str1.replace("&", "");
				trim2 = str2.replace("&", "");
				if (trim1.equalsIgnoreCase(trim2)) {
					((Hospital) rs.get(i + 1)).setSortchar(str2 + "&");
				}
			}
		}

		// Records the index of the first item of each letter run: sorted A, A&, B gives {A=0,
		// B=2}; keys keep the case the server sent.
		for (int i = 0; i < rs.size(); i++) {
			Object object = rs.get(i);
			String str;
			String tmp;
			String trim;
			if (object instanceof Expert) {
				tmp = "";
				if (i > 0) {
					tmp = ((Expert) rs.get(i - 1)).getSortchar();
					tmp = tmp.replace("&", "");
				}
				str = ((Expert) rs.get(i)).getSortchar();
				trim = str.replace("&", "");
				if (!trim.equalsIgnoreCase(tmp)) {
					letterMap.put(trim, i);
				}
			} else if (object instanceof Course) {
				tmp = "";
				if (i > 0) {
					tmp = ((Course) rs.get(i - 1)).getSortchar();
					tmp = tmp.replace("&", "");
				}
				str = ((Course) rs.get(i)).getSortchar();
				trim = str.replace("&", "");
				if (!trim.equalsIgnoreCase(tmp)) {
					letterMap.put(trim, i);
				}
			} else if (object instanceof Hospital) {
				tmp = "";
				if (i > 0) {
					tmp = ((Hospital) rs.get(i - 1)).getSortchar();
					tmp = tmp.replace("&", "");
				}
				str = ((Hospital) rs.get(i)).getSortchar();
				trim = str.replace("&", "");
				if (!trim.equalsIgnoreCase(tmp)) {
					letterMap.put(trim, i);
				}
			}
		}

		// With an empty list no adapter is built, and the previously set adapter stays on the
		// ListView.
		if (rs == null || rs.size() == 0) {
			return;
		}
		// The adapter and row layout are chosen by the first element's class; each key string is
		// bound to the view id at the same position in the id array.
		if (rs.get(0) instanceof Expert) {

			adapter = new SimpleArrayAdapter<Expert>(
					KeChengListActivity.this, rs, R.layout.listitem_zhuanjia,
					new String[] { "picUrl", "name", "hospitalName", "content",
							"titleName", "departmentName", "sortchar" },
					new int[] { R.id.iv, R.id.title, R.id.tv_hospitalname,
							R.id.tv_describe, R.id.tv_zhiwei, R.id.tv_keshi,
							R.id.catalog }, mListView);

		} else if (rs.get(0) instanceof Hospital) {

			adapter = new SimpleArrayAdapter<Hospital>(
					KeChengListActivity.this, rs, R.layout.listitem_yiyuan,
					new String[] { "picUrl", "name", "introduction", "sortchar" },
					new int[] { R.id.iv, R.id.title, R.id.tv_describe,
							R.id.catalog }, mListView);

		} else if (rs.get(0) instanceof Course) {
			adapter = new SimpleArrayAdapter<Course>(
					KeChengListActivity.this, rs, R.layout.listitem_kecheng,
					new String[] { "picUrl", "title", "introduction",
							"shareNum", "zanNum", "vnum", "price", "sortchar" },
					new int[] { R.id.iv, R.id.title, R.id.tv_describe,
							R.id.tv_share, R.id.tv_praise, R.id.tv_star,
							R.id.price, R.id.catalog }, mListView);
			// Course rows forward clicks on their child views to onClick, which handles the share,
			// praise and favorite ids.
			adapter.setChildViewClickListener(this);
		} else if (rs.get(0) instanceof Guid) {
			adapter = new SimpleArrayAdapter<Guid>(
					KeChengListActivity.this, rs, R.layout.listitem_zhinanyugongshii,
					new String[] { "picUrl", "name", "content", "price" },
					new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe,
							R.id.tv_price, }, mListView);

		} else if (rs.get(0) instanceof Meeting) {
			adapter = new SimpleArrayAdapter<Meeting>(
					KeChengListActivity.this, rs, R.layout.listitem_huiyi,
					new String[] { "picUrl", "title", "content", },
					new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe, }, mListView);

		}
		// Shows the catalog letter as a section header only on the first row of each letter run.
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			

			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				if (view.getId() == R.id.catalog) {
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
				return false;
			}
			
			

			private boolean setValue(String str, View v) {
				// Rows marked with "&" or with an empty sortchar get the header hidden; an
				// unmarked letter is shown as its text.
				if (!str.contains("&") && !TextUtils.isEmpty(str)) {
					((TextView) v).setText(str);
					v.setVisibility(View.VISIBLE);
					return true;
				}
				v.setVisibility(View.GONE);

				return true;
			}
			
		});
		mListView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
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
			Object obj = v.getTag();
			if (obj instanceof Course) {
				Course course = (Course) obj;
				Intent intent = new Intent (Intent.ACTION_SEND);
		        intent.setType("text/plain");
		        String subject = course.getTitle();
		        // Share text: the video URL when the PDF URL is empty, the PDF URL when the video
		        // URL is empty, otherwise both joined by a newline.
		        String text = TextUtils.isEmpty(course.getPdfUrl()) ? course.getVideoUrl()
		        		: (TextUtils.isEmpty(course.getVideoUrl()) ? course.getPdfUrl()
		        		: course.getPdfUrl() + "\n" + course.getVideoUrl());
		        intent.putExtra(Intent.EXTRA_TEXT, text); 
		        // The subject is added only when the course has a title.
		        if (subject != null) {
		        	intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				}
		        startActivity(Intent.createChooser(intent, "分享一下")); 
			}
			
			break;
			
		case R.id.tv_praise:// 点赞
			PromptManager.showToast(this, "点赞");
			Object obj2 = v.getTag();
			if (obj2 instanceof Course) {
				Course course = (Course) obj2;
				// Type code 4 goes with the course id; Integer.valueOf throws
				// NumberFormatException if get_id is not numeric.
				zan(4, Integer.valueOf(course.get_id()));
			}
			
			break;
			
		case R.id.tv_star:// 收藏
			Object obj3 = v.getTag();
			if (obj3 instanceof Course) {
				Course course = (Course) obj3;
				favorite(4, Integer.valueOf(course.get_id()));
			}
			break;
		default:
			break;
		}
	}	
	
	/**
	 * 点赞
	 */
	private void zan(int typeC,int id) {
		// Posts a like for the given type and id with the saved session id; the reply's session id
		// replaces the stored one.
		Post5_7 post = new Post5_7();
		post.setType(typeC);
		post.setId(id);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		post.toMap(post);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<Object>>() {
		}.getType();
		new AsyTask<BaseResult<Object>>(KeChengListActivity.this, "https://cms.medical-portal.example/api.php/user/user/zan", type, false) {

			@Override
			protected void onPost(BaseResult<Object> result) {
				 AbDialogUtil.removeDialog(KeChengListActivity.this);
				// Stores the session id from the reply so later requests use it.
				JxApplication.preferences.saveString("SessionID", result.getSessionID());
			}

		}.execute(params);
	}
	
	
	/**
	 * 收藏
	 */
	private void favorite(int typeC,int id) {
		// Same request shape as zan but sent to the favorite endpoint, again saving the reply's
		// session id.
		Post5_7 post = new Post5_7();
		post.setType(typeC);
		post.setId(id);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		post.toMap(post);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<Object>>() {
		}.getType();
		new AsyTask<BaseResult<Object>>(KeChengListActivity.this, "https://cms.medical-portal.example/api.php/user/user/favorite", type,true) {

			@Override
			protected void onPost(BaseResult<Object> result) {
				 AbDialogUtil.removeDialog(KeChengListActivity.this);
				JxApplication.preferences.saveString("SessionID", result.getSessionID());
			}

		}.execute(params);
	}
	

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Resets all three tab colors, highlights the selected page's tab, sets currentChoose to 1, 2
	 * or 3 and reloads the list.
	 */
	@Override
	public void onPageSelected(int position) {
		resetTextView();
		switch (position) {
		case 0:
			this.currentChoose = 1;
			mTextViewPersonalCenter.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewPersonalCenter.setImageResource(R.drawable.kecheng_light);
			break;
		case 1:
			this.currentChoose = 2;
			mTextViewMessage.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewMessage.setImageResource(R.drawable.zhuanjia_light);
			break;
		case 2:
			this.currentChoose = 3;
			mTextViewMore.setTextColor(Color.parseColor("#2B95D3"));
			mImageViewMore.setImageResource(R.drawable.yiyuan_light);
			break;
		default:
			break;
		}
		// Courses refresh here; for meetings and guides refreshTask also runs, using currentChoose
		// 1 to 3 set above.
		initHttpData(1, pageSize);
	}
	/**
	 * 先恢复颜色
	 */
	private void resetTextView() {
		// Puts all three bottom tabs in the gray state before one is highlighted.
		mTextViewPersonalCenter.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewPersonalCenter.setImageResource(R.drawable.kecheng_gray);
		mTextViewMessage.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewMessage.setImageResource(R.drawable.zhuanjia_gray);
		mTextViewMore.setTextColor(Color.parseColor("#BEB8B8"));
		mImageViewMore.setImageResource(R.drawable.yiyuan_gray);
	}
	
	/**
	 * Sends the item as a Serializable extra and picks the detail screen by its class; a
	 * non-Serializable object would throw ClassCastException at the cast.
	 */
	private void goToAct(Object obj) {
		Intent i = new Intent();
		// 放置数据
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
			// Only meeting details get the classification flag computed in initBottomId.
			i.putExtra("hybottomType", hybottomType);
		}
		startActivity(i);
	}

	
	@Override
	public void onTouchingLetterChanged(String s) {
		// 列表尚未加载时没有字母索引
		if (letterMap == null) {
			return;
		}
		// Exact key lookup: a letter with no items in the list has no entry and is ignored.
		Integer index = letterMap.get(s);
		if (index != null) {
			mListView.setSelection(index);
		}
	}

	

}
