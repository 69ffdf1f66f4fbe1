package com.eldedor.medical.me.me.view;

import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.UserStatusClazz;

/**
 * Implemented by the me screen. MePresenter calls these from its request callbacks and passes the
 * server results through unchanged.
 */
public interface IMeFragmentView {
    /**
     * 查询是否有消息
     *
     * @param bg
     */
    void getHaveMessageStatus(boolean bg);

    /**
     * @param commonEntity
     */
    void getAuthorMessage(CommonEntity commonEntity);

    /**
     * 币 智慧  余额
     *
     * @param value
     * @param type
     */
    void getBalance(String value, String type);

    /**
     * 用户状态
     *
     * @param userStatusClazz
     */
    void getUserStatus(UserStatusClazz userStatusClazz);



}
