/*
 * Shows the current user's paged list of BingLiBean records from the casemeeting search endpoint
 * in a pull-to-refresh ListView and opens a detail screen when a row is tapped. Page 1 is loaded
 * through AsyTask each time the fragment becomes visible, and that load also sets last_page from
 * the reported total. A header pull reloads page 1 and a footer pull appends the next page, each
 * through an AbTask whose get() fills the shared mList buffer and whose update() copies mList into
 * list and rebuilds the adapter. cur_page and last_page are shared by all three load paths, so
 * load-more depends on a prior first-page load having set last_page.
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
import com.eldedor.medical.activity.WoDeFaBuHuiZhenDetailActivity;
import com.eldedor.medical.adapter.WoFaBuHuiZhenAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.BingLiBean;
import com.eldedor.medical.lsh.Post6_14;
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

public class WoFaBuHuiZhenFragment extends Fragment implements AdapterView.OnItemClickListener,AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener{
	private Context context;
	private View mView;
	private ListView mListView;
	private WoFaBuHuiZhenAdapter adapter;
	/**
	 * Rows backing the adapter and the click handler; handlers refill this same instance rather
	 * than replacing it.
	 */
	private List<BingLiBean> list = new ArrayList<BingLiBean>();
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * cur_page is the last page requested; last_page stays 0 until myFaBuHuiZhen succeeds, so
	 * load-more finds nothing to fetch before then.
	 */
	private int cur_page = 1,last_page;
	private int per_page = 10;
	private String URL = "http://cms.medical-api.example/api.php/common/casemeeting/search";
	private AbPullToRefreshView mAbPullToRefreshView = null;
	/**
	 * Scratch buffer filled by each task's get() and copied into list by its update().
	 */
	private List<BingLiBean> mList;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView must run before registerLintener, because registerLintener uses the mListView
		// that initView looks up.
		mView = View.inflate(context, R.layout.fragment_shoucangkecheng, null);
		initView();
		initData();
		mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		mAbHttpUtil.setTimeout(10000);
		registerLintener();
		return mView;
	}
	private void initData() {
		mList = new ArrayList<BingLiBean>();
	}
	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		
		mAbPullToRefreshView = (AbPullToRefreshView) mView.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
	}
	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:
			// Ends any pending header or footer animation before the detail screen opens.
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			Intent intent=new Intent(context,WoDeFaBuHuiZhenDetailActivity.class);
			intent.putExtra("showflag", 0);
			intent.putExtra("title", 1);
			// position indexes list, which is the collection the current adapter displays.
			intent.putExtra("data", list.get(position));
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	//我发布的会诊
	private void myFaBuHuiZhen(){
		// This first-page load restarts paging, so load-more continues from page 2 afterwards.
		cur_page = 1;
		final Post6_14 post=new Post6_14();
		post.setUid(JxApplication.preferences.getString("uid"));
		post.setPage(cur_page);
		post.setSize(per_page);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<SearchResult<BingLiBean>>>() {
		}.getType();
		new AsyTask<BaseResult<SearchResult<BingLiBean>>>(this, URL, type, true) {
			@Override
			protected void onPost(BaseResult<SearchResult<BingLiBean>> result) {
				removeProgressDialog();
				// A transport-level exception and a non-zero code are reported the same way, but
				// only the success branch skips storing an empty SessionID.
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(getActivity(), result
							.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(getActivity());
					if (!(result.getCode() == 0)) {
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						PromptManager.showToast(getActivity(),
								result.getText());
					} else {
						mList=new ArrayList<BingLiBean>();
						
						if (!TextUtils.isEmpty(result.getSessionID())) {
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
						}
						// Rounds the page count up using a fixed 10 per page. A total of 25 gives
						// 25 % 10 = 5, so last_page = 2 + 1 = 3. A total of 20 gives exactly 2.
						if ((result.getData().getTotal()%10)!=0) {
							last_page=(result.getData().getTotal()/10)+1;
						} else {
							last_page=result.getData().getTotal()/10;
						}
						mList.clear();
						Log.e("我发布的会诊", result.getData().getRs().toString());
						mList=result.getData().getRs();
						// Both branches leave list equal to the page just fetched.
						if (list.size()==0) {
							list.addAll(mList);
						} else {
							list.clear();
							list.addAll(mList);
						}
						// A fresh adapter is attached each time, so the list is shown again from
						// the top.
						adapter = new WoFaBuHuiZhenAdapter(context,
								list);
						mListView.setAdapter(adapter);
					}
				}
			}
		}.execute(params);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Page 1 is fetched again on every switch to this fragment, not only the first time.
		if (isVisibleToUser) {
			myFaBuHuiZhen();
		}
	}
	public void removeProgressDialog() {
		// Dismisses the host activity's managed dialog with id 0.
		getActivity().removeDialog(0);
	}

	public void onFooterLoad(AbPullToRefreshView view) {
		loadMoreTask(); 
	}
	public void onHeaderRefresh(AbPullToRefreshView view) {
		refreshTask();
	}
	/**
	 * 刷新任务
	 *
	 */
	public void refreshTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {
			private boolean failed;
			// Captured when the task is built, so a failed refresh can restore the page the user
			// had reached.
			private int prevPage = cur_page;

            @Override
            public void update() {
                if (failed) {
                    // On failure list is left untouched, so the rows already on screen stay
                    // visible.
                    cur_page = prevPage;
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces all rows with the freshly fetched first page.
                list.clear();
                list.addAll(mList);
                adapter = new WoFaBuHuiZhenAdapter(context, list);
    			mListView.setAdapter(adapter);
    			adapter.notifyDataSetChanged();
    			// After a refresh cur_page is 1, so this scrolls to row 0.
    			mListView.setSelection((cur_page - 1) * per_page);
                mAbPullToRefreshView.onFooterLoadFinish();
                mAbPullToRefreshView.onHeaderRefreshFinish();
            }

            @Override
            public void get() {
				try {
					// Delays the request by one second, which keeps the header spinner visible for
					// at least that long.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				cur_page = 1;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid", JxApplication.preferences.getString("uid"));
				map.put("page", "" + cur_page);
				map.put("size", "" + per_page);
				try {
					String result = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
					JSONObject j1 = new JSONObject(result);
					JxApplication.preferences.saveString("SessionID", j1.getString("SessionID"));
					// Only code 0 counts as success. Any other code, or any parse or network
					// exception below, sets failed for update().
					if (Integer.parseInt(j1.getString("code"))==0) {
						JSONObject j2=j1.getJSONObject("data");
						JSONArray jsonArray = j2.getJSONArray("rs"); // 遍历JSONArray
						mList.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							BingLiBean course = JSON.parseObject(jsonObject.toString(),
									BingLiBean.class);
							mList.add(course);
						}
					} else {
						failed = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				// A successful or failed refresh re-enables load-more, which the end-of-data
				// branch may have turned off.
				mAbPullToRefreshView.setLoadMoreEnable(true);
            }
        });
		mAbTask.execute(item);
	}

	/**
	 * 加载任务
	 *
	 */
	public void loadMoreTask() {
		AbTask mAbTask = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListener() {

            @Override
            public void update() {
            	// get() has already advanced cur_page, so this asks whether the new page was
            	// within range.
            	if ((cur_page <= last_page)) {
            		list.addAll(mList);
            		adapter = new WoFaBuHuiZhenAdapter(getActivity(), list);
        			mListView.setAdapter(adapter);
        			adapter.notifyDataSetChanged();
        			// Scrolls to the first row of the new page. Page 3 with per_page 10 selects
        			// row 20.
        			mListView.setSelection((cur_page - 1) * per_page);
                    mAbPullToRefreshView.onFooterLoadFinish();
    			} else {
    				mAbPullToRefreshView.onFooterLoadFinish();
    				// Past the last page, load-more is switched off and a "no more data" toast
    				// appears. A later header refresh turns it back on.
    				mAbPullToRefreshView.setLoadMoreEnable(false);
    				Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_LONG).show();
    			}
            }

            @Override
            public void get() {
            	// Advances before fetching. With last_page 3 and cur_page 3, this gives 4, no
            	// request is made and update() shows the end-of-data toast while cur_page stays 4.
            	cur_page++;
            	// Cleared up front, so a skipped or rejected request leaves nothing for update()
            	// to append.
            	mList.clear();
    			HashMap<String, String> map = new HashMap<String, String>();
    			map.put("uid", JxApplication.preferences.getString("uid"));
    			map.put("page", "" + cur_page);
    			map.put("size", "" + per_page);
    			try {
    				if ((cur_page <= last_page)) {
    					String result = HpHttpPost.post(HpHttpPost.toStringToUFT8(map), URL);
    					JSONObject j1 = new JSONObject(result);
    					JxApplication.preferences.saveString("SessionID", j1.getString("SessionID"));
    					if (Integer.parseInt(j1.getString("code"))==0) {
    						JSONObject j2=j1.getJSONObject("data");
    						JSONArray jsonArray = j2.getJSONArray("rs"); // 遍历JSONArray
    						mList.clear();
    						for (int i = 0; i < jsonArray.length(); i++) {
    							JSONObject jsonObject = jsonArray.getJSONObject(i);
    							BingLiBean course = JSON.parseObject(jsonObject.toString(),
    									BingLiBean.class);
    							mList.add(course);
    						}
    					} else {
    						// A non-zero code rolls the page back, so the next footer pull asks
    						// for the same page again.
    						cur_page--;
    					}
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    				// Rolls back the page and discards any rows parsed before the exception, so
    				// update() appends nothing for this attempt.
    				cur_page--;
    				mList.clear();
    			}
            }
        });
		mAbTask.execute(item);
	}
}
