/*
 * Shows the user's favourited courses (request type "4") in a pull-to-refresh list, fetched ten
 * per page from a single favorites search endpoint. The first page is loaded when the views are
 * built, through an AsyTask that deserializes a typed result. Header refreshes and footer loads
 * instead post the same parameters on an AbTask and parse the JSON by hand. All paths share
 * rsrList as the buffer for the latest page, list as the adapter's data, and cur_page and
 * last_page as paging state. Tapping a row opens the course details screen with the tapped item
 * attached.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.KeChengDetailsActivity;
import com.eldedor.medical.adapter.ShouCangKeChengAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.Post5_35;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.ShouCangKeChengListBean;
import com.eldedor.medical.net.AbHttpUtil;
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

public class ShouCangKeChengFragment extends Fragment implements AdapterView.OnItemClickListener,
	AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {

	private View mView;
	private Context context;
	/**
	 * One-based number of the last page merged into list; a refresh resets it to 1 and each
	 * successful footer load advances it.
	 */
	private int cur_page = 1;
	private int per_page = 10;
	/**
	 * Page count, set only by the first load's response; while it stays 0, footer loads skip the
	 * request and report that there is no more data.
	 */
	private int last_page;
	/**
	 * Buffer for the courses of a response; the refresh and load-more paths clear and refill it
	 * before update() copies it into list.
	 */
	private List<Course> rsrList = new ArrayList<Course>();
	/**
	 * Backing data for the adapter, grown or replaced from rsrList.
	 */
	private List<Course> list = new ArrayList<Course>();
	private String URL="https://cms.medical-app.example/api.php/common/favorite/search";		
	public static final String KEY_DATA = "data";

	private ShouCangKeChengAdapter adapter;
	private ListView mListView;
	private AbPullToRefreshView mAbPullToRefreshView = null;
	private AbHttpUtil mAbHttpUtil = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept because onCreateView inflates the layout and gets the HTTP helper with this
		// context.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = View
				.inflate(context, R.layout.fragment_shoucangkecheng, null);
		mAbHttpUtil = AbHttpUtil.getInstance(context);
		// Request timeout in milliseconds, 10 seconds.
		mAbHttpUtil.setTimeout(10000);
		initView();
		registerLintener();

		return mView;
	}

	private void initView() {
		mAbPullToRefreshView = (AbPullToRefreshView) mView
				.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);

		mAbPullToRefreshView
				.getHeaderView()
				.setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		mAbPullToRefreshView
				.getFooterView()
				.setFooterProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		// Runs after mListView is found, because the response handler sets the adapter on it.
		myFavoriteCourse(cur_page, per_page);
	}

	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:
			// Any open header or footer progress indicator is closed before leaving the screen.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			goToAct(parent.getAdapter().getItem(position));
			break;
		default:
			break;
		}
	}

	private void goToAct(Object obj) {
		Intent i = new Intent();
		// The item is stored under KEY_DATA as a Serializable, and the details activity is set as
		// the target only when the item is a Course.
		i.putExtra(KEY_DATA, (Serializable) obj);
		if (obj instanceof Course) {
			i.setClass(getActivity(), KeChengDetailsActivity.class);
		}
		startActivity(i);
	}
	
	private void  myFavoriteCourse(int curPage, int pageCount){
		Post5_35 post = new Post5_35();
		post.setType("4");
		post.setPage(curPage + "");
		post.setSize(pageCount + "");
		post.setUid(JxApplication.preferences.getString("uid"));
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);

		// The anonymous TypeToken subclass keeps the full nested generic type at runtime, so the
		// response is built as BaseResult of SearchResult of ShouCangKeChengListBean of Course.
		Type type = new TypeToken<BaseResult<SearchResult<ShouCangKeChengListBean<Course>>>>() {
		}.getType();
		AsyTask<BaseResult<SearchResult<ShouCangKeChengListBean<Course>>>> task = new AsyTask<BaseResult<SearchResult<ShouCangKeChengListBean<Course>>>>(
				ShouCangKeChengFragment.this, URL, type, true) {
			@Override
			protected void onPost(BaseResult<SearchResult<ShouCangKeChengListBean<Course>>> result) {
				removeProgressDialog();
				// On a request error the session ID carried in the result is still saved, and the
				// error message is shown.
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID",  result.getSessionID());
					PromptManager.showToast(getActivity(), result.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(getActivity());
					if (result.getCode() == 0) {
						if (!TextUtils.isEmpty(result.getSessionID())) {
							JxApplication.preferences.saveString("SessionID",  result.getSessionID());
						}
                        // A null or empty rs returns early, leaving list, the adapter and
                        // last_page unchanged, so footer loads will then report no more data.
                        if(result.getData().getRs()!=null&&!result.getData().getRs().equals("[]")&&result.getData().getRs().size() > 0){
                        	for(int i=0;i<result.getData().getRs().size();i++){
								rsrList.add(result.getData().getRs().get(i).getCourse());
							}
                        }else{
                           return;
                        }
							
						// Ceiling division by the page size of 10. For example, a total of 23
						// gives 23 / 10 + 1 = 3 pages, and a total of 20 gives exactly 2.
						if(result.getData().getTotal() % 10 != 0){
							last_page = result.getData().getTotal() / 10 + 1;
						}else{
							last_page = result.getData().getTotal() / 10;
						}
						list.addAll(rsrList);
						JxApplication.preferences.saveString("SessionID",  result.getSessionID());
						// A new adapter is built over list on each load instead of notifying the
						// existing one.
						adapter = new ShouCangKeChengAdapter(getActivity(), list);
						mListView.setAdapter(adapter);
					} else {
						JxApplication.preferences.saveString("SessionID",  result.getSessionID());
						PromptManager.showToast(getActivity(), result.getText());
					}
				}
			}
		};
		task.execute(params);
	}
	/**
	 * Removes the dialog with id 0 from the hosting activity.
	 */
	public void removeProgressDialog() {
		getActivity().removeDialog(0);
	}
	
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	
	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {
			// Set by get() only when the server answers with code 0; update() reads it to decide
			// between showing the new data and the failure toast.
			private boolean loaded;
			@Override
			public void update() {
				if (!loaded) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_LONG).show();
					return;
				}
				// A refresh replaces the whole list with page 1 instead of appending.
				list.clear();
				list.addAll(rsrList);
				adapter = new ShouCangKeChengAdapter(context,list);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// cur_page is 1 after a successful refresh, so (1 - 1) * 10 selects position 0,
				// the top of the list.
				mListView.setSelection((cur_page - 1) * per_page);
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}

			@Override
			public void get() {
				try {
					// Waits one second before the request; an interruption is only logged and the
					// request still goes ahead.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid",JxApplication.preferences.getString("uid"));
				map.put("SessionID",JxApplication.preferences.getString("SessionID"));
				// Always page 1, whatever cur_page was.
				map.put("page",1+"");
				map.put("size",per_page+"");
				map.put("type","4");
				try {
					String json = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
					JSONObject jObject = new JSONObject(json);
					// The SessionID is saved from every parsed response before its code is
					// checked.
					JxApplication.preferences.saveString("SessionID",  jObject.getString("SessionID"));
					if (Integer.parseInt(jObject.getString("code")) == 0) {
						JSONArray jsonArr = jObject.getJSONObject("data")
								.getJSONArray("rs");
						rsrList.clear();
						for (int i = 0; i < jsonArr.length(); i++) {
							// Each element of rs wraps its course under "r", which fastjson maps
							// to a Course.
							JSONObject item = jsonArr.getJSONObject(i).getJSONObject("r");
							Course rec = JSON.parseObject(item.toString(),Course.class);
							rsrList.add(rec);
						}
						cur_page = 1;
						loaded = true;
					}
					} catch (Exception e) {
							e.printStackTrace();
					}
					// Load-more is re-enabled after every refresh attempt, even a failed one,
					// which undoes the disable applied when the last page was reached.
					mAbPullToRefreshView.setLoadMoreEnable(true);
			}
		});
		mAbTask.execute(item);
	}

	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();

		item.setListener(new AbTaskListener() {
			private boolean loaded;
			@Override
			public void update() {
				if(loaded){
					list.addAll(rsrList);
					adapter = new ShouCangKeChengAdapter(context,list);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					// Scrolls to the first row of the page just added. For example, after page 3
					// with 10 per page, position (3 - 1) * 10 = 20 is selected.
					mListView.setSelection((cur_page - 1) * per_page);
							mAbPullToRefreshView.onFooterLoadFinish();
				} else if (cur_page >= last_page) {
					mAbPullToRefreshView.onFooterLoadFinish();
					mAbPullToRefreshView.setLoadMoreEnable(false);
					Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_LONG)
							.show();

				} else {
					mAbPullToRefreshView.onFooterLoadFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void get() {
				// cur_page moves forward only after a successful response, so a failed load
				// retries the same page next time.
				int next_page = cur_page + 1;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid",JxApplication.preferences.getString("uid"));
				map.put("SessionID",JxApplication.preferences.getString("SessionID"));
				map.put("page",next_page+"");
				map.put("size",per_page+"");
				map.put("type","4");
				try {
					// Pages beyond last_page are never requested, which leaves loaded false so
					// that update() shows the end-of-data message.
					if(next_page <= last_page){
						String json = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
						JSONObject jObject = new JSONObject(json);
						JxApplication.preferences.saveString("SessionID",  jObject.getString("SessionID"));
						if (Integer.parseInt(jObject.getString("code")) == 0) {
							JSONArray jsonArr = jObject.getJSONObject("data")
									.getJSONArray("rs");
							// The buffer is cleared here and not in update(), so list only ever
							// gains the rows of this page.
							rsrList.clear();
							for (int i = 0; i < jsonArr.length(); i++) {
								JSONObject item = jsonArr.getJSONObject(i).getJSONObject("r");
								Course rec = JSON.parseObject(item.toString(),Course.class);
								rsrList.add(rec);
							}
							cur_page = next_page;
							loaded = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mAbTask.execute(item);
	}

}
