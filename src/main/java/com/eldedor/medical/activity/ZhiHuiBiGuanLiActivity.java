/*
 * Lets the user buy 智慧币 coins: a spinner offers four fixed counts, and each selection stores the
 * count and a whole-yuan price of a quarter yuan per coin. Two icons pick Alipay or WeChat Pay.
 * Tapping the pay button posts an order with the count, the method and the stored SessionID. The
 * server reply supplies the order id, amount, return URL and pay id, which go to AlipayUtils or
 * MicroPayUtil, and Alipay outcomes come back through mHandler as toasts.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.pay.AlipayUtils;
import com.alipay.sdk.pay.PayResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.pay.wxpay.MicroPayUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 智慧币管理页面
 * 
 */
public class ZhiHuiBiGuanLiActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	@Inject(R.id.et_zhihuipaymoney)
	EditText edPayMoney;
	@Inject(R.id.et_zhihuinumber)
	Spinner spMoneyNum;
	@Inject(R.id.tv_01)
	TextView tvMoneyNumber;
	@Inject(R.id.iv_alipay)
	ImageView ivAlipay;
	@Inject(R.id.iv_choose)
	ImageView ivChoose;
	@Inject(R.id.tv_pay)
	TextView tvPay;

	@Inject(R.id.iv_wxpay)
	ImageView ivWxPay;
	@Inject(R.id.iv_wxchoose)
	ImageView ivWxChoose;

	/**
	 * Coin counts offered in the spinner; each index lines up with the same index in strNum and
	 * with the spinner position, and onItemSelected reads both by that index.
	 */
	private String[] str = { "4", "40", "80", "200" };

	private ArrayAdapter<String> spAdapter;
	List<String> strNum;
	private String money;
	/**
	 * Count sent as the "num" parameter; it holds the digits only, without the "个" suffix.
	 */
	private String payNumber;
	private String price;

	/**
	 * Whole yuan for the selected count, set by onItemSelected and read when the pay button is
	 * tapped.
	 */
	int payPrice;
	private TextView my_moeny;
	private ImageView iV_point;
	private String xxString;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ZhiHuiBiGuanLiActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZhiHuiBiGuanLiActivity"); // （仅有Activity的应用中加入）
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_zhihuibiguanli);
		// Injection must run before initView, because the @Inject fields such as spMoneyNum stay
		// null until it does.
		InjectUtils.inject(this);
		// Created here so it exists before any pay tap can reach initUpLoadImg.
		mAbHttpUtil = AbHttpUtil.getInstance(ZhiHuiBiGuanLiActivity.this);
		mAbHttpUtil.setTimeout(10 * 1000);
		initView();
		initData();
		registerLintener();
	}

	private void initView() {
		iV_point = (ImageView) findViewById(R.id.iV_point);

		mTitle.getTitle().setText("智慧币管理");
		my_moeny = (TextView) findViewById(R.id.my_moeny);
		spMoneyNum.setOnItemSelectedListener(this);

		money = getIntent().getStringExtra("money");
		// Matches the spinner's first entry, so a count is set even before any selection callback
		// arrives.
		payNumber = "4";
		
		// The literal "xx" in the "money" extra hides the balance number and shows the recharge
		// prompt with the point icon; any other non-empty extra is shown as the balance; with no
		// extra, the balance stored under "money" in preferences is shown.
		if(!TextUtils.isEmpty(money) && money.equals("xx")){
			tvMoneyNumber.setVisibility(View.GONE);
			my_moeny.setText("智慧币不足,请充值!");
			iV_point.setVisibility(View.VISIBLE);
		}else if (!TextUtils.isEmpty(money)) {
			my_moeny.setText("$" + money);
		} else {
			my_moeny.setText("$" + JxApplication.preferences.getString("money"));
		}

	}

	private void registerLintener() {
		ivAlipay.setOnClickListener(this);
		ivWxPay.setOnClickListener(this);
		tvPay.setOnClickListener(this);
	}

	private void initData() {
		strNum = new ArrayList<String>();
		// Builds display labels from str, for example "40" becomes "40个".
		for (int i = 0; i < str.length; i++) {
			strNum.add(str[i] + "个");
		}

		initAdapter(strNum);

	}

	/** 显示购买数量的Spinner的Adapter */
	private void initAdapter(List<String> strList) {

		/** 建立Adapter并且绑定数据源 */

		spAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, strList);
		/** 绑定 Adapter到控件 */

		spAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spMoneyNum.setAdapter(spAdapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_pay:// 支付宝或者微信支付
			if (!TextUtils.isEmpty(payNumber)) {
				// Alipay gets the price in whole yuan; WeChat gets it multiplied by 100, so 10
				// becomes "1000".
				if (payType == ALIPAY) {
					price = String.valueOf(payPrice);
				} else if (payType == WXPAY) {
					price = String.valueOf(payPrice * 100);

				}
				initUpLoadImg();
			} else {
				PromptManager.showToast(ZhiHuiBiGuanLiActivity.this,
						"请选择购买数量和支付钱数");
			}
			break;
		case R.id.iv_alipay:
			// payType starts at 0 and changes only when one of the two icons is tapped; the
			// checkmarks are toggled so only one shows.
			payType = ALIPAY;
			ivChoose.setVisibility(View.VISIBLE);
			ivWxChoose.setVisibility(View.GONE);

			break;

		case R.id.iv_wxpay:
			payType = WXPAY;
			ivChoose.setVisibility(View.GONE);
			ivWxChoose.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		view.setVisibility(View.VISIBLE);
		// Strips "个" from the label, so "40个" becomes "40".
		payNumber = String
				.valueOf(strNum.get(position).replace("个", "").replace("个", ""));
		// Price is the count times 0.25, truncated to int: position 1 gives 40 × 0.25 = 10, shown
		// as "10元". All four counts are multiples of 4, so nothing is lost.
		edPayMoney.setText((int) (Integer.parseInt(str[position]) * 0.25) + "元");
		payPrice = (int) (Integer.parseInt(str[position]) * 0.25);
		AbLogUtil.d(context, "payPrice:" + payPrice);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}

	private AbHttpUtil mAbHttpUtil = null;
	private int payType;
	/**
	 * These values are sent unchanged as the "payType" request parameter.
	 */
	private static final int ALIPAY = 1;
	private static final int WXPAY = 3;

	private void initUpLoadImg() {
		AbRequestParams aParams = new AbRequestParams();
		aParams.put("type", "2");
		aParams.put("payType", payType + "");
		aParams.put("num", payNumber + "");
		aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
		String url = "https://cms.example/api.php/user/user/payOrder";
		// onStart opens the progress dialog and onFinish closes it, whether the request succeeds
		// or fails.
		mAbHttpUtil.post(url, aParams, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				AbDialogUtil.showProgressDialog(
						ZhiHuiBiGuanLiActivity.this, 0, "正在查询...");
			}

			// 获取数据成功会调用这里
			@Override
			public void onSuccess(int statusCode, String content) {
				AbLogUtil.d(ZhiHuiBiGuanLiActivity.this, "statusCode:"
						+ statusCode + "content:" + content);
				if (statusCode == 200) {
					try {
						// A TypeToken is needed so Gson keeps the generic CommBean type inside
						// BaseResult.
						Type type = new TypeToken<BaseResult<CommBean>>() {
						}.getType();
						BaseResult<CommBean> bResult = new Gson().fromJson(
								content, type);
						// A missing data object throws here and is caught below. The amount passed
						// to the payment SDK is the server's money value, not the local payPrice.
						String id = bResult.getData().getId();
						String money = bResult.getData().getMoney();
						String returnUrl = bResult.getData().getReturnUrl();
						String payId = bResult.getData().getPayId();

						if (payType == ALIPAY) {
							// mHandler receives the Alipay result message.
							AlipayUtils aUtils = new AlipayUtils(
									ZhiHuiBiGuanLiActivity.this, mHandler);
							aUtils.pay("智慧币", "智慧币充值" + payNumber + "", money, id,
									returnUrl);
						} else if (payType == WXPAY) {
							// 调用微信支付
							AbLogUtil.d("WXPAY", "id:" + id);
							for (int i = 0; i < 1; i++) {
								AbLogUtil.d("WXPAY", "i:" + i);
								MicroPayUtil microPayUtil = new MicroPayUtil();
								microPayUtil.StartMicroPay(
										ZhiHuiBiGuanLiActivity.this, "智慧币", money,
										payId, id, returnUrl);
							}
						}

					} catch (Exception e) {
						// Parse or null-data errors are only printed; the user sees no message.
						e.printStackTrace();
					}

				}
			}

			// 失败调用
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {

			}

			@Override
			public void onFinish() {
				AbDialogUtil.removeDialog(ZhiHuiBiGuanLiActivity.this);
			}

		});
	}

    /**
     * Values of msg.what that mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    
    /**
     * A no-argument Handler binds to the looper of the thread that creates it; this field is
     * initialized with the Activity, so the toasts run on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj must be the raw result String for this flag.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ZhiHuiBiGuanLiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ZhiHuiBiGuanLiActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        Toast.makeText(ZhiHuiBiGuanLiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                case SDK_CHECK_FLAG:
                    // For the check flag, the message object's text is shown as-is.
                    Toast.makeText(ZhiHuiBiGuanLiActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        };
    };

}
