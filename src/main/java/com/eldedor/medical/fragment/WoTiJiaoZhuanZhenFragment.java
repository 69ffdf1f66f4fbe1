/*
 * Shows the signed-in user's MyZhuanZhenBean records in a ListView, paged from one server URL,
 * with pull-down refresh and pull-up load-more. The first page comes through AsyTask, which parses
 * the reply with Gson into BaseResult. Refresh and load-more run in AbTask: get() posts a form map
 * and parses the JSON by hand into mList, then update() copies mList into list, which backs the
 * adapter. The fields cur_page and last_page track paging across all three paths, and each reply's
 * SessionID is saved to preferences. Tapping a row opens WoDeZhuanZhenDetailsActivity with the
 * tapped bean.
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
import com.eldedor.medical.lsh.Case;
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

public class WoTiJiaoZhuanZhenFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener,AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener {
	
	/**
	 * Intent extra key under which goToAct stores the tapped row object.
	 */
	public static final String KEY_DATA = "data";
	
	/**
	 * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so it is set
	 * when the layout is inflated and the adapters are built.
	 */
	private Context context;

	private View mView;//整个fragment对应的layout
	private ListView mListView;
	private WoTiJiaoZhuanZhenAdapter adapter;
	
	/**
	 * Holds only the most recently fetched page; each fetch clears or replaces it before update()
	 * or onPost copies it into list.
	 */
	private List<MyZhuanZhenBean> mList = new ArrayList<MyZhuanZhenBean>();
	/**
	 * Every row currently shown, and the list each new adapter is built on: the first load and
	 * load-more append to it, and refresh replaces it.
	 */
	private List<MyZhuanZhenBean> list = new ArrayList<MyZhuanZhenBean>();
	private String URL = "https://cms.medapp.example/api.php/user/index/getCasereferral";
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent; the view is returned as the fragment's root below.
		mView = View.inflate(context , R.layout.fragment_shoucangkecheng,null);
		
		// initView must run before registerLintener because it assigns mListView. The first page
		// then loads asynchronously, and its callback fills the list.
		initView();
		initZhuanZhen();
		registerLintener();
	
		return mView;
	}

	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		
		mAbPullToRefreshView = (AbPullToRefreshView) mView.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		mAbPullToRefreshView.setOnFooterLoadListener(this);
		// Both the header and the footer spinners use the same circular progress drawable.
		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
	}
	
	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		switch (parent.getId()) {
		
		case R.id.country_lvcountry:
			//跳转到我的转诊详情界面
			mAbPullToRefreshView.onFooterLoadFinish();
			mAbPullToRefreshView.onHeaderRefreshFinish();
			goToAct(parent.getAdapter().getItem(position));
		break;
		
		default:
			break;
		}
	
		}
	
	/**
	 * 初始化并显示数据
	 */
	private void initZhuanZhen() {
		// Unlike the refresh and load-more maps, this request also carries the stored SessionID.
		Post5_46 post5_46 = new Post5_46();
		post5_46.setUid(JxApplication.preferences.getString("uid"));
		//当前页数
		post5_46.setPage(cur_page+"");
		//每页显示条数
		post5_46.setSize(per_page+"");
		//表示是转诊
		post5_46.setType("1");
		post5_46.setSessionID(JxApplication.preferences.getString("SessionID"));
		
		Map<String, Object> map = post5_46.toMap(post5_46);
		
		//--------------------把服务器传过来的数据转换成java里面的对象类型---------begin
        Type type=new TypeToken<BaseResult<SearchResult<MyZhuanZhenBean>>>(){}.getType();  
      //--------------------把服务器传过来的数据转换成java里面的对象类型---------end
        
        new AsyTask<BaseResult<SearchResult<MyZhuanZhenBean>>>(this,URL,type,true) {

			@Override
			protected void onPost(BaseResult<SearchResult<MyZhuanZhenBean>> result) {
				removeProgressDialog();
				
				//-----------------------返回数据错误编写位置-----begin
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID",result.getSessionID());
					
					PromptManager.showToast(getActivity(),result.getSimpleException().getMessage());
				}else if(result.getCode() != 0){
					AbDialogUtil.removeDialog(getActivity());
					
					JxApplication.preferences.saveString("SessionID",result.getSessionID());
					
					PromptManager.showToast(getActivity(),result.getText());
				}else {
					AbDialogUtil.removeDialog(getActivity());
					JxApplication.preferences.saveString("SessionID",result.getSessionID());
					
					mList.clear();
					// The clear() above empties the old list object; mList then points at the
					// parsed list instead.
					mList = result.getData().getRs();
					//--------获取得的总条目除以每页显示的条数，就得到了服务器上的总页数。-------
					if (result.getData().getTotal()%10 != 0) {
						last_page = result.getData().getTotal()/10+1;
					}else {
						last_page = result.getData().getTotal()/10;
					}
					
					// list is appended to rather than cleared; on the first load it is still
					// empty.
					list.addAll(mList);
					adapter = new WoTiJiaoZhuanZhenAdapter(context,list,true);
					mListView.setAdapter(adapter);
				}
				//-----------------------返回数据错误编写位置-----end
			}
		}.execute(map);
	}
	
		/**
		 * 移除进度框
		 */
		public void removeProgressDialog() {
			// Removes the host activity's managed dialog with id 0.
			getActivity().removeDialog(0);
		}
	
	///////////////////////////////////////////跳转到我的转诊详情界面///////////////////////////////////////////
		private void goToAct(Object obj){
			
			Intent i = new Intent();
			
			// The row object is cast to Serializable, so a non-serializable item throws
			// ClassCastException here.
			i.putExtra(KEY_DATA, (Serializable)obj);//存入数据只有通过序列化，然后key设置所存入数据的标签
			i.putExtra("showflag", 1);
			// The details screen is set as the target only when the item is a MyZhuanZhenBean.
			if (obj instanceof MyZhuanZhenBean) {
				i.setClass(getActivity(),WoDeZhuanZhenDetailsActivity.class);
			} 
			
			startActivity(i);
			
		}
	
	//----------------- 在listview当拉倒顶部或者底部的时候获取相应的数据-----------------//
	private int cur_page = 1; //当前的页数
	/**
	 * Stays 0 until the first load succeeds, so an earlier load-more sees cur_page > last_page and
	 * reports there is no more data.
	 */
	private int last_page;
	/**
	 * Sent as the page size. It also sets how far setSelection scrolls: page n starts at row
	 * (n-1)*10.
	 */
	private int per_page = 10;//每页是10条数据
	
	private AbPullToRefreshView mAbPullToRefreshView = null;
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// 加载更多
		loadMoreTask();
		
	}
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// 下拉刷新
		refreshTask();
		
	}
	
	/**
	 * 刷新任务
	 */
	public void refreshTask(){
		// Reloads page 1 in the background. get() runs the network call, then update() either
		// replaces the visible rows or restores the paging state.
		AbTask mAbTask = new AbTask();
		//-------------------------新建后台任务------------------
		AbTaskItem item1 = new AbTaskItem();
		
		item1.setListener(new AbTaskListener(){
			private boolean failed;
			// Records cur_page when the listener is built, before get() resets it to 1, so a
			// failed refresh can put it back.
			private int prevPage = cur_page;

			@Override
			public void update() {
				if (failed) {
					// On failure, list and the adapter are left unchanged, and only the header
					// indicator is finished.
					cur_page = prevPage;
					mAbPullToRefreshView.onHeaderRefreshFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				list.clear();
				list.addAll(mList);
				adapter = new WoTiJiaoZhuanZhenAdapter(context,list,true);
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Because cur_page is 1 here, this scrolls to row 0.
				mListView.setSelection((cur_page-1)*per_page);
				
				mAbPullToRefreshView.onFooterLoadFinish();
				mAbPullToRefreshView.onHeaderRefreshFinish();
			}
			
			@Override
			public void get() {
				// 这里睡个1秒
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				//-----------------------查找页码数的时候从第一页开始找----------
				cur_page =1;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid",JxApplication.preferences.getString("uid"));
				map.put("page", cur_page+"");
				map.put("size", per_page+"");
				map.put("type", "1");
				
				//---------------------获取当前的页数查找相应的数据------开始从第一页开始查找
				try {
					// The form body carries uid, page, size and type only.
					String request = HpHttpPost.toStringToUFT8(map);
					String responseStr = HpHttpPost.post(request, URL);
					JSONObject jsonobject = new JSONObject(responseStr);
					//连接成功之后，拿到服务器回传的SessionID
					JxApplication.preferences.saveString("SessionID",jsonobject.getString("SessionID"));
					// When code is not 0 the refresh counts as failed and the list stays as it is.
					int errCode = Integer.parseInt(jsonobject.getString("code"));
					// The SessionID is saved before the code is checked, so it is kept even when
					// the refresh fails.
					if (errCode==0) {
						//得到data对应的json对象
						JSONObject data = jsonobject.getJSONObject("data");
						JSONArray jsonArray = data.getJSONArray("rs");
						//清空上一次lis的数据，在把数组中本次获得的数据逐步添加到集合列表mList中
						mList.clear();
						// getString or getJSONObject throws if a field is missing. The catch then
						// marks the refresh failed, leaving mList possibly half-filled while list
						// stays untouched.
						for (int i = 0; i < jsonArray.length(); i++) {//数组列表的内容就是取自后台传过来的数据
							MyZhuanZhenBean b = new MyZhuanZhenBean();
							JSONObject json = jsonArray.getJSONObject(i);
							
							String id = json.getString("id");
							String objection = json.getString("objection");
							String caseId = json.getString("caseId");
							String uid = json.getString("uid");
							String type = json.getString("type");
							String _id = json.getString("_id");
							String status = json.getString("status");
							String createTime = json.getString("createTime");
							JSONObject jsonCase = json.getJSONObject("case");
							JSONObject jsonToR = json.getJSONObject("toR");
							// The nested case and toR objects are parsed with fastjson, not
							// org.json.
							Case mCase = JSON.parseObject(jsonCase.toString(),Case.class);;
							ToR mToR = JSON.parseObject(jsonToR.toString(),ToR.class);;
							
							b.setCase1(mCase);
							b.setToR(mToR);
							b.set_id(_id);
							b.setCaseId(caseId);
							b.setCreateTime(createTime);
							b.setId(id);
							b.setObjection(objection);
							b.setStatus(status);
							b.setType(type);
							b.setUid(uid);
							
							mList.add(b);
						}
					} else {
						failed = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				// Load-more is enabled again whether the refresh succeeded or not, undoing a "no
				// more data" stop.
				mAbPullToRefreshView.setLoadMoreEnable(true);
			}
		});

		mAbTask.execute(item1);
	
	}
	
	public void loadMoreTask(){
		// Fetches the next page and appends it. cur_page is advanced in get() and rolled back only
		// when a request was actually made and failed.
		AbTask mAbTask = new AbTask();
		//-------------------------新建后台任务------------------
		
		
		//-------------------------上拉加载时添加数据显示在页面上------------------
		AbTaskItem item1 = new AbTaskItem();
		item1.setListener(new AbTaskListener(){
			private boolean failed;
			
			@Override
			public void update() {
				if (failed) {
					mAbPullToRefreshView.onFooterLoadFinish();
					Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// Reached with cur_page already advanced. If it passed last_page, no request was
				// made, mList still holds the previous page, and the else branch runs.
				if (cur_page <= last_page) {//如果本地拉动的页数小于服务器传回的总页数，则进行加载更多的操作
					list.addAll(mList);
					adapter = new WoTiJiaoZhuanZhenAdapter(getActivity(),list,true);
					mListView.setAdapter(adapter);
					// The list then scrolls to the first row of the new page; for example, page 2
					// gives (2-1)*10 = row 10.
					adapter.notifyDataSetChanged();
					//----------------完成之后，每次上拉加载更多时，它能回到停留的那个位置-----
					mListView.setSelection((cur_page-1)*per_page);
					
					mAbPullToRefreshView.onFooterLoadFinish();
				}else {
					mAbPullToRefreshView.onFooterLoadFinish();
					// cur_page is left past last_page; only a refresh resets it to 1 and enables
					// load-more again.
					mAbPullToRefreshView.setLoadMoreEnable(false);//如果页数超过总页数，停用加载更多
					Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_LONG).show();
				}
				
			}
			
			@Override
			public void get() {
				// Advanced before the request; for example, with cur_page 1 and last_page 3, page
				// 2 is requested.
				cur_page++;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("uid", JxApplication.preferences.getString("uid"));
				map.put("page", cur_page+"");
				map.put("size", per_page+"");
				map.put("type", "1");
				
				//---------------------获取当前的页数查找相应的数据
				try {
					// Past the last page no request is sent, failed stays false, and mList keeps
					// the previous page.
					if (cur_page <= last_page) {
						String request = HpHttpPost.toStringToUFT8(map);
						String responseStr = HpHttpPost.post(request, URL);
						JSONObject jsonobject = new JSONObject(responseStr);
						//连接成功之后，拿到服务器回传的SessionID
						JxApplication.preferences.saveString("SessionID",jsonobject.getString("SessionID"));
						int errCode = Integer.parseInt(jsonobject.getString("code"));
						if (errCode==0) {
							//得到data对应的json对象
							JSONObject data = jsonobject.getJSONObject("data");
							JSONArray jsonArray = data.getJSONArray("rs");
							//清空上一次list的数据，在把数组中本次获得的数据逐步添加到集合列表mList中
							mList.clear();
							for (int i = 0; i < jsonArray.length(); i++) {//数组列表的内容就是取自后台传过来的数据
								MyZhuanZhenBean b = new MyZhuanZhenBean();
								JSONObject json = jsonArray.getJSONObject(i);
								
								String id = json.getString("id");
								String objection = json.getString("objection");
								String caseId = json.getString("caseId");
								String uid = json.getString("uid");
								String type = json.getString("type");
								String _id = json.getString("_id");
								String status = json.getString("status");
								String createTime = json.getString("createTime");
								JSONObject jsonCase = json.getJSONObject("case");
								JSONObject jsonToR = json.getJSONObject("toR");
								Case mCase = JSON.parseObject(jsonCase.toString(),Case.class);;
								ToR mToR = JSON.parseObject(jsonToR.toString(),ToR.class);;
								
								b.setCase1(mCase);
								b.setToR(mToR);
								b.set_id(_id);
								b.setCaseId(caseId);
								b.setCreateTime(createTime);
								b.setId(id);
								b.setObjection(objection);
								b.setStatus(status);
								b.setType(type);
								b.setUid(uid);
								
								mList.add(b);
							}
						} else {
							failed = true;
							// Rolls back the increment so the next pull asks for the same page
							// again.
							cur_page = cur_page - 1;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// The rollback is limited to the range case, so that only an attempted request
					// is undone.
					if (cur_page <= last_page) {
						failed = true;
						cur_page = cur_page - 1;
					}
				}
			}
		});
		
		mAbTask.execute(item1);
	
	}

}
