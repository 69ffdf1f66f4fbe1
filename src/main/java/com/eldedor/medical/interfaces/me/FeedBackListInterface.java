/*
 * Delivers a FeedBackListClazz through one callback, with implementers also bound by the methods
 * BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.FeedBackListClazz;

/** 反馈列表 */

public interface FeedBackListInterface extends BaseInterface {
    void FeedBackListSuccess(FeedBackListClazz bean);
}
