/*
 * Sends three requests tied to shared state in DataUitl. A meeting information status check sets
 * the static user_isNewInformation flag. Two activity requests take the user id from
 * DataUitl.userId and pass the parsed entity to the caller's interface. Each builds an anonymous
 * MyHttpUtil stored in the inherited myHttpUtils field, and failure and no-internet replies are
 * ignored. The class is a lazily created singleton shared by all callers.
 */
package com.eldedor.medical.Task;

import android.content.Context;

import com.eldedor.medical.base.BaseTask;
import com.eldedor.medical.entitys.ActionEntity;
import com.eldedor.medical.entitys.ActiveShareEntity;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.interfaces.ActionShareInterface;
import com.eldedor.medical.interfaces.ActioncenterInterface;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class LoadHttpTask extends BaseTask{

    private static LoadHttpTask mInstance = null;

    private LoadHttpTask() {}

    public static LoadHttpTask getInstance(){
        if(mInstance == null){
            mInstance = new LoadHttpTask();
        }
        return mInstance;
    }

    public void meetingInfoStatus(){
        // The parameter map is empty; false is passed for the dialog flag and the context comes
        // from UIUtils.getContext(), so callers need not supply one.
        HashMap<String, String> params = new HashMap<>();
        myHttpUtils = new MyHttpUtil<OperateClazz>(params, OperateClazz.class, "https://apis.clinic.example/v1/meetings/info-status",
                false, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(OperateClazz entity, String congration) {

                // The flag mirrors ret.status on each success and keeps its previous value when
                // the request fails.
                if(entity.ret.status){
                    DataUitl.user_isNewInformation = true;
                }else{
                    DataUitl.user_isNewInformation = false;
                }
            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };
    }

    public void inActionCenter(final ActioncenterInterface actioncenterInterface, Context context) {

        Map<String, String> params = new HashMap<>();

        // The user id is read from DataUitl.userId at call time rather than passed in.
        params.put("uid", DataUitl.userId);


        myHttpUtils = new MyHttpUtil<ActionEntity>(params, ActionEntity.class, "https://apis.clinic.example/v1/activity/active-link", context) {

            @Override
            public void myRequestSuccesss(ActionEntity entity, String congration) {
                LogHelper.i("ActionCenter::",entity.toString());
                actioncenterInterface.getActionSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    public void getShareInfo(String id, Context context, final ActionShareInterface actionShareInterface) {

        Map<String, String> params = new HashMap<>();
        // Sends the activity id together with the same shared DataUitl.userId.
        params.put("id", id);
        params.put("uid", DataUitl.userId);


        myHttpUtils = new MyHttpUtil<ActiveShareEntity>(params, ActiveShareEntity.class, "https://apis.clinic.example/v1/activity/active-details", context) {

            @Override
            public void myRequestSuccesss(ActiveShareEntity entity, String congration) {

                actionShareInterface.getShareInfoSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };
    }
}
