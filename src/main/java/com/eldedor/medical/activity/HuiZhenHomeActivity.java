/*
 * Shows a three-cell grid of consultation entries that open other screens, and on creation starts
 * two server requests, one for a sector dictionary and one for an area hierarchy, whose results
 * other code reads through getKeChengType and getCities. Each request sends the SessionID stored
 * in JxApplication.preferences and saves the SessionID from its response back there. The static
 * homeActivity field exposes the live instance, so those getters can be called from elsewhere. The
 * grid position of a tapped cell decides which screen opens.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.Area;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.City;
import com.eldedor.medical.lsh.Post4_1;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description:会诊界面
 */
public class HuiZhenHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private Context context;
	/** GridView控件 */
	private GridView mGridViewHome;
	public static HuiZhenHomeActivity homeActivity;
	public static final String TYPE_KEY = "HuiZhenHomeActivity";
	public static final String TYPE_BINGLITAOLUN = "binglitaolun";
	public static final String TYPE_SHIPINHUIZHEN = "shipinhuizhen";
	
	private String[] titles = { "病例讨论", "视频会诊", "国际/国内转诊" };
	/**
	 * Array order fixes the grid order: getCount is this array's length, and onItemClick treats
	 * position 0 as case discussion, 1 as video consultation and 2 as international/domestic
	 * transfer.
	 */
	int[] homeItemIds = { R.drawable.bingli_, R.drawable.shiping, R.drawable.guojiguonei };
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * Empty until a sector response is parsed, and replaced by a new list on each successful
	 * parse, so getKeChengType returns whatever list is current at the time of the call.
	 */
	List<CommBean> cList = new ArrayList<CommBean>();
	/**
	 * Null until getArea runs, then an empty list until the area response arrives.
	 */
	private List<City> cities = null;
	private List<Integer> selectIds;
	
	/**
	 * 后台活动记录,系统方法调用
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TYPE_KEY); //统计页面
	    MobclickAgent.onResume(this);          //统计时长
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TYPE_KEY);
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cleared only when the field still points to this instance, so a newer instance that has
		// already registered itself is not wiped out.
		if (homeActivity == this) {
			homeActivity = null;
		}
		super.onDestroy();
	}

	/**
	 * 初始化,系统方法在界面onCreate()的时候就会调用
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewWithTitle(R.layout.activity_home_huizhen);

		context = this;
		homeActivity = this;
		mAbHttpUtil = AbHttpUtil.getInstance(context);
		// Sets a 10000 ms timeout on the AbHttpUtil returned by getInstance before courseType uses
		// it for its post.
		mAbHttpUtil.setTimeout(10000);

		// initView must run before registener, because the click listener is attached to the
		// GridView that initView looks up.
		initView();
		courseType();
		getArea();
		registener();
	}

	/**
	 * @Description 初始化控件
	 */
	private void initView() {
		mGridViewHome = (GridView) findViewById(R.id.gv_home);
		mGridViewHome.setAdapter(new MyGridAdapter(context, homeItemIds));
		mTitle.getTitle().setText("会诊");
	}
	/**
	 * 初始化监听
	 */
	private void registener() {
		// 表格条目点击事件
		mGridViewHome.setOnItemClickListener(this);
	}
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 open the same activity and differ only in the TYPE_KEY extra, which
		// tells that screen which mode to use; any other position does nothing.
		switch(position){
		case 0:
			// 病例讨论
			Intent intent0 = new Intent(context, BingLiTaoLunShiPinHuiZhenActivity.class);    
			intent0.putExtra(TYPE_KEY, TYPE_BINGLITAOLUN);
			startActivity(intent0);
			break;
		case 1:
			// 视频会诊
			Intent intent1 = new Intent(context, BingLiTaoLunShiPinHuiZhenActivity.class);    
			intent1.putExtra(TYPE_KEY, TYPE_SHIPINHUIZHEN);
			startActivity(intent1);
			break;
		case 2:
			// 国际国内
			Intent intent2 = new Intent(context, GuoJiGuoNeiZhuanZhenActivity.class);    
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
	
	// 首页图标适配器
	public class MyGridAdapter extends BaseAdapter {

		private Context context;
		private int[] imageId;

		public MyGridAdapter(Context context, int[] imageId) {
			super();
			this.context = context;
			this.imageId = imageId;
		}

		@Override
		public int getCount() {

			return imageId.length;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 // Inflates a new cell on every call without reusing convertView, and picks the icon
			 // by position from imageId.
			 View view = View.inflate(context, R.layout.griditem_home_, null);
			 ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_home);
			 TextView tv_name = (TextView) view.findViewById(R.id.tv_item_china);
			 iv_icon.setImageResource(imageId[position]);
			 return view;
		}
	}
	
	/*******************获取科程分类************************/
	
	private void courseType() {
		AbRequestParams aParams = new AbRequestParams();
		// 下拉列表
		aParams.put("id", "0");
		aParams.put("SessionID",JxApplication.preferences.getString("SessionID"));
		mAbHttpUtil.post("http://cms.medapi.example/api.php/common/dict/sector", aParams, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// 成功返回数据
				AbLogUtil.d(context, "content:"+content);
				try {
					JSONObject json = new JSONObject(content);
					// The SessionID in the reply replaces the stored one before the data is
					// parsed, so a later parse failure still keeps the new ID.
					JxApplication.preferences.saveString("SessionID", json.optString("SessionID"));
					cList = new ArrayList<CommBean>();
					JSONObject jObject = new JSONObject(content).optJSONObject("data");
					// The data object is read by the string keys "0", "1", … up to its length;
					// with three entries the keys read are "0", "1" and "2". A missing key throws
					// JSONException, which shows the toast and leaves cList holding the entries
					// added before the failure.
					for (int i = 0; jObject != null && i < jObject.length(); i++) {
						CommBean cBean = new CommBean();
		                JSONObject jObjectOne = jObject.getJSONObject(i+"");
		                cBean.setId(jObjectOne.optString("id"));
		                cBean.setName(jObjectOne.optString("name"));
		                cBean.setRemark(jObjectOne.optString("remark"));
		                cBean.setTypeId(jObjectOne.optString("typeId"));
						cList.add(cBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					PromptManager.showToast(HuiZhenHomeActivity.this, "获取科程分类失败");
				}
			}

			@Override
			public void onStart() {
				// 开始执行前
				AbDialogUtil.showProgressDialog(HuiZhenHomeActivity.this, 0, "正在查询...");
			}

			@Override
			public void onFinish() {
				// 执行结束后
				AbDialogUtil.removeDialog(HuiZhenHomeActivity.this);
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				// 失败，调用
				PromptManager.showToast(HuiZhenHomeActivity.this, "获取科程分类失败");
			}

		});
	}
	
	public List<CommBean> getKeChengType() {
		return cList;
	}
	
	/**
	 *获取地区层级表
	 */
	private void getArea(){

		final Post4_1 post = new Post4_1();
		post.setId(0);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));

		// The request fields of post, id 0 and the stored SessionID, are turned into the parameter
		// map passed to execute.
		Map<String, Object> params = post.toMap(post);

		cities = new ArrayList<City>();
		selectIds = new ArrayList<Integer>();

		// The TypeToken captures the generic type so the response is parsed into BaseResult<Area>
		// rather than a raw type.
		Type type = new TypeToken<BaseResult<Area>>(){}.getType();
		new AsyTask<BaseResult<Area>>(this, "http://cms.medapi.example/api.php/common/dict/area", type, true) {

			@Override
			protected void onPost(BaseResult<Area> result) {
				// An exception is checked first and then the result code, where only 0 counts as
				// success; both failure paths save the returned SessionID, show a toast and return
				// before the children are read.
				if(null!=result.getSimpleException()){
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(HuiZhenHomeActivity.this, result.getSimpleException().getMessage());
					return;
				}

				if(0!=result.getCode()){
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(HuiZhenHomeActivity.this, result.getText());
					return;
				}

				AbDialogUtil.removeDialog(HuiZhenHomeActivity.this);

				Log.e("区域信息",result.getData().getChildren().toString());


				JxApplication.preferences.saveString("SessionID", result.getSessionID());
				// cities becomes the children of the root area, which replaces the empty list set
				// in getArea.
				cities = result.getData().getChildren();

				String[] area = new String[cities.size()];

				// IDs are appended in the same order as cities, so selectIds.get(i) is the id of
				// cities.get(i); each label joins the name and the English name with a space, so
				// "A" and "B" give "A B".
				for(int i=0; i<cities.size(); i++) {
					area[i] = cities.get(i).getName()+ " " + cities.get(i).getNameEn();
					selectIds.add(cities.get(i).getId());
				}

			}

		}.execute(params);
	}



	/**
	 * Returns null before getArea has run, an empty list while the request is pending, and the
	 * root area's children after a successful response.
	 */
	public List<City> getCities(){
		return cities;
	}
}
