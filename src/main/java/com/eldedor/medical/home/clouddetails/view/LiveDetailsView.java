/*
 * Renders a live session's details and runs its sign-up and play flow. Data comes from three
 * places: intent extras read in initView, static DataUitl fields such as title, date, status and
 * sign-up flag, and the server's CommonEntity read in showText. setStatus turns the stored status
 * string into a status code plus the sign-up button's text and visibility. It runs again after
 * sign-up changes and when the countdown ends. Playing needs two presenter round trips:
 * getLivePlay checks that a place is free, then getLiveInfo supplies the room data that starts
 * LivingActivity.
 */
package com.eldedor.medical.home.clouddetails.view;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.LiveListEntity;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.home.clouddetails.presenter.LiveDetailsPresenter;
import com.eldedor.medical.home.handler.LiveHandler;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.live.LivingActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.HtmlUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LiveDetailsView extends BaseActivityView implements ILiveDetailsView {

	@ViewInject(R.id.activity_live_details_textView_title)
	private TextView textView_title;
	@ViewInject(R.id.activity_live_details_textView_date)
	private TextView textView_date;
	@ViewInject(R.id.activity_live_details_textView_name)
	private TextView textView_name;
	@ViewInject(R.id.activity_live_details_textView_hospital)
	private TextView textView_hospital ;
	@ViewInject(R.id.activity_live_details_textView_author_describe)
	private TextView textView_author_describe ;
	@ViewInject(R.id.activity_live_details_textView_lesson_describe)
	private TextView textView_lesson_describe ;
	@ViewInject(R.id.activity_live_details_imageView_headimg)
	private ImageView circle_headImg ;
	@ViewInject(R.id.activity_live_details_textView_isSignUp)
	private TextView textView_signup ;
	@ViewInject(R.id.activity_live_details_textView_daojishi)
	private TextView textView_daojishi ;
	@ViewInject(R.id.activity_live_details_linear_time)
	private LinearLayout linear_time ;
	
	private LiveDetailsPresenter liveDetailsPresenter;
	private String share_url;
	private String share_content;

	private Intent intent;

	private PayView payView;

	private LiveHandler liveHandler;

	private String liveId = "";

	private int status = 0;

	private int price = 0;

	private String payid = "";

	private String countTime = "";

	private boolean is_can_signUp = false;
	
	public LiveDetailsView(View.OnClickListener listener, Activity activity, View mView) {
		super(listener, activity, mView);
		// Injection has to happen before any @ViewInject field is touched, and the presenter is
		// built with this view so its results come back here.
		x.view().inject(this, mView);
		liveDetailsPresenter = new LiveDetailsPresenter(this, activity);
	}

	@Override
	public void initView() {
		// payid and countTime are null when the launching intent omits them; is_can_signUp then
		// defaults to false.
		payid = mActivity.getIntent().getStringExtra("payid");
		countTime = mActivity.getIntent().getStringExtra("countTime");
		is_can_signUp = mActivity.getIntent().getBooleanExtra("is_can_signUp", false);
		
		
		payView = new PayView(mActivity);
		liveHandler = new LiveHandler(mActivity);
	}

	@Override
	public void initListener() {
		setOnClick(textView_signup);
	}

	@Override
	public void liveDetails(CommonEntity commonEntity) {
		showText(commonEntity);
	}

	@Override
	public void getLiveDetails(String liveId) {
		// The id is stored before the request so that share, playLive and the room-info request
		// all use the same session.
		this.liveId = liveId;
		liveDetailsPresenter.getLiveDetails(liveId);
	}

	@Override
	public void share() {
		// share_url and share_content are set only in showText, so they are still null if sharing
		// happens before details load or if their keys are missing.
		Intent intent = new Intent(mActivity, ShareActivity.class);
        intent.putExtra("targetUrl", share_url );
        intent.putExtra("title", DataUitl.live_details_title);//分享标题
        intent.putExtra("content", share_content);//分享内容
        intent.putExtra("isShare", "live");
        intent.putExtra("detailid", liveId);//id
        startsActivity(intent);
	}

	@Override
	public void isSign_up_down() {
		if (CommonUtil.getInstance().isLogin()) {
			DataUitl.is_opreate = true;
			LiveListEntity liveListEntity = new LiveListEntity();
			// price is the whole-number money parsed in showText, so it is 0 if details have not
			// loaded yet.
			liveListEntity.money = price+"";
			liveListEntity.liveid = liveId;
			liveListEntity.title = DataUitl.live_details_title;
			liveListEntity.payid = payid;
			liveListEntity.status = DataUitl.live_details_status;
			liveListEntity.countTime = countTime;
			
			payView.setOrderType("33");
			payView.setBuyInfo("直播报名");
			payView.showpay(liveHandler,liveListEntity,is_can_signUp ,new LiveSignUpInterface() {
				
				@Override
				public void liveSignUp(SignUpDownClazz lessonSuccessClazz,boolean isFromPay,boolean is_can_signUp) {
					// After a payment, success, or a session flagged as open for sign-up, starts
					// playback at once. For a direct sign-up, success sets the shared flag and
					// redraws the button; failure shows the server message.
					if (isFromPay) {
						if (is_can_signUp||lessonSuccessClazz.ret.status) {
							playLive();
						} else {
							ToastUtil.showTextToast("加入失败");
						}
					} else {
						if (lessonSuccessClazz.ret.status) {
							DataUitl.live_details_isSignUp = true;
							setStatus();
							UIUtils.showScoreToast(lessonSuccessClazz.score, "报名直播", "报名成功");
						} else {
							ToastUtil.showTextToast(lessonSuccessClazz.msg);
						}
					}
				}
			});
		} else {
			ToastUtil.showTextToast(R.string.app_tip_no_login);
			startsActivity(LoginActivity.class);
		}
	}

	@Override
	public void playLive() {
		if (CommonUtil.getInstance().isLogin()) {
			// This is the first of two play requests; get_live_play moves on to getLiveInfo only
			// when a place is free.
			liveDetailsPresenter.getLivePlay(liveId);
		} else {
			ToastUtil.showTextToast(R.string.app_tip_no_login);
			startsActivity(LoginActivity.class);
		}
	}

	@Override
	public void get_sign_up(SignUpDownClazz signUpDownClazz) {
		// Only a successful result changes anything; a failed result leaves the shared flag and
		// the button as they were.
		if (signUpDownClazz.ret.status) {
			ToastUtil.showTextToast("报名成功");
			DataUitl.live_details_isSignUp = true;
			setStatus();
		}
	}

	@Override
	public void get_sign_down(SignUpDownClazz signUpDownClazz) {
		if (signUpDownClazz.ret.status) {
			ToastUtil.showTextToast("取消报名成功");
			DataUitl.live_details_isSignUp = false;
			setStatus();
		}
	}

	@Override
	public void get_live_info(LiveSetClazz liveSetClazz) {
		// A videoType that parses to 2 clears DataUitl.is_live and any other value sets it.
		// LivingActivity is launched in both cases.
		if (CommonUtil.getInstance().getLong(liveSetClazz.ret.videoType) == 2) {
			DataUitl.is_live = false;
		} else {
			DataUitl.is_live = true;
		}
		LogHelper.i("videoType:"+liveSetClazz.ret.videoType);
		LogHelper.i("videoType long:"+CommonUtil.getInstance().getLong(liveSetClazz.ret.videoType));
		LogHelper.i("DataUitl.is_live:"+DataUitl.is_live);
		// If reading ret or starting the activity throws, the error is only printed and the user
		// stays on this screen.
		try {
			Intent intent = new Intent(mActivity,LivingActivity.class);
			intent.putExtra("domain", liveSetClazz.ret.domain);
			intent.putExtra("roomNumber", liveSetClazz.ret.roomNumber);
			intent.putExtra("serviceType", liveSetClazz.ret.serviceType);
			intent.putExtra("watchPassword", liveSetClazz.ret.watchPassword);
			mActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void get_live_play(boolean b) {
		// b is false both for a refused play check and for an unreadable reply, so both show the
		// same room-full toast.
		if(b) {
			liveDetailsPresenter.getLiveInfo(liveId);
		} else {
			ToastUtil.showTextToast("直播人数已满,请稍候再试");
		}
	}

	private void showText(CommonEntity commonEntity) {
		// Each key is read in its own try block, so a missing or null key skips only its own
		// widget and the rest of the screen still fills.
		try {
			share_url = commonEntity.ret.get("share_url").toString();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			textView_name.setText(setText(commonEntity.ret.get("userName").toString()) + "  ·  "
					+ setText(commonEntity.ret.get("position").toString()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			textView_hospital.setText(setText(commonEntity.ret.get("hospitalName").toString()) + "  ·  "
					+ setText(commonEntity.ret.get("departmentName").toString()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			// If money is missing or cannot be parsed, price keeps its earlier value (0 at first),
			// and the button then shows no amount.
			price = CommonUtil.getInstance().getInt(commonEntity.ret.get("money").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String date = setText(CommonUtil.getInstance().getDateByUnicode(DataUitl.live_details_date, "MM月dd日 HH:mm"));
		String w = CommonUtil.getInstance().getWeek(DataUitl.live_details_date);
		textView_date.setText("时间："+date + "   (" + w + ")");

		// setStatus has to run before the title is built, because it sets the status code that
		// picks the title prefix.
		setStatus();
		String title = "";
		if (status == 0) {
			title = "【直播预告】";
		} else if (status == 1) {
			title = "【直播中】";
		} else if (status == 2) {
			title = "【直播结束】";
		}
		textView_title.setText(title + DataUitl.live_details_title);
		
		// The countdown text starts from the gap between now and the session date. calculateTime
		// later updates it each minute, but only for an upcoming session.
		textView_daojishi.setText(CommonUtil.getInstance().getHour(CommonUtil.getInstance().getUnicodeByDate()+"", DataUitl.live_details_date));
		
		try {
			share_content = commonEntity.ret.get("userName").toString() + commonEntity.ret.get("position").toString()
					+ commonEntity.ret.get("hospitalName").toString();
		} catch (Exception e) {
			LogHelper.i("add text error liveDetails View");
		}
		if (status == 0) {
			calculateTime();
		}
		
		try {
			String content = commonEntity.ret.get("content").toString();
			// The author description is hidden when it is empty or missing, and shown as HTML
			// otherwise.
			if (!UIUtils.judgeStrIsNull(content)) {
				textView_author_describe.setVisibility(View.VISIBLE);
				textView_author_describe.setText(Html.fromHtml(setText(content)));
			} else {
				textView_author_describe.setVisibility(View.GONE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			textView_author_describe.setVisibility(View.GONE);
		}
		try {
			// The lesson description is HTML; its images are fetched through
			// HtmlUtil.MyImageGetter into this same TextView.
			textView_lesson_describe.setText(Html.fromHtml(commonEntity.ret.get("description").toString(), new HtmlUtil.MyImageGetter(textView_lesson_describe, mActivity), null));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			CommonUtil.getInstance().displayImage(commonEntity.ret.get("userPic").toString(), circle_headImg, 2);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	private void setStatus() {
		LogHelper.i("直播状态::"+DataUitl.live_details_status);
		LogHelper.i("报名状态::"+DataUitl.live_details_isSignUp);
		
		long dateLong = CommonUtil.getInstance().getLong( DataUitl.live_details_date);
		long uLong = CommonUtil.getInstance().getUnicodeByDate();
		long time = dateLong - uLong;
		if (time<0) {
			// 已经过期
			DataUitl.live_details_count_status = "";
		} else {
			// 没有过期
			DataUitl.live_details_count_status = "";
		}
		String text = "直播中· · ·";
		if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.live_details_count_status)) {
			status = 1;
			textView_signup.setBackgroundResource(R.drawable.selector_activity_login_confirm);
			linear_time.setVisibility(View.GONE);
			textView_signup.setVisibility(View.VISIBLE);
		} else {
			
			LogHelper.i("DataUitl.live_details_status:"+DataUitl.live_details_status);
			// The shared status string picks the state. "started" shows the button and hides the
			// countdown, and "end" hides both. Any other value, null included, counts as upcoming.
			if ("started".equals(DataUitl.live_details_status)) {
				status = 1;
				textView_signup.setBackgroundResource(R.drawable.selector_activity_login_confirm);
				linear_time.setVisibility(View.GONE);
				textView_signup.setVisibility(View.VISIBLE);
			} else if ("end".equals(DataUitl.live_details_status)) {
				status = 2;

				textView_signup.setBackgroundResource(R.drawable.selector_activity_login_confirm);

				linear_time.setVisibility(View.GONE);
				textView_signup.setVisibility(View.GONE);
				text = "直播结束";
			} else {
				status = 0;
				linear_time.setVisibility(View.VISIBLE);
				textView_signup.setVisibility(View.VISIBLE);
				textView_signup.setBackgroundResource(R.drawable.selector_activity_login_confirm);
				// For an upcoming session the label shows the sign-up state, or else the price
				// when it is above 0; for example, price 30 gives "报名 ¥ 30".
				if (DataUitl.live_details_isSignUp) {
					text = "已报名";
				} else {
					if(price>0){
						text = "报名 ¥ "+price;
					}else{
						text = "报名 ";
					}
				}
			}
		}
		// The label is set last, so the live state keeps the default text assigned before the
		// branches.
		textView_signup.setText(text);
	}
	
	private void calculateTime() {
		
		
		String start ="" + CommonUtil.getInstance().getUnicodeByDate();
		String end = DataUitl.live_details_date;
		
		if (UIUtils.judgeStrIsNull(start)||UIUtils.judgeStrIsNull(end)) {
			return;
		} 
		
		
		// Both timestamps are parsed as doubles. A non-numeric date throws NumberFormatException
		// out of calculateTime, and from there out of showText.
		double double_start = Double.parseDouble(start);
		double double_end = Double.parseDouble(end);
		
		// 总共多少秒 
		long secondXC = (long) (double_end - double_start);
		
		// 总共多少分钟
		double mm = (double)secondXC / 60.0;
		int mmInt = (int)mm;
		// 总共多少分钟(不足1分钟按1分钟计算)
		int minute = mmInt + 1;
		int numberCount = minute;
		// A countdown starts only when the count is under 60; for example, 2 minutes runs for
		// 120000 ms and ticks every 60000 ms.
		if (numberCount<60) {
			LogHelper.i("开始时间：："+start);
			LogHelper.i("结束时间：："+end);
			
			LogHelper.i("时间差值 ："+numberCount);
			// 倒计时
			new Countdown(numberCount*60*1000, 60*1000).start();
		}
		
	}
	
	/**
	 * An inner class, so its callbacks can update this view's countdown text and call setStatus.
	 */
	public class Countdown extends CountDownTimer {
		public Countdown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are floored to whole minutes, so 90000 ms shows 1.
			int x = (int) millisUntilFinished / (60 * 1000);
			textView_daojishi.setText(x + "分钟");
		}

		@Override
		public void onFinish() {
			
			// When the timer ends, the shared status becomes "started", so setStatus shows the
			// live state without reloading the details.
			DataUitl.live_details_status = "started";
			setStatus();
		}
	}
}
