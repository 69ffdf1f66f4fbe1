/*
 * Implements the circle model by passing each call, with the same values, to the shared
 * LoadHttpTask singleton. That task sends the request and reports the reply through the callback
 * it is given. The class has no fields, so one instance can serve any number of calls.
 */
package com.eldedor.medical.home.doctorcircle.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;

public class CircleModel implements ICircleModel {

    @Override
    public void circleOperation(Context mActivity, String circleId, String userId, String type, IOperateInterface iOperateInterface) {
        // The context moves from the first position to the fourth here, which is the order
        // LoadHttpTask.circleOperation takes.
        LoadHttpTask.getInstance().circleOperation(circleId, userId, type, mActivity, iOperateInterface);
    }

    @Override
    public void circlePostGood(String postId, String userId, String type, String circleId, Context mActivity, IOperateInterface iOperateInterface) {
        LoadHttpTask.getInstance().circlePostGood(postId, userId, type, circleId, mActivity, iOperateInterface);
    }

    @Override
    public void ifCircle(String userId, Context mActivity, IOperateInterface iOperateInterface) {
        LoadHttpTask.getInstance().ifCircle(userId, mActivity, iOperateInterface);
    }

    @Override
    public void circleTag(Context mActivity, ICircleTagInterface iCircleTagInterface) {
        LoadHttpTask.getInstance().circleTag(mActivity, iCircleTagInterface);
    }
}
