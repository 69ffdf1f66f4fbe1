/*
 * Connects the follow-choice view to ChoiceFollowModel. loadMyFollow passes the fetched follows
 * straight to the view's getMyFollow. setField sends the selection JSON for the user in
 * DataUitl.userId and, on a true reply, shows a success toast and leaves the screen.
 */
package com.eldedor.medical.me.myfollow.setmyfollow.presenter;

import android.app.Activity;

import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.entitys.me.MyFollowClazz;
import com.eldedor.medical.interfaces.me.GetMyFollowInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.me.myfollow.setmyfollow.model.ChoiceFollowModel;
import com.eldedor.medical.me.myfollow.setmyfollow.model.IChoiceFollowModel;
import com.eldedor.medical.me.myfollow.setmyfollow.view.IChoiceFollowView;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

public class ChoiceFollowPresenter {

    private IChoiceFollowModel iChoiceFollowModel;
    private IChoiceFollowView iChoiceFollowView;
    private Activity mActivity;

    public ChoiceFollowPresenter(IChoiceFollowView iChoiceFollowView, Activity mActivity) {
        // The model is created here rather than passed in, so every presenter works against
        // ChoiceFollowModel.
        this.iChoiceFollowModel = new ChoiceFollowModel();
        this.iChoiceFollowView = iChoiceFollowView;
        this.mActivity = mActivity;
    }

    public void loadMyFollow(String userId) {
        iChoiceFollowModel.loadMyFollow(userId, mActivity, new GetMyFollowInterface() {
            @Override
            public void getMyFollowSuccess(MyFollowClazz myFollowEntity) {
                iChoiceFollowView.getMyFollow(myFollowEntity);
            }
        });
    }

    public void setField(String json) {
        iChoiceFollowModel.loadSetField(DataUitl.userId, json, mActivity, new ValidateCodeInface() {
            @Override
            public void ValidateCodeSuccess(boolean data) {
                if (data) {
                    // In the registration flow the temporary pages are also closed. The flag,
                    // which is true in this branch, is then set back to false, so a later save
                    // takes the plain branch.
                    if (BaseApplication.is_Register) {
                        ToastUtil.showTextToast("设置成功");
                        mActivity.onBackPressed();
                        /**
                         * 移除临时的页面
                         */
                        BaseApplication.removeFinshTempActivity();
                        BaseApplication.is_Register = !BaseApplication.is_Register;
                    } else {
                        ToastUtil.showTextToast("设置成功");
                        mActivity.onBackPressed();
                    }
                } else {
                    // A false reply and the failure callback both only show a toast; onBackPressed
                    // is not called, so the screen stays open for another try.
                    ToastUtil.showTextToast("设置失败");
                }
            }

            @Override
            public void ValidateCodeFaliture(String failure) {
                ToastUtil.showTextToast(failure);
            }
        });
    }
}
