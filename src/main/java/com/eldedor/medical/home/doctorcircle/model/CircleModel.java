package com.eldedor.medical.home.doctorcircle.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;

public class CircleModel implements ICircleModel {

    @Override
    public void circleOperation(Context mActivity, String flag, String circleId, String userId, IOperateInterface iOperateInterface) {
        LoadHttpTask.getInstance().circleOperation(flag, circleId, userId, mActivity, iOperateInterface);
    }

    @Override
    public void circlePostGood(String postId, String type, String circleId, String userId, Context mActivity, IOperateInterface iOperateInterface) {
        LoadHttpTask.getInstance().circlePostGood(postId, type, circleId, userId, mActivity, iOperateInterface);
    }

    @Override
    public void ifCircle(String circleId, Context mActivity, IOperateInterface iOperateInterface) {
        LoadHttpTask.getInstance().ifCircle(circleId, mActivity, iOperateInterface);
    }

    @Override
    public void circleTag(Context mActivity, ICircleTagInterface iCircleTagInterface) {
        LoadHttpTask.getInstance().circleTag(mActivity, iCircleTagInterface);
    }
}
