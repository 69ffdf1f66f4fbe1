/*
 * Drives a referral screen with three tabs: a search form with recommended hospitals and doctors,
 * "submitted by me" and "submitted to me". onCreate fills the subject and region spinners from
 * lists held by HuiZhenHomeActivity.homeActivity, then loads the recommended hospitals and doctors
 * over HTTP. Choosing a subject or region re-queries hospitals for the third spinner. The fields
 * tid, area0 and chooseHospital hold the current choices until the search button passes them on.
 * Success handlers save the SessionID from the response to preferences, so the next request sends
 * the newest value.
 */
package com.eldedor.medical.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.adapter.WoTiJiaoZhuanZhenAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseBean;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.City;
import com.eldedor.medical.lsh.Expert;
import com.eldedor.medical.lsh.Hospital;
import com.eldedor.medical.lsh.MyZhuanZhenBean;
import com.eldedor.medical.lsh.Post5_46;
import com.eldedor.medical.lsh.Post6_1;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLoadDialogFragment;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.views.Utility;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuoJiGuoNeiZhuanZhenActivity extends BaseActivity {
	
	@Inject(R.id.rl_bottom)
	private LinearLayout rootButtom;
	@Inject(R.id.sv_zhongliu)
	ScrollView sv;
	@Inject(R.id.lv_zhongliu)
    private ListView listview;
	@Inject(R.id.tv_search)
	private TextView search;
	@Inject(R.id.Spinner_gjxueke)
	Spinner spXueKe;
	@Inject(R.id.Spinner_gjyiyuan)
	Spinner spYiYuan;
	@Inject(R.id.Spinner_guojicountry)
	Spinner spGuoJi;
	@Inject(R.id.lv_doctor)
	private ListView lvView;
	@Inject(R.id.ll)
	LinearLayout mLayout;
	
	private TextView mTextViewBingLiTaoLun, mTextViewWoFaBuDe, mTextViewWoCanYuDe;
	private RelativeLayout mRelativeLayoutBingLiTaoLun, mRelativeLayoutWoFaBuDe, mRelativeLayoutWoCanYuDe;
	
	@Inject(R.id.guojiguonei_lv)
	ListView lvListView;
	
	/**
	 * Region id taken from cityListId; it stays null until the region spinner reports a selection,
	 * and initHospital sends no request while it is null.
	 */
	String area0;
	/**
	 * Subject id parsed from listId; it is 0 until the subject spinner reports a selection.
	 */
	int tid;
	/**
	 * Subject names shown in the spinner; index i here matches index i in listId.
	 */
	private List<String> list = new ArrayList<String>();// 下拉框项数
	private List<String> listId = new ArrayList<String>();
	private ArrayAdapter<String> spAdapter;
	private List<CommBean> cList;// 下拉框项数列表
	private List<City> cityList;
	/**
	 * cityListName and cityListId are filled together, so a spinner position indexes both.
	 */
	private List<String> cityListName = new ArrayList<String>();
	private List<String> cityListId = new ArrayList<String>();
	private Context context;
	List<Expert> hList;
	/**
	 * adapter backs the recommended-hospital list and doctorAdapter the recommended-doctor list.
	 */
	private SimpleArrayAdapter<? extends BaseBean> adapter, doctorAdapter;
	private String chooseHospital;
	public static String _TID;
	public static final String KEY_DATA = "data";
	/**
	 * The click listeners set this to "hospital" or "doctor" just before goToAct reads it.
	 */
	public static String TUIJIAN_TYPE = "";
	public static String UID;
	private AbHttpUtil mAbHttpUtil = null;
	private AbLoadDialogFragment mDialogFragment = null;
	private static final String SEARCH_TYPE_VALUE_YIYUAN = "yiyuan";
	private static final String SEARCH_TYPE_VALUE_YISHENG = "yisheng";
	private static final String SERCH_TYPE = "searchtype";

	/**
	 * The page name given to onPageStart must match the one given to onPageEnd in onPause so the
	 * analytics agent can pair them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GuoJiGuoNeiZhuanZhenActivity");
		MobclickAgent.onResume(this); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuoJiGuoNeiZhuanZhenActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * setContentViewWithTitle must run before InjectUtils.inject so the annotated ids exist in the
	 * layout. The spinners get their adapters before registerLintener attaches the selection
	 * listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_guojiguoneizhuanzhen);
		InjectUtils.inject(this);
		context = this;
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		mAbHttpUtil.setTimeout(10000);
		initView();
		initXueKe();
		initCounty();
		initHttpData();
		registerLintener();
	}
	
	private void initView() {
		// These six tab views are looked up with findViewById because the fields have no @Inject
		// annotation.
		mTitle.getTitle().setText("国际/国内转诊");
		mTextViewBingLiTaoLun = (TextView) findViewById(R.id.tv_binglitaolun);
		mTextViewWoFaBuDe = (TextView) findViewById(R.id.tv_wofabude);
		mTextViewWoCanYuDe = (TextView) findViewById(R.id.tv_wocanyude);
		mRelativeLayoutBingLiTaoLun = (RelativeLayout) findViewById(R.id.rl_binglitaolun);
		mRelativeLayoutWoFaBuDe = (RelativeLayout) findViewById(R.id.rl_wofabude);
		mRelativeLayoutWoCanYuDe = (RelativeLayout) findViewById(R.id.rl_wocanyude);
	}
	
	private void registerLintener() {
		mRelativeLayoutBingLiTaoLun.setOnClickListener(this);
		mRelativeLayoutWoFaBuDe.setOnClickListener(this);
		mRelativeLayoutWoCanYuDe.setOnClickListener(this);
		search.setOnClickListener(this);
		// Any subject change resets both hospital lists and refetches hospitals for the new
		// subject and the current region.
		spXueKe.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				view.setVisibility(View.VISIBLE);
				// The position indexes listId, which lines up with the displayed list. parseInt
				// throws NumberFormatException if an id is not numeric.
				tid = Integer.parseInt(listId.get(position));
				hospitalName.clear();
				hospitalID.clear();
				initHospital();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				parent.setVisibility(View.VISIBLE);
			}
		});
		spGuoJi.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				view.setVisibility(View.VISIBLE);
				// The region id is read as a string at the same position, for example position 2
				// gives cityListId.get(2).
				area0 = cityListId.get(position);
				hospitalName.clear();
				hospitalID.clear();
				initHospital();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				parent.setVisibility(View.VISIBLE);
			}
		});
		spYiYuan.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The view can be null here, so it is checked before use; the other two listeners
				// do not check.
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
				// hospitalID is filled in the same order as hospitalName, so this is the id of the
				// hospital the user sees.
				chooseHospital = hospitalID.get(position); 
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				parent.setVisibility(View.VISIBLE);
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// 执行点击的动作
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TUIJIAN_TYPE = "hospital";
				// The adapter's item is passed on with its position; goToAct uses the position
				// only for doctors.
				goToAct(parent.getAdapter().getItem(position), position);
			}
		});

		lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// 执行点击的动作
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TUIJIAN_TYPE = "doctor";
				goToAct(parent.getAdapter().getItem(position), position);
			}
		});
	}
	
	/**
	 * Each call builds a new adapter over the given list, so spAdapter refers only to the most
	 * recently built one.
	 */
	private void initAdapter(Spinner sp, List<String> mlist) {
		spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mlist);
		spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(spAdapter);
	}
	
	private void initXueKe() {
		// Relies on HuiZhenHomeActivity.homeActivity being set; a null there or a null list throws
		// here.
		cList = HuiZhenHomeActivity.homeActivity.getKeChengType();
		for (CommBean cBean : cList) {
			String name;
			// Display names longer than four characters keep only their first four, so a
			// six-character name shows characters 0 to 3. The id is stored in full.
			if (cBean.getName().length() > 4) {
				name = cBean.getName().substring(0, 4);
			} else {
				name = cBean.getName();
			}
			listId.add(cBean.getId());
			list.add(name);
		}
		initAdapter(spXueKe, list);
	}
	
	private void initCounty() {
		cityList = HuiZhenHomeActivity.homeActivity.getCities();
		for (City cBean : cityList) {
			String name = cBean.getName();
			// The id is converted with String.valueOf so it can sit in the same kind of list as
			// the subject ids.
			cityListId.add(String.valueOf(cBean.getId()));
			cityListName.add(name);
		}
		initAdapter(spGuoJi, cityListName);
	}
	
	List<String> hospitalName = new ArrayList<String>();
	List<String> hospitalID = new ArrayList<String>();
	
	private void initHospital() {
		Post6_1 post6_1 = new Post6_1();
		// tid is sent as is, so it is 0 if the subject spinner has not reported yet.
		post6_1.set_tid(tid);// 科室
		if (area0 != null) {
			post6_1.setArea0(area0);// 地域
			post6_1.setPage(0);
			// Asks for page 0 with size 200.
			post6_1.setSize(200);
			post6_1.setIsJoin("0");
			post6_1.setOrderby(0);
			post6_1.setSessionID(JxApplication.preferences.getString("SessionID"));
			Map<String, Object> params = post6_1.toMap(post6_1);
			// The anonymous TypeToken subclass keeps the full generic type, so the nested result
			// can be deserialised into Hospital objects.
			Type type = new TypeToken<BaseResult<SearchResult<Hospital>>>() {
			}.getType();
			new AsyTask<BaseResult<SearchResult<Hospital>>>(this,
					"http://cms.medical-api.example/api.php/common/hospital/search", type, true) {

				@Override
				protected void onPost(BaseResult<SearchResult<Hospital>> result) {
					// On an exception the SessionID from the result is still saved before the
					// message is shown as a toast.
					if (result.getSimpleException() != null) {
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this,
								result.getSimpleException().getMessage());
					} else {
						// Code 0 means success. Other codes show the result text and save the
						// SessionID.
						if (result.getCode() == 0) {
							AbDialogUtil.removeDialog(GuoJiGuoNeiZhuanZhenActivity.this);
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
							// The lists are cleared again because a second request could have
							// added entries since the listener cleared them.
							hospitalName.clear();
							hospitalID.clear();
							List<String> hospitalIds = new ArrayList<String>();
							String[] hospital = new String[result.getData().getRs().size()];
							for (int i = 0; i < result.getData().getRs().size(); i++) {
								hospital[i] = result.getData().getRs().get(i).getName();
								hospitalName.add(result.getData().getRs().get(i).getName());
								// Name and id are added in the same loop pass, which keeps the two
								// lists index-aligned for the spYiYuan listener.
								hospitalID.add(result.getData().getRs().get(i).getId());
								hospitalIds.add(result.getData().getRs().get(i).getId());
							}
							// Rebinding the spinner shows the new names; chooseHospital is updated
							// only when the spinner reports a selection.
							initAdapter(spYiYuan, hospitalName);
						} else {
							JxApplication.preferences.saveString("SessionID", result.getSessionID());
							PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this, result.getText());
						}
					}
				}
			}.execute(params);
		}
	}

	/**
	 * Starts both recommendation requests one after the other without waiting; each shows and
	 * removes the progress dialog through its own callbacks.
	 */
	private void initHttpData() {
		initTJHospital();
		initTJDoctor();
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then handles only this screen's ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_binglitaolun:
			// All three tabs are reset before one is highlighted, so exactly one tab shows white
			// text on the blue background.
			resetTextView();
			mTitle.getTitle().setText("国际/国内转诊");
			mTextViewBingLiTaoLun.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#68B3DE"));
			mLayout.setVisibility(View.VISIBLE);
			// The first tab shows the scroll area and form and hides lvListView; the other two
			// tabs do the reverse.
			sv.setVisibility(View.VISIBLE);
			lvListView.setVisibility(View.GONE);
			// Returning to the first tab reloads the recommendations each time.
			initHttpData();
			break;
		case R.id.rl_wofabude:
			resetTextView();
			mTitle.getTitle().setText("我提交的");
			mTextViewWoFaBuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
			mLayout.setVisibility(View.GONE);
			sv.setVisibility(View.GONE);
			lvListView.setVisibility(View.VISIBLE);
			initZhuanZhen();
			break;
		case R.id.rl_wocanyude:
			resetTextView();
			mTitle.getTitle().setText("提交给我的");
			mTextViewWoCanYuDe.setTextColor(Color.parseColor("#ffffff"));
			mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#68B3DE"));
			mLayout.setVisibility(View.GONE);
			sv.setVisibility(View.GONE);
			lvListView.setVisibility(View.VISIBLE);
			initTiJiaoZhuanZhen();
			break;
		case R.id.tv_search:
			// Passes the current selections to the search screen; area0 and chooseHospital can
			// still be null if no selection was reported.
			Intent intent = new Intent(context, GuoJiGuoNeiZhuanZhenActivity2.class);
			intent.putExtra("_tid", tid);
			intent.putExtra("area0", area0);
			intent.putExtra("chooseHospital", chooseHospital);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private void initTJHospital() {
		AbRequestParams aParams = new AbRequestParams();
		// The stored SessionID is the only parameter of this request.
		aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		mAbHttpUtil.post("http://cms.medical-api.example/api.php/common/hospital/tj", aParams, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// the response carries the session id, so only the status is logged
				AbLogUtil.d(context, ("statusCode:" + statusCode));
				List<Hospital> hList = new ArrayList<Hospital>();
				JSONObject jObject;
				try {
					// "data" is read as an object whose keys are "0", "1" and so on. optJSONObject
					// returns null if it is missing or not an object, and the loop then does not
					// run.
					jObject = new JSONObject(content).optJSONObject(KEY_DATA);
					// The data object is read before the SessionID, so a missing SessionID throws
					// after that step but before any hospital is added, and the list stays empty.
					JxApplication.preferences.saveString("SessionID", new JSONObject(content).getString("SessionID"));
					for (int i = 0; jObject != null && i < jObject.length(); i++) {
						Hospital hospitalTJ = new Hospital();
						// With data {"0":{...},"1":{...}}, length is 2 and keys "0" and "1" are
						// read. A missing key throws, which ends the loop and keeps the hospitals
						// already added.
						JSONObject jObjectOne = jObject.getJSONObject(i + "");
						hospitalTJ.set_id(jObjectOne.optString("_id"));
						hospitalTJ.setName(jObjectOne.optString("name"));
						hospitalTJ.setIntroduction(jObjectOne.optString("introduction"));
						hospitalTJ.setPicUrl(jObjectOne.optString("picUrl"));
						hList.add(hospitalTJ);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after a parse failure too, with whatever was collected; initListView
				// ignores an empty list.
				initListView(hList);
			}

			@Override
			public void onStart() {
				showProgressDialog("正在查询...");
			}

			@Override
			public void onFinish() {
				removeProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {

			}
		});
	}
	
	private void initTJDoctor() {
		// This request sends no parameters.
		mAbHttpUtil.post("http://cms.medical-api.example/api.php/user/index/tj", null, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				// the response carries the session id, so only the status is logged
				AbLogUtil.d(context, ("statusCode:" + statusCode));
				// The list is stored in the hList field because goToAct looks up a doctor's uid by
				// list position.
				hList = new ArrayList<Expert>();
				JSONObject jObject;
				try {
					// Here the SessionID is read first, so a missing SessionID stops parsing
					// before any doctor is added.
					JxApplication.preferences.saveString("SessionID", new JSONObject(content).getString("SessionID"));
					jObject = new JSONObject(content).optJSONObject(KEY_DATA);
					for (int i = 0; jObject != null && i < jObject.length(); i++) {
						Expert expert = new Expert();
						JSONObject jObjectOne = jObject.getJSONObject(i + "");
						expert.set_id(jObjectOne.optString("_id"));
						expert.setName(jObjectOne.optString("name"));
						expert.setUid(jObjectOne.optString("uid"));
						expert.setTitleName(jObjectOne.optString("titleName"));
						expert.setDepartmentName(jObjectOne.optString("departmentName"));
						expert.setChooseHospitalName(jObjectOne.optString("chooseHospitalName"));
						expert.setContent(jObjectOne.optString("content"));
						expert.setPicUrl(jObjectOne.optString("picUrl"));
						hList.add(expert);
					}
				} catch (JSONException e) {
					e.printStackTrace(); 
				}
				// The field-name array and the view-id array are written in the same order; keep
				// their lengths and order matched when changing either.
				doctorAdapter = new SimpleArrayAdapter<Expert>(GuoJiGuoNeiZhuanZhenActivity.this, hList,
						R.layout.listitem_huiyi, new String[] { "picUrl", "name", "content", },
						new int[] { R.id.iv, R.id.tv_name, R.id.tv_describe }, lvView);
				lvView.setAdapter(doctorAdapter);
				// Runs after setAdapter so the new rows are in place when the list is sized.
				Utility.setListViewHeightBasedOnChildren(lvView);
			}
			
			@Override
			public void onStart() {
				showProgressDialog("正在查询...");
			}

			@Override
			public void onFinish() {
				removeProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {

			}
		});
	}

	@SuppressLint("DefaultLocale")
	private void initListView(List rs) {
		// A null or empty list returns early, so the previous adapter, if any, stays on screen.
		if (rs == null || rs.size() == 0) {
			return;
		}
		adapter = new SimpleArrayAdapter<Hospital>(this, rs, R.layout.listitem_yiyuan, new String[] { "picUrl", "name",
				"introduction", "sortchar" }, new int[] { R.id.iv, R.id.title, R.id.tv_describe, R.id.catalog }, listview);
		listview.setAdapter(adapter);
		Utility.setListViewHeightBasedOnChildren(listview);
	}
	
	/**
	 * 获取 我提交的
	 */
	private void initZhuanZhen() {
		// Sends the stored uid with page "0" and size "10" as strings, so the request asks for the
		// first ten records.
		Post5_46 post5_46 = new Post5_46();
		post5_46.setUid(JxApplication.preferences.getString("uid"));
		post5_46.setPage("0");
		post5_46.setSize("10");
		post5_46.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post5_46.toMap(post5_46);
		Type type = new TypeToken<BaseResult<SearchResult<MyZhuanZhenBean>>>() {
		}.getType();
		new AsyTask<BaseResult<SearchResult<MyZhuanZhenBean>>>(this,
				"http://cms.medical-api.example/api.php/user/index/getCasereferral", type, true) {

			@Override
			protected void onPost(BaseResult<SearchResult<MyZhuanZhenBean>> result) {
				// Unlike initHospital, the error branches here do not save the SessionID.
				if (result.getSimpleException() != null) {
					PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this, result.getSimpleException().getMessage());
				} else {
					if (result.getCode() == 0) {
						AbDialogUtil.removeDialog(GuoJiGuoNeiZhuanZhenActivity.this);
						JxApplication.preferences.saveString("SessionID", result.getSessionID());

						// The result list goes straight to the adapter; the true flag is passed by
						// both tab loaders.
						List<MyZhuanZhenBean> mZhenBeans = result.getData().getRs();

						WoTiJiaoZhuanZhenAdapter adapter = new WoTiJiaoZhuanZhenAdapter(context, mZhenBeans, true);
						lvListView.setAdapter(adapter);
					} else {
						PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this, result.getText());
					}
				}
			}
		}.execute(params);
	}

	/**
	 * 获取 提交给我的
	 */
	private void initTiJiaoZhuanZhen() {
		Post5_46 post5_46 = new Post5_46();
		// Uses the same endpoint as initZhuanZhen but sends type "1" and puts the uid in _id
		// instead of uid.
		post5_46.setType("1");
		post5_46.set_id(JxApplication.preferences.getString("uid"));
		post5_46.setPage("0");
		post5_46.setSize("10");
		post5_46.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post5_46.toMap(post5_46);
		Type type = new TypeToken<BaseResult<SearchResult<MyZhuanZhenBean>>>() {
		}.getType();
		new AsyTask<BaseResult<SearchResult<MyZhuanZhenBean>>>(this,
				"http://cms.medical-api.example/api.php/user/index/getCasereferral", type, true) {

			@Override
			protected void onPost(BaseResult<SearchResult<MyZhuanZhenBean>> result) {
				if (result.getSimpleException() != null) {
					PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this, result.getSimpleException().getMessage());
				} else {
					if (result.getCode() == 0) {
						AbDialogUtil.removeDialog(GuoJiGuoNeiZhuanZhenActivity.this);
						JxApplication.preferences.saveString("SessionID", result.getSessionID());

						List<MyZhuanZhenBean> mZhenBeans = result.getData().getRs();

						WoTiJiaoZhuanZhenAdapter adapter = new WoTiJiaoZhuanZhenAdapter(GuoJiGuoNeiZhuanZhenActivity.this, mZhenBeans, true);
						lvListView.setAdapter(adapter);
					} else {
						PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity.this, result.getText());
					}
				}
			}
		}.execute(params);
	}

	/**
	 * 恢复TextView默认状态
	 */
	private void resetTextView() {
		// Puts all three tabs back to black text on white before onClick highlights one.
		mTextViewBingLiTaoLun.setTextColor(Color.BLACK);
		mRelativeLayoutBingLiTaoLun.setBackgroundColor(Color.parseColor("#ffffff"));
		mTextViewWoFaBuDe.setTextColor(Color.BLACK);
		mRelativeLayoutWoFaBuDe.setBackgroundColor(Color.parseColor("#ffffff"));
		mTextViewWoCanYuDe.setTextColor(Color.BLACK);
		mRelativeLayoutWoCanYuDe.setBackgroundColor(Color.parseColor("#ffffff"));
	}
	
	private void goToAct(Object obj, int position) {
		Intent i = new Intent();
		// The clicked item is cast to Serializable, so an item of any other type throws
		// ClassCastException here.
		i.putExtra(KEY_DATA, (Serializable) obj);
		i.putExtra(TUIJIAN_TYPE, TUIJIAN_TYPE);
		// Hospitals open the hospital details screen. Experts also carry a uid and open the
		// referral detail screen.
		if (obj instanceof Hospital) {
			i.setClass(this, YiYuanDetailsActivity.class);
		} else if (obj instanceof Expert) {
			// The uid is read from hList at the clicked position; this works because doctorAdapter
			// was built from the same hList in the same order.
			i.putExtra(UID, hList.get(position).getUid());
			i.setClass(this, GuoJiGuoNeiZhuanZhenDetailActivity.class);
		}
		startActivity(i);
	}
}
