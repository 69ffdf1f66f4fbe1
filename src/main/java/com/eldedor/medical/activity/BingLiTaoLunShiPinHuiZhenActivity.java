/*
 * Lists case discussions or video consultations, chosen by the "HuiZhenHomeActivity" intent extra,
 * which picks the search URL and the title. Category tabs, three filter buttons and
 * pull-to-refresh all feed one paged request that getListData builds from the shared fields
 * currenTid, uid, currentType and currentPage. Each load runs as an AbTask item: getList posts the
 * request and leaves the page in couList, then update copies it into nowList, the list the adapter
 * shows, and clears couList. A refresh resets to page 1 and replaces nowList, while a footer load
 * moves to the next page and appends. Tapping a row opens the detail screen with the clicked bean.
 */
package com.eldedor.medical.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseBean;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.NetHelper;
import com.eldedor.medical.lsh.Post6_1;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.model.HuiZhenBean;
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
import com.eldedor.medical.views.RadioGroupContain;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 病例讨论
 * 视频会诊
 */
public class BingLiTaoLunShiPinHuiZhenActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Extra key under which goToAct passes the clicked bean.
	 */
	public static final String KEY_DATA = "data";
	/**
	 * Static, so it keeps the label last set by initView ("病例讨论" or "视频会诊") across instances;
	 * goToAct uses it as both the extra key and its value.
	 */
	public static String TUIJIAN_TYPE = "";
	public static String UID;
	private TextView mTextViewBingLiTaoLun, mTextViewWoFaBuDe, mTextViewWoCanYuDe;
	private RelativeLayout mRelativeLayoutBingLiTaoLun, mRelativeLayoutWoFaBuDe, mRelativeLayoutWoCanYuDe;
	private Context context;

	private RadioGroupContain contain;
	private FragmentPagerAdapter mAdapter;
	private String[] name = {"肿瘤", "眼科", "心血管", "内分泌", "骨科", "其他"};
	private String type;
	int uid;
	/**
	 * Category id sent as "type": initView resets it to 0 and each tab change sets it to the tab's
	 * tag plus 96.
	 */
	private int currenTid = 96; // 分类ID

	/**
	 * 病例讨论为1,我发布的为2,我参与的为3
	 */
	private int currentType = 1;

	/**
	 * 列表请求地址
	 */
	private String mListUrl = "";

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BingLiTaoLunShiPinHuiZhenActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BingLiTaoLunShiPinHuiZhenActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_casediscuss);
		InjectUtils.inject(this);
		context = this;
		// Must be present, since initView calls equalsIgnoreCase on it; a value matching no branch
		// leaves mListUrl empty and the title unchanged.
		type = this.getIntent().getStringExtra("HuiZhenHomeActivity");

		// 获取分类
		final List<String> mlist = new ArrayList<String>();
		contain = (RadioGroupContain) findViewById(R.id.radio_contain);
		for (String names : name) {
			mlist.add(names);
		}

		// 初始化分类tab
		contain.init(this, mlist);
		// initView runs after contain.init because it checks the container's first tab.
		initView();
		//初始化下拉加载容器pullrefresh_view
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		// Shows the loading dialog; the first list request starts from the dialog's onLoad
		// callback.
		initHttpData();
		registerLintener();
	}

	@Inject(R.id.mPullRefreshView)
	AbPullToRefreshView mAbPullToRefreshView;

	private void initView() {
		// The type picks the endpoint: the case search URL for "binglitaolun", the casemeeting
		// search URL for "shipinhuizhen".
		if (type.equalsIgnoreCase("binglitaolun")) {
			mListUrl = "http://api.example/api.php/common/case/search";
			TUIJIAN_TYPE = "病例讨论";
			mTitle.getTitle().setText("病例讨论");
		} else if (type.equalsIgnoreCase("binglitaolun")) {
			mListUrl = "http://api.example/api.php/common/case/search";
			TUIJIAN_TYPE = "病例讨论";
			mTitle.getTitle().setText("病例讨论");
		} else if (type.equalsIgnoreCase("shipinhuizhen")) {
			mListUrl = "http://api.example/api.php/common/casemeeting/search";
			TUIJIAN_TYPE = "视频会诊";
			mTitle.getTitle().setText("视频会诊");
		}
		mTextViewBingLiTaoLun = (TextView) findViewById(R.id.tv_binglitaolun);
		mTextViewWoFaBuDe = (TextView) findViewById(R.id.tv_wofabude);
		mTextViewWoCanYuDe = (TextView) findViewById(R.id.tv_wocanyude);

		mRelativeLayoutBingLiTaoLun = (RelativeLayout) findViewById(R.id.rl_binglitaolun);
		mRelativeLayoutWoFaBuDe = (RelativeLayout) findViewById(R.id.rl_wofabude);
		mRelativeLayoutWoCanYuDe = (RelativeLayout) findViewById(R.id.rl_wocanyude);

		mTitle.setTitleRight(R.drawable.youce, View.VISIBLE, this);
		// Tab 0 is checked before registerLintener sets the change listener, so no request fires
		// here and the first load sends type 0.
		contain.getIndex(0).setChecked(true);
		currenTid = 0;
	}

	@Inject(R.id.rl_bottom)
	private LinearLayout rootButtom;

	private void registerLintener() {
		mTitle.setOnClickListener(this);

		// listview点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes nowList as well, because the adapter is built on nowList
				// itself.
				goToAct(parent.getAdapter().getItem(position), position);
			}
		});

		mRelativeLayoutBingLiTaoLun.setOnClickListener(this);
		mRelativeLayoutWoFaBuDe.setOnClickListener(this);
		mRelativeLayoutWoCanYuDe.setOnClickListener(this);
		contain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Tabs carry their index as a tag, so tag "2" gives category 98; each change
				// reloads behind the loading dialog.
				currenTid = Integer.valueOf(group.findViewById(checkedId).getTag().toString()) + 96;
				initHttpData();
			}
		});
	}


	/**
	 * 显示加载框并刷新列表
	 */
	private void initHttpData() {
		mDialogFragment = AbDialogUtil.showLoadDialog(this, R.drawable.loading, "正在加载...");
		mDialogFragment.setAbDialogOnLoadListener(new AbDialogFragment.AbDialogOnLoadListener() {

			@Override
			public void onLoad() {
				refreshTask();

			}
		});
	}

	/**
	 * 获取字典数据
	 */
	private void initBLType() {
		// Asks the dictionary endpoint for id 22; the reply's SessionID is stored in both
		// branches, and the dialog is removed only when no exception is reported.
		Post6_1 post6 = new Post6_1();
		post6.setId(22);
		Map<String, Object> param = post6.toMap(post6);
		Type type = new TypeToken<BaseResult<CommBean>>() {
		}.getType();
		new AsyTask<BaseResult<CommBean>>(this, "http://api.example/api.php/common/dict/index", type, true) {
			@Override
			protected void onPost(BaseResult<CommBean> result) {
				Log.d("KeChengActivity", "result:" + result);
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(BingLiTaoLunShiPinHuiZhenActivity.this, result.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(BingLiTaoLunShiPinHuiZhenActivity.this);
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
				}
			}
		}.execute(param);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_tv:
			// Tapping the title bar opens the case publishing screen.
			Intent intent = new Intent(context, FaBuBingLiActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_binglitaolun:
			// Types 1 and 3 send uid 0, type 2 sends the stored user id, and getListData adds
			// joinUid only for type 3.
			currentType = 1;
			resetTextView();
			mTitle.getTitle().setText("病例讨论");
			mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#68B3DE"));
			uid = 0;
			refreshTask();
			break;

		case R.id.rl_wofabude:
			currentType = 2;
			resetTextView();
			mTitle.getTitle().setText("我发布的");
			mTextViewWoFaBuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
			// Integer.parseInt throws NumberFormatException if the stored uid is missing or not
			// numeric.
			uid = Integer.parseInt(JxApplication.preferences.getString("uid"));
			refreshTask();
			break;
		case R.id.rl_wocanyude:
			currentType = 3;
			resetTextView();
			mTitle.getTitle().setText("我参与的");
			mTextViewWoCanYuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
			uid = 0;
			refreshTask();
			break;
		default:
			break;
		}
	}

	private void resetTextView() {
		// Sets all three buttons to black on white so the caller can highlight just the chosen
		// one.
		mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#ffffff"));
		mTextViewWoFaBuDe.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#ffffff"));
		mTextViewWoCanYuDe.setTextColor(Color.parseColor("#000000"));
		mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	private SimpleArrayAdapter<? extends BaseBean> adapter;

	@Inject(R.id.lv_zhongliu)
	private ListView mListView;

	@SuppressLint("DefaultLocale")
	private void initListView(List rs) {
		// Once created, the adapter is bound to nowList itself, so later loads change nowList in
		// place and need only notifyDataSetChanged.
		if (rs == null || rs.size() == 0 || adapter != null) {
			adapter.notifyDataSetChanged();
			return;
		}
		adapter = new SimpleArrayAdapter<HuiZhenBean>(this, rs, R.layout.listitem_huiyi, new String[] { "fileUrl", "title", "content" },
				new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe }, mListView);
		mListView.setAdapter(adapter);
	}

	/**
	 * 跳转到详情页面
	 */
	private void goToAct(Object obj, int position) {
		Intent i = new Intent();
		// The cast requires every list item to be Serializable.
		i.putExtra(KEY_DATA, (Serializable) obj);
		i.putExtra(TUIJIAN_TYPE, TUIJIAN_TYPE);
		if (obj instanceof HuiZhenBean) {
			// The uid is read from nowList at the clicked position; only HuiZhenBean rows get a
			// target class set.
			i.putExtra(UID, nowList.get(position).getUid());
			i.setClass(this, ShiPinHuiZhenDetailsActivity.class);
		}
		startActivity(i);
	}

	/**
	 * 获取列表需要的post数据
	 */
	private HashMap<String, Object> getListData() throws Exception {
		// For tab 2, filter 3 and page 2 this gives type=98, uid=0, joinUid=<stored uid>,
		// page="2", size="10" and the stored SessionID.
		HashMap<String, Object> jParams = new HashMap<String, Object>();
		jParams.put("type", currenTid);
		jParams.put("uid", uid);
		// 我参与的：本人作为参与者 joinUid 查询
		if (currentType == 3) {
			jParams.put("joinUid", JxApplication.preferences.getString("uid"));
		}
		jParams.put("page", currentPage + "");
		jParams.put("size", pageSize + "");
		jParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		return jParams;
	}

	// 分页检索
	private int currentPage = 1;
	private int pageSize = 10;

	private AbLoadDialogFragment mDialogFragment = null;
	/**
	 * 数据集合
	 */
	List<HuiZhenBean> couList = new ArrayList<HuiZhenBean>();

	/**
	 * 当前数据集合
	 */
	List<HuiZhenBean> nowList = new ArrayList<HuiZhenBean>();

	/**
	 * Posts synchronously and parses the reply with the Gson type token; couList is replaced by
	 * the result's rs list, which update later clears.
	 */
	private void loadCurrentList() throws Exception {
		Type type = new TypeToken<BaseResult<SearchResult<HuiZhenBean>>>() {
		}.getType();
		BaseResult<SearchResult<HuiZhenBean>> bResult = (BaseResult<SearchResult<HuiZhenBean>>) NetHelper.httpPost(mListUrl, getListData(), type);
		couList = bResult.getData().getRs();
	}

	/**
	 * 刷新任务
	 */
	public void refreshTask() {
		AbLogUtil.prepareLog(KeChengListActivity.class);
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {
			@Override
			public List<?> getList() {
				// Page is reset to 1 before loading, so a pull-down always restarts from the first
				// page; an exception becomes a toast and couList is returned as it stands.
				try {
					Thread.sleep(1000);
					currentPage = 1;
					loadCurrentList();// 让api返回数据
					AbLogUtil.d(BingLiTaoLunShiPinHuiZhenActivity.this, "couList:" + couList.size());
				} catch (Exception e) {
					AbToastUtil.showToastInThread(BingLiTaoLunShiPinHuiZhenActivity.this, e.getMessage());
				}
				return couList;
			}

			@Override
			public void update(List<?> paramList) {
				// Reads couList rather than paramList, then replaces nowList with it so a refresh
				// never keeps rows from earlier pages.
				mDialogFragment.loadFinish();
				nowList.clear();
				if (couList != null && couList.size() > 0) {
					nowList.addAll(couList);
					initListView(nowList);
					adapter.notifyDataSetChanged();
					// Clearing the buffer leaves it empty for the next task, so a load-more that
					// gets nothing new shows the "已加载完" toast.
					couList.clear();
				} else {
					AbToastUtil.showToastInThread(BingLiTaoLunShiPinHuiZhenActivity.this, "亲，没有数据哦！");
				}
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}
		});
		mAbTask.execute(item);

	}

	/**
	 * 加载任务
	 */
	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();

		item.setListener(new AbTaskListListener() {

			@Override
			public void update(List<?> paramList) {
				if (couList != null && couList.size() > 0) {
					nowList.addAll(couList);
					initListView(nowList);
					adapter.notifyDataSetChanged();
					couList.clear();
				} else {
					AbToastUtil.showToastInThread(BingLiTaoLunShiPinHuiZhenActivity.this, "亲，已加载完。");
				}
				mAbPullToRefreshView.onFooterLoadFinish();

			}

			@Override
			public List<?> getList() {
				try {
					// Advanced before the request so getListData sends the next page.
					currentPage++;
					Thread.sleep(1000);
					loadCurrentList();// 让api返回数据
					AbLogUtil.d(BingLiTaoLunShiPinHuiZhenActivity.this, "cList:" + couList.size());
				} catch (Exception e) {
					// On failure the page goes back, e.g. from 3 to 2, so the next pull asks for
					// page 3 again, and the partial buffer is dropped.
					currentPage--;
					couList.clear();
					AbToastUtil.showToastInThread(BingLiTaoLunShiPinHuiZhenActivity.this, e.getMessage());
				}
				return couList;
			}
		});

		mAbTask.execute(item);

	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Pulling up at the footer appends the next page.
		loadMoreTask();

	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Pulling down at the header reloads from page 1.
		refreshTask();

	}
}
