/*
 * Wallet and recharge screen: shows the coin balance and lets the user pick a recharge amount and
 * pay for it. initView reads the intent extras and chooses the normal or retroactive layout. It
 * then loads the stored user info on a background task and posts it to MoneyHandler as message 3,
 * which shows the stored balance. onResume also asks the server for the balance through
 * coinWisdom, and CoinWisdomSuccess writes the same text view, so whichever result arrives last is
 * what the user sees. Tapping an amount tile sets pay_num, and the pay button passes pay_num and
 * moneyHandler to PayView.
 */
package com.eldedor.medical.me.mymoney;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.home.handler.PayHandler;
import com.eldedor.medical.interfaces.me.CoinWisdomInterface;
import com.eldedor.medical.me.mymoney.buyhistory.ConsumptionRecordActivity;
import com.eldedor.medical.me.mymoney.presenter.MoneyPresenter;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.x;

/**
 * 钱包
 */
public class MoneyActivity extends BaseActivity implements CoinWisdomInterface {


    private TextView textView_4, textView_20, textView_40, textView_60, textView_80, textView_100, textView_coin, textViewRetroactive;
    private MoneyPresenter moneyPresenter;
    private EditText editText_money;
    private IWXAPI api;//微信
    private Button button_pay;
    private String returnUrL;
    private LinearLayout linear_top;
    /**
     * Ids of the six amount tiles; setOnText walks this array to highlight one tile and reset the
     * rest.
     */
    private int[] arrayId = {R.id.activity_recharge_TextView_4, R.id.activity_recharge_TextView_20, R.id.activity_recharge_TextView_40, R.id.activity_recharge_TextView_60, R.id.activity_recharge_TextView_80, R.id.activity_recharge_TextView_100};
    /**
     * Amount sent to PayView when pay is pressed before any tile is picked.
     */
    private String pay_num = "5";//所充值的Pv值
    private final int pay_zhongDuan = 2;
    private MoneyHandler moneyHandler;
    private PayView payView;
    private boolean isRetroactive=false;//是否是补缴
    private String whatDay="0";

    @Override
    public void initView() {
        super.initView();
        moneyPresenter = new MoneyPresenter(this);
        // The handler must exist before the background task below posts to it.
        moneyHandler = new MoneyHandler();
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        DataUitl.is_CME_line = true;
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        isRetroactive = getIntent().getBooleanExtra("isRetroactive",false);
        // If the intent has no "whatDay" extra, this replaces the "0" default with null.
        whatDay=getIntent().getStringExtra("whatDay");
        payView = new PayView(MoneyActivity.this);
        textView_4 = (TextView) findViewById(R.id.activity_recharge_TextView_4);
        textView_20 = (TextView) findViewById(R.id.activity_recharge_TextView_20);
        textView_40 = (TextView) findViewById(R.id.activity_recharge_TextView_40);
        textView_60 = (TextView) findViewById(R.id.activity_recharge_TextView_60);
        textView_80 = (TextView) findViewById(R.id.activity_recharge_TextView_80);
        textView_100 = (TextView) findViewById(R.id.activity_recharge_TextView_100);
        editText_money = (EditText) findViewById(R.id.activity_recharge_editText_money);
        button_pay = (Button) findViewById(R.id.activity_recharge_button_pay);
        textView_coin = (TextView) findViewById(R.id.activity_recharge_textView_coinNum);
        textViewRetroactive=(TextView) findViewById(R.id.activity_recharge_textView_Retroactive);
        linear_top = (LinearLayout) findViewById(R.id.activity_recharge_linear_top);
        // Retroactive mode shows the notice and hides the top area. Normal mode shows that area
        // and adds a right title, "购买记录", whose click is handled under app_title_linear_right in
        // onClick.
        if (isRetroactive){
            setBaseTitleInfo(R.color.color_00abec, "充值");
            textViewRetroactive.setVisibility(View.VISIBLE);
            linear_top.setVisibility(View.GONE);
        } else {
            textViewRetroactive.setVisibility(View.GONE);
            setBaseTitleInfo(R.color.color_e9695F, "");
            setRightTitleText("购买记录");
            linear_top.setVisibility(View.VISIBLE);
        }
        // The database query runs off the UI thread. Its result goes to moneyHandler as message 3
        // so the text view is set in otherMessage rather than on the worker thread.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                Message message=Message.obtain();
                message.obj=DBManager.getInstance().queryUserInfo();
                message.what=3;
                moneyHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Only the six tiles and the pay button are registered here.
        setOnClick(textView_4, textView_20, textView_40, textView_60, textView_80, textView_100, button_pay);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_recharge_TextView_4:
                setOnText(R.id.activity_recharge_TextView_4);
                break;
            case R.id.activity_recharge_TextView_20:
                setOnText(R.id.activity_recharge_TextView_20);
                break;
            case R.id.activity_recharge_TextView_40:
                setOnText(R.id.activity_recharge_TextView_40);
                break;
            case R.id.activity_recharge_TextView_60:
                setOnText(R.id.activity_recharge_TextView_60);
                break;
            case R.id.activity_recharge_TextView_80:
                setOnText(R.id.activity_recharge_TextView_80);
                break;
            case R.id.activity_recharge_TextView_100:
                setOnText(R.id.activity_recharge_TextView_100);
                break;
            case R.id.activity_recharge_button_pay:
                // PayView gets the currently selected amount, order type "0" and moneyHandler, so
                // payment messages come back to the PayHandler subclass below.
                payView.setPayNum(pay_num);
                payView.setOrderType("0");
                payView.showpay("",moneyHandler,"");
                break;
            case R.id.app_title_linear_right:
                CommonUtil.getInstance().umeng_analytics_event(MoneyActivity.this, "amed_app_pay_record");
                startsActivity(ConsumptionRecordActivity.class);
                break;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void onResume() {
        // The server balance is fetched on every resume, so it is fetched again after the user
        // returns from paying or from the records screen.
        coinWisdom();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 我的金币
     */
    public void coinWisdom() {
        // The reply arrives in CoinWisdomSuccess, because this activity is passed as the callback.
        LoadHttpTask.getInstance().coinWisdom(DataUitl.userId, mContext, this);
    }

    public void setOnText(int id) {
        // Exactly one tile ends up highlighted when id is in arrayId; an id that is not in the
        // array resets all six.
        for (int i = 0; i < arrayId.length; i++) {
            if (arrayId[i] == id) {
                TextView selectedTile = (TextView) findViewById(id);
                selectedTile.setTextColor(getResources().getColor(R.color.color_foot_on));
                selectedTile.setBackgroundResource(R.drawable.shape_back_9);
                try {
                    // pay_num is set before parsing, so a tile whose text is not a number still
                    // changes pay_num, while the field below keeps its old text.
                    pay_num = "" + selectedTile.getText().toString();
                    // The price uses integer division by 5, for example tile "20" → "4元" and "100"
                    // → "20元"; any remainder is dropped.
                    editText_money.setText(Integer.parseInt(selectedTile.getText().toString()) / 5 + "元");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                TextView tile = (TextView) findViewById(arrayId[i]);
                tile.setBackgroundResource(R.drawable.shape_back_10);
                tile.setTextColor(getResources().getColor(R.color.color_somber));
            }
        }
    }

    @Override
    public void CoinWisdomSuccess(String coin, String tell) {
        // The server string is shown as it is and overwrites the balance from the database.
        textView_coin.setText(coin);
    }

    /**
     * Handles message 3 from the database task; PayHandler's own handling runs first through
     * super.
     */
    private class MoneyHandler extends PayHandler{
        @Override
        public void otherMessage(Message msg) {
            super.otherMessage(msg);
            if (msg.what == 3) {
                try {
                    // A null or wrong-type payload throws here, is printed, and leaves the balance
                    // text unchanged.
                    DBUserInfoClazz dbUserInfoClazz = (DBUserInfoClazz) msg.obj;
                    LogHelper.i("我的余额:" + dbUserInfoClazz.getMoney());
                    textView_coin.setText(dbUserInfoClazz.getMoney());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
