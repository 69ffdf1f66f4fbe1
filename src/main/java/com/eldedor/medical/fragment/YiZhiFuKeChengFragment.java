/*
 * Shows the user's paid courses (request type "4") in a pull-to-refresh list and opens a course's
 * details when a row is tapped. The first page is loaded by myPayCourse when the fragment becomes
 * visible. Pulling the header runs refreshTask to reload page 1, and pulling the footer runs
 * loadMoreTask to fetch and append the next page. All three share the cur_page, last_page, rsrList
 * and list fields, and each success writes the SessionID returned by the server back into
 * preferences for the next request.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.KeChengDetailsActivity;
import com.eldedor.medical.adapter.ShouCangKeChengAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.Course;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiZhiFuKeChengFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener,
		AbPullToRefreshView.OnFooterLoadListener {
	
	
	/**
	 * One-based page number sent as "page"; loadMoreTask increments it, while the first load and
	 * refresh reset it to 1.
	 */
	private int cur_page = 1;
	/**
	 * Page count derived from "total" in myPayCourse only; loadMoreTask stops requesting once
	 * cur_page passes it.
	 */
	private int last_page;
	/**
	 * Sent as "size" and also used to work out the scroll position of the first row of a page.
	 */
	private int per_page = 10;
	/**
	 * Read in initView for logging; each request reads uid from preferences again instead of using
	 * this field.
	 */
	private String uid = "" ;
	
	private Context context;
	private View mView;
	
	private ShouCangKeChengAdapter adapter;
	
	/**
	 * just list
	 */
	private ListView mListView;
	/**
	 * Holds only the rows parsed from the latest response; every request replaces it with a new
	 * list.
	 */
	private List<Course> rsrList;
	
	/**
	 * Endpoint shared by the initial load, refresh and load-more requests.
	 */
	private String URL = "http://cms.example/api.php/common/buy/search";
	
	/**
	 * 下拉刷新 上拉加载
	 */
	private AbPullToRefreshView mAbPullToRefreshView = null;
	/**
	 * Rows accumulated across pages, rebuilt on refresh and extended on load more.
	 */
	private List<Course> list = new ArrayList<Course>();
	
	private AbHttpUtil mAbHttpUtil = null;
	
	//传值的key
	public static final String KEY_DATA = "data";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for inflating the layout and showing toasts, because both run before or outside
		// getActivity() use.
		context = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = View.inflate(context, R.layout.fragment_shoucangkecheng, null);
		initView();
		initData();
		registerLintener();
		// Must be created before myPayCourse below, which posts through it.
		mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		mAbHttpUtil.setTimeout(10000); //设置超时时间
		// setUserVisibleHint skips loading while getView() is still null, so this check loads when
		// the fragment is already visible at view creation.
		if(getUserVisibleHint()) {
			myPayCourse() ;
		}
		return mView;
	}
	
	private void initData() {
		
	}
	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		mAbPullToRefreshView = (AbPullToRefreshView) mView
				.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));	
		uid = JxApplication.preferences.getString("uid") ;
		Log.e("uid用户的", uid);
	}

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
			// Ends any running header or footer animation before leaving for the details page.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			goToAct(parent.getAdapter().getItem(position));
			break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * 
	 *  <p>Title: goToAct</p>
	 *  <p>Description: 打开新的页面</p>
	 *  @param obj
	 */
	private void goToAct(Object obj) {
		Intent i = new Intent();
		// The tapped item must be Serializable or this cast throws ClassCastException.
		i.putExtra(KEY_DATA, (Serializable) obj);
		if(obj instanceof Course) {
			// A target class is set only when the item is a Course.
			i.setClass(getActivity(), KeChengDetailsActivity.class);
		}
		startActivity(i);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads page 1 every time the fragment becomes visible after its view exists.
		if(isVisibleToUser && getView() != null) {
			myPayCourse() ;
		}
	}
	/**
	 * 查询已支付的课程
	 */
	private void myPayCourse() {
		 // The result replaces the whole list, so paging restarts from the first page.
		 cur_page = 1;
		 AbRequestParams aParams = new AbRequestParams() ;
		 aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));
		 aParams.put("type", "4") ;
		 aParams.put("uid", JxApplication.preferences.getString("uid"));
		 aParams.put("page", cur_page + "");
		 aParams.put("size", per_page + "");
		 mAbHttpUtil.post(URL, aParams, new AbStringHttpResponseListener() {
				@Override
			public void onSuccess(int statusCode, String content) {
		    	 AbLogUtil.d(context,"content:"+content);
					try {
						rsrList = new ArrayList<Course>() ;
						JSONObject responseJson = new JSONObject(content);
						JSONObject jsonObject = responseJson.getJSONObject("data");
						// Stores the SessionID from the response so later requests send the new
						// value.
						JxApplication.preferences.saveString("SessionID", responseJson.getString("SessionID"));
						JSONArray jsonArray = jsonObject.getJSONArray("rs") ;
						for(int i = 0; i <jsonArray.length(); i++){
							// 只解析 JSON 对象元素
							if((jsonArray.get(i).toString().substring(0, 1)).toCharArray()[0]=='{'){
								 JSONObject jsonObject_rsr = jsonArray.getJSONObject(i);
								 Course rsr = JSON.parseObject(jsonObject_rsr.toString(),Course.class);
								 rsrList.add(rsr); 
							}					
						}
						// Rounds total/10 up. For example, a total of 25 leaves remainder 5, so
						// last_page = 2 + 1 = 3, while a total of 30 gives exactly 3.
						if(Integer.parseInt(jsonObject.getString("total"))%10 != 0){
							last_page = Integer.parseInt(jsonObject.getString("total"))/10 + 1 ;
						}else{
							last_page = Integer.parseInt(jsonObject.getString("total"))/10 ;
						}
						list.clear();
						list.addAll(rsrList);
						// The adapter is given rsrList, and list holds a copy of the same rows for
						// later paging.
						adapter = new ShouCangKeChengAdapter(getActivity(), rsrList);
						mListView.setAdapter(adapter);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
		    }
			@Override
			public void onStart() {
				// A progress dialog covers the request until onFinish removes it.
				AbDialogUtil.showProgressDialog(getActivity(), 0, "正在查询...");
			}
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
			}
			@Override
			public void onFinish() {
				AbDialogUtil.removeDialog(getActivity());
			}
		 });
	}
	//上拉加载更多数据
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}
	
	//下拉刷新
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	/**
	 * 
	 *  <p>Title: refreshTask</p>
	 *  <p>Description: 下拉刷新</p>
	 */
	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {
			private boolean ok;
			// Captures the page at task creation so a failed refresh can restore it.
			private int prevPage = cur_page;
			@Override
			public void update() {
				// ok stays false unless get() parsed a response with code 0.
				if(!ok){
					cur_page = prevPage;
					mAbPullToRefreshView.onFooterLoadFinish();
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(context, "刷新失败", Toast.LENGTH_SHORT).show();
					return;
				}
				list.clear();
				list.addAll(rsrList);
				adapter = new ShouCangKeChengAdapter(context,list);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// After a refresh cur_page is 1, so this scrolls to position 0, the top of the
				// list.
				mListView.setSelection((cur_page-1) * per_page);
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
				}
			@Override
			public void get() {
				//数据请求操作也可以直接写到这里
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					
				}
				cur_page = 1 ;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid", JxApplication.preferences.getString("uid"));
				map.put("SessionID", JxApplication.preferences.getString("SessionID"));
				map.put("page", cur_page + "");
				map.put("size", per_page + "");
				map.put("type", "4");
				
				try {
					
					String JSONsTRING = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
					Log.e("JSONsTRING", JSONsTRING);
					rsrList = new ArrayList<Course>() ;
					JSONObject responseJson = new JSONObject(JSONsTRING);
				
						// Any code other than 0 leaves ok false, and update() then restores the
						// old page and shows a failure toast.
						if (Integer.parseInt(responseJson.getString("code")) == 0) {
							JSONObject jsonObject = responseJson.getJSONObject("data");
							JxApplication.preferences.saveString("SessionID", responseJson.getString("SessionID"));
							JSONArray jsonArray = jsonObject.getJSONArray("rs") ;
							rsrList.clear();
							for(int i = 0; i <jsonArray.length(); i++){
								if(((jsonArray.get(i).toString().substring(0, 1)).toCharArray()[0])=='{'){
									 JSONObject jsonObject_rsr = jsonArray.getJSONObject(i);
									 Course rsr = JSON.parseObject(jsonObject_rsr.toString(),Course.class);
									 rsrList.add(rsr); 
								}					
							}
							
							Log.e("RSRlist", rsrList.toString());
							ok = true;
							
							
						}
					
					
				}  catch (Exception e) {
					e.printStackTrace();
					
				}
				// Re-enables load-more after every refresh attempt, since loadMoreTask turns it
				// off when it reaches the last page.
				mAbPullToRefreshView.setLoadMoreEnable(true);
			}
		});
		mAbTask.execute(item);
	}
	
	// 上拉加载
		/**
		 * 
		 *  <p>Title: loadMoreTask</p>
		 *  <p>Description: 上拉加载</p>
		 */
		public void loadMoreTask() {
			AbTask mAbTask = new AbTask();
			AbTaskItem item = new AbTaskItem();
			item.setListener(new AbTaskListener() {
				private boolean ok;
				@Override
				public void update() {
					// get() has already incremented cur_page, so this branch means a page was in
					// range. For example, with last_page 3 and cur_page 3, get() moves to 4, sends
					// nothing, and the else branch runs.
					if(cur_page <= last_page){
						if(!ok){
							// Undoes the increment so the next footer pull asks for the same page
							// again.
							cur_page-- ;
							mAbPullToRefreshView.onFooterLoadFinish();
							Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
							return;
						}
						// Appends the new page's rows after those already shown.
						list.addAll(rsrList);
						adapter = new ShouCangKeChengAdapter(context,list);
						mListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						// Scrolls to the first row of the new page. For example, page 2 with
						// per_page 10 selects position 10.
						mListView.setSelection((cur_page-1) * per_page);
						mAbPullToRefreshView.onFooterLoadFinish();
					}else{
						mAbPullToRefreshView.onFooterLoadFinish();
						// Stops further footer loads until a refresh turns them back on.
						mAbPullToRefreshView.setLoadMoreEnable(false);
						Toast.makeText(getActivity(),"已无更多数据" , Toast.LENGTH_LONG).show();
					}
				}
				@Override
				public void get() {
					//数据请求操作也可以直接写到这里
					cur_page++ ;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", JxApplication.preferences.getString("uid"));
					map.put("SessionID", JxApplication.preferences.getString("SessionID"));
					map.put("page", cur_page + "");
					map.put("size", per_page + "");
					map.put("type", "4");
					
					try {
						// Beyond the last page no request is made, and ok stays false.
						if(cur_page <= last_page){
							String JSONsTRING = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
							rsrList = new ArrayList<Course>() ;
							JSONObject responseJson = new JSONObject(JSONsTRING);
							if (Integer.parseInt(responseJson.getString("code")) == 0) {
								JSONObject jsonObject = responseJson.getJSONObject("data");
								JxApplication.preferences.saveString("SessionID", responseJson.getString("SessionID"));
								JSONArray jsonArray = jsonObject.getJSONArray("rs") ;
								rsrList.clear();
								// ok is set before parsing, so an exception from any element
								// resets it in the catch below.
								ok = true;
								for(int i = 0; i <jsonArray.length(); i++){
									if(((jsonArray.get(i).toString().substring(0, 1)).toCharArray()[0])=='{'){
										 JSONObject jsonObject_rsr = jsonArray.getJSONObject(i);
										 Course rsr = JSON.parseObject(jsonObject_rsr.toString(),Course.class);
										 rsrList.add(rsr); 
									}					
								}
							}
						}
					}  catch (Exception e) {
						e.printStackTrace();
						ok = false;
						
					}
				}
			});
			mAbTask.execute(item);
		}
}
