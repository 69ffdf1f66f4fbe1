/*
 * Declares the data-loading operations the profile screen's presenter relies on. Each method takes
 * a user id, a context and a callback interface and returns nothing, so results reach the caller
 * only through that callback.
 */
package com.eldedor.medical.me.me.memodel;

import android.content.Context;

import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.CoinWisdomInterface;
import com.eldedor.medical.interfaces.me.UserStatusInterface;

public interface IMeModel {
    void loadTestMessage(String userId, CommonInterfaces commonInterfaces, Context mActivity);
    /**
     * userId is the requesting user and toUserId a second user, passed through as a pair.
     */
    void loadAuthor(String userId,String toUserId, CommonEntityInterface commonEntityInterface, Context mActivity);

    void loadCoinBalance(String userId,Context mContext,CoinWisdomInterface coinWisdomInterface);

    void loadUserStatus(String userId,Context mContext, UserStatusInterface userStatusInterface);

    void loadSign(String userId,Context mContext, CommonEntityInterface commonEntityInterface);
}
