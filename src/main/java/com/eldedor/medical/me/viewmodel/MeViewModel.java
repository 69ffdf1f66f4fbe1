/*
 * Holds the profile requests for the Me screen. getUserInfo fetches a user and publishes the
 * result, or null on error, through mUserInfoLiveData. updateUserInfo sends only the non-empty
 * fields. On success it copies the returned profile into DataUitl and the local database, shows a
 * toast and finishes the current activity. The fetch is tracked in mUserInfoDisposable and the
 * update in mCompositeDisposable, and onCleared disposes both so their callbacks stop once the
 * ViewModel is cleared.
 */
package com.eldedor.medical.me.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.branovex.manager.ActivityStashManager;
import com.branovex.network.ConsumerError;
import com.branovex.network.ConsumerSuccess;
import com.branovex.network.HttpResult2Func;
import com.branovex.network.HttpResultFunc;
import com.branovex.network.SchedulersCompat;
import com.branovex.utils.ResponseUtil;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.me.entity.UpdateUserInfo;
import com.eldedor.medical.me.entity.UserInfo;
import com.eldedor.medical.network.ApiManager;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MeViewModel extends AndroidViewModel {

    /**
     * Observers receive a UserInfo on success and null on failure, so they must handle null.
     */
    public MutableLiveData<UserInfo> mUserInfoLiveData = new MutableLiveData<>();

    private Disposable mUserInfoDisposable;
    private Disposable mUpdateUserinfoDisposable;

    private CompositeDisposable mCompositeDisposable;

    public MeViewModel(Application application) {
        super(application);
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Only live subscriptions are disposed; null or already disposed ones are left alone.
     */
    private void checkDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     *  获取用户信息
     */
    public void getUserInfo(String numId){
        // Cancelling the previous fetch means that when calls overlap, only the latest response
        // reaches mUserInfoLiveData.
        checkDisposable(mUserInfoDisposable);
        mUserInfoDisposable = ApiManager.getMeApi()
                .getUserInfo(numId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>())
                .subscribe(new ConsumerSuccess<UserInfo>() {
                    @Override
                    public void consumerSuccess(UserInfo userInfo) {
                        // LiveData allows setValue only on the main thread, so this callback must
                        // run there.
                        mUserInfoLiveData.setValue(userInfo);
                    }
                }, new ConsumerError() {
                    @Override
                    public void consumerError(Throwable throwable) {
                        mUserInfoLiveData.setValue(null);
                    }
                });
    }

    public void updateUserInfo(String uid, String name, String sex, String email, String chooseHospital,
                               String department, String title, String hospitalName, String good, String content,
                               String username){

        // uid is always sent. The other ten fields are added only when non-empty, so null or ""
        // leaves a field out rather than blanking it.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        if (!TextUtils.isEmpty(name)){
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(sex)){
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(email)){
            map.put("email", email);
        }
        if (!TextUtils.isEmpty(chooseHospital)){
            map.put("chooseHospital", chooseHospital);
        }
        if (!TextUtils.isEmpty(department)){
            map.put("department", department);
        }
        if (!TextUtils.isEmpty(title)){
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(hospitalName)){
            map.put("hospitalName", hospitalName);
        }
        if (!TextUtils.isEmpty(good)){
            map.put("good", good);
        }
        if (!TextUtils.isEmpty(content)){
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(username)){
            map.put("username", username);
        }

        try {
            // A new name is also pushed to the chat SDK profile before the server call. Any
            // exception there is printed and swallowed, so the server update still goes out.
            if (!TextUtils.isEmpty(name)){
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                fields.put(UserInfoFieldEnum.Name, name);
                //更新云信用户资料
                InQuiryModel mode = new InQuiryModel();
                mode.updateNimUserInfo(fields);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mUpdateUserinfoDisposable = ApiManager.getMeApi()
                .updateUserInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResult2Func<>())
                .subscribe(new ConsumerSuccess<UpdateUserInfo>() {
                    @Override
                    public void consumerSuccess(UpdateUserInfo updateUserInfo) {

                        // The global nickname is the one the feedback screen sends with each
                        // question, so later feedback uses the updated name.
                        DataUitl.user_nickName = "" + updateUserInfo.ret.getName();

                        // The local record is built from the profile the server returned, not from
                        // the parameters. Hospital, department and title are each stored as an id
                        // plus a display name.
                        DBUserInfoClazz userInfoClazz = new DBUserInfoClazz();
                        userInfoClazz.setName(updateUserInfo.ret.getName());
                        userInfoClazz.setHospitalName(updateUserInfo.ret.getHospitalName());
                        userInfoClazz.setHospitalNameID(updateUserInfo.ret.getChooseHospital());
                        userInfoClazz.setKeShiName(updateUserInfo.ret.getDepartmentName());
                        userInfoClazz.setKeShiNameID(updateUserInfo.ret.getDepartment());
                        userInfoClazz.setZhiChengNameID(updateUserInfo.ret.getTitle());
                        userInfoClazz.setZhiChengName(updateUserInfo.ret.getTitleName());
                        userInfoClazz.setUserId(updateUserInfo.ret.getUid());

                        LogHelper.i(updateUserInfo.ret.getUid() + ":" + userInfoClazz.getName() + ":" + userInfoClazz.getUserId());

                        // The database update result is only logged; a failed local write does not
                        // stop the success flow.
                        LogHelper.i("修改结果：" + DBManager.getInstance().updateUserInfo(userInfoClazz, 2));

                        UIUtils.showScoreToast(updateUserInfo.getScore(), "完善资料", "修改成功");
                        // The edit screen closes only on success. A failure leaves it open with a
                        // toast and passes the error to ResponseUtil.
                        ActivityStashManager.INSTANCE.finishCurrentActivity();
                    }
                }, new ConsumerError() {
                    @Override
                    public void consumerError(Throwable throwable) {
                        ToastUtil.showTextToast("修改失败");
                        ResponseUtil.errorHanlder(throwable);
                    }
                });
        // Only the update goes into the composite; the fetch stays separate so each new call can
        // cancel the previous one.
        mCompositeDisposable.add(mUpdateUserinfoDisposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null){
            // clear() disposes the pending update but leaves the composite usable. The fetch is
            // disposed on its own because it was never added.
            mCompositeDisposable.clear();
        }
        checkDisposable(mUserInfoDisposable);
    }
}
