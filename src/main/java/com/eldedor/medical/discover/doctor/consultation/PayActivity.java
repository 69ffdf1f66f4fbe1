/*
 * Shows the payment page for a consultation and starts either an Alipay or a WeChat payment.
 * initData reads one of two intent bundles. The first gives the doctor name, the consultation type
 * and the price directly. The second gives ids, loads the doctor name from the server and, when an
 * order id is present, loads the order's remaining valid time to drive the countdown. The pay
 * button with Alipay chosen first stores merchant config in DataUitl and then either pays the
 * known order or creates one through getOrderInfo; the WeChat choice goes straight to
 * getOrderInfo. Alipay results come back through mHandler, which closes the page on success or
 * failure and opens the consultation record screen.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.BaseCallback;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.consultation.ModelAliInfo;
import com.eldedor.medical.entitys.consultation.ModelNetDoctorInfo;
import com.eldedor.medical.entitys.consultation.ModelOrder;
import com.eldedor.medical.entitys.consultation.ModelOrderInvalid;
import com.eldedor.medical.pay.alipay.AlipayUtils;
import com.eldedor.medical.pay.alipay.PayResult;
import com.eldedor.medical.pay.wxpay.MicroPayUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class PayActivity extends BaseActivity {
    /**
     * Static, so the value is shared by every instance and outlives this page. It starts true, and
     * only getAliConfig writes it, setting it false when an existing order is paid.
     */
    private static boolean isNewOrder = true;
    @ViewInject(R.id.activity_pay_ali_choose_img)
    ImageView ivAliPay;
    @ViewInject(R.id.activity_pay_wechat_choose_img_wechat)
    ImageView ivWeChatPay;
    @ViewInject(R.id.activity_pay_btn_zhifu)
    TextView tvPayBtn;
    @ViewInject(R.id.activity_pay_tv_doctorname)
    TextView tvDoctorName;
    @ViewInject(R.id.activity_pay_tv_item)
    TextView tvpayName;
    @ViewInject(R.id.activity_pay_tv_money)
    TextView tvpayMoney;
    @ViewInject(R.id.activity_pay_layout_timer)
    LinearLayout layoutTimer;
    @ViewInject(R.id.activity_pay_cvtime)
    CountdownView countdownViewTime;
    @ViewInject(R.id.activity_pay_time_tip)
    TextView tvTip;
    @ViewInject(R.id.activity_pay_tv_tip_1)
    TextView tvTip1;
    @ViewInject(R.id.activity_pay_tv_tip_2)
    TextView tvTip2;

    /**
     * Starts as "ali", so pressing pay before touching either selector pays through Alipay.
     * onClick switches it between "ali" and "wechat".
     */
    private String payType = "ali";
    private static final String TAG = PayActivity.class.getSimpleName();

    private IWXAPI api;

    private String doctornetid;
    private String wenzhenType;
    private String caseId;
    /**
     * Stays empty until it comes from the consultation-room bundle or from a created order.
     * getOrderInfo overwrites it with the server's id, so a second Alipay press takes the
     * existing-order branch in getAliConfig instead of creating another order.
     */
    private String orderid;
    /**
     * When set, getOrderInfo sends this as case_id in place of caseId.
     */
    private String case_id_before;
    private String doctorid;
    /**
     * Display form of the amount with a "￥ " prefix. paymoney holds the bare amount that is sent
     * to the server.
     */
    private String price;
    private String paymoney;
    /**
     * Read only in the first bundle branch, so on the consultation-room path it stays null and is
     * used only in log lines.
     */
    private String looktime;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay);

        mPageName = "支付";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("支付");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

        // Registering this page as a temp activity lets BaseApplication.removeFinshTempActivity in
        // mHandler close it together with the other temp pages after payment.
        BaseApplication.addTempActivity(this);
    }


    @Override
    public void initView() {
        super.initView();
        initData();
    }

    /**
     * 获取从问诊类型界面传递过来的数据
     */
    private void initData() {

        // Chooses the first bundle when both are present. If neither is present, no field is set
        // and the labels keep their layout text.
        if (getIntent().getBundleExtra("payBundle") != null) {//从问诊页面过来
            Bundle payBundle = getIntent().getBundleExtra("payBundle");

            String doctorName = payBundle.getString("doctorName");
            wenzhenType = payBundle.getString("wenzhenType");
            caseId = payBundle.getString("caseId");
            doctorid = payBundle.getString("doctorid");
            looktime = payBundle.getString("look_time");
            String doctorPrice = payBundle.getString("doctorPhotoPrice");

            // For a doctorPrice of "50", price becomes "￥ 50" and paymoney "50". A missing value
            // gives "￥ null".
            price = "￥ " + doctorPrice;
            paymoney = doctorPrice;

            tvDoctorName.setText(doctorName);
            tvpayName.setText(wenzhenType);
            tvpayMoney.setText(price);

        } else if (getIntent().getBundleExtra("payBundlefromPhy") != null) {
            Bundle payBundle = getIntent().getBundleExtra("payBundlefromPhy");
            doctornetid = payBundle.getString("doctor_accid");//医生云信id
            caseId = payBundle.getString("case_id");//后台病历id
            doctorid = payBundle.getString("doctor_id");


            // Needs doctornetid from the line above, because setLayout posts that value as the
            // doctor parameter.
            setLayout();
            orderid = payBundle.getString("order_id");
            case_id_before = payBundle.getString("case_id_before");
            Log.i(TAG, "来自问诊室的订单id" + orderid +"病历ID:"+case_id_before+ "looktime::" + looktime);
            // The countdown is fetched only when an order id exists. Without one the timer is
            // never started and the tip views keep their layout state.
            if(!CommonUtil.getInstance().judgeStrIsNull(orderid)){//判断有订单id时去后台获取时间

                getOrderInvalideTime(orderid);
            }



            paymoney = payBundle.getString("money");
            price = "￥ " + paymoney;

            tvpayName.setText("专家会诊");
            tvpayMoney.setText(price);


        }
    }

    /**
     * 获取医生信息
     */
    private void setLayout() {


        Map<String, String> params = new HashMap<>();
        params.put("doctor", doctornetid);
        LogHelper.i("请求医生云信信息：：" + doctornetid);
        // Only code 200 fills the name. Other codes and errors are logged, and tvDoctorName then
        // stays empty.
        OkHttpHelper.getInstance().post("https://api.clinic.example/index.php?g=api&m=User&a=get_user", params, new SpotsCallBack<ModelNetDoctorInfo>(this) {
            @Override
            public void onSuccess(Response response, ModelNetDoctorInfo modelNetDoctorInfo) {
                LogHelper.i("请求医生云信信息：suc" + response);

                if (modelNetDoctorInfo.code == 200) {
                    String doctorName = modelNetDoctorInfo.data.name;
                    String title = modelNetDoctorInfo.data.title;
                    String inetUrl = modelNetDoctorInfo.data.pic;

                    initLayout(doctorName, title, inetUrl);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogHelper.i("请求医生云信信息：eroor" + response);
            }
        });
    }

    /**
     * 显示医生名字
     */
    private void initLayout(String doctorName, String title, String inetUrl) {
        // Only the name reaches the screen, although title and picture URL are passed in.
        tvDoctorName.setText(doctorName);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // onClick below receives taps from exactly these three views.
        setOnClick(tvPayBtn, ivAliPay, ivWeChatPay);

        // The end of the countdown is only logged. The timeout text is set only in updateTime,
        // when the time fetched at startup is already zero or less.
        countdownViewTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LogHelper.i("倒计时已结束");
            }
        });
    }

    /**
     * 获取问诊室订单信息时间
     * 从问诊室过来需要判断有效时间
     */
    private void getOrderInvalideTime(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // Asks the server how long the order passed in from the consultation room stays payable.
        OkHttpHelper.getInstance().post("https://api.clinic.example/index.php?g=api&m=Order&a=order_invalid_time", params, new SpotsCallBack<ModelOrderInvalid>(this) {
            @Override
            public void onSuccess(Response response, ModelOrderInvalid modelOrderInvalid) {
                Log.i(TAG, "获取订单有效时间 suc:" + response);

                if (modelOrderInvalid.code == 200) {
                    String invalid_time = modelOrderInvalid.data.invalid_time;

                    if (!CommonUtil.getInstance().judgeStrIsNull(invalid_time)) {//有效时间不为空

                        // The server value is in seconds and the countdown expects milliseconds:
                        // "900" becomes 900000 ms, which is 15 minutes. A value of 0 goes to the
                        // timeout branch of updateTime.
                        updateTime(Integer.valueOf(invalid_time) * 1000);
                    }


                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i(TAG, "获取订单有效时间 error:" + response);
            }
        });


    }

    /**
     * 处理倒计时
     */
    private void updateTime(long timerTime) {
        Log.i(TAG,"倒计时：："+timerTime);
        // A positive time shows the running countdown. Zero or less hides the countdown and the
        // first tip and turns the second tip into the timeout message.
        if (timerTime > 0) {
            tvTip.setVisibility(View.GONE);
            countdownViewTime.setVisibility(View.VISIBLE);

            countdownViewTime.start(timerTime);
        } else {
            tvTip.setVisibility(View.GONE);
            countdownViewTime.setVisibility(View.GONE);
            tvTip1.setVisibility(View.GONE);

            tvTip2.setText("订单已超时，自动取消");
            tvTip2.setTextColor(getResources().getColor(R.color.color_text_no));

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The two selector images are swapped so that exactly one shows as chosen, matching
            // payType.
            case R.id.activity_pay_ali_choose_img:
                payType = "ali";
                ivAliPay.setImageResource(R.mipmap.icon_hasseedoctor_rb_y);
                ivWeChatPay.setImageResource(R.mipmap.icon_hasseedoctor_rb_n);
                break;
            case R.id.activity_pay_wechat_choose_img_wechat:
                payType = "wechat";
                ivWeChatPay.setImageResource(R.mipmap.icon_hasseedoctor_rb_y);
                ivAliPay.setImageResource(R.mipmap.icon_hasseedoctor_rb_n);
                break;
            case R.id.activity_pay_btn_zhifu:
                pay(payType);
                break;
        }
    }


    /**
     * 支付
     */
    private void pay(String payType) {

        Log.i(TAG, "支付方式:" + payType);


        if (CommonUtil.getInstance().judgeStrIsNull(payType)) {
            ToastUtil.showTextToast("请选择支付方式");
            return;
        }


        // Alipay must load merchant config before an order is created or paid. WeChat goes
        // straight to order creation with pay type 2.
        if (payType.equals("ali")) {
            getAliConfig();
        } else if (payType.equals("wechat")) {
            getOrderInfo(2);

        }


    }

    /**
     * 获取订单
     *
     * @param payType 2 为微信支付，其他为支付宝支付
     */
    private void getOrderInfo(final int payType) {


        Log.i(TAG, "当前用户::" + DataUitl.userId);


        HashMap<String, String> params = new HashMap<>();

        // order_id is sent only when an order is already known. Otherwise the request carries no
        // order id.
        if (!CommonUtil.getInstance().judgeStrIsNull(orderid)){
            params.put("order_id",orderid);
        }

        // The current user id is sent both as uid and as first_id.
        params.put("uid", DataUitl.userId);
        params.put("first_id", DataUitl.userId);

        // The case id from the consultation room takes precedence over the one from the first
        // bundle.
        if (!CommonUtil.getInstance().judgeStrIsNull(case_id_before)) {
            params.put("case_id", case_id_before);
        } else {
            params.put("case_id", caseId);
        }

        params.put("type", "2");
        params.put("money", paymoney);
        params.put("doctor_id", doctorid);

        // pay_type is added only for WeChat. The Alipay path calls with 0, so the key is left out.
        if (payType == 2) {
            params.put("pay_type", payType + "");
        }

        params.put("source", "2");
        Log.i(TAG, "pay 支付上传参数::" + paymoney + "," + DataUitl.userId + "," + caseId + "looktime:" + looktime + "," + doctorid+","+orderid);

        OkHttpHelper.getInstance().post("https://api.clinic.example/index.php?g=api&m=Order&a=created_order", params, new SpotsCallBack<ModelOrder>(this) {
            @Override
            public void onSuccess(Response response, ModelOrder modelOrder) {

                if (modelOrder.code == 200) {


                    Log.i(TAG, "创建aliOrder:" + response + ",," + response.message());
                    ToastUtil.showTextToast("订单已产生，请在15分钟内完成支付");
                    String money = modelOrder.data.money;
                    String order_id = modelOrder.data.order_id;
                    // Keeping the created id in the field makes later presses and the Alipay
                    // branch reuse this order.
                    orderid = modelOrder.data.order_id;
                    LogHelper.i("生成的订单id："+orderid);
                    // On the Alipay path, getAliConfig has already stored this URL before it
                    // called getOrderInfo(0).
                    String alinotify_url = DataUitl.alinotify_url;

                    Log.i(TAG, "创建订单的money" + money);
                    Log.i(TAG, "创建订单的id" + order_id);

                    String appid = modelOrder.data.appid;
                    String prepayid = modelOrder.data.prepay_id;
                    String partnerid = modelOrder.data.partnerid;
                    String noncestr = modelOrder.data.nonce_str;
                    String timestamp = modelOrder.data.timestamp;
                    String packag = modelOrder.data.packageValue;
                    String sign = modelOrder.data.sign;
                    String wechatnotify_url = modelOrder.data.notify_url;
                    Log.i(TAG, "微信支付参数:" + payType + "--" + appid + "--" + prepayid + "--" + partnerid + "--" + noncestr + "--" + timestamp + "--" + sign + "--" + orderid);

                    // The argument captured from the call, not the payType field, decides which
                    // SDK is launched.
                    if (payType == 2) {
                        wechatPay(appid, prepayid, partnerid, noncestr, timestamp, sign, packag, wechatnotify_url, orderid);
                    } else
                        alipay("问诊支付费用", "向老王支付", money, orderid, alinotify_url);

                } else {

                    // For any code other than 200, the server's message is shown and no payment
                    // starts.
                    ToastUtil.showTextToast(modelOrder.message);
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport and parse errors are only logged, and the user sees no toast.
                Log.i(TAG, "创建aliOrder: error" + response);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param appid
     * @param prepayid
     * @param partnerid
     * @param noncestr
     * @param timestamp
     * @param sign
     * @param packag
     * @param wechatnotify_url
     * @param orderid
     */
    private void wechatPay(String appid, String prepayid, String partnerid, String noncestr, String timestamp, String sign, String packag, String wechatnotify_url, String orderid) {

        // From the server's fields, only prepayid and orderid are forwarded to MicroPayUtil,
        // together with this activity.
        new MicroPayUtil().StartMicroPay(this, "hahahaha", "", prepayid, orderid, null);
        DataUitl.typeWeizhifu = 3;
    }

    /**
     * 支付宝支付
     *
     * @param name
     * @param desc
     * @param money
     * @param orderId
     * @param alinotify_url
     */
    private void alipay(String name, String desc, String money, String orderId, String alinotify_url) {
        Log.i(TAG, "alipay:" + name + "," + desc + "," + money + "," + orderId + "," + alinotify_url);
        // mHandler is handed to AlipayUtils so the payment result can be posted back to this page,
        // where SDK_PAY_FLAG messages are parsed.
        new AlipayUtils(this, mHandler).pay(name, desc, money, orderId, alinotify_url);
    }

    /**
     * 使用支付宝支付获取数据
     * <p>
     * 支付宝支付---获取商户信息
     */
    private void getAliConfig() {

        // A plain BaseCallback is used here, so every callback hook must be implemented, even the
        // empty ones below.
        BaseCallback callback = new BaseCallback<ModelAliInfo>() {


            @Override
            public void onSuccess(Response response, ModelAliInfo modelAliInfo) {
                Log.i(TAG, "获取aliinfo:" + response);
                // The merchant settings are kept in static DataUitl fields. getOrderInfo later
                // reads alinotify_url from there.
                DataUitl.alipartner = modelAliInfo.data.partner;
                DataUitl.alikey = modelAliInfo.data.key;
                DataUitl.alinotify_url = modelAliInfo.data.notify_url;
                DataUitl.ali_selleremail = modelAliInfo.data.seller_email;
                DataUitl.aliservice = modelAliInfo.data.service;

                // With no known order, a new order is created and its Alipay payment starts from
                // getOrderInfo's callback. With a known order, payment starts right away.
                if (CommonUtil.getInstance().judgeStrIsNull(orderid)) {//没有订单id 去生成新的订单
                    LogHelper.i("去创建新订单 没有订单id");
                    getOrderInfo(0);//获取订单信息
                } else {
                    isNewOrder = false;
                    LogHelper.i("去支付 已有订单id");
                    // This branch takes notify_url from the response directly, and it pays
                    // paymoney rather than an amount returned by the server.
                    alipay("问诊支付费用", "问诊支付费用", paymoney, orderid, modelAliInfo.data.notify_url);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i(TAG, "获取aliinfo:" + response);

            }

            // Network failures reach this empty hook, so nothing is shown and no payment starts.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void OnResponse(Response response) {

            }

            @Override
            public void onRequestBefore(Request request) {

            }
        };

        // No parameters are sent; only the endpoint decides what config is returned.
        OkHttpHelper.getInstance().post("https://api.clinic.example/index.php?g=api&m=Order&a=get_alipay_config", null, callback);

    }

    /**
     * The msg.what values that mHandler tells apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 支付宝支付的回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj must be the raw result string from the Alipay SDK, which PayResult
                    // parses.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();


                    String resultStatus = payResult.getResultStatus();
                    Log.i(TAG, "这是支付状态码：：" + resultStatus);


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();


                        // Closes the registered temp pages, this one included, before the record
                        // screen opens. finish() then ends this page in any case.
                        BaseApplication.removeFinshTempActivity();//关闭当前

                        startsActivity(ConsultationRecordActivity.class);
                        PayActivity.this.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending result keeps the user on this page, so they can still tap
                        // pay again.
                        Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单支付失败
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        // Every other status is treated as a failure, and, like success, it leaves
                        // for the consultation record screen.
                        BaseApplication.removeFinshTempActivity();//关闭当前

                        startsActivity(ConsultationRecordActivity.class);

                        PayActivity.this.finish();
                    }
                    break;
                case SDK_CHECK_FLAG:
                    // Shows whatever object the check message carries, appended to the text.
                    Toast.makeText(PayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


}
