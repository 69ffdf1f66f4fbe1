/*
 * Starts payments and live-class sign-ups for an activity. The live overload works out a status
 * from the entity's countdown time and status text and stores the live's id, title and time in
 * DataUitl. It then signs up through YunCollegePresenter, reports an existing sign-up straight to
 * the LiveSignUpInterface, or opens the payment dialog. The dialog overload shows PayDialog and,
 * on confirm, asks MoneyPresenter for an order or a payment config. Those requests use values read
 * from the setter fields at click time, so setters take effect only if called before the user
 * confirms.
 */
package com.eldedor.medical.pay;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.dialog.PayDialog;
import com.eldedor.medical.entitys.home.LiveListEntity;
import com.eldedor.medical.home.cloudcollege.presenter.YunCollegePresenter;
import com.eldedor.medical.home.handler.LiveHandler;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.me.mymoney.presenter.MoneyPresenter;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;

public class PayView {

    /**
     * The value 2 is both the dialog option id checked on confirm and the terminal value sent as
     * text with every request.
     */
    private final int pay_zhongDuan = 2;
    private MoneyPresenter moneyPresenter;
    private YunCollegePresenter yunCollegePresenter;
    private Activity mActivity;
    /**
     * uid defaults to DataUitl.userId at construction, and setUid can override it.
     */
    private String uid = null;
    private String buyInfo = "智慧币";
    private String payNum = "";
    private String payOrderId = "";
    private String orderType = "1";

    /**
     * This handler is used for the second payment branch when the caller supplies none.
     */
    private LiveHandler payHandler;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBuyInfo(String buyInfo) {
        this.buyInfo = buyInfo;
    }

    public PayView(Activity activity) {
        this.mActivity = activity;
        moneyPresenter = new MoneyPresenter(activity);
        yunCollegePresenter = new YunCollegePresenter(activity);
        payHandler = new LiveHandler(activity);
        uid = DataUitl.userId;
    }

    public void showpay(String payMoney) {
        // This overload passes a null handler and live id, so the second branch falls back to
        // payHandler.
        showpay(payMoney, null, null);
    }

    //购买直播
    public void showpay(final Handler handler, LiveListEntity liveListEntity, boolean is_sign_up, LiveSignUpInterface liveSignUpInterface) {
        // is_live is reset here so that paths which never set it, such as an ended live, leave it
        // false.
        DataUitl.liveID = "";
        DataUitl.is_live = false;
        long endTime = CommonUtil.getInstance().getLong(liveListEntity.countTime);
        long tempTime = CommonUtil.getInstance().getUnicodeByDate();
        long judgeTime = endTime - tempTime;
        int price = CommonUtil.getInstance().getInt(liveListEntity.money);
        String liveId = liveListEntity.liveid;
        String payid = liveListEntity.payid;
        int status;
        // Status rules: a status text of "end" gives 2. A future end time with "started" gives 1,
        // and with any other text gives 3. A past or equal end time that is not "end" gives 1. For
        // example, judgeTime 600 with status "wait" gives 3.
        if (judgeTime > 0 || "end".equals(liveListEntity.status)) {
            if("end".equals(liveListEntity.status)){
                status = 2;
            }else if(!"started".equals(liveListEntity.status)){
                status = 3;
            }else{
                status = 1;
            }
        } else {
            status = 1;
        }
        LogHelper.i( "status:" + status + ":is_sign_up:" + is_sign_up + ":price:" + price);
        LogHelper.i( "tempPayId:"+payid+":liveId:"+liveId+":time:"+endTime);
        LogHelper.i( "liveListEntity.status:" + liveListEntity.status);
        DataUitl.liveID = liveId;
        DataUitl.liveTitle = liveListEntity.title;
        DataUitl.liveTime = liveListEntity.countTime;
        // Status 2 matches none of these branches, so an ended live only updates the DataUitl
        // fields.
        if (status == 1 && !is_sign_up) {
            if (price > 0) {
                // A paid live with a pay id signs up directly. Without a pay id the payment dialog
                // opens with the price as the amount, so price 30 passes "30".
                if (!CommonUtil.getInstance().judgeStrIsNull(payid)) {
                    DataUitl.is_live = true;
                    yunCollegePresenter.getSignUp(payid, liveId, DataUitl.userId, true, liveSignUpInterface);
                } else {
                    showpay(price + "", handler, liveId);
                }
            } else {
                DataUitl.is_live = true;
                // A free live signs up with a fixed pay id instead of the entity's.
                yunCollegePresenter.getSignUp("jOnSfLBHQLaQF40aR7pHZyLAMqa3Yh8F", liveId, DataUitl.userId, true, liveSignUpInterface);
            }
        } else if (status == 1 && is_sign_up) {
            if (price > 0) {
                DataUitl.is_live = true;
                liveSignUpInterface.liveSignUp(null, true, true);
            } else {
                DataUitl.is_live = true;
                liveSignUpInterface.liveSignUp(null, true, true);
            }
        } else if (status == 3 && !is_sign_up) {
            if (price > 0) {
                if (!CommonUtil.getInstance().judgeStrIsNull(payid)) {
                    DataUitl.is_live = false;
                    yunCollegePresenter.getSignUp(payid, liveId, DataUitl.userId, false, liveSignUpInterface);
                } else {
                    showpay(price + "", handler, liveId);
                }
            } else {
                DataUitl.is_live = false;
                yunCollegePresenter.getSignUp("jOnSfLBHQLaQF40aR7pHZyLAMqa3Yh8F", liveId, DataUitl.userId, false, liveSignUpInterface);
            }

        } else if (status == 3 && is_sign_up) {
            // Unlike status 1, a signed-up user of a not-yet-started live still triggers a sign-up
            // request.
            if (price > 0) {
                DataUitl.is_live = false;
                yunCollegePresenter.getSignUp(payid, liveId, DataUitl.userId, false, liveSignUpInterface);
            } else {
                DataUitl.is_live = false;
                yunCollegePresenter.getSignUp("jOnSfLBHQLaQF40aR7pHZyLAMqa3Yh8F", liveId, DataUitl.userId, false, liveSignUpInterface);
            }
        }
    }

    public void showpay(String payMoney, final Handler handler, final String liveId) {

        // Each call creates its own dialog, and the click listener keeps this call's handler and
        // liveId.
        final PayDialog payDialog = new PayDialog(mActivity);
        payDialog.show();
        payDialog.setOnCompleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                // The dialog is dismissed first, then the option the user picked decides which
                // payment request runs.
                if (payDialog.getCheckId() == pay_zhongDuan) {
                    //微信支付
                    if (NetUtil.isNetworkAvailable()) {
                        // Every argument is read from the fields at click time, so setters called
                        // after show() but before confirm still apply.
                        moneyPresenter.getOrder(payNum, uid, "" + pay_zhongDuan, "2", payMoney, orderType, buyInfo, false, null, null, payOrderId, liveId);
                    } else {
                        ToastUtil.showTextToast(R.string.app_tip_no_net);
                    }
                } else {
                    CommonUtil.getInstance().umeng_analytics_event(mActivity, "amed_app_pay_alipay");
                    //阿里支付
                    if (NetUtil.isNetworkAvailable()) {
                        // A handler passed by the caller takes priority over the handler made in
                        // the constructor.
                        if (handler != null) {
                            moneyPresenter.getAlipayConfig("0", uid, payNum + "", "" + pay_zhongDuan, payMoney, "1", orderType, buyInfo, handler, payOrderId, liveId);

                        } else {
                            moneyPresenter.getAlipayConfig("0", uid, payNum + "", "" + pay_zhongDuan, payMoney, "1", orderType, buyInfo, payHandler, payOrderId, liveId);
                        }

                    } else {
                        ToastUtil.showTextToast(R.string.app_tip_no_net);
                    }
                }
            }
        });
    }
}
