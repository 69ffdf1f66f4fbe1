/*
 * Shows the signed-in user's published cases as a paged list with pull-down refresh and pull-up
 * load-more. The first page comes from an async post in myFaBuBingLi(), which also works out
 * last_page from the reported total. Refresh and load-more each run an AbTask whose get() sends a
 * blocking post and fills rsrList, and whose update() copies rsrList into list and rebuilds the
 * adapter. A null rsrList tells update() that the fetch failed. Load-more relies on last_page
 * having been set by the first load; before that it keeps its default of 0, so load-more reports
 * no more data.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.WoFaBuBingLiAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.model.HuiZhenBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.tools.AbTask;
import com.eldedor.medical.tools.AbTaskItem;
import com.eldedor.medical.tools.AbTaskListener;
import com.eldedor.medical.tools.HpHttpPost;
import com.eldedor.medical.views.PurseListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WoDeBingLiActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {

	/**
	 * Holds every row currently shown. The first load and load-more append to it, and refresh
	 * replaces its contents.
	 */
	private List<HuiZhenBean> list = new ArrayList<HuiZhenBean>();
	// 列表显示控件
	private PurseListView mListView;
	// 实例化一个适配器
	private WoFaBuBingLiAdapter adapter;
	// 实列化当前页面的上下文
	private Context context;
	/**
	 * The page parsed by the latest request. It is set to null when a task's request or parsing
	 * fails, which update() treats as a failed load.
	 */
	private List<HuiZhenBean> rsrList;
	// 实例化一个异步请求网络工具
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * 1-based page number sent as "page". Load-more advances it before requesting, and refresh
	 * resets it to 1.
	 */
	private int cur_page = 1;
	private int per_page = 10;
	private String URL = "https://cms.app-server.example/api.php/common/case/search";
	// 总页数
	private int last_page;
	// 下拉刷新控件
	private AbPullToRefreshView mAbPullToRefreshView = null;
	public static final String KEY_DATA = "data";
	public static String TUIJIAN_TYPE = "";
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page tracking; these calls are paired with the end and pause calls in
		// onPause().
		MobclickAgent.onPageStart("WoDeBingLiActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WoDeBingLiActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_wodebingli);
		this.context = this;
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// Timeout in milliseconds for the first-page request.
		mAbHttpUtil.setTimeout(10000);

		initView();

	}

	/**
	 * 初始化界面
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		mTitle.getTitle().setText("我发布的");
		
		mListView = (PurseListView) findViewById(R.id.country_lvcountry);
		mListView.setOnItemClickListener(this);
		// 下拉
		mAbPullToRefreshView = (AbPullToRefreshView) this.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Both the header and the footer show the same circular progress drawable while loading.
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		myFaBuBingLi();
	}

	// 设置列表的条目点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:

			// Stops any refresh or load-more animation that is still running before leaving for
			// the detail screen.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();

			goToAct(parent.getAdapter().getItem(position));

			break;
		}
	}

	private void goToAct(Object obj) {
		Intent i = new Intent();
		i.putExtra(TUIJIAN_TYPE, "病例讨论");
		// Passes the clicked row as a Serializable extra. A target class is set only when the row
		// is a HuiZhenBean.
		i.putExtra(KEY_DATA, (Serializable) obj);
		if (obj instanceof HuiZhenBean) {
			i.setClass(this, ShiPinHuiZhenDetailsActivity.class);
		}
		startActivity(i);
	}

	/**
	 * 获取我发布的数据
	 */
	private void myFaBuBingLi() {
		// 网络请求参数
		AbRequestParams aParams = new AbRequestParams();
		// SessionID is read fresh from preferences on every request, because each response stores
		// a new one.
		aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		aParams.put("uid", JxApplication.preferences.getString("uid"));
		aParams.put("page", cur_page + "");
		aParams.put("size", per_page + "");

		// 发送异步请求网络数据
		mAbHttpUtil.post(URL, aParams, new AbStringHttpResponseListener() {

			// 请求成功后回调的方法
			@Override
			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(context, "content:" + content);
				try {
					rsrList = new ArrayList<HuiZhenBean>();
					JSONObject jsonObject = new JSONObject(content);
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    // Stores the SessionID returned by the server so the next request sends it.
                    JxApplication.preferences.saveString("SessionID",jsonObject.getString("SessionID"));

					JSONArray jsonArray = jsonObject2.getJSONArray("rs");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject3 = jsonArray.getJSONObject(i);
						HuiZhenBean rsr = JSON.parseObject(jsonObject3.toString(),
								HuiZhenBean.class);
						rsrList.add(rsr);
					}
					// Appends instead of replacing, so this path suits only the first load, when
					// list is still empty.
					list.addAll(rsrList);

					// 算出一共有多少页
					if (Integer.parseInt(jsonObject2.getString("total")) % 10 != 0) {
						last_page = Integer.parseInt(jsonObject2
								.getString("total")) / 10 + 1;
					} else {
						last_page = Integer.parseInt(jsonObject2
								.getString("total")) / 10;
					}
					// 将数据传递给适配器，并为列表设置适配器
					adapter = new WoFaBuBingLiAdapter(context, list);
					mListView.setAdapter(adapter);
					AbDialogUtil.removeDialog(WoDeBingLiActivity.this);

				} catch (JSONException e) {
					e.printStackTrace();
					// A missing key or malformed JSON shows this toast, and list keeps whatever it
					// already held.
					Toast.makeText(context, "数据加载失败", Toast.LENGTH_LONG).show();
				}
			}

			// 开始执行前
			@Override
			public void onStart() {
				// 显示进度框
				AbDialogUtil.showProgressDialog(WoDeBingLiActivity.this, 0,
						"正在查询...");
			}

			// 完成后调用，失败，成功
			@Override
			public void onFinish() {
				// 移除进度框
				removeProgressDialog();
			}

			// 失败，调用
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
			}

		});

	}

	// 移除进度条
	@Override
	public void removeProgressDialog() {
		// Dialog id 0 is the id passed to showProgressDialog in onStart().
		removeDialog(0);
	}

	/**
	 * @Description: 上拉加载更多
	 */
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {

		loadMoreTask();
	}

	/**
	 * @Description: 头拉刷新
	 * 
	 */
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {

		refreshTask();
	}

	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem mAbTaskItem = new AbTaskItem();
		mAbTaskItem.setListener(new AbTaskListener() {

			@Override
			public void update() {
				// A failed refresh stops only the header animation and leaves the current rows
				// untouched.
				if (rsrList == null) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(WoDeBingLiActivity.this, "数据加载失败",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Refresh replaces all rows with page 1, dropping any pages added by load-more.
				list.clear();
				list.addAll(rsrList);
				adapter = new WoFaBuBingLiAdapter(context, list);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// 保持在原位置
				mListView.setSelection((cur_page - 1) * per_page);
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}

			@Override
			public void get() {
				try {
					// Waits one second before requesting, which keeps the refresh header visible
					// briefly.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// 从第一页开始加载
				cur_page = 1;
				// 网络请求参数
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid", JxApplication.preferences.getString("uid"));
				map.put("SessionID", JxApplication.preferences.getString("SessionID"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				try {
					// 发送网络请求
					String result = HpHttpPost.post(
							HpHttpPost.toStringToUFT8(map),
							URL);
					rsrList = new ArrayList<HuiZhenBean>();
					JSONObject jsonObject = new JSONObject(result);
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    JxApplication.preferences.saveString("SessionID",jsonObject.getString("SessionID"));

					JSONArray jsonArray = jsonObject2.getJSONArray("rs");
					rsrList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject3 = jsonArray.getJSONObject(i);
						HuiZhenBean rsr = JSON.parseObject(jsonObject3.toString(),HuiZhenBean.class);
						rsrList.add(rsr);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A null rsrList makes update() report the failure instead of clearing the
					// list.
					rsrList = null;
				}
				// Turns load-more back on, since load-more turns it off once the last page has
				// been passed.
				mAbPullToRefreshView.setLoadMoreEnable(true);
			}
		});
		mAbTask.execute(mAbTaskItem);

	}

	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem mAbTaskItem = new AbTaskItem();
		mAbTaskItem.setListener(new AbTaskListener() {

			@Override
			public void update() {
				// get() has already advanced cur_page, so this checks whether that page exists.
				// With last_page 3 and cur_page 3 before the pull, get() makes it 4, sends no
				// request, and this branch shows "no more data".
				if (cur_page <= last_page) {
					if (rsrList == null) {
						// Steps the page back after a failure so the next pull retries the same
						// page.
						cur_page--;
						mAbPullToRefreshView.onFooterLoadFinish();
						Toast.makeText(WoDeBingLiActivity.this, "数据加载失败",
								Toast.LENGTH_LONG).show();
						return;
					}
					list.addAll(rsrList);

					adapter = new WoFaBuBingLiAdapter(context, list);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					// 保持位置
					mListView.setSelection((cur_page - 1) * per_page);
					mAbPullToRefreshView.onFooterLoadFinish();
				} else

				{
					mAbPullToRefreshView.onFooterLoadFinish();
					// Turns load-more off until a refresh turns it back on.
					mAbPullToRefreshView.setLoadMoreEnable(false);
					Toast.makeText(WoDeBingLiActivity.this, "已无更多数据",
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void get() {
				// 页数++
				cur_page++;
				// 请求参数
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid", JxApplication.preferences.getString("uid"));
				map.put("SessionID", JxApplication.preferences.getString("SessionID"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				try {
					// Past the last page, no request is sent and rsrList keeps its previous
					// contents. update() ignores them because it checks the page number first.
					if (cur_page <= last_page) {
						// 发送网络请求
						String result = HpHttpPost.post(HpHttpPost.toStringToUFT8(map),URL);
						rsrList = new ArrayList<HuiZhenBean>();
						JSONObject jsonObject = new JSONObject(result);
						JSONObject jsonObject2 = jsonObject.getJSONObject("data");
						JxApplication.preferences.saveString("SessionID",jsonObject.getString("SessionID"));

						JSONArray jsonArray = jsonObject2.getJSONArray("rs");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject3 = jsonArray.getJSONObject(i);
							HuiZhenBean rsr = JSON.parseObject(
									jsonObject3.toString(), HuiZhenBean.class);
							rsrList.add(rsr);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					rsrList = null;
				}

			}
		});
		mAbTask.execute(mAbTaskItem);
	}

}
