/*
 * Shows one referral (or consultation) record passed in the launching Intent and lets the user
 * accept or refuse it. onCreate reads the "showflag" and "title" extras, then initView fills the
 * case text from the "data" bean and hides the buttons and sections that the record's status and
 * showflag rule out. Tapping accept or refuse stores the choice in flag and opens a full-screen
 * popup for a date or a reason. The popup's confirm button calls initAcceptAndRefuse, which reads
 * flag to choose the request fields, posts them with the stored SessionID, and closes the screen
 * when the reply code is "0".
 */
package com.eldedor.medical.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.MyZhuanZhenBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.AppUtil;
import com.eldedor.medical.utils.JxSystemUtil;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * “我的转诊”详情界面
 */
public class WoDeZhuanZhenDetailsActivity extends BaseActivity{
	
	private Context context;
	private TextView tv_title1,tv_spikername1,tv_zhiye1,tv_gongzuodanwei1,tv_sex1,tv_address1,tv_ruyuanriqi1,tv_bingshicaiquriqi1,tv_bingshijiluriqi1,tv_bingqingchengshuzhe1,tv_zhusu1;
	private TextView tv_xiongbu1,tv_huizhenshijian1,tv_jieshou1,tv_jujue1;
	private LinearLayout linear_layout_33,linear_layout_11,linear_layout_22,linear_layout_1;
	private ImageView imageview_showhuizhen;
	/**
	 * Static, so every instance shares one set of display options; images are cached both in
	 * memory and on disk.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
	private TextView tv_jingbu1,tv_jiguan1,tv_minzu1,tv_age1,tv_marry1;
	private MyZhuanZhenBean data;
	private int showflag = 0;//显示样式指标，showflag=0为拒绝转诊，showflag=1为未确认，showflag=2为确认接收
	private int title = 0;
	private ScrollView mScrollView;
	private LinearLayout mLinearLayoutJuJueLiYou;/**拒绝理由*/
	private RelativeLayout mRelativeLayoutXuanZe;/**选择是否会诊 是或否*/
	private AbHttpUtil mAbHttpUtil = null;
	private int statusBarHeight;
	/**
	 * Set by onClick just before a popup opens; initAcceptAndRefuse reads it later to decide which
	 * status and text field to send.
	 */
	private int flag = -1;/*flag=1为接收转诊，flag=2为拒绝转诊*/

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WoDeZhuanZhenDetailsActivity");
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WoDeZhuanZhenDetailsActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentViewWithTitle(R.layout.activity_wodezhuanzhendetails1);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// Every request this screen makes through mAbHttpUtil uses this 10000 ms timeout.
		mAbHttpUtil.setTimeout(10000);
		// Kept so both popups can shorten their height by the status bar.
		statusBarHeight = JxSystemUtil.getStatusBarHeight(this);
		showflag = getIntent().getIntExtra("showflag", 0);
		title = getIntent().getIntExtra("title", 0);
		// initView must run after the two extras are read, because it chooses the title text and
		// section visibility from them.
		initView();
		registener();
	}

	
	/**
	 * 初始化组件
	 */
	private void initView(){
		tv_title1 = (TextView) findViewById(R.id.tv_title1);
		tv_spikername1 = (TextView) findViewById(R.id.tv_spikername1);
		tv_zhiye1 = (TextView) findViewById(R.id.tv_zhiye1);
		tv_gongzuodanwei1 = (TextView) findViewById(R.id.tv_gongzuodanwei1);
		tv_sex1 = (TextView) findViewById(R.id.tv_sex1);
		tv_address1 = (TextView) findViewById(R.id.tv_address1);
		tv_ruyuanriqi1 = (TextView)findViewById(R.id.tv_ruyuanriqi1);
		tv_bingshicaiquriqi1 = (TextView)findViewById(R.id.tv_bingshicaiquriqi1);
		tv_bingshijiluriqi1 = (TextView) findViewById(R.id.tv_bingshijiluriqi1);
		tv_bingqingchengshuzhe1 = (TextView)findViewById(R.id.tv_bingqingchengshuzhe1);
		tv_zhusu1 = (TextView) findViewById(R.id.tv_zhusu1);
        tv_xiongbu1 = (TextView) findViewById(R.id.tv_xiongbu1);
		tv_huizhenshijian1 = (TextView) findViewById(R.id.tv_huizhenshijian1);
		tv_jieshou1 = (TextView) findViewById(R.id.tv_jieshou1);
		tv_jujue1 = (TextView) findViewById(R.id.tv_jujue1);
        linear_layout_33 = (LinearLayout) findViewById(R.id.linear_layout_33);
        linear_layout_11 = (LinearLayout) findViewById(R.id.linear_layout_11);
        linear_layout_22 = (LinearLayout) findViewById(R.id.linear_layout_22);
        linear_layout_1 = (LinearLayout) findViewById(R.id.linear_layout_1);
		linear_layout_1.setVisibility(View.GONE);
        imageview_showhuizhen = (ImageView) findViewById(R.id.imageview_showhuizhen);
        linear_layout_11.setVisibility(View.GONE);
        linear_layout_22.setVisibility(View.GONE);
        linear_layout_33.setVisibility(View.GONE);
        // Without this extra, the case text stays as the layout declares and the accept and refuse
        // buttons stay visible.
        data = (MyZhuanZhenBean) getIntent().getSerializableExtra("data");
        if (data != null) {
			tv_title1.setText(data.getCase1().getTitle());
			ImageLoader.getInstance().displayImage(data.getCase1().getfileUrl(),imageview_showhuizhen ,mOptions);
			// Html.fromHtml is only called when the content is non-null.
			if (data.getCase1().getContent() != null) {
				tv_zhusu1.setText(Html.fromHtml(data.getCase1().getContent()));
			}
			tv_bingqingchengshuzhe1.setText(data.getCase1().getQuestion());
			tv_xiongbu1.setVisibility(View.GONE);
            // A status of "1" or "-1" hides both action buttons, so only records in another status
            // can be accepted or refused.
            if (data.getStatus().equals("1") || data.getStatus().equals("-1")) {
                tv_jieshou1.setVisibility(View.GONE);
                tv_jujue1.setVisibility(View.GONE);
            }
            // For a refused record, the section label is reused to read "拒绝理由", and the objection
            // text goes into the time field.
            if (data.getStatus().equals("-1")) {
                tv_xiongbu1.setVisibility(View.VISIBLE);
                tv_xiongbu1.setText("拒绝理由");
                tv_huizhenshijian1.setText(data.getObjection());
            }
        }
        
		if(title == 1){
			mTitle.getTitle().setText("我的会诊详情");
		}else{
			mTitle.getTitle().setText("我的转诊详情");
		}
		mScrollView = (ScrollView) findViewById(R.id.sv);
		mLinearLayoutJuJueLiYou = (LinearLayout) findViewById(R.id.ll_jujueliyou1);
		mRelativeLayoutXuanZe = (RelativeLayout) findViewById(R.id.rl_xuanze1);

	
		// Values of showflag other than 0, 1 or 2 leave both views at the visibility set in the
		// layout.
		if(showflag == 0){
			mLinearLayoutJuJueLiYou.setVisibility(View.VISIBLE);
			mRelativeLayoutXuanZe.setVisibility(View.GONE);
		}
		if(showflag == 1){
			mLinearLayoutJuJueLiYou.setVisibility(View.GONE);
			mRelativeLayoutXuanZe.setVisibility(View.GONE);
		}
		if(showflag == 2){
			mLinearLayoutJuJueLiYou.setVisibility(View.GONE);
			mRelativeLayoutXuanZe.setVisibility(View.VISIBLE);
		}
        
	}
	

	/**
	 * Both buttons route to this activity's onClick, which tells them apart by view id.
	 */
	private void registener(){
		tv_jieshou1.setOnClickListener(this);
		tv_jujue1.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_jieshou1:
				// The flag must be set before the popup opens, because the popup's confirm button
				// reads it only later, through initAcceptAndRefuse.
				flag = 1;
				showJieShowPop();
				break;
			case R.id.tv_jujue1:
				flag = 2;
				showJuJuePop();
				break;
			default:
			break;
		}
	}
	
	private void showJieShowPop(){
		LayoutInflater layoutInflater = ((Activity)context).getLayoutInflater();
        final View layout = layoutInflater.inflate(R.layout.pop_wodezhuanzhenjieshou, null);
        // Starts at full screen size; the height is reduced further down, before the popup is
        // shown.
        final PopupWindow pop = new PopupWindow(layout, AppUtil.getScreenWidth(context), AppUtil.getScreenHeight(context), false);
        final TextView tv_showtime = (TextView) layout.findViewById(R.id.tv_showtime);
        final TextView tV_pop_ensure = (TextView) layout.findViewById(R.id.tV_pop_ensure);
        tV_pop_ensure.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	// An empty date field sends an empty referralTime; otherwise the yyyy-MM-dd text
            	// picked below is sent.
            	if(TextUtils.isEmpty(tv_showtime.getText().toString())){
            		initAcceptAndRefuse("");//接收转诊
            	}else{
            		initAcceptAndRefuse(tv_showtime.getText().toString());//接收转诊
            	}
            	// The popup closes right after the request is started, without waiting for the
            	// reply.
            	pop.dismiss();
            }
        });
		
        tv_showtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on today's date.
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int monthOfYear = calendar.get(Calendar.MONTH);
				int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = new DatePickerDialog(WoDeZhuanZhenDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								String smonth;
								// monthOfYear is zero-based, so values below 9 become single-digit
								// months needing a leading zero: monthOfYear 2 and day 5 give
								// "-03-05".
								if (monthOfYear < 9) {
									smonth =  "0"+ (monthOfYear+1);
								} else {
									smonth =  (monthOfYear+1)+"";
								}
								String sday;
								if (dayOfMonth < 10) {
									sday =  "0"+ dayOfMonth;
								} else {
									sday =  dayOfMonth+"";
								}
								tv_showtime.setText(new StringBuilder().append(year).append("-").append(smonth).append("-").append(sday).toString());
							}
						}, year, monthOfYear, dayOfMonth);
				datePickerDialog.show();
			}
		});

        // A background drawable is set so that outside touches can dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // When JxSystemUtil.isFlymeOs4x() is true, twice the status bar height is taken off the
        // screen height; otherwise it is taken off once.
        if(JxSystemUtil.isFlymeOs4x()){
            pop.setHeight(AppUtil.getScreenHeight(context) - statusBarHeight * 2);
            pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        }else{
            pop.setHeight(AppUtil.getScreenHeight(context) - statusBarHeight);
            pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        }

        // Moves the content from one of its own heights above its place down to its place, so the
        // sheet slides down over 500 ms.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
                .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(500);
        layout.startAnimation(ta);
	}
	
	/**
	 * Same popup setup as showJieShowPop, but it collects a free-text refusal reason instead of a
	 * date.
	 */
	private void showJuJuePop(){
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		final View layout = layoutInflater.inflate(R.layout.pop_wodezhuanzhenjujue, null);
		final PopupWindow pop = new PopupWindow(layout, AppUtil.getScreenWidth(context), AppUtil.getScreenHeight(context), false);
		final EditText eT_reason = (EditText) layout.findViewById(R.id.eT_reason);
		TextView tV_ensure = (TextView) layout.findViewById(R.id.tV_ensure);
		tV_ensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty reason is sent as an empty objection string.
				if (TextUtils.isEmpty(eT_reason.getText().toString())) {
					initAcceptAndRefuse("");
				} else {
					initAcceptAndRefuse(eT_reason.getText().toString());
				}
				pop.dismiss();
			}
		});
		pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		if (JxSystemUtil.isFlymeOs4x()) {
			pop.setHeight(AppUtil.getScreenHeight(context) - statusBarHeight * 2);
			pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
		} else {
			pop.setHeight(AppUtil.getScreenHeight(context) - statusBarHeight);
			pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
		}
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		ta.setDuration(500);
		layout.startAnimation(ta);
	}
	
	/**
	 * Sums each item's measured height with an unspecified measure spec, adds dividers between
	 * items and 5 px of slack; for example 3 items of 100 px with a 2 px divider give 300 + 4 + 5
	 * = 309.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		params.height += 5;// 再加上少量高度作为缓冲
		listView.setLayoutParams(params);
	}
	
	
	/**接受转诊 或者拒绝 */
	private void initAcceptAndRefuse(String parmars) {
		AbRequestParams aParams = new AbRequestParams();
		// The session id comes from the app preferences and is replaced by the one in the reply.
		aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		// flag 1 sends status "1" with the date as referralTime; flag 2 sends status "-1" with the
		// text as objection; any other value sends neither field.
		if(flag == 1){
			aParams.put("status", "1");
			aParams.put("referralTime", parmars);
		}else if(flag == 2){
			aParams.put("status", "-1");
			aParams.put("objection", parmars);
		}
		// Reads data's id; this path is only reached from a button on this screen.
		aParams.put("id", data.getId());
		
		mAbHttpUtil.post("https://cms.clinicapp.example/api.php/user/user/setCaseReferralStatus", aParams, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				AbDialogUtil.showProgressDialog(context, 0, "正在查询...");
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(context, "statusCode:" + statusCode);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// The new SessionID is saved before the code is checked; if the key is
					// missing, getString throws and the catch shows the failure toast.
					JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
					// Only code "0" counts as success, which closes this screen; any other code
					// keeps it open with a retry toast.
					if ("0".equals(jsonObject.optString("code"))) {
						finish();
					} else {
						Toast.makeText(context, "操作失败，请重试", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(context, "操作失败，请重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				Toast.makeText(context, "操作失败，请重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				// The progress dialog opened in onStart is removed here, after both success and
				// failure.
				AbDialogUtil.removeDialog(context);
				flag = 1;
			}

		});
	}
	
}
