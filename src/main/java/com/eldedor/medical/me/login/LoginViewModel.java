/*
 * Runs the login request as an RxJava stream. On success it stores the returned account through
 * CommonUtil, in the database and in Preferences, registers push aliases, shows a success toast
 * and calls BaseApplication.removeFinshTempActivity. Any failure shows one wrong-credentials
 * toast. Each subscription is tracked in a CompositeDisposable that is cleared when the ViewModel
 * is cleared.
 */
package com.eldedor.medical.me.login;

import androidx.lifecycle.ViewModel;

import com.branovex.network.ConsumerError;
import com.branovex.network.ConsumerSuccess;
import com.branovex.network.HttpResultFunc;
import com.branovex.network.SchedulersCompat;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.me.entity.Login;
import com.eldedor.medical.network.ApiManager;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable;

    /**
     * Latest login subscription, kept so that the next getLogin call can dispose it if it is still
     * running.
     */
    private Disposable mLoginDisposable;


    public LoginViewModel() {
        mCompositeDisposable = new CompositeDisposable();


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void getLogin(String phone, String pwd) {
        // Disposes the earlier request first, so two quick taps deliver only the second request's
        // result.
        checkDisposable(mLoginDisposable);

        // SchedulersCompat supplies the scheduler setup, and HttpResultFunc maps the server's
        // wrapped result to a Login before either consumer sees it.
        mLoginDisposable = ApiManager.getMeApi().login(phone, pwd)
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<Login>())
                .subscribe(new ConsumerSuccess<Login>() {
                    @Override
                    public void consumerSuccess(Login response) {
                        // A null Login ends quietly: nothing is saved and no toast is shown.
                        if (response == null){
                            return;
                        }

                        saveLoginInfo(response); //保存信息

                        //注册别名
                        BaseApplication.registerPushAliases();

                        ToastUtil.showTextToast("登录成功");

                        BaseApplication.removeFinshTempActivity();

                    }
                }, new ConsumerError() {
                    @Override
                    public void consumerError(Throwable throwable) {
                        // Network and parsing errors also end here and show the same
                        // wrong-credentials message.
                        com.branovex.utils.ToastUtil.showMessage("登录失败,用户名或密码错误");
                    }
                });

        mCompositeDisposable.add(mLoginDisposable);
    }

    private void saveLoginInfo(Login login) {

        CommonUtil.getInstance().saveLoginInfo(login);

        DBUserInfoClazz userInfo = new DBUserInfoClazz();// 用户资料

        userInfo.setSex(login.getSex());
        userInfo.setPic(login.getPic());
        userInfo.setHospitalName(login.getHospitalName());
        userInfo.setUserId(login.getUid());
        userInfo.setKeShiName(login.getDepartmentName());
        userInfo.setZhiChengName(login.getTitleName());
        userInfo.setMobile(login.getUsername());
        userInfo.setHospitalNameID(login.getChooseHospital());//所在医院ID
        userInfo.setKeShiNameID(login.getDepartment());
        userInfo.setZhiChengNameID(login.getTitle());
        userInfo.setMoney(login.getMoney());//账户余额
        userInfo.setInviteCode(login.getInviteCode());// 邀请码

        userInfo.setName(login.getName());
        userInfo.setIsPass( login.isPass() + "");

        // Logs the value returned by addUserInfo; the Preferences writes below run whatever that
        // value is.
        LogHelper.i("保存用户信息结果：" + DBManager.getInstance().addUserInfo(userInfo));


        //保存用户token信息
        Preferences.saveAccount(login.getAccid());
        Preferences.saveToken(login.getToken());
        Preferences.saveUid(login.getUid());

        // 保存邀请码
        Preferences.saveString("invitedcode", login.getInviteCode());
        // The "department" key stores the department id from getDepartment, while the database row
        // keeps both that id and the department name.
        Preferences.saveString("name", login.getName());
        Preferences.saveString("department", login.getDepartment());
        Preferences.saveString("hospital", login.getHospitalName());
        Preferences.saveString("titles", login.getTitleName());
        Preferences.saveString("headImage", login.getPic());
        Preferences.saveString("status", login.isPass());

    }

    //第二次点击的时候dispose一下
    private void checkDisposable(Disposable disposable) {
        // Does nothing for a null or already disposed subscription, as on the first login attempt
        // when mLoginDisposable is still null.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
