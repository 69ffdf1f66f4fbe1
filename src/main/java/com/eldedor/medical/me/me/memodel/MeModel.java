/*
 * Implements IMeModel by handing each request, unchanged, to a shared task singleton. The model
 * keeps no fields, so any instance behaves the same. Four methods go through MeTask and the
 * balance lookup goes through LoadHttpTask. Whatever the task produces comes back only through the
 * callback the caller supplied.
 */
package com.eldedor.medical.me.me.memodel;

import android.content.Context;

import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.CoinWisdomInterface;
import com.eldedor.medical.interfaces.me.UserStatusInterface;

/**
 * Model 实现类
 */
public class MeModel implements IMeModel {


    /**
     * No state to set up, since every method only forwards its arguments.
     */
    public MeModel() {
    }

    @Override
    public void loadTestMessage(String userId, CommonInterfaces commonInterfaces, Context mActivity) {
        MeTask.getInstance().message_test(userId, commonInterfaces, mActivity);
    }

    @Override
    public void loadAuthor(String userId,String toUserId, CommonEntityInterface commonEntityInterface, Context mActivity) {
        MeTask.getInstance().getAuthor(userId, toUserId, commonEntityInterface, mActivity);
    }

    /**
     * 币和智慧 余额
     * @param userId
     * @param mContext
     * @param coinWisdomInterface
     */
    @Override
    public void loadCoinBalance(String userId, Context mContext,CoinWisdomInterface coinWisdomInterface) {
        // Balance is the one request routed through LoadHttpTask rather than MeTask.
        LoadHttpTask.getInstance().coinWisdom(userId, mContext, coinWisdomInterface);
    }

    /**
     * 用户状态
     * @param userId
     * @param mContext
     * @param userStatusInterface
     */
    @Override
    public void loadUserStatus(String userId, Context mContext, UserStatusInterface userStatusInterface) {
        MeTask.getInstance().userStatus(userId, mContext, userStatusInterface);
    }

    @Override
    public void loadSign(String userId, Context mContext, CommonEntityInterface commonEntityInterface) {
        // The argument order changes here: scoreSign takes the context before the user id, unlike
        // the interface method.
        MeTask.getInstance().scoreSign(mContext, userId, commonEntityInterface);
    }
}
