/*
 * Collects optional profile details after signup and submits them with the username, SMS code and
 * password passed in by the launching screen. Most fields are picked from dialogs filled by server
 * requests: getDic loads dictionary lists, getArea loads one level of areas at a time, and
 * getYiYuan searches hospitals. The area views must be filled in order, because each click reads
 * the id picked in the previous area dialog from the shared field areaId. Every request sends the
 * SessionID stored in preferences, and the response's SessionID replaces it. register then posts
 * everything and, on result code 0, opens the login screen.
 */
package com.eldedor.medical.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.Log.LogUtils;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.Area;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.City;
import com.eldedor.medical.lsh.DicBean;
import com.eldedor.medical.lsh.Hospital;
import com.eldedor.medical.lsh.Post4_1;
import com.eldedor.medical.lsh.Post5_1;
import com.eldedor.medical.lsh.Post6_1x;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.GetPinYin;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each view field is filled by InjectUtils.inject from the id in its annotation, so none of them
 * can be used before onCreate has run inject.
 */
public class WanShanXinXiActivity extends BaseActivity {
	@Inject(R.id.et_name) private EditText editTextName;
	@Inject(R.id.bt_commit) private Button buttonCommit;
	@Inject(R.id.bt_skip) private Button bt_skip;
	
	@Inject(R.id.tV_wanshan_gender) private TextView tV_wanshan_gender;
	
	@Inject(R.id.tV_wanshan_xueli) private TextView textViewXueLi;
	@Inject(R.id.tV_wanshan_zhiwu) private TextView textViewZhiWu;
	@Inject(R.id.tV_wanshan_keshi) private TextView textViewKeShi;
	@Inject(R.id.tV_wanshan_zhicheng) private TextView textViewZhiCheng;
	@Inject(R.id.tV_wanshan_zhiye) private TextView textViewZhiYe;
	@Inject(R.id.tV_wanshan_dengji) private TextView textViewYiYuanDengJi;
	
	@Inject(R.id.tV_wanshan_country) private TextView textViewGuoJia;
	@Inject(R.id.tV_wanshan_province) private TextView textViewSheng;
	@Inject(R.id.tV_wanshan_city) private TextView textViewShi;
	@Inject(R.id.tV_wanshan_yiyuan) private TextView textViewYiYuan;
	
	@Inject(R.id.cb_zhongliu) private CheckBox checkBoxZhongLiu;
	@Inject(R.id.cb_xinxueguan) private CheckBox checkBoxXinXueGuan;
	@Inject(R.id.cb_yanke) private CheckBox checkBoxYanKe;
	@Inject(R.id.cb_neifenmi) private CheckBox checkBoxNeiFenMi;
	@Inject(R.id.cb_xiaohua) private CheckBox checkBoxXiaoHua;
	@Inject(R.id.et_yiyuan_name) private EditText editTextHospitalName;//医院单独输入的名字
	@Inject(R.id.et_nickname) private EditText editTextNickName;//昵称
	
	@Inject(R.id.rg_rg1) private RadioGroup radioGroup2;
	@Inject(R.id.rg_rg2) private RadioGroup radioGroup1;
	
	/**
	 * Used only by getDic; the area, hospital and registration requests go through AsyTask
	 * instead.
	 */
	private AbHttpUtil mAbHttpUtil = null;
	
	/**
	 * Parallel lists rebuilt on every getDic call: entry i of list is the label shown in the
	 * dialog and entry i of _tids is the id stored when that label is picked.
	 */
	private List<DicBean> dicBeans = null;
	private List<String> list;
	private List<Integer> _tids;
	private int _tid;
	
	/**
	 * Parallel lists rebuilt on every getArea call, holding the returned child areas and their ids
	 * in dialog order.
	 */
	private List<City> cities = null;
	private List<Integer> selectIds;
	private int GuoJiaId;//国家id
	private int ShengId;//省id
	private int ShiId;//市id
	private int QuId;//区(县)id
	
	private int flag = -1;
	/**
	 * Id of the item last picked in any area dialog; the next area or hospital click copies it
	 * into ShengId, ShiId or QuId.
	 */
	private int areaId;
	
	private String smscode;
	private String username;
	private String password;
	private String name;
	private int sex;
	private int tel;
	private int email;
	
	/**
	 * Ids of dictionary entries picked in getDic dialogs, plus the hospital id from getYiYuan;
	 * register sends each one only when its label view shows text.
	 */
	private int position;
	private int professon;
	private int degree;
	private int chooseHospital;
	private int hospitalName;
	private int hospitalLevel;
	private int department;
	private int title;
	private int sector;
	private String sortchar;
	
	/**
	 * Result code of the last registration response.
	 */
	private int code;
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The page start here is paired with the page end in onPause under the same page name.
		MobclickAgent.onPageStart("WanShanXinXiActivity"); // 页面号
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WanShanXinXiActivity"); // 页面号
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before inject, because inject looks the annotated views up in
		// it.
		setContentViewWithTitle(R.layout.activity_wanshanxinxi);
		
		// Must come before initView and registerListenner, which both dereference injected views.
		InjectUtils.inject(this);
		
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// The timeout is in milliseconds and applies to the getDic requests made through this
		// helper.
		mAbHttpUtil.setTimeout(10000);
		
		initView();
		registerListenner();
	}
	
	/**
	 * Every clickable view reports to this activity's onClick, which branches on the view id.
	 */
	private void registerListenner() {
		tV_wanshan_gender.setOnClickListener(this);
		textViewXueLi.setOnClickListener(this);
		textViewZhiWu.setOnClickListener(this);
		textViewKeShi.setOnClickListener(this);
		textViewZhiCheng.setOnClickListener(this);
		textViewZhiYe.setOnClickListener(this);
		textViewYiYuanDengJi.setOnClickListener(this);
		
		textViewGuoJia.setOnClickListener(this);
		textViewSheng.setOnClickListener(this);
		textViewShi.setOnClickListener(this);
		textViewYiYuan.setOnClickListener(this);
		
		bt_skip.setOnClickListener(this);
		buttonCommit.setOnClickListener(this);
	}
	
	private void initView() { //初始化组件
		mTitle.getTitle().setText("完善信息");
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		// These three extras are never changed here and are sent as they are by register.
		username = bundle.getString("username");
		smscode = bundle.getString("smscode");
		password = bundle.getString("password");
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tV_wanshan_gender:
			{
				// The label "男" is later sent as sex "1" and the other label as "0".
				final List<String> genderList = new ArrayList<String>();
				genderList.add("男");
				genderList.add("女");
				
				
				final String[] genders = new String[genderList.size()];
				for (int i=0; i<genderList.size(); i++) {
					genders[i] = genderList.get(i).toString();
				}
				
				new AlertDialog.Builder(WanShanXinXiActivity.this).setTitle("选择性别").setItems(genders, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						tV_wanshan_gender.setText(genders[which]);
					}
				}).show();
			}
				break;
				
			case R.id.tV_wanshan_xueli: //选择学历
			{
				// The type id passed to getDic also picks, in its item handler, which field stores
				// the chosen id; 8 stores into degree.
				getDic(8, "选择学历", textViewXueLi);
			}
				break;
			case R.id.tV_wanshan_zhiwu: //选择职务
			{
				getDic(5, "选择职务", textViewZhiWu);
			}
				break;
			
			case R.id.tV_wanshan_keshi: //选择科室
			{
				getDic(10, "选择科室", textViewKeShi);
			}
				break;	
				
			case R.id.tV_wanshan_zhicheng: //选择职称
			{
				getDic(9, "选择职称", textViewZhiCheng);
			}
				break;	
			
			case R.id.tV_wanshan_zhiye: //选择职业
			{
				getDic(4, "选择职业", textViewZhiYe);
			}
				break;
				
			case R.id.tV_wanshan_country: //选择国家
			{
				flag = 1;
				// Both branches load the same list, which holds the children of id 156; when a
				// value was already shown, the province, city and hospital values are cleared
				// because they depend on it.
				if (TextUtils.isEmpty(textViewGuoJia.getText().toString())) { //国家
					getArea(156, textViewGuoJia,"选择省份");
				} else {
					getArea(156, textViewGuoJia,"选择省份");
					textViewSheng.setText("");
					textViewShi.setText("");
					textViewYiYuan.setText("");
					editTextHospitalName.setText("");
				}
				// Sent as area0 by register whenever the country view has text.
				GuoJiaId = 156;
				
				Log.e("国家的id",GuoJiaId+"");
				LogUtils.i("国家的areaId:"+areaId);
			}
				break;
				
			case R.id.tV_wanshan_province: //选择省份
				// The province list can only be loaded after a value has been picked from the
				// country view's dialog.
				if (TextUtils.isEmpty(textViewGuoJia.getText().toString())) { //国家
					PromptManager.showToast(WanShanXinXiActivity.this, "请选择省份");
				} else { //选完国家
					if (TextUtils.isEmpty(textViewSheng.getText().toString())) { //省
						// areaId holds the id picked in the country view's dialog, so this list
						// shows that area's children.
						ShengId = areaId;
						
						getArea(ShengId, textViewSheng,"选择市");
						Log.e("sheng的id",ShengId+"");
					} else {
						// Already filled: ShengId is reused, so the same list opens again and the
						// city and hospital values are cleared.
						getArea(ShengId, textViewSheng,"选择市");
						textViewShi.setText("");
						textViewYiYuan.setText("");
						editTextHospitalName.setText("");
					}
				}
				
				break;
				
			case R.id.tV_wanshan_city: //选择市
				if (TextUtils.isEmpty(textViewGuoJia.getText().toString())) { //国家
					PromptManager.showToast(WanShanXinXiActivity.this, "请选择省份");
				} else { //选完国家
					if (TextUtils.isEmpty(textViewSheng.getText().toString())) { //省
						PromptManager.showToast(WanShanXinXiActivity.this, "请选择市");
					} else { //选完省
						if (TextUtils.isEmpty(textViewShi.getText().toString())) { //市
							// Same pattern one level down: areaId holds the id picked from the
							// province view's dialog.
							ShiId = areaId;
							getArea(ShiId, textViewShi,"选择县/区");
							Log.e("shi的id",ShiId+"");
						} else {
							getArea(ShiId, textViewShi,"选择县/区");
							textViewYiYuan.setText("");//选择市的时候应清空医院
							editTextHospitalName.setText("");//选择市的时候应清空医院
						}
					}
				}
				
				break;
				
			case R.id.tV_wanshan_yiyuan: //选择医院
				// Takes whatever area was picked last, which is the city view's choice only if the
				// areas were filled in order.
				QuId = areaId;
				getYiYuan();
				
				break;
				
			case R.id.tV_wanshan_dengji: //选择医院等级
			{
				getDic(11, "选择医院等级", textViewYiYuanDengJi);
			}
				break;
				
			case R.id.bt_commit: //提交注册
				// Skip and commit both call register, which sends only the fields that have been
				// filled.
				register();
				break;
				
			case R.id.bt_skip: //立即跳过
				register();
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * 获取字典数据并弹出选择框
	 * @param typ 字典类型id
	 * @param tit 弹出框标题
	 * @param textView 展示所选项的控件
	 */
	private void getDic(final int typ, final String tit, final TextView textView) { //拿取字典中的数据
		// The request runs asynchronously, and the dialog is built in onFinish from the lists that
		// onSuccess fills.
		AbRequestParams params = new AbRequestParams();		
		params.put("id", typ+"");
		params.put("SessionID", JxApplication.preferences.getString("SessionID"));

		// Fresh lists on each call, so a list from an earlier call never appears in a new dialog.
		dicBeans = new ArrayList<DicBean>();
		list = new ArrayList<String>();
		_tids = new ArrayList<Integer>();
		
		mAbHttpUtil.post("https://cms.medical.example/api.php/common/dict/index", params, new AbStringHttpResponseListener() { //httpPost请求 参数1：请求的url地址	参数2：请求参数 参数3：AbStringHttpResponseListener事件监听 
			@Override
			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(context, "content:" + content);
				try	{
					JSONObject jsonObject = new JSONObject(content);
					// The new SessionID is stored before the data is read, so later requests use
					// it even if parsing fails.
					JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
					
					// The data object is read by the keys "0", "1" and so on up to its size; a
					// missing key throws JSONException and is handled below.
					for(int i=0;i<jsonObject2.length();i++)
					{
						JSONObject jsonObject3 = jsonObject2.getJSONObject(i+"");
						DicBean dicBean = JSON.parseObject(jsonObject3.toString(),DicBean.class);
						dicBeans.add(dicBean);
						list.add(dicBean.getName());
						// The id arrives as a string and is parsed to an int so it can later be
						// sent as a number.
						_tids.add(Integer.parseInt(dicBean.getId()));
					}	
				} catch (JSONException e) {
					e.printStackTrace();
					// Emptying the lists makes onFinish skip the dialog.
					list.clear();
					_tids.clear();
					PromptManager.showToast(WanShanXinXiActivity.this, "获取数据失败");
				}
			}
			
			@Override
			public void onStart() {
				AbDialogUtil.showProgressDialog(WanShanXinXiActivity.this, 0, "正在查询...");
			}
			
			@Override
			public void onFinish() {
				AbDialogUtil.removeDialog(WanShanXinXiActivity.this);
				// An empty list, whether from failure or from empty data, means no dialog is
				// shown.
				if (list.isEmpty()) {
					return;
				}
				final String[] xueli = new String[list.size()];
				for(int i=0;i<list.size();i++) { //list应该是字典中的数据
					xueli[i] = list.get(i).toString();
				}
				
				new AlertDialog.Builder(WanShanXinXiActivity.this).setTitle(tit).setItems(xueli, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						textView.setText(xueli[which]);
						// which is the row index, so picking the third row takes _tids.get(2), the
						// id parsed with that label.
						_tid = _tids.get(which);
						// Types other than these six only update _tid and leave the profile fields
						// unchanged.
						if (typ == 8) {
							degree = _tid; //学历
						} else if (typ == 5) {
							position = _tid; //职务
						} else if (typ == 10) {
							department = _tid; //科室
						} else if (typ == 9) {
							title = _tid; //职称
						} else if (typ == 4) {
							professon = _tid; //职业
						} else if (typ == 11) {
							hospitalLevel = _tid; //医院等级
						}
					}
				}).show();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				// Clearing here means the check in onFinish finds an empty list and shows no
				// dialog.
				list.clear();
				_tids.clear();
				PromptManager.showToast(WanShanXinXiActivity.this, "获取数据失败");
			}
		});
	}
	
	/**
	 * 获取区域
	 * @param typ 国家地区城市 只会传 国家id，省id，市id
	 * @param textView 要展示地区的地方
	 * @param title 选择地区弹出框中的标题
	 */
	private void getArea(final int typ, final TextView textView, final String title) { //拿取地区中的信息
		// Sends the parent id typ and shows its child areas in a dialog; the picked name goes into
		// textView and its id into areaId.
		Post4_1 post = new Post4_1();
		post.setId(typ);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		final Map<String, Object> params = post.toMap(post);
		cities = new ArrayList<City>(); //返回地区的对应的地区模型
		selectIds = new ArrayList<Integer>(); //存放国家/省/市/区县每次选择的id
		
		// The TypeToken keeps the generic type BaseResult<Area>, so AsyTask can parse the response
		// into it.
		Type type = new TypeToken<BaseResult<Area>>() {}.getType();
		new AsyTask<BaseResult<Area>>(this, "https://cms.medical.example/api.php/common/dict/area", type, true) {

			@Override
			protected void onPost(BaseResult<Area> result) {
				WanShanXinXiActivity.this.removeProgressDialog();
				// A non-null exception is checked first; its message is shown and the code is not
				// read.
				if(result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(WanShanXinXiActivity.this, result.getSimpleException().getMessage());
				} else if(result.getCode() == 0) {//操作成功
					AbDialogUtil.removeDialog(WanShanXinXiActivity.this);
					Log.e("区域信息",result.getData().getChildren().toString());//存放所选地区下属地区的信息
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					
					// Only the children of the requested area are listed; the area itself is not
					// offered.
					cities = result.getData().getChildren();
					final String[] area = new String[cities.size()]; //获取存放地区(国家/省/市/区县)名字的数组
					
					for(int i=0;i<cities.size();i++) {//遍历每个地区中的children集合
						area[i] = cities.get(i).getName();
						selectIds.add(Integer.valueOf(cities.get(i).getId()));
					}
					
					new AlertDialog.Builder(WanShanXinXiActivity.this).setTitle(title).setItems(area, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							textView.setText(area[which]);
							// This id is read by the next area or hospital click, not by this
							// method.
							areaId = selectIds.get(which);
							
							Log.e("选择的id",areaId+"");
						}
					}).show();
					flag = -1;
				} else {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					// Any nonzero code shows the server's text and opens no dialog.
					PromptManager.showToast(WanShanXinXiActivity.this, result.getText());
				}
			}
		}.execute(params);
	}
	
	/**
	 * 获取医院
	 */
	private void getYiYuan() {
		LogUtils.i("GuoJiaId::"+GuoJiaId);
		LogUtils.i("ShengId::"+ShengId);
		LogUtils.i("ShiId::"+ShiId);
		LogUtils.i("QuId::"+QuId);
		// area0 is sent as 156 directly, and the other three levels are the ids stored by the area
		// clicks; _tid is sent as 0.
		Post6_1x post = new Post6_1x();
		post.set_tid(0);
		post.setArea0(156);
		post.setArea1(ShengId);
		post.setArea2(ShiId);
		post.setArea3(QuId);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		final Map<String, Object> params = post.toMap(post);
		
		Type type = new TypeToken<BaseResult<SearchResult<Hospital>>>() {}.getType();
		new AsyTask<BaseResult<SearchResult<Hospital>>>(this, "https://cms.medical.example/api.php/common/hospital/search", type, true) {
			
			@Override
			protected void onPost(BaseResult<SearchResult<Hospital>> result) {
				WanShanXinXiActivity.this.removeProgressDialog();
				if(result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(WanShanXinXiActivity.this, result.getSimpleException().getMessage());
				} else if(result.getCode() == 0) {//操作成功
					AbDialogUtil.removeDialog(WanShanXinXiActivity.this);
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					
					// Names and ids are filled in the same order, so a dialog row index finds its
					// id in hospitalIds.
					final List<String> hospitalIds = new ArrayList<String>();
					final String[] hospital = new String[result.getData().getRs().size()];
					for(int i=0;i<result.getData().getRs().size();i++) {
						hospital[i] = result.getData().getRs().get(i).getName();//获取所有医院的名称
						hospitalIds.add(result.getData().getRs().get(i).getId());//获取所有医院的id
					}
					
					new AlertDialog.Builder(WanShanXinXiActivity.this).setTitle("选择医院").setItems(hospital, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							textViewYiYuan.setText(hospital[which]);
							// The name is also copied into the editable field, and register sends
							// that field's text as hospitalName.
							editTextHospitalName.setText(hospital[which]);
							
							// The hospital id arrives as a string and is parsed to int here.
							chooseHospital = Integer.parseInt(hospitalIds.get(which));
						}
					}).show();
				} else {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(WanShanXinXiActivity.this, result.getText());
				}
			}
		}.execute(params);
	}
	
	/**
	 * 注册
	 */
	private void register() {
		// Builds one registration request from the whole form; each picked field is sent as its
		// stored id only if its label view has text, otherwise as "" (or "0" for the areas).
		Post5_1 post = new Post5_1();
		
//		checkBoxs是科室
		
		final CheckBox[] checkBoxs = {checkBoxZhongLiu,checkBoxXinXueGuan,checkBoxYanKe,checkBoxNeiFenMi,checkBoxXiaoHua};
		// Paired by index with checkBoxs, so checking the second box sends "26".
		final String[] keshiId = {"25","26","27","29","30"};
		final List<String> sB = new ArrayList<String>();
		
		// Empty area views send "0" in place of an id.
		if (!TextUtils.isEmpty(textViewGuoJia.getText().toString())) {
			post.setArea0(GuoJiaId+"");
		} else {
			post.setArea0("0");
		}
		if (!TextUtils.isEmpty(textViewSheng.getText().toString())) {
			post.setArea1(ShengId+"");
		} else {
			post.setArea1("0");
		}
		if (!TextUtils.isEmpty(textViewShi.getText().toString())) {
			post.setArea2(ShiId+"");
		} else {
			post.setArea2("0");
		}
		
		post.setUsername(username);
		
		if (!TextUtils.isEmpty(editTextNickName.getText().toString())) {
			post.setNickname(editTextNickName.getText().toString());
		} else {
			post.setNickname("");
		}
		
		post.setSmscode(smscode);
		post.setPassword(password);
		if (!TextUtils.isEmpty(editTextName.getText().toString())) {
			post.setName(editTextName.getText().toString());

			// A pinyin index of two or more characters is cut to its first character; one
			// character or an empty string is sent as it is.
			if (GetPinYin.getPYIndexStr(editTextName.getText().toString(), false).length()>1) { //用户名首字母
				post.setSortchar(GetPinYin.getPYIndexStr(editTextName.getText().toString(), false).substring(0, 1));
			} else {
				post.setSortchar(GetPinYin.getPYIndexStr(editTextName.getText().toString(), false));
			}
		} else {
			post.setName("");
			post.setSortchar("");
		}
		
		if (!TextUtils.isEmpty(tV_wanshan_gender.getText().toString())) { //性别
			// Only the exact label "男" gives "1"; any other shown label gives "0".
			if (tV_wanshan_gender.getText().toString().equals("男")) {
				post.setSex("1");
			} else {
				post.setSex("0");
			}
		} else {
			post.setSex("");
		}
		
		if (!TextUtils.isEmpty(textViewZhiWu.getText().toString())) { //职务
			post.setPosition(position+"");
		} else {
			post.setPosition("");
		}
		if (!TextUtils.isEmpty(textViewZhiYe.getText().toString())) { //职业
			post.setProfesson(professon+"");
		} else {
			post.setProfesson("");
		}
		if (!TextUtils.isEmpty(textViewXueLi.getText().toString())) { //学历
			post.setDegree(degree+"");
		} else {
			post.setDegree("");
		}
		// The hospital id goes only with a picked hospital, while the name comes from the editable
		// field, so any edits to it are sent.
		if (!TextUtils.isEmpty(textViewYiYuan.getText().toString())) { //医院
			post.setChooseHospital(chooseHospital+"");
			post.setHospitalName(editTextHospitalName.getText().toString());
		} else {
			post.setChooseHospital("");
			post.setHospitalName("");
		}
		if (!TextUtils.isEmpty(textViewYiYuanDengJi.getText().toString())) { //医院等级
			post.setHospitalLevel(hospitalLevel+"");
		} else {
			post.setHospitalLevel("");
		}
		if (!TextUtils.isEmpty(textViewKeShi.getText().toString())) { //科室
			post.setDepartment(department+"");
		} else {
			post.setDepartment("");
		}
		if (!TextUtils.isEmpty(textViewZhiCheng.getText().toString())) { //职称
			post.setTitle(title+"");
		} else {
			post.setTitle("");
		}
		
		// Checked ids are collected in checkbox order.
		for(int i=0;i<checkBoxs.length;i++) {
			if(checkBoxs[i].isChecked()) {
				sB.add(keshiId[i]);
			}
		}
		
		if(sB.size() != 0 && sB != null) {
			Log.e("选择的科室的id",sB.toString());
			// List.toString gives "[25, 27]", and cutting off the brackets sends "25, 27".
			post.setSector(sB.toString().substring(1, sB.toString().lastIndexOf("]")));
		} else {
			post.setSector("");
		}
		
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		final Map<String, Object> params = post.toMap(post);
		
		// The raw BaseResult type is used because data is only logged on success.
		Type type = new TypeToken<BaseResult>() {}.getType();
		new AsyTask<BaseResult>(this, "https://cms.medical.example/api.php/user/index/reg", type, true) {
			@Override
			protected void onPost(BaseResult result) {
				WanShanXinXiActivity.this.removeProgressDialog();
				if(result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(WanShanXinXiActivity.this, result.getSimpleException().getMessage());
				} else {
					code = result.getCode();
					LogUtils.i("本地code：：："+code);
					if(code != 0) {//操作失败
						AbDialogUtil.removeDialog(WanShanXinXiActivity.this);
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						PromptManager.showToast(WanShanXinXiActivity.this, result.getText());
					} else {
						AbDialogUtil.removeDialog(WanShanXinXiActivity.this);
						Log.e("注册时返回的数据",result.toString()+"---------"+result.getData().toString());
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						// Saved only on success, along with the new SessionID.
						JxApplication.preferences.saveString("isFirstLogin", "notFirstLogin");
						
						if(code ==0) {
							Toast.makeText(WanShanXinXiActivity.this, "注册成功!", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(WanShanXinXiActivity.this, LoginActivity.class);
							// If a login screen is already on the back stack, the activities above
							// it, this one included, are removed and that instance is reused.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
							startActivity(intent);
						}
					}
				}
			}
		}.execute(params);
	}
}
