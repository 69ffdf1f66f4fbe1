/*
 * Shows a read-only preview of conference registration details received as a JSON string from the
 * starting Intent, then submits them once the user confirms. onCreate binds the views, reads the
 * extras, parses the JSON into an InformationEntity and fills the text views, turning index fields
 * into labels from string arrays or from the two payment texts in the Intent. The pay button opens
 * a notice dialog. Its positive button posts the entity's fields to the server, and a response
 * code of "0" opens ConferencePaymentActivity with the amount taken from the chosen payment text.
 * A static field holds the live instance between onCreate and onDestroy.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.entity.InformationEntity;
import com.eldedor.medical.json.InformationJson;
import com.eldedor.medical.json.PublicStatusJson;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.regex.Pattern;

/**
 *
 * 个人信息预览界面
 * */
public class InformationPreviewActivity extends FragmentActivity implements ISimpleDialogListener {
	
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this instance, so an
	 * older instance being destroyed does not clear a newer one.
	 */
	public static InformationPreviewActivity informationPreviewActivity;
	
	@InjectView(R.id.information_preview_back)  
	LinearLayout information_preview_back ;			//返回键
	
	@InjectView(R.id.information_preview_departments)  
	TextView information_preview_departments ;	    //科室名称
	@InjectView(R.id.information_preview_name)  
	TextView information_preview_name  ;			//姓名
	@InjectView(R.id.information_preview_sex)  
	TextView information_preview_sex  ;			    //性别
	@InjectView(R.id.information_preview_unit)  
	TextView information_preview_unit  ;		    //单位
	
	@InjectView(R.id.information_preview_job_title)  
	TextView information_preview_job_title  ;		//职称
	@InjectView(R.id.information_preview_phone)  
	TextView information_preview_phone  ;			//联系电话
	@InjectView(R.id.information_preview_email)  
	TextView information_preview_email ;			//邮箱
	@InjectView(R.id.information_preview_address)  
	TextView information_preview_address  ;		    //通讯地址
	
	@InjectView(R.id.information_preview_educational_background)  
	TextView information_preview_educational_background  ;//学历
	@InjectView(R.id.information_preview_isneed_invoice)  
	TextView information_preview_isneed_invoice  ;		  //是否需要发票
	@InjectView(R.id.information_preview_invoice_head)  
	TextView information_preview_invoice_head   ;		  //发票抬头
	@InjectView(R.id.information_preview_invoice_head_layout)  
    LinearLayout information_preview_invoice_head_layout;		      //发票抬头布局
	
	@InjectView(R.id.information_preview_payment_types)  
	TextView information_preview_payment_types  ;//会议缴费
	@InjectView(R.id.information_preview_isneed_stay)  
	TextView information_preview_isneed_stay  ;		  //是否住宿
	
	@InjectView(R.id.information_preview_back_modification)  
	Button information_preview_back_modification  ;		  //重新修改
	@InjectView(R.id.information_preview_now_payment)  
	Button information_preview_now_payment  ;		  //立即缴费

	
	Bundle bundle ; 
	InformationEntity informationEntity;
	
	String POST_DATA  ; //从 Intent 传递过来的报名数据（JSON 字符串）
	
	
	String[] job_title_name;   //职称
	/**
	 * Only two slots, filled from the Intent in setView and indexed by informationEntity.type. The
	 * type therefore has to be 0 or 1.
	 */
	String[] payment_types_name = new String[2]; //会议缴费 
	String[] educational_background_name; //学历
	String[] stay_name ;    //是否住宿 
	
	/**
	 * Label for payment type 0; ordinary below is type 1. The text is shown on screen and is also
	 * the source of the amount passed to the payment page.
	 */
	String technology  ; //从 Intent 获取的缴费类型文字
	String ordinary  ;
	
	@Override
    protected void onResume() {   
        super.onResume();
        MobclickAgent.onPageStart("InformationPreviewActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长    
    }
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("InformationPreviewActivity");
	    MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (informationPreviewActivity == this) {
			informationPreviewActivity = null;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_preview);
		// Must run before setView, because setData writes into the injected view fields.
		ButterKnife.inject(this);
		informationPreviewActivity = this ; 
		// Runs before setView, which needs POST_DATA, technology and ordinary already read.
		getExtra();
		setView();
	}

	private void getExtra() {
		// The extras must contain the keys POST_DATA, technology and ordinary. A missing key
		// leaves the matching field null.
		bundle = getIntent().getExtras();
		POST_DATA = bundle.getString("POST_DATA");
		technology=bundle.getString("technology"); 
		ordinary=bundle.getString("ordinary");
		
	}

	private void setView() {
		job_title_name = getResources().getStringArray(R.array.job_title_name); //获取职称
		educational_background_name =getResources().getStringArray(R.array.educational_background_name); //学历
		
		payment_types_name[0] = technology ; 
		payment_types_name[1] = ordinary ; 
		stay_name = getResources().getStringArray(R.array.stay_name);    //是否住宿 
		
		informationEntity = InformationJson.Information(POST_DATA); 
		setData(informationEntity);
	}

	/**
	 * 用报名数据填充 UI
	 * @param informationEntity 
	 */
	
	private void setData(InformationEntity informationEntity ) {
		information_preview_name.setText(informationEntity.name);
		// Only 0 shows female. Any other value, not just 1, shows male.
		if( informationEntity.sex == 0){
			information_preview_sex.setText("女");
		}else {
			information_preview_sex.setText("男");
		}
		information_preview_unit.setText(informationEntity.unit);
		
		// techTitle and, below, education are used directly as array indexes, so they must fall
		// within the resource arrays' lengths.
		information_preview_job_title.setText(job_title_name[informationEntity.techTitle]);
		information_preview_departments.setText(informationEntity.departments);
		information_preview_address.setText(informationEntity.address);
		information_preview_phone.setText(informationEntity.phoneNum);
		information_preview_email.setText(informationEntity.email);
		
		information_preview_educational_background.setText(educational_background_name[informationEntity.education]);
		// Only 1 counts as needing an invoice. Any other value hides the whole header row, so
		// invoiceName is not shown at all.
		if( informationEntity.invoice == 1){
			information_preview_isneed_invoice.setText("需要");
			information_preview_invoice_head_layout.setVisibility(View.VISIBLE);
			information_preview_invoice_head.setText(informationEntity.invoiceName);
		}else {
			information_preview_isneed_invoice.setText("不需要");
			information_preview_invoice_head_layout.setVisibility(View.GONE);
		}
		// Example: type 1 shows the ordinary text from the Intent.
		information_preview_payment_types.setText(payment_types_name[informationEntity.type]);
		// isNeed 1 shows the first stay label. Every other value shows the second.
		if( informationEntity.isNeed == 1){
			information_preview_isneed_stay.setText(stay_name[0]);
		}else {
			information_preview_isneed_stay.setText(stay_name[1]);
		}
	}

	@OnClick({R.id.information_preview_back ,R.id.information_preview_back_modification , R.id.information_preview_now_payment })  
	void setClick(View v){
		switch (v.getId()) {
		// Back and modify both just close this screen, returning to whatever screen started it.
		case R.id.information_preview_back:
			finish();
			break;
		case R.id.information_preview_back_modification:
			//返回修改
			finish();
			break;
		// Submission does not start here. The dialog's positive button reaches
		// onPositiveButtonClicked, which sends the request.
		case R.id.information_preview_now_payment:
			//立即缴费
			SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
		    .setTitle("提示")
		    .setMessage("会务组在收到电子注册信息并确认注册费到账后7个工作日内向您电子邮件发送“注册确认函”，对注册情况予以确认。如果您在缴纳注册费用后两周内仍未收到电子“注册确认函”，请于会务组联系。")
		    .setPositiveButtonText("确定")
		    .setRequestCode(1)
		    .setTag("custom-tag")
		    .show();
			break;
		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		
		// The callback ignores requestCode, so a positive click on any dialog routed to this
		// listener starts a submission.
		Request(POST_DATA);	
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		
	}
	
	/**
	 * 
	 * @param POST_DATA   POST传递 会议注册 的 数据， 以 json 的格式传递过来
	 */
	private void Request(String POST_DATA ) {
		try {
			// Values come from the parsed informationEntity. Each is turned into text by appending
			// "", so a null field is sent as the text "null".
			RequestParams params = new RequestParams();
			
			//以下是获取 json 传递过来 的 值 ， 转换成为 String
			params.add("jbmeetingId", (informationEntity.meetingID)+"");
			params.add("name", informationEntity.name+"");
			params.add("sex", informationEntity.sex+"");
			params.add("unit", informationEntity.unit+"");
			params.add("department", informationEntity.departments+"");
			//职称、学历的数组下标加偏移量作为服务端的 ID
			params.add("techTitle", (informationEntity.techTitle + 134)+"");
			
			params.add("address", informationEntity.address+"");
			params.add("email", informationEntity.email+"");
			params.add("education", (informationEntity.education+168)+"");
			params.add("type", informationEntity.type+"");
			params.add("isNeed", informationEntity.isNeed+"");
			params.add("invoice", informationEntity.invoice+"");
			params.add("invoiceName", informationEntity.invoiceName+"");
			params.add("phoneNum", informationEntity.phoneNum+"");
		
			AsyncHttpClient client = new AsyncHttpClient();
			// The handler runs after the response arrives, so the toast and screen change happen
			// after Request has already returned.
			client.post("http://cms.example/api.php/common/jbmeeting/baoming?",params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					// Success means the parsed status has a code field whose text is exactly "0".
					// Any other code gets the same error toast as a network failure.
					if (PublicStatusJson.JudgeStatus(content).get("code").toString().equals("0")) {
						
						// Removes every character except digits, '&' and '.'. Example: "Type A
						// 300.5 yuan" becomes "300.5" after trim.
						String pay_money_limit = "[^0-9&.]";
						Pattern p = Pattern.compile(pay_money_limit);
						String user_pay_money = p.matcher(payment_types_name[informationEntity.type]).replaceAll("").trim();
						
						//传递缴费金额到缴费页面
						Intent intent  = new Intent(InformationPreviewActivity.this, ConferencePaymentActivity.class);
						// The amount travels as a string under the key user_pay_money.
						intent.putExtra("user_pay_money", user_pay_money);
						startActivity(intent);
					}else {
						Toast.makeText(InformationPreviewActivity.this, "访问网络错误", Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onFailure(Throwable error) {
					Toast.makeText(InformationPreviewActivity.this, "访问网络错误", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
