/*
 * Lets a signed-in user edit a profile. The form is filled from the UserInfo extra, clicks open
 * pick lists built from dictionary, area and hospital requests, and the commit button posts the
 * edited profile. Each pick stores its id in a field (degree, position, ShengId, QuId and so on)
 * that stays 0 until chosen, and modify() sends that id or, while it is 0, the id parsed from
 * userInfo. The avatar goes from camera or gallery to the system crop and then to an upload, whose
 * returned path is held until the next commit. The area, hospital, commit and dictionary replies
 * each save their SessionID back to preferences, where the next request reads it.
 */
package com.eldedor.medical.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.eldedor.medical.lsh.UserInfo;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.views.CircleImage;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyInfoActivity extends BaseActivity {
	@Inject(R.id.bt_modify_commit)
	private Button bt_modify_commit;

	@Inject(R.id.CircleImage_picture)
	private CircleImage CircleImage_picture;

	@Inject(R.id.et_modify_nickname)
	private TextView et_modify_nickname;

	@Inject(R.id.et_modify_yiyuanname)
	private TextView et_modify_yiyuanname;

	@Inject(R.id.tV_modify_MyName1)
	private TextView tV_modify_MyName1;

	@Inject(R.id.tV_modify_city)
	private TextView tV_modify_city;

	@Inject(R.id.tV_modify_country)
	private TextView tV_modify_country;

	@Inject(R.id.tV_modify_province)
	private TextView tV_modify_province;

	@Inject(R.id.tV_modify_dengji)
	private TextView tV_modify_dengji;

	@Inject(R.id.tV_modify_xueli)
	private TextView tV_modify_xueli;

	@Inject(R.id.tV_modify_gender)
	private TextView tV_modify_gender;

	@Inject(R.id.tV_modify_yiyuan)
	private TextView tV_modify_yiyuan;

	@Inject(R.id.tV_modify_zhicheng)
	private TextView tV_modify_zhicheng;

	@Inject(R.id.tV_modify_zhiwu)
	private TextView tV_modify_zhiwu;

	@Inject(R.id.tV_modify_zhiye)
	private TextView tV_modify_zhiye;

	@Inject(R.id.tV_modify_keshi)
	private TextView tV_modify_keshi;

	@Inject(R.id.tV_modity_headpic)
	private TextView tV_modify_headpic;

	@Inject(R.id.cb_modify_zhongliu)
	private CheckBox cb_modify_zhongliu;

	@Inject(R.id.cb_modify_xinxueguan)
	private CheckBox cb_modify_xinxueguan;

	@Inject(R.id.cb_modify_yanke)
	private CheckBox cb_modify_yanke;

	@Inject(R.id.cb_modify_xiaohua)
	private CheckBox cb_modify_xiaohua;

	@Inject(R.id.cb_modify_neifenmi)
	private CheckBox cb_modify_neifenmi;

	/**
	 * Request codes that onActivityResult switches on: gallery pick, camera shot, and crop result.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESULT_REQUEST_CODE = 2;
	/**
	 * The camera writes its full image under this name, and the CAMERA_REQUEST_CODE branch reopens
	 * the same path to crop it.
	 */
	private static final String SAVE_AVATORNAME = "head.png"; // 获取存储在Environment.getExternalStorageDirectory()目录下的文件

	
	/**
	 * Profile passed in by the launching intent; its ids are the fallback that modify() and
	 * getYiYuan() send for every id field still at 0.
	 */
	private UserInfo userInfo;

	private AbHttpUtil mAbHttpUtil = null;

	Bitmap photo = null;

	/**
	 * Rebuilt on each getDic call; list holds the names shown in the dialog, in the same order as
	 * the ids in _tids.
	 */
	private List<DicBean> dicBeans = null;
	private List<String> list;

	/**
	 * Rebuilt on each getArea call; selectIds is filled in the same order as the dialog items, so
	 * a dialog index maps straight to an area id.
	 */
	private List<City> cities = null;
	private List<Integer> _tids;
	private List<Integer> selectIds;

	/**
	 * _tid is the last dictionary id picked; areaId is the last area id picked, and the province,
	 * city and hospital clicks read it.
	 */
	private int _tid;
	private int areaId;

	/**
	 * Ids chosen from dictionary or hospital lists; 0 means "not changed in this screen" and makes
	 * modify() fall back to userInfo.
	 */
	private int department;
	private int title;
	private int professon;
	private int position;
	private int degree;
	/**
	 * Area ids per level. They start at 0 and are set either by a click handler or by getArea's
	 * dialog listener.
	 */
	private int ShengId;
	private int ShiId;
	private int GuoJiaId;
	private int QuId;
	private int hospitalLevel;
	private int chooseHospital;
	private int flag = -1;

	/**
	 * Set to the crop output path just before an upload starts.
	 */
	String addImgPath = "";
	String addSDPath = "";
	int imgSource;

	/**
	 * Same view id as CircleImage_picture, held as an ImageView so the image loader can show the
	 * stored picture in it; the cropped bitmap is set through the other field.
	 */
	@Inject(R.id.CircleImage_picture)
	private ImageView mCircleImage_picture;

	File file;

	/**
	 * Static, so every instance shares one set of options that caches loaded images in memory and
	 * on disk.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
	/**
	 * Null until an upload reply is parsed; modify() sends it only when it is non-empty.
	 */
	private String uploadPicUrl;

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume are reported to the analytics agent, matched by the end and pause
		// calls in onPause.
		MobclickAgent.onPageStart("ModifyInfoActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ModifyInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before InjectUtils.inject, which fills the @Inject fields
		// from it. initView and registerListenner then use those fields.
		setContentViewWithTitle(R.layout.activity_modify_info);
		InjectUtils.inject(this);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// A 10-second timeout applies to requests sent through mAbHttpUtil (dictionary lookups and
		// the upload), not to the AsyTask calls.
		mAbHttpUtil.setTimeout(10 * 1000);
		initView();
		registerListenner();
	}

	void initView() {
		mTitle.getTitle().setText("修改资料");
		Intent intent = getIntent();
		// Requires the intent to carry extras holding a serializable "userInfo"; without extras
		// getExtras() returns null and this line throws.
		userInfo = (UserInfo) intent.getExtras().getSerializable("userInfo");
		ImageLoader.getInstance().displayImage(userInfo.getPicUrl(), mCircleImage_picture, mOptions);
		Log.i("wxf", "用户请求个人资料数据 ：：：" + userInfo);
		tV_modify_MyName1.setText(userInfo.getName());

		try {
			// "0" shows 女 and any other integer shows 男. A non-numeric value throws here; the
			// exception is caught, so the gender text stays as the layout set it.
			if (Integer.parseInt(userInfo.getSex()) == 0)
				tV_modify_gender.setText("女");
			else
				tV_modify_gender.setText("男");
		} catch (Exception e) {
			e.printStackTrace();
		}
		et_modify_nickname.setText(userInfo.getNickname());
		tV_modify_xueli.setText(userInfo.getDegreeName());
		tV_modify_zhiwu.setText(userInfo.getPositionName());
		tV_modify_keshi.setText(userInfo.getDepartmentName());
		tV_modify_zhicheng.setText(userInfo.getTitleName());
		tV_modify_zhiye.setText(userInfo.getProfessonName());
		tV_modify_country.setText(userInfo.getArea1Name());
		tV_modify_province.setText(userInfo.getArea2Name());
		tV_modify_city.setText(userInfo.getArea3Name());
		tV_modify_yiyuan.setText(userInfo.getChooseHospitalName());
		et_modify_yiyuanname.setText(userInfo.getHospitalName());
		tV_modify_dengji.setText(userInfo.getHospitalLevelName());
		try {
			userInfo.getSector();
			List<Integer> sectors = userInfo.getSector();
			// Each stored sector id from 25 to 29 ticks its checkbox, the same mapping that
			// modify() uses to read them back. Other ids are ignored.
			if (sectors != null && sectors.size() > 0) {
				for (int i = 0; i < sectors.size(); i++) {
					if (sectors.get(i) == 25)
						cb_modify_zhongliu.setChecked(true);
					else if (sectors.get(i) == 26)
						cb_modify_xinxueguan.setChecked(true);
					else if (sectors.get(i) == 27)
						cb_modify_yanke.setChecked(true);
					else if (sectors.get(i) == 28)
						cb_modify_xiaohua.setChecked(true);
					else if (sectors.get(i) == 29)
						cb_modify_neifenmi.setChecked(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void registerListenner() {
		// The activity is the listener for every row. Checkboxes and the two editable name fields
		// are not registered because modify() reads them directly.
		tV_modify_headpic.setOnClickListener(this);
		tV_modify_MyName1.setOnClickListener(this);
		tV_modify_gender.setOnClickListener(this);
		tV_modify_xueli.setOnClickListener(this);
		tV_modify_zhiwu.setOnClickListener(this);
		tV_modify_keshi.setOnClickListener(this);
		tV_modify_zhicheng.setOnClickListener(this);
		tV_modify_zhiye.setOnClickListener(this);
		tV_modify_dengji.setOnClickListener(this);
		tV_modify_country.setOnClickListener(this);
		tV_modify_province.setOnClickListener(this);
		tV_modify_city.setOnClickListener(this);
		tV_modify_yiyuan.setOnClickListener(this);
		bt_modify_commit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tV_modity_headpic:
			showOptionsDialog();
			break;
		case R.id.tV_modify_gender:
			// The dialog index picks from genders. Only the text changes, and modify() maps that
			// text back to "1" or "0".
			List<String> genderList = new ArrayList<String>();
			genderList.add("男");
			genderList.add("女");
			final String[] genders = new String[genderList.size()];
			for (int i = 0; i < genderList.size(); i++) {
				genders[i] = genderList.get(i).toString();
			}
			new AlertDialog.Builder(this).setTitle("选择性别").setItems(genders, new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					tV_modify_gender.setText(genders[which]);
				}
			}).show();
			break;
		case R.id.tV_modify_xueli:
			// Each dictionary row passes a type id; getDic's listener uses the same id to decide
			// which field receives the picked id (8 → degree, 5 → position, 10 → department, 9 →
			// title, 4 → professon, 11 → hospitalLevel).
			getDic(8, "选择学历", tV_modify_xueli);
			break;
		case R.id.tV_modify_zhiwu:
			getDic(5, "选择职务", tV_modify_zhiwu);
			break;
		case R.id.tV_modify_keshi:
			getDic(10, "选择科室", tV_modify_keshi);
			break;
		case R.id.tV_modify_zhicheng:
			getDic(9, "选择职称", tV_modify_zhicheng);
			break;
		case R.id.tV_modify_zhiye:
			getDic(4, "选择职业", tV_modify_zhiye);
			break;
		case R.id.tV_modify_country:
			// Setting GuoJiaId makes modify() send 156 instead of userInfo's area0. The children
			// of 156 are listed, and getArea's listener writes the chosen name into this row and
			// its id into ShengId.
			GuoJiaId = 156;
			flag = 1;// 标志是国
			if (TextUtils.isEmpty(tV_modify_country.getText().toString())) {
				getArea(GuoJiaId, tV_modify_country, "选择省份");
			} else {
				getArea(GuoJiaId, tV_modify_country, "选择省份");
				tV_modify_province.setText("");
				tV_modify_city.setText("");
				tV_modify_yiyuan.setText("");
				et_modify_yiyuanname.setText("");
			}
			break;
		case R.id.tV_modify_province:
			// If the country row is empty, only a toast is shown. With an empty province row, a
			// GuoJiaId of 0 (country never clicked) relists the children of userInfo's area0.
			// Otherwise ShengId takes the last pick, for example areaId 11 gives getArea(11).
			if (TextUtils.isEmpty(tV_modify_country.getText().toString())) {
				PromptManager.showToast(this, "请选择省份");
			} else {
				if (TextUtils.isEmpty(tV_modify_province.getText().toString())) {
					if (GuoJiaId == 0) {
						GuoJiaId = Integer.parseInt(userInfo.getArea0());
						getArea(GuoJiaId, tV_modify_province, "选择省份");
					} else {
						ShengId = areaId;
						getArea(ShengId, tV_modify_province, "选择市");
					}
					Log.e("sheng的id", ShengId + "");
				} else { // 省变了，市县医院都要清空
					if (ShengId == 0) {
						ShengId = Integer.parseInt(userInfo.getArea1());
						getArea(ShengId, tV_modify_province, "选择市");
					} else {
						getArea(ShengId, tV_modify_province, "选择市");
					}
					tV_modify_city.setText("");
					tV_modify_yiyuan.setText("");
					et_modify_yiyuanname.setText("");

				}
			}

			break;
		case R.id.tV_modify_city:
			// Same pattern one level down: the country and province rows must be filled first,
			// ShiId comes from userInfo's area2 while it is 0 or from the last pick, and a filled
			// row clears the hospital texts.
			if (TextUtils.isEmpty(tV_modify_country.getText().toString())) {
				PromptManager.showToast(this, "请选择省份");
			} else if (TextUtils.isEmpty(tV_modify_province.getText().toString())) {
				PromptManager.showToast(this, "请选择市");
			} else {
				if (TextUtils.isEmpty(tV_modify_city.getText().toString())) {
					if (ShiId == 0) {
						ShiId = Integer.parseInt(userInfo.getArea2());
						getArea(ShiId, tV_modify_city, "选择县");
					} else {
						ShiId = areaId;
						getArea(ShiId, tV_modify_city, "选择县");
					}
					Log.e("shi的id", ShiId + "");
				} else {
					if (ShiId == 0) {
						ShiId = Integer.parseInt(userInfo.getArea2());
						getArea(ShiId, tV_modify_city, "选择县");
					} else {
						getArea(ShiId, tV_modify_city, "选择县");
					}
					tV_modify_yiyuan.setText("");
					et_modify_yiyuanname.setText("");
				}
			}
			break;
		case R.id.tV_modify_yiyuan:
			// Takes whatever area was picked last, at any level. If no area was picked yet, areaId
			// is 0 and getYiYuan falls back to userInfo's area3.
			QuId = areaId;
			getYiYuan();
			break;
		case R.id.tV_modify_dengji:
			getDic(11, "选择医院等级", tV_modify_dengji);
			break;
		case R.id.bt_modify_commit:
			modify();
			break;
		default:
			break;
		}
	}

	// //// 修改资料
	private void modify() {

		// Every id field is sent as a decimal string. Parsing and re-appending turns a stored
		// "007" into "7", and a non-numeric stored value throws before anything is sent.
		Post5_1 post = new Post5_1();
		CheckBox[] checkBoxs = new CheckBox[] { cb_modify_zhongliu, cb_modify_xinxueguan, cb_modify_yanke, cb_modify_xiaohua, cb_modify_neifenmi };
		String[] keshiId = new String[] { "25", "26", "27", "28", "29" };
		List<String> sectorList = new ArrayList<String>();

		if (GuoJiaId == 0)// 没改变
			post.setArea0(new StringBuilder().append(Integer.parseInt(userInfo.getArea0())).toString());
		else {
			post.setArea0(new StringBuilder().append(GuoJiaId).toString());
		}
		if (ShengId == 0)
			post.setArea1(new StringBuilder().append(Integer.parseInt(userInfo.getArea1())).toString());
		else {
			post.setArea1(new StringBuilder().append(ShengId).toString());
		}
		if (ShiId == 0)
			post.setArea2(new StringBuilder().append(Integer.parseInt(userInfo.getArea2())).toString());
		else {
			post.setArea2(new StringBuilder().append(ShiId).toString());
		}
		if (QuId == 0)
			post.setArea3(new StringBuilder().append(Integer.parseInt(userInfo.getArea3())).toString());
		else {
			post.setArea3(new StringBuilder().append(QuId).toString());
		}

		post.setNickname(et_modify_nickname.getText().toString());

		// Exactly 男 sends "1"; any other text, including empty, sends "0".
		if (tV_modify_gender.getText().equals("男"))
			post.setSex("1");
		else
			post.setSex("0");

		if (position == 0)
			post.setPosition(new StringBuilder().append(Integer.parseInt(userInfo.getPosition())).toString());
		else {
			post.setPosition(new StringBuilder().append(position).toString());
		}
		if (professon == 0)
			post.setProfesson(new StringBuilder().append(Integer.parseInt(userInfo.getProfesson())).toString());
		else {
			post.setProfesson(new StringBuilder().append(professon).toString());
		}
		if (degree == 0)
			post.setDegree(new StringBuilder().append(Integer.parseInt(userInfo.getDegree())).toString());
		else {
			post.setDegree(new StringBuilder().append(degree).toString());
		}
		if (chooseHospital == 0)
			post.setChooseHospital(new StringBuilder().append(Integer.parseInt(userInfo.getChooseHospital())).toString());
		else {
			post.setChooseHospital(new StringBuilder().append(chooseHospital).toString());
		}

		post.setHospitalName(et_modify_yiyuanname.getText().toString());

		if (hospitalLevel == 0)
			post.setHospitalLevel(new StringBuilder().append(Integer.parseInt(userInfo.getHospitalLevel())).toString());
		else {
			post.setHospitalLevel(new StringBuilder().append(hospitalLevel).toString());
		}
		if (department == 0)
			post.setDepartment(new StringBuilder().append(Integer.parseInt(userInfo.getDepartment())).toString());
		else {
			post.setDepartment(new StringBuilder().append(department).toString());
		}
		if (title == 0)
			post.setTitle(new StringBuilder().append(Integer.parseInt(userInfo.getTitle())).toString());
		else {
			post.setTitle(new StringBuilder().append(title).toString());
		}

		// 科室
		for (int i = 0; i < checkBoxs.length; i++) {
			if (checkBoxs[i].isChecked()) {
				sectorList.add(keshiId[i]);
			}
		}
		if (uploadPicUrl != null && !uploadPicUrl.isEmpty()) {
			post.setPic(uploadPicUrl);
		}

		// List.toString gives "[25, 27]" for two ticks, and the substring between the brackets
		// sends "25, 27". With no ticks "[]" yields an empty string.
		Log.e("选择的科室的id", sectorList.toString().substring(1, sectorList.toString().lastIndexOf("]")));
		post.setSector(sectorList.toString().substring(1, sectorList.toString().lastIndexOf("]")));

		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult>() {
		}.getType();

		// onPost has three outcomes: a client-side exception shows its message, a non-zero code
		// shows the server text, and code 0 is success. Each branch saves the returned SessionID.
		new AsyTask<BaseResult>(this, "https://cms.example/api.php/user/user/editInfo", type, true) {

			@Override
			protected void onPost(BaseResult result) {
				ModifyInfoActivity.this.removeProgressDialog();
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getSimpleException().getMessage());
				} else if (result.getCode() != 0) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getText());
				} else {
					AbDialogUtil.removeDialog(ModifyInfoActivity.this);
					PromptManager.showToast(ModifyInfoActivity.this, "修改成功");
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					// FLAG_ACTIVITY_CLEAR_TOP reuses PersonalCenterActivity if it is already in
					// the task and closes the activities above it, this one included.
					Intent intent = new Intent(ModifyInfoActivity.this, PersonalCenterActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				}
			}

		}.execute(params);
	}

	// /选择医院
	private void getYiYuan() {
		Post6_1x post = new Post6_1x();
		// area0 is userInfo's value until the country row is clicked, then the fixed 156. The
		// lower levels fall back to userInfo in the same way as in modify().
		post.set_tid(0);
		if (GuoJiaId == 0)
			post.setArea0(Integer.parseInt(userInfo.getArea0()));
		else
			post.setArea0(156);
		if (ShengId == 0)
			post.setArea1(Integer.parseInt(userInfo.getArea1()));
		else
			post.setArea1(ShengId);

		if (ShiId == 0)
			post.setArea2(Integer.parseInt(userInfo.getArea2()));
		else
			post.setArea2(ShiId);

		if (QuId == 0)
			post.setArea3(Integer.parseInt(userInfo.getArea3()));
		else
			post.setArea3(QuId);

		LogUtils.i("GuoJiaId::" + GuoJiaId);
		LogUtils.i("ShengId::" + ShengId);
		LogUtils.i("ShiId::" + ShiId);
		LogUtils.i("QuId::" + QuId);

		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<SearchResult<Hospital>>>() {
		}.getType();

		new AsyTask<BaseResult<SearchResult<Hospital>>>(this, "https://cms.example/api.php/common/hospital/search", type, true) {

			@Override
			protected void onPost(BaseResult<SearchResult<Hospital>> result) {
				ModifyInfoActivity.this.removeProgressDialog();
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getSimpleException().getMessage());
				} else if (result.getCode() != 0) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getText());
				} else {
					AbDialogUtil.removeDialog(ModifyInfoActivity.this);
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					// hospital and hospitalIds are filled in the same order, so the dialog index
					// selects the matching id. The id arrives as a string and is parsed when
					// picked.
					final List<String> hospitalIds = new ArrayList<String>();
					final String[] hospital = new String[result.getData().getRs().size()];
					for (int i = 0; i < result.getData().getRs().size(); i++) {
						hospital[i] = result.getData().getRs().get(i).getName();
						hospitalIds.add(result.getData().getRs().get(i).getId());
					}
					new AlertDialog.Builder(ModifyInfoActivity.this).setTitle("选择医院").setItems(hospital, new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The picked name fills both the hospital row and the editable
							// hospital name; the user can still change the name before commit.
							tV_modify_yiyuan.setText(hospital[which]);
							et_modify_yiyuanname.setText(hospital[which]);
							chooseHospital = Integer.parseInt(hospitalIds.get(which));
						}
					}).show();
				}
			}

		}.execute(params);
	}

	// 获取下拉框
	private void getArea(int parentAreaId, final TextView textView, final String title) {
		Post4_1 post = new Post4_1();
		post.setId(parentAreaId);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		// Both lists are reset before the request. The reply then replaces cities, and selectIds
		// is filled in step with the dialog names.
		cities = new ArrayList<City>();
		selectIds = new ArrayList<Integer>();
		Type type = new TypeToken<BaseResult<Area>>() {
		}.getType();

		new AsyTask<BaseResult<Area>>(this, "https://cms.example/api.php/common/dict/area", type, true) {

			@Override
			protected void onPost(BaseResult<Area> result) {
				ModifyInfoActivity.this.removeProgressDialog();
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getSimpleException().getMessage());
				} else if (result.getCode() != 0) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showToast(ModifyInfoActivity.this, result.getText());
				} else {
					AbDialogUtil.removeDialog(ModifyInfoActivity.this);
					Log.e("区域信息", result.getData().getChildren().toString());
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					ModifyInfoActivity.this.cities = result.getData().getChildren();
					final String[] area = new String[ModifyInfoActivity.this.cities.size()];
					Log.i("wxf", "查询到的cities:::" + String.valueOf(ModifyInfoActivity.this.cities));
					for (int i = 0; i < ModifyInfoActivity.this.cities.size(); i++) {
						area[i] = ModifyInfoActivity.this.cities.get(i).getName();
						ModifyInfoActivity.this.selectIds.add(Integer.valueOf(ModifyInfoActivity.this.cities.get(i).getId()));
					}
					new AlertDialog.Builder(ModifyInfoActivity.this).setTitle(title).setItems(area, new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The picked name goes into whichever view the caller passed, which
							// may be a row one level above the list's own level. areaId always
							// takes the id, so the next click can use it as a parent.
							textView.setText(area[which]);
							areaId = selectIds.get(which);
							// The pick is also kept as the id its level sends, so a commit right after it sends it.
							if (textView == tV_modify_country) {
								ShengId = areaId;
							} else if (textView == tV_modify_province) {
								ShiId = areaId;
							} else if (textView == tV_modify_city) {
								QuId = areaId;
							}
							LogUtils.i("选择的Id：：" + areaId);
						}
					}).show();

					flag = -1;
				}
			}

		}.execute(params);
	}

	// //////获取字典中下拉框的数据，并展示、事件监听
	private void getDic(final int typ, final String tit, final TextView textView) {
		AbRequestParams params = new AbRequestParams();
		// The type id selects which dictionary the server returns; the dialog title and target
		// view come from the caller.
		params.put("id", new StringBuilder().append(typ).toString());
		params.put("SessionID", JxApplication.preferences.getString("SessionID"));
		this.dicBeans = new ArrayList<DicBean>();
		list = new ArrayList<String>();
		_tids = new ArrayList<Integer>();
		this.mAbHttpUtil.post("https://cms.example/api.php/common/dict/index", params, new AbStringHttpResponseListener() {

			public void onFailure(int statusCode, String content, Throwable error) {
			}

			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(ModifyInfoActivity.this.context, "content:" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// The SessionID is saved to the app preferences and also to this activity's
					// SharedPreferences through storeValue.
					JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
					JSONObject jsonObject2 = jsonObject.getJSONObject("data");
					ModifyInfoActivity.this.storeValue("SessionID", jsonObject.getString("SessionID"));
					// "data" is an object keyed "0", "1", …, read in key order. Names go to list
					// and parsed ids go to _tids at the same index, so a 3-entry reply gives three
					// dialog items and three ids.
					for (int i = 0; i < jsonObject2.length(); i++) {
						JSONObject jsonObject3 = jsonObject2.getJSONObject(new StringBuilder().append(i).toString());
						DicBean dicBean = JSON.parseObject(jsonObject3.toString(), DicBean.class);
						ModifyInfoActivity.this.dicBeans.add(dicBean);
						// 将名字遍历到list中
						ModifyInfoActivity.this.list.add(dicBean.getName());
						ModifyInfoActivity.this._tids.add(Integer.valueOf(Integer.parseInt(dicBean.getId())));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			public void onStart() {
				AbDialogUtil.showProgressDialog(ModifyInfoActivity.this, 0, "正在查询...");
			}

			// The dialog is built here rather than in onSuccess, from whatever list holds when the
			// request ends; after a failure the list is the empty one created above.
			public void onFinish() {
				AbDialogUtil.removeDialog(ModifyInfoActivity.this);
				// 弹出选择框
				final String[] xueli = new String[ModifyInfoActivity.this.list.size()];
				for (int i = 0; i < ModifyInfoActivity.this.list.size(); i++) {
					xueli[i] = ModifyInfoActivity.this.list.get(i).toString();
				}
				new AlertDialog.Builder(ModifyInfoActivity.this).setTitle(tit).setItems(xueli, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						textView.setText(xueli[which]);
						_tid = ModifyInfoActivity.this._tids.get(which);
						// Type ids outside the six handled only change the row text.
						if (typ == 8)
							degree = _tid;
						else if (typ == 5) {
							position = _tid;
						} else if (typ == 10) {
							department = _tid;
						} else if (typ == 9) {
							title = _tid;
						} else if (typ == 4) {
							professon = _tid;
						} else if (typ == 11) {
							hospitalLevel = _tid;
						}

					}
				}).show();
			}
		});
	}

	/**
	 * Only Boolean and String values are written; any other type still calls commit, with no
	 * change. commit writes synchronously.
	 */
	private void storeValue(String key, Object value) {
		SharedPreferences.Editor edit = sp.edit();
		if (value instanceof Boolean) {
			edit.putBoolean(key, ((Boolean) value).booleanValue());
		}
		if (value instanceof String) {
			edit.putString(key, (String) value);
		}
		edit.commit();
	}

	private void showOptionsDialog() {
		String items[] = { "拍照", "选择本地图片" };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					// The full-size photo is written to head.png in the external storage root, the
					// file that the camera branch of onActivityResult crops.
					Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), SAVE_AVATORNAME)));
					startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
					break;

				case 1:
					Intent intentFromGallery = new Intent();
					// Any image type may be picked, and the chosen content Uri comes back in the
					// result intent.
					intentFromGallery.setType("image/*"); // 设置文件类型
					intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
					break;
				}
			}
		};
		new AlertDialog.Builder(this).setItems(items, click).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is handled, routed by request code.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// 如果是直接从相册获取
			case IMAGE_REQUEST_CODE:
				// The gallery result's Uri goes straight to the crop screen. data is used here
				// without a null check.
				noPhotoZoom(data.getData());
				break;
			// 如果是调用相机拍照时
			case CAMERA_REQUEST_CODE:
				// The camera branch rebuilds the file path instead of reading data, because when
				// EXTRA_OUTPUT is given the image is written to that file and the result intent
				// may carry nothing.
				File temp = new File(Environment.getExternalStorageDirectory() + "/" + SAVE_AVATORNAME);
				startPhotoZoom(Uri.fromFile(temp));
				break;
			// 取得裁剪后的图片
			case RESULT_REQUEST_CODE:
				// A crop result is handled only when an intent came back.
				if (data != null) {
					getImageToView(data);
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * *
	 * 
	 * @param uri
	 * @function:直接调用系统的裁剪功能，不需要自己处理；
	 */
	public void noPhotoZoom(Uri uri) {
		// 调用系统裁剪功能的Intent；
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The crop is square (aspect 1:1) and scaled to 300×300. return-data puts the bitmap in
		// the "data" extra that getImageToView reads.
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置显示的View可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		// A timestamped JPEG under /sdcard/nshk is also requested as crop output; this path is
		// what gets uploaded. mkdir creates only that last directory level.
		tempFile = new File("/sdcard/nshk/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
		File temp = new File("/sdcard/nshk/");
		if (temp.exists()) {// 目录存在
		} else {
			temp.mkdir();
		}
		intent.putExtra("output", Uri.fromFile(tempFile));
		intent.putExtra("outputFormat", "JPEG");
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Same crop settings as noPhotoZoom: a 1:1, 300×300 bitmap returned in "data", plus a
		// timestamped JPEG output whose path is kept in tempFile.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可进行剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例(根据自己或客户的需求)
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高(根据自己或客户的需求)
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		tempFile = new File("/sdcard/nshk/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
		File temp = new File("/sdcard/nshk/");
		if (temp.exists()) {// 目录存在
		} else {
			temp.mkdir();
		}
		intent.putExtra("output", Uri.fromFile(tempFile));
		intent.putExtra("outputFormat", "JPEG");
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * Set by each crop launcher and read by getImageToView, so it must be set before a crop result
	 * arrives.
	 */
	private File tempFile;

	/**
	 * 取得裁剪后的图片，显示并上传
	 * 
	 * @param data
	 */
	private void getImageToView(Intent data) {
		try {
			Bundle extras = data.getExtras();
			if (extras != null) {
				// The bitmap is shown at once. The upload starts only when a bitmap came back, and
				// it sends the file the crop was asked to write, not this bitmap. Any exception is
				// caught and only printed.
				photo = extras.getParcelable("data");

				CircleImage_picture.setImageBitmap(photo);
				if (photo != null) {
					/**
					 * 上传服务器代码
					 */
					addImgPath = tempFile.getAbsolutePath();
					file = new File(addImgPath);
					Log.i("wxf", "图片的本地地址：：" + addImgPath);
					initUpLoadImg();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initUpLoadImg() {

		// Multipart fields: the current SessionID, the kind "pic" and the cropped file.
		AbRequestParams aParams = new AbRequestParams();
		aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		aParams.put("type", "pic");
		aParams.put("file", new File(addImgPath));

		mAbHttpUtil.post("https://cms.example/api.php/user/user/uploadFile", aParams, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				AbDialogUtil.showProgressDialog(ModifyInfoActivity.this, 0, "正在查询...");
			}

			@Override
			public void onFinish() {
				AbDialogUtil.removeDialog(ModifyInfoActivity.this);
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(ModifyInfoActivity.this, "statusCode:" + statusCode + "content:" + content);
				// Only an HTTP 200 reply is parsed, and data.filePath is kept for the next commit.
				// This reply's SessionID is not saved, and a failure leaves any earlier
				// uploadPicUrl unchanged.
				if (statusCode == 200) {

					try {
						JSONObject jsonObject2 = new JSONObject(content).getJSONObject("data");
						uploadPicUrl = jsonObject2.getString("filePath");

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

}
