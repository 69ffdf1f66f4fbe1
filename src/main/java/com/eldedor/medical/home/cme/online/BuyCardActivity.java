/*
 * Completes a CME card purchase. Buyer name, phone and address, plus the product name and price,
 * arrive as intent extras. The screen adds an optional invoice with its own delivery details,
 * chosen by a radio group. On buy it validates those fields and submits everything through
 * HomePageTask.submitCMEInfo, passing the region ids from DataUitl.area_map. A true result in
 * commonSuccess opens a PayView for the product price. mHandler turns payment-result messages into
 * toasts, and on a success status it sets DataUitl.is_opreate and calls
 * BaseApplication.removeFinshTempActivity.
 */
package com.eldedor.medical.home.cme.online;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.me.mymoney.presenter.MoneyPresenter;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.pay.alipay.PayResult;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 购卡页面
 */

public class BuyCardActivity extends BaseActivity implements CommonInterfaces {

    /**
     * These are the message codes mHandler switches on. A SDK_PAY_FLAG message carries a result
     * string in obj, which PayResult parses. A SDK_CHECK_FLAG message carries a value that is
     * shown as a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @ViewInject(R.id.activity_buy_card_textView_produceName)
    private TextView textView_produceName;
    @ViewInject(R.id.activity_buy_card_textView_produceMoney)
    private TextView textView_produceprice;
    @ViewInject(R.id.activity_buy_card_ediTextEMSName)
    private EditText ediText_EMSName;
    @ViewInject(R.id.activity_buy_card_ediTextEMSPhone)
    private EditText ediText_EMSPhone;
    @ViewInject(R.id.activity_buy_card_ediTextEMSAddress)
    private EditText ediText_EMSAddress;
    @ViewInject(R.id.activity_buy_card_ediTextInvoice)
    private EditText ediText_invoice;
    @ViewInject(R.id.activity_buy_card_radioGroup)
    private RadioGroup radioGroup;
    @ViewInject(R.id.activity_buy_card_textView_buy)
    private TextView textView_buy;
    @ViewInject(R.id.activity_buy_card_radioButtonNeed)
    private RadioButton radio_need;
    @ViewInject(R.id.activity_buy_card_radioButtonNotNeed)
    private RadioButton radio_notNeed;
    @ViewInject(R.id.activity_buy_card_linear_invoce)
    private LinearLayout linear_invoce;

    /**
     * These defaults are overwritten in setContentView by getStringExtra, which returns null for a
     * missing extra, so the fields can be null afterwards.
     */
    private String name = "";//姓名
    private String address = "";//地址
    private String addressDetails = "";//详细地址
    private String phone = "";//手机号码
    private String productName = "";//产品名称
    private String productPrice = "";//产品价格
    /**
     * bill is sent to submitCMEInfo as the string "0" or "1". Only the radio-group listener
     * changes it.
     */
    private int bill = 0;//是否需要发票
    private MoneyPresenter moneyPresenter;//付款

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_buy_card);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("CME专区");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        // These extra keys match the ones BuyCardInformActivity puts before it starts this screen.
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        addressDetails = getIntent().getStringExtra("addressDetails");
        phone = getIntent().getStringExtra("phone");
        productName = getIntent().getStringExtra("productName");
        productPrice = getIntent().getStringExtra("productPrice");
        moneyPresenter = new MoneyPresenter(this);
        // The flag is set as soon as the screen opens, before any order is submitted, and this
        // class never clears it.
        DataUitl.is_CME_line = true;//要购买CME学分
        // BuyCardInformActivity also registers through addTempActivity. The payment handler calls
        // removeFinshTempActivity after a success status.
        BaseApplication.addTempActivity(this);
    }

    @Override
    public void initView() {
        setText(productName, textView_produceName);
        // Only the label gets the ¥ prefix. The raw productPrice string is what goes to
        // PayView.showpay.
        setText("¥" + productPrice, textView_produceprice);
    }

    @Override
    public void initListeners() {
        setOnClick(textView_buy);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The buttons are set by hand to match the checked id. Any other id, including the
                // -1 that RadioGroup reports when cleared, falls into the else branch: the invoice
                // panel is hidden and bill is 0.
                if (i == radio_need.getId()) {
                    radio_need.setChecked(true);
                    radio_notNeed.setChecked(false);
                    linear_invoce.setVisibility(View.VISIBLE);
                    bill = 1;
                } else {
                    radio_need.setChecked(false);
                    radio_notNeed.setChecked(true);
                    linear_invoce.setVisibility(View.GONE);
                    bill = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_buy_card_textView_buy:
                //bill为1代表需要发票
                String invoice = ediText_invoice.getText().toString().trim();//发票抬头
                String receiveName = ediText_EMSName.getText().toString().trim();//收件人
                String receivePhone = ediText_EMSPhone.getText().toString().trim();//收货人电话
                String EMSAddress = ediText_EMSAddress.getText().toString().trim();//收货人地址
                // The invoice and delivery fields are checked only when bill is 1, in the order
                // title, name, phone, address, and the first empty one stops the submit. When bill
                // is 0 they are still read and sent, possibly empty.
                if(bill == 1){
                    if(CommonUtil.getInstance().judgeStrIsNull(invoice)){
                        ToastUtil.showTextToast("请输入发票抬头");
                        return;
                    }else if(CommonUtil.getInstance().judgeStrIsNull(receiveName)){
                        ToastUtil.showTextToast("请输入收件人姓名");
                        return;
                    }else if(CommonUtil.getInstance().judgeStrIsNull(receivePhone)){
                        ToastUtil.showTextToast("请输入手机号码");
                        return;
                    }else if(CommonUtil.getInstance().judgeStrIsNull(EMSAddress)){
                        ToastUtil.showTextToast("请输入快递地址");
                        return;
                    }
                }
                if (NetUtil.isNetworkAvailable()) {
                    // The address passed first is the region label and the detail address joined
                    // with no separator; for example "X" and "Y" give "XY". The three region ids
                    // come from the shared DataUitl.area_map, which BuyCardInformActivity requires
                    // to be non-empty before it opens this screen.
                    HomePageTask.getInstance().submitCMEInfo(BuyCardActivity.this
                            , this.address + this.addressDetails, DataUitl.userId, this.name, this.phone, "156"
                            , DataUitl.area_map.get("id_1").toString(), DataUitl.area_map.get("id_2").toString()
                            , DataUitl.area_map.get("id_3").toString(), bill+""
                            , invoice, EMSAddress,receivePhone, receiveName,this);
                } else {
                    ToastUtil.showTextToast(R.string.app_tip_no_net);
                }
                break;
        }
    }

    @Override
    public void commonSuccess(boolean is) {
        // true opens a PayView for one item, labelled with productName and charged productPrice.
        // false shows the same tip used when there is no network.
        if (is) {
            PayView payView = new PayView(BuyCardActivity.this);
            payView.setPayNum("1");
            payView.setBuyInfo(productName);
            payView.showpay(productPrice);
        } else {
            ToastUtil.showTextToast(R.string.app_tip_no_net);
        }
    }

    @Override
    public void commonFailture(String errMsg) {

    }

    /**
     * Payment outcomes are handled here on the main thread through message codes. Only a "9000"
     * status sets the shared flag and calls removeFinshTempActivity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result string in msg.obj is parsed into PayResult, and the status is
                    // read from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogHelper.i("这是支付状态码：：" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showTextToast("支付成功");
                        DataUitl.is_opreate = true;
                        BaseApplication.removeFinshTempActivity();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showTextToast("支付结果确认中");
                    } else {
                        ToastUtil.showTextToast("支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // A check message shows msg.obj as it is, concatenated into the toast text.
                    Toast.makeText(BuyCardActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };


}
