/*
 * Declares the four circle requests a presenter can make. Every method returns void, so each
 * result comes back only through the callback passed in, never as a return value.
 */
package com.eldedor.medical.home.doctorcircle.model;

import android.content.Context;

import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;

public interface ICircleModel {

    void circleOperation(Context mActivity, String circleId, String userId, String type,
                         IOperateInterface iOperateInterface);

    void circlePostGood(String postId, String userId, String type, String circleId, Context mActivity,
                        IOperateInterface iOperateInterface);

    void ifCircle(String userId, Context mActivity, IOperateInterface iOperateInterface);

    void circleTag(Context mActivity, ICircleTagInterface iCircleTagInterface);
}
