/*
 * Extends PayHandler so that a successful payment also signs the user up for a live session. It
 * pulls the out_trade_no value from the payment result string. It then passes that value to
 * YunCollegePresenter.getSignUp, together with the live ID and user ID held in DataUitl. The
 * sign-up callback either starts live playback or shows a toast. The presenter used here is
 * created only by the Activity constructor.
 */
package com.eldedor.medical.home.handler;

import android.app.Activity;
import android.os.Message;

import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.home.cloudcollege.presenter.YunCollegePresenter;
import com.eldedor.medical.home.interfaces.LiveSignUpInterface;
import com.eldedor.medical.pay.alipay.PayResult;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

public class LiveHandler extends PayHandler {
    private Activity mActivity;
    private YunCollegePresenter yunCollegePresenter;

    public LiveHandler(Activity mActivity) {
        this.mActivity = mActivity;
        yunCollegePresenter=new YunCollegePresenter(mActivity);
    }

    public LiveHandler(boolean isuserDefault) {
        super(isuserDefault);
    }

    @Override
    public void paySuccessOprateOther(Message msg) {
        super.paySuccessOprateOther(msg);
        // Set before the result is parsed, so it is true even when no trade number is found.
        DataUitl.is_opreate=true;
        LogHelper.i("该报名了！");
        PayResult payResult = new PayResult((String) msg.obj);
        String memo = payResult.getMemo();
        String results = payResult.getResult();
        String resultStatus1 = payResult.getResultStatus();
        LogHelper.i("memo:"+memo);
        LogHelper.i("getResult:"+results);
        LogHelper.i("getResultStatus:"+resultStatus1);
        // Without an out_trade_no key, no sign-up is attempted. The user sees only the success
        // toast that PayHandler already showed.
        boolean contains = results.contains("out_trade_no");
        LogHelper.i("if contains out_trade_no:"+contains);
        if(contains){
            // skip the key and the following `="`, drop the closing quote before `&`
            String outStr = results.substring(results.indexOf("out_trade_no") + 12+2);
            // For results ...out_trade_no="123"&..., outStr is 123"&..., where indexOf("&") is 4;
            // substring(0, 3) then gives 123.
            String out_trade_no = outStr.substring(0, outStr.indexOf("&")-1);
            LogHelper.i("out_trade_no:"+out_trade_no);
            yunCollegePresenter.getSignUp(out_trade_no, DataUitl.liveID, DataUitl.userId, false,
                    new LiveSignUpInterface() {
                        @Override
                        public void liveSignUp(SignUpDownClazz signUpDownClazz, boolean isSignUp, boolean isFree) {
                            // When isSignUp is true, playback starts if the server status is true
                            // or the live is free, and a failure toast shows otherwise. When it is
                            // false, only the sign-up outcome is reported: a score toast on
                            // success, or the server's msg on failure.
                            if(isSignUp){
                                if(signUpDownClazz.ret.status){
                                    yunCollegePresenter.getLivePlay(DataUitl.liveID);
                                }else if(isFree){
                                    yunCollegePresenter.getLivePlay(DataUitl.liveID);
                                }else{
                                    ToastUtil.showTextToast("加入失败");
                                }
                            }else{
                                if(signUpDownClazz.ret.status){
                                    UIUtils.showScoreToast(signUpDownClazz.score,"报名直播", "报名成功");
                                }else{
                                    ToastUtil.showTextToast(signUpDownClazz.msg);
                                }
                            }
                        }
                    });
        }
    }
}
