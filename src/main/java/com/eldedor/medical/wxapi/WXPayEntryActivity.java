/*
 * Receives the WeChat SDK callback for a payment, shows the result on a result screen and, when
 * the payment succeeds, signs the user up for a live session. onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI, which then calls onResp. onResp stores the outcome in code, and
 * payOK reads it when the user taps the button to decide where to go next. The trade number, live
 * id, user id and navigation flags come from static fields in DataUitl that other screens set.
 */
package com.eldedor.medical.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.discover.doctor.consultation.ConsultationRecordActivity;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.home.cloudcollege.presenter.YunCollegePresenter;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.me.myorder.MyOrderActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

public class WXPayEntryActivity extends Activity implements
		IWXAPIEventHandler{
	
	/**
	 * Created in onCreate, so onNewIntent relies on onCreate having run first.
	 */
	private IWXAPI iwxapi;
	private TextView pay_result_message;
	/**
	 * Defaults to 0 (success) until onResp records a result.
	 */
	private int code = 0;

	private YunCollegePresenter yunCollegePresenter;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		pay_result_message = (TextView)findViewById(R.id.pay_result_message);
        
    	iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        // Makes the SDK call onReq or onResp on this activity for the intent that launched it.
        iwxapi.handleIntent(getIntent(), this);

        yunCollegePresenter = new YunCollegePresenter(this);
	}
	/**
	 * Click handler for the result button. Note that the typeWeizhifu check runs after the first
	 * branch, so a successful consultation payment can open ConsultationRecordActivity in addition
	 * to MyOrderActivity.
	 */
	public void payOK(View v){
		if (code == 0) {
			DataUitl.is_opreate = true;
			// For the CME flow, temp activities are cleared instead of opening the order list.
			if (DataUitl.is_CME_line){
				BaseApplication.removeFinshTempActivity();
				this.finish();
			}else {
				this.finish();
				Intent intent = new Intent(this,MyOrderActivity.class);
				startActivity(intent);
			}
			if(DataUitl.typeWeizhifu==3){
				BaseApplication.removeFinshTempActivity();
				Intent intent = new Intent(this,ConsultationRecordActivity.class);
				startActivity(intent);
			}
		}else {
			if(DataUitl.typeWeizhifu==3){
				BaseApplication.removeFinshTempActivity();
				Intent intent = new Intent(this,ConsultationRecordActivity.class);
				startActivity(intent);
			}
			this.finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls return this new callback, not
        // the one that started the activity.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req){
		String transaction = req.transaction;
		LogHelper.i("wxpay resp.transaction:" + transaction);
	}

	@Override
	public void onResp(BaseResp resp){
		// 5: 微信支付结果
		if (resp.getType() == 5){
			// errCode 0 means success, -1 an SDK error and -2 a user cancel; any other value
			// leaves both code and the message unchanged.
			switch (resp.errCode){
				case 0:
					code = 0;
					HomeWebViewActivity.isRefrsh = true;
					pay_result_message.setText("支付成功，感谢使用！");
					LogHelper.i("wx trade_no:::"+ DataUitl.wxout_trade_no );
					// Live sign-up runs only when a trade number was saved before the payment
					// started.
					if(!CommonUtil.getInstance().judgeStrIsNull( DataUitl.wxout_trade_no )){
						DataUitl.is_opreate = true;
						//获取能否观看直播的标号
						yunCollegePresenter.getSignUp(DataUitl.wxout_trade_no, DataUitl.liveID,DataUitl.userId,false, new LiveSignUpInterface(){

							@Override
							public void liveSignUp(SignUpDownClazz signUpClazz,boolean isPlay,boolean autoPlay) {
								// When isPlay is true, playback starts if the sign-up succeeded or
								// autoPlay is set; otherwise the user sees a score toast or the
								// server message.
								if(isPlay){
									if(signUpClazz.ret.status || autoPlay ){
										yunCollegePresenter.getLivePlay(DataUitl.liveID);
									}else{
										ToastUtil.showTextToast("加入失败");
									}
								}else{
									if(signUpClazz.ret.status){
										UIUtils.showScoreToast(signUpClazz.score,"报名直播","报名成功");
									}else{
										ToastUtil.showTextToast(signUpClazz.msg);
									}
								}
							}

						});
					}
					break;
				case -1:
					code = -1;
					pay_result_message.setText("微信异常，请稍后再试！");
					break;
				case -2:
					code = -2;
					pay_result_message.setText("用户取消支付！"); //用户不支付了，点击取消，返回APP。
					break;
			}
		}
	}

}
