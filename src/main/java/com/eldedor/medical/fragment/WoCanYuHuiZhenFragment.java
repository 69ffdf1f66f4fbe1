/*
 * Shows the consultations the stored user joined as a pull-to-refresh list, and opens a detail
 * screen when a row is tapped. A first page is requested whenever the fragment becomes visible and
 * replaces the shown rows. Pull-down reloads page one, and pull-up fetches the following page and
 * appends it. All three paths share the paging fields and the mList buffer, which the request step
 * fills and the display step copies into list, the adapter's backing list. The view and the HTTP
 * helper must exist before setUserVisibleHint(true) triggers a request.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.WoCanYuHuiZhenDetailActivity;
import com.eldedor.medical.adapter.WoFaBuHuiZhenAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.BingLiBean;
import com.eldedor.medical.lsh.Post6_14x;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.eldedor.medical.tools.AbTask;
import com.eldedor.medical.tools.AbTaskItem;
import com.eldedor.medical.tools.AbTaskListener;
import com.eldedor.medical.tools.HpHttpPost;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我参与的会诊
 */
public class WoCanYuHuiZhenFragment extends Fragment implements
		AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {
	private ListView mListView;
	private Context context;
	private View mView;
	/**
	 * Buffer for the rows of the most recent response; each load path fills it before its display
	 * step copies it into list.
	 */
	private List<BingLiBean> mList = new ArrayList<BingLiBean>();//数据
	private WoFaBuHuiZhenAdapter adapter;
	/**
	 * Rows actually shown by the adapter; onItemClick indexes this list by the tapped position, so
	 * it must stay aligned with what is on screen.
	 */
	private List<BingLiBean> list = new ArrayList<BingLiBean>();
	private int cur_page = 1;// 当前页

	/**
	 * Number of pages for the last reported total, set only by myCanYuHuiZhen; loadMoreTask stops
	 * requesting once cur_page passes it.
	 */
	private int last_page;
	private int per_page = 10;
	private String URL = "http://cms.example/api.php/common/casemeeting/search";//我具体参与会诊

	// 下拉刷新组件
		private AbPullToRefreshView mAbPullToRefreshView = null;
		//网络连接的组件
		private AbHttpUtil mAbHttpUtil = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflates with the Context kept in onAttach rather than the supplied inflater, so
		// onAttach must already have run.
		mView = View.inflate(context, R.layout.fragment_shoucangkecheng, null);
		initView();
		mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		mAbHttpUtil.setTimeout(10000);  //设置超时时间
		registerLintener();
		return mView;
	}

	// 初始化
	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		// 下拉刷新
		mAbPullToRefreshView = (AbPullToRefreshView) mView
				.findViewById(R.id.mPullRefreshView);
		// 监听的类
		mAbPullToRefreshView.setOnHeaderRefreshListener(WoCanYuHuiZhenFragment.this);
		mAbPullToRefreshView.setOnFooterLoadListener(WoCanYuHuiZhenFragment.this);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
	}

	//注册监听
	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:
			// Stops any running header or footer spinner before leaving for the detail screen.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			Intent intent = new Intent(context, WoCanYuHuiZhenDetailActivity.class);
			intent.putExtra("showflag", 5);
			intent.putExtra("title",1);
			// Passes the tapped BingLiBean itself under "data", taken from list at the same
			// position as the row.
			intent.putExtra("data",list.get(position));
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A request goes out each time the page becomes visible, not only the first time, so
		// switching back reloads page one.
		if (isVisibleToUser) {
			myCanYuHuiZhen();
		}
	}

	
	private void myCanYuHuiZhen(){
		// Resets paging to page one, so a later pull-up starts from page two.
		cur_page = 1;
		Post6_14x post2=new Post6_14x();
		post2.setJoinUid(JxApplication.preferences.getString("uid"));
		post2.setPage(cur_page);
		post2.setSize(per_page);
		Map<String, Object> params = post2.toMap(post2);
		Type type = new TypeToken<BaseResult<SearchResult<BingLiBean>>>() {}.getType();

		new AsyTask<BaseResult<SearchResult<BingLiBean>>>(this,URL,type,true) {

			@Override
			protected void onPost(BaseResult<SearchResult<BingLiBean>> result) {
				removeProgressDialog();
				// Both this branch and the non-zero code branch store the returned SessionID as
				// is, while the success branch stores it only when it is non-empty.
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(getActivity(), result.getSimpleException().getMessage());
					return;
				} else {
					AbDialogUtil.removeDialog(getActivity());
					mList = new ArrayList<BingLiBean>();
					if (result.getCode() != 0) {
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						PromptManager.showToast(getActivity(),result.getText());
					} else {
						if(!TextUtils.isEmpty(result.getSessionID())){
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
						}
						// Rounds the total up to whole pages of 10 (the same as per_page): total
						// 25 gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages, while total 30 gives
						// exactly 3.
						if (result.getData().getTotal()%10!=0) {
							last_page=result.getData().getTotal()/10+1;
						}else {
							last_page=result.getData().getTotal()/10;
						}
						Log.e("我參與的会诊", result.getData().getRs().toString());
						mList.clear();
							mList=result.getData().getRs();
							// Both branches leave list holding only this first page, replacing any
							// rows appended by earlier loads.
							if (list.size() == 0) {
								list.addAll(mList);
							}else {
								list.clear();
								list.addAll(mList);
							}
							adapter = new WoFaBuHuiZhenAdapter(context, list);
							mListView.setAdapter(adapter);
					}
				}
			}
		}.execute(params);
	}
	
	public void removeProgressDialog() {
		getActivity().removeDialog(0);
	}
	
	/**
	 * 上拉加载监听类
	 */
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}

	/**
	 * 下拉刷新监听类
	 */
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}

	/**
	 * 刷新类
	 */
	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {
			// Set by get when the response code is not 0 or any exception is thrown, and read by
			// update to decide between restoring and redisplaying.
			private boolean failed;
			// Captures the page number at the moment the listener is built, so a failed refresh
			// can put paging back where it was.
			private int prevPage = cur_page;

			@Override
			public void update() {
				if (failed) {
					cur_page = prevPage;
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				list.clear();
				list.addAll(mList);
				adapter = new WoFaBuHuiZhenAdapter(context, list);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Scrolls to the first row of the current page; after a refresh cur_page is 1, so
				// (1 - 1) * 10 = 0, the top.
				mListView.setSelection((cur_page - 1) * per_page);
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}

			@Override
			public void get() {
				try {
					// Holds the request back for one second before it is sent.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				cur_page = 1;

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("joinUid", JxApplication.preferences.getString("uid"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				JSONArray jsonArray;
				String strResult;
				try {
					strResult = HpHttpPost.post(
							HpHttpPost.toStringToUFT8(map), URL);
					JSONObject jsonObject = new JSONObject(strResult);
					JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
					// Only code 0 refills mList; any other code leaves mList as it was and marks
					// the refresh failed.
					if (Integer.parseInt(jsonObject.getString("code")) == 0) {
						jsonArray = jsonObject.getJSONObject("data").getJSONArray("rs");
						mList.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject3 = jsonArray
									.getJSONObject(i);
							BingLiBean course = JSON.parseObject(
									jsonObject3.toString(), BingLiBean.class);
							mList.add(course);
						}
					} else {
						failed = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				// Runs on success and failure alike, turning load-more back on after loadMoreTask
				// switched it off at the last page.
				mAbPullToRefreshView.setLoadMoreEnable(true); // 启动加载更多
			}
		});
		mAbTask.execute(item);
	}

	/**
	 * 加载更多
	 */
	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();

		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {

			@Override
			public void update() {
				// After get, cur_page is still within last_page when a page was fetched or a
				// failure stepped it back; it is past last_page only when get skipped the request.
				if (cur_page <= last_page) {
					list.addAll(mList);
					adapter = new WoFaBuHuiZhenAdapter(getActivity(),list);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					// Scrolls to the first row of the appended page: page 3 with 10 per page
					// selects position 20.
					mListView.setSelection((cur_page - 1) * per_page);
					mAbPullToRefreshView.onFooterLoadFinish();
				} else {
					mAbPullToRefreshView.onFooterLoadFinish();
					mAbPullToRefreshView.setLoadMoreEnable(false);
					Toast.makeText(getActivity(), "已无更多数据",
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void get() {
				// Advances before the request so that get asks for the next page; failures undo
				// the step.
				cur_page++;
				mList.clear();

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("joinUid", JxApplication.preferences.getString("uid"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				JSONArray jsonArray = null;
				String strResult;
				try {
					// Past the last page, no request is sent and mList stays empty; update then
					// shows the no-more-data message.
					if (cur_page <= last_page) {
						strResult = HpHttpPost.post(
								HpHttpPost.toStringToUFT8(map), URL);
						JSONObject jsonObject = new JSONObject(strResult);
						JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
						if (Integer.parseInt(jsonObject.getString("code")) == 0) {
							jsonArray = jsonObject
									.getJSONObject("data").getJSONArray("rs");
							mList.clear();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject3 = jsonArray
										.getJSONObject(i);
								BingLiBean course = JSON.parseObject(
										jsonObject3.toString(), BingLiBean.class);
								mList.add(course);
							}
						
						} else {
							cur_page--;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					cur_page--;
					// Empties the buffer so that update appends nothing for the failed page.
					mList.clear();
				}
			}
		});

		mAbTask.execute(item);

	}

}
