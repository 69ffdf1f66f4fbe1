/*
 * Form for adding a patient: name, age, sex from a radio group, and a region chosen in
 * ProvinceActivity. The picker returns its choice through the shared DataUitl.area_map rather than
 * a result intent. onResume decides whether to show that choice, using resumeCount, and sets
 * areaPicked. The save button in the title bar reads the form, takes the three region ids from
 * area_map only when areaPicked is true, and checks name and age. savePatient then posts
 * everything and closes the page on success.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.citychoose.ProvinceActivity;
import com.eldedor.medical.entitys.consultation.ModelPatientAdd;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * @file PatientAddActivity.java
 *
 */
public class PatientAddActivity extends BaseActivity {
	private static final String TAG = PatientAddActivity.class.getSimpleName();
	@ViewInject(R.id.activity_patientdadd_name_tv)
	EditText etName;
	@ViewInject(R.id.activity_patientdadd_age_tv)
	EditText etAge;
	@ViewInject(R.id.activity_patientdadd_address_tv)
	TextView tvAddress;
	@ViewInject(R.id.activity_patientadd_sex_rg)
	RadioGroup radioGroupSex;

	private String name;
	private String age;

	/**
	 * Region ids default to "0", which is what is sent when no area is shown.
	 */
	private String province = "0";
	private String city = "0";
	private String area = "0";

	/**
	 * Sex starts as "0", the value the rb_y button maps to, and keeps it until the checked button
	 * changes.
	 */
	private String sex = "0";
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_patient_add);
		mPageName = "新建患者";
		setLeftTitleImg(R.mipmap.icon_naviback_white);
		setTitleText("新建患者");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
		setRightTitleText("保存");
	}

	@Override
	public void initView() {
		super.initView();
		radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				if (i == R.id.activity_patientadd_sex_rb_y){
					sex = "0";
				}else if (i == R.id.activity_patientadd_sex_rb_n){
					sex = "1";
				}
			}
		});
	}

	@Override
	public void initListeners() {
		super.initListeners();
		setOnClick(tvAddress);
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Example: the first resume gives 1, which is odd, so the placeholder is shown. Coming
        // back from the picker gives 2, which is even, so the area is shown.
        resumeCount++;
		Log.i(TAG, "flag::"+resumeCount);
		// Only every second resume (returning from the area picker) shows the chosen area
		if(CommonUtil.getInstance().judgeMapIsNull(DataUitl.area_map) || resumeCount % 2 != 0){
			tvAddress.setText("请选择地址");
			areaPicked = false;
		}else{
            try {
                // With two entries or fewer, neither the text, areaPicked nor the counter changes,
                // so the next resume is odd and resets the address.
                if (DataUitl.area_map.size() > 2){
                    // The display names come from name1 to name3, while saving reads the ids from
                    // id_1 to id_3 of the same map.
                    String country = DataUitl.area_map.get("name1").toString();
                    String province = DataUitl.area_map.get("name2").toString();
                    String city = DataUitl.area_map.get("name3").toString();
                    // "&#160;" is a non-breaking space that Html.fromHtml renders between the
                    // names.
                    String address =  country + "&#160;"
							+ province  + "&#160;" + city;
                    tvAddress.setText(Html.fromHtml(address));
                    areaPicked = true;
					// This puts the counter back to odd, so the next resume makes it even again.
					// Once an area is shown, it stays shown on later resumes, for example after
					// returning from the background.
					resumeCount--;

                }
			} catch (Exception e) {
				e.printStackTrace();
            }
		}


	}
    /**
     * Counts resumes. Its parity decides whether area_map is trusted as a fresh pick.
     */
    private int resumeCount = 0;
    /**
     * True only while onResume has shown an area from area_map. onClick reads it to decide whether
     * the region ids are sent.
     */
    private boolean areaPicked = false;

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			// The title bar's right-hand "保存" text acts as the save button.
			case R.id.app_title_linear_right:{
				name = etName.getText().toString().trim();
				age = etAge.getText().toString().trim();
				// The ids are read again on every save while an area is shown on this page. Null or
				// empty ones become "0" after the name and age checks.
				province = areaPicked ? DataUitl.area_map.get("id_1") : "0";
				city = areaPicked ? DataUitl.area_map.get("id_2") : "0";
				area = areaPicked ? DataUitl.area_map.get("id_3") : "0";
				Log.i(TAG, "province:"+province+",city:"+city+",area:"+area);

				if (CommonUtil.getInstance().judgeStrIsNull(name)){
					ToastUtil.showTextToast("请输入姓名");
					return;
				}


				if (CommonUtil.getInstance().judgeStrIsNull(age)){
					ToastUtil.showTextToast("请输入年龄");
					return;
				}
				// Any missing id falls back to "0", the same value sent when no area was picked.
				if (CommonUtil.getInstance().judgeStrIsNull(province)){
					province = "0";
				}
				if (CommonUtil.getInstance().judgeStrIsNull(city)){
					city = "0";
				}
				if (CommonUtil.getInstance().judgeStrIsNull(area)){
					area = "0";
				}

				savePatient();
				break;
			}
			case R.id.activity_patientdadd_address_tv:{
				Intent i = new Intent(PatientAddActivity.this,ProvinceActivity.class);
				i.putExtra("isCME", false);
				// The picker is started without a result request. Its choice reaches this page
				// through DataUitl.area_map, which is read in the next onResume.
				startActivity(i);



				break;
			}
			default:
				break;
		}
	}

	private void savePatient(){
		Log.i(TAG, "添加patient:上传参数:"+DataUitl.userId+"--" + name+","+age+","+sex+","+province+","+city+","+area );
		Map<String, String> parameter = new HashMap<>();
		parameter.put("uid", DataUitl.userId);
		parameter.put("name", name);
		parameter.put("sex", sex);
		parameter.put("age", age);
		parameter.put("province", province);
		parameter.put("city", city);
		parameter.put("area", area);

		// The fields are posted as form parameters. The callback is built with this activity.
		OkHttpHelper.getInstance().post("https://api.example/index.php?g=api&m=Expert&a=patient_people_add", parameter, new SpotsCallBack<ModelPatientAdd>(this) {

			@Override
			public void onSuccess(Response response, ModelPatientAdd modelBeans) {
				Log.i(TAG, "response--"+response+","+modelBeans.message);
				ToastUtil.showTextToast(modelBeans.message);
				// The page closes only on success. On error it stays open with the form filled in,
				// so the user can save again.
				finish();
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				Log.i(TAG, "error-response"+response + "code--"+code);
				// The toast shows the HTTP response's status message rather than a message from
				// the server body.
				ToastUtil.showTextToast(response.message());
			}
		});
	}
}
