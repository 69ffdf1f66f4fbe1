/*
 * Shows a pull-to-refresh list of referral records fetched page by page from one HTTP endpoint,
 * and opens a details screen for a tapped row. Becoming visible loads page 1 through AsyTask and
 * computes last_page from the reported total. A header pull re-fetches page 1 and a footer pull
 * fetches the next page, both through AbTask listeners that parse the JSON by hand. Each
 * listener's get fills the shared mZhenBeans and a failed flag, which its update then reads to
 * rebuild list and the adapter. Every response's SessionID is written back to preferences for the
 * next request.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.WoDeZhuanZhenDetailsActivity;
import com.eldedor.medical.adapter.WoTiJiaoZhuanZhenAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.MyZhuanZhenBean;
import com.eldedor.medical.lsh.Post5_46;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.lsh.ToR;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.tools.AbTask;
import com.eldedor.medical.tools.AbTaskItem;
import com.eldedor.medical.tools.AbTaskListener;
import com.eldedor.medical.tools.HpHttpPost;
import com.eldedor.medical.utils.PromptManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提交给我的转诊
 * 
 */
public class TiJiaoGeiWoZhuanZhenFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {
	/**
	 * Extra key under which goToAct puts the tapped item for the details activity.
	 */
	public static final String KEY_DATA = "data";
	private View mView;
	/**
	 * Set in onAttach, which runs before onCreateView, so the inflate there and the adapters built
	 * in the update callbacks find it set.
	 */
	private Context context;

	private ListView mListView;
	/**
	 * Backing list of the adapter; each load path clears it or appends to it and then builds a new
	 * adapter over it.
	 */
	private List<MyZhuanZhenBean> list = new ArrayList<MyZhuanZhenBean>();
	private WoTiJiaoZhuanZhenAdapter adapter;
	/**
	 * Rows of the most recently fetched page only; written by the get methods or by initZhuanZhen,
	 * and copied into list afterwards.
	 */
	private List<MyZhuanZhenBean> mZhenBeans = new ArrayList<MyZhuanZhenBean>();
	/**
	 * One-based number of the last page requested; initZhuanZhen and refreshTask reset it to 1.
	 */
	private int cur_page = 1;
	private int per_page = 10;
	/**
	 * Set only by initZhuanZhen from the response total; until then it is 0, so a footer pull
	 * raises cur_page to 2, finds 2 > 0, sends nothing and turns loading more off.
	 */
	private int last_page;
	private String URL = "http://api.example/api.php/user/index/getCasereferral";

	private AbPullToRefreshView mAbPullToRefreshView = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = View.inflate(context, R.layout.fragment_shoucangkecheng, null);
		initView();
		registerLintener();
		return mView;
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		mAbPullToRefreshView = (AbPullToRefreshView) mView.findViewById(R.id.mPullRefreshView);
		// 设置监听器
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// 设置进度条的样式
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
	}

	/**
	 * 注册监听
	 */
	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:
			// Both pull indicators are stopped before leaving the screen.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			// Uses the adapter's item at the tapped position.
			goToAct(parent.getAdapter().getItem(position));
			break;
		}

	}

	// 初始方法
	private void initZhuanZhen() {
		// A fresh load always starts at page 1, so later footer pulls continue from 2.
		cur_page = 1;
		Post5_46 post5_46 = new Post5_46();
		post5_46.setType("1");
		post5_46.set_id(JxApplication.preferences.getString("uid"));
		post5_46.setPage(cur_page+"");
		post5_46.setSize(per_page + "");
		post5_46.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post5_46.toMap(post5_46);
		Type type = new TypeToken<BaseResult<SearchResult<MyZhuanZhenBean>>>() {
		}.getType();
		AsyTask task = new AsyTask<BaseResult<SearchResult<MyZhuanZhenBean>>>(this, URL, type, true) {
			@Override
			protected void onPost(final BaseResult<SearchResult<MyZhuanZhenBean>> t) {
				TiJiaoGeiWoZhuanZhenFragment.this.removeProgressDialog();
				// Three outcomes: an exception on the result, a nonzero code with a server
				// message, or code 0 with data; each saves the returned SessionID.
				if (t.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", t.getSessionID());
					PromptManager.showToast(TiJiaoGeiWoZhuanZhenFragment.this.getActivity(),
							t.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(TiJiaoGeiWoZhuanZhenFragment.this.getActivity());
					if (t.getCode() != 0) {
						JxApplication.preferences.saveString("SessionID", t.getSessionID());
						PromptManager.showToast(TiJiaoGeiWoZhuanZhenFragment.this.getActivity(), t.getText());
					} else {
						AbDialogUtil.removeDialog(TiJiaoGeiWoZhuanZhenFragment.this.getActivity());
						mZhenBeans = new ArrayList<MyZhuanZhenBean>();
						// Rounds the total up to whole pages of 10: a total of 25 gives 25 / 10 +
						// 1 = 3, a total of 20 gives 2, and 0 gives 0.
						if (t.getData().getTotal() % 10 != 0) {
							last_page = t.getData().getTotal() / 10 + 1;
						} else {
							last_page = t.getData().getTotal() / 10;
						}
						
						JxApplication.preferences.saveString("SessionID", t.getSessionID());
						// list is cleared rather than replaced, so it stays the same object that
						// later update methods append to.
						if (list != null) {
							list.clear();
						}
						mZhenBeans.clear();
						mZhenBeans = t.getData().getRs();
						list.addAll(mZhenBeans);
						// A new adapter over list replaces any earlier one, so only page 1 is
						// shown.
						adapter = new WoTiJiaoZhuanZhenAdapter(TiJiaoGeiWoZhuanZhenFragment.this.getActivity(), list, true);
						mListView.setAdapter(adapter);

					}
				}
			}
		};
		task.execute(params);
	}

	/** 跳转到对应页面 */
	private void goToAct(Object data) {
		Intent intent = new Intent();
		// The item is cast to Serializable, so adapter items must implement it or the cast throws
		// ClassCastException.
		intent.putExtra(KEY_DATA, (Serializable) data);
		intent.putExtra("showflag", 2);
		// The target activity is set only for MyZhuanZhenBean items; other items leave the intent
		// with no component set.
		if (data instanceof MyZhuanZhenBean)
			intent.setClass(getActivity(), WoDeZhuanZhenDetailsActivity.class);
		startActivity(intent);
	}

	public void removeProgressDialog() {
		getActivity().removeDialog(0);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Every switch to visible reloads page 1, dropping pages added by footer pulls.
		if (isVisibleToUser) {
			initZhuanZhen();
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
	 * 刷新任务 每次刷新都从第一页开始加载
	 */
	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		// 创建一个任务
		AbTaskItem item = new AbTaskItem();
		// 设置监听器
		item.setListener(new AbTaskListener() {
			private boolean failed;
			// Captures cur_page when the listener is built, before get sets it to 1, so a failed
			// refresh can restore the page the user was on.
			private int prevPage = cur_page;

			@Override
			public void update() {
				if (failed) {
					cur_page = prevPage;
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// On success mZhenBeans holds only page 1, and the selection goes to (1 - 1) *
				// per_page = 0, the top.
				list.clear();
				list.addAll(mZhenBeans);
				adapter = new WoTiJiaoZhuanZhenAdapter(context, list, true);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// 跳转到上次看到的位置
				mListView.setSelection((cur_page - 1) * per_page);

				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}

			@Override
			public void get() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// Reset before the request so page 1 is asked for; update restores prevPage if
				// this fails.
				cur_page = 1;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("_id", JxApplication.preferences.getString("uid"));
				map.put("SessionID", JxApplication.preferences.getString("SessionID"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				map.put("type", "1");

				try {
					String json = HpHttpPost.toStringToUFT8(map);
					json = HpHttpPost.post(json, URL);
					JSONObject jsonObject = new JSONObject(json);
					// Saved before the code is checked, so a rejected response still updates the
					// SessionID.
					JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));

					// code arrives as a string; a non-numeric value throws here and the catch
					// below marks the refresh as failed.
					int code = Integer.parseInt(jsonObject.getString("code"));
					if (code == 0) {
						JSONObject dataJsonObject = jsonObject.getJSONObject("data");
						JSONArray array = dataJsonObject.getJSONArray("rs");
						// Cleared only on code 0; on failure update ignores mZhenBeans because
						// failed is set.
						mZhenBeans.clear();
						for (int i = 0; i < array.length(); i++) {
							MyZhuanZhenBean bean = new MyZhuanZhenBean();
							JSONObject rsJsonObject = array.getJSONObject(i);
							// getString and getJSONObject throw when a key is missing, so one
							// incomplete row fails the whole page.
							String id = rsJsonObject.getString("id");
							String objection = rsJsonObject.getString("objection");
							String caseId = rsJsonObject.getString("caseId");
							String uid = rsJsonObject.getString("uid");
							String Stype = rsJsonObject.getString("type");
							String _id = rsJsonObject.getString("_id");
							String createTime = rsJsonObject.getString("createTime");
							String status = rsJsonObject.getString("status");
							JSONObject caseJsonObject3 = rsJsonObject.getJSONObject("case");
							JSONObject toRJsonObject = rsJsonObject.getJSONObject("toR");
							// The nested case and toR objects are turned back into text and bound
							// to their classes with fastjson, while flat fields are copied one by
							// one.
							com.eldedor.medical.lsh.Case case1 = JSON.parseObject(caseJsonObject3.toString(),
									com.eldedor.medical.lsh.Case.class);
							ToR toR = JSON.parseObject(toRJsonObject.toString(), ToR.class);

							bean.setCase1(case1);
							bean.setToR(toR);
							bean.set_id(_id);
							bean.setCaseId(caseId);
							bean.setCreateTime(createTime);
							bean.setId(id);
							bean.setObjection(objection);
							bean.setStatus(status);
							bean.setType(Stype);
							bean.setUid(uid);

							mZhenBeans.add(bean);
						}
					} else {
						failed = true;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					failed = true;
				}
				// Runs on success and failure alike, re-enabling footer pulls that loadMoreTask
				// turns off after the last page.
				mAbPullToRefreshView.setLoadMoreEnable(true);
			}
		});
		// 执行任务
		mAbTask.execute(item);
	}

	/**
	 * 加载更多任务
	 */
	public void loadMoreTask() {
		/**
		 * 创建任务列表
		 */
		AbTask mAbTask = new AbTask();
		// 创建一个任务
		AbTaskItem item = new AbTaskItem();
		// 设置监听器
		item.setListener(new AbTaskListener() {
			private boolean failed;

			@Override
			public void update() {
				if (failed) {
					mAbPullToRefreshView.onFooterLoadFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// cur_page was already advanced in get. Example: with last_page 3, a pull from
				// page 2 reaches 3, appends its rows, and selects (3 - 1) * 10 = 20, the first row
				// of that page.
				if (cur_page <= last_page) {
					list.addAll(mZhenBeans);
					adapter = new WoTiJiaoZhuanZhenAdapter(context, list, true);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					// 跳转到上次看到的位置
					mListView.setSelection((cur_page - 1) * per_page);
					mAbPullToRefreshView.onFooterLoadFinish();

				} else {
					// Reached when get found no further page; cur_page stays one past last_page
					// until initZhuanZhen or refreshTask resets it.
					mAbPullToRefreshView.onFooterLoadFinish();
					mAbPullToRefreshView.setLoadMoreEnable(false);
					Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void get() {

				// Advanced before the check, so both the request and the range test use the next
				// page number.
				cur_page = cur_page + 1;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("_id", JxApplication.preferences.getString("uid"));
				map.put("SessionID", JxApplication.preferences.getString("SessionID"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				map.put("type", "1");
				try {

					// Pages past last_page are never requested; failed stays false and update
					// takes the no-more-data branch.
					if (cur_page <= last_page) {

						String json = HpHttpPost.toStringToUFT8(map);
						json = HpHttpPost.post(json, URL);
						JSONObject jsonObject = new JSONObject(json);
						JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
						int code = Integer.parseInt(jsonObject.getString("code"));
						if (code == 0) {
							JSONObject dataJsonObject = jsonObject.getJSONObject("data");
							JSONArray array = dataJsonObject.getJSONArray("rs");
							mZhenBeans.clear();
							for (int i = 0; i < array.length(); i++) {
								MyZhuanZhenBean bean = new MyZhuanZhenBean();
								JSONObject rsJsonObject = array.getJSONObject(i);
								String id = rsJsonObject.getString("id");
								String objection = rsJsonObject.getString("objection");
								String caseId = rsJsonObject.getString("caseId");
								String uid = rsJsonObject.getString("uid");
								String Stype = rsJsonObject.getString("type");
								String _id = rsJsonObject.getString("_id");
								String status = rsJsonObject.getString("status");
								String createTime = rsJsonObject.getString("createTime");
								JSONObject caseJsonObject3 = rsJsonObject.getJSONObject("case");
								JSONObject toRJsonObject = rsJsonObject.getJSONObject("toR");
								com.eldedor.medical.lsh.Case case1 = JSON.parseObject(caseJsonObject3.toString(),
										com.eldedor.medical.lsh.Case.class);
								ToR toR = JSON.parseObject(toRJsonObject.toString(), ToR.class);

								bean.setCase1(case1);
								bean.setToR(toR);
								bean.set_id(_id);
								bean.setCaseId(caseId);
								bean.setCreateTime(createTime);
								bean.setId(id);
								bean.setObjection(objection);
								bean.setStatus(status);
								bean.setType(Stype);
								bean.setUid(uid);

								mZhenBeans.add(bean);
							}
						} else {
							failed = true;
							// Steps back so the next footer pull asks for the same page again.
							cur_page = cur_page - 1;
						}

					}

				} catch (Exception e1) {
					e1.printStackTrace();
					// Rolls back only when the page was in range, matching the request branch
					// above.
					if (cur_page <= last_page) {
						failed = true;
						cur_page = cur_page - 1;
					}
				}
			}
		});
		// 执行任务
		mAbTask.execute(item);
	}

}
