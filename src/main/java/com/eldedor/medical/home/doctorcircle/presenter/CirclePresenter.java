/*
 * Ties one Activity to a CircleModel so screens can make circle requests without passing a context
 * each time. Each method forwards its arguments, plus the stored activity, to the model. Replies
 * come back through the callback the caller supplies.
 */
package com.eldedor.medical.home.doctorcircle.presenter;

import android.app.Activity;

import com.eldedor.medical.home.doctorcircle.model.CircleModel;
import com.eldedor.medical.home.doctorcircle.model.ICircleModel;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;

public class CirclePresenter {
    /**
     * Built once in the constructor and never reassigned, so every call from this presenter goes
     * through the same CircleModel.
     */
    private ICircleModel iCircleModel;
    /**
     * Kept for the presenter's whole lifetime and passed as the Context of every request.
     */
    private Activity activity;

    public CirclePresenter(Activity mActivity) {
        this.activity = mActivity;
        iCircleModel = new CircleModel();
    }

    /**
     * 圈子相关的操作
     */
    public void setAttention(String circleId, String userId, String type, IOperateInterface iOperateInterface) {
        iCircleModel.circleOperation(activity, circleId, userId, type, iOperateInterface);
    }

    /**
     * 设置精华
     */
    public void setGood(String postId, String userId, String type, String circleId, IOperateInterface iOperateInterface) {
        iCircleModel.circlePostGood(postId, userId, type, circleId, activity, iOperateInterface);
    }

    /**
     * 获取圈子的状态
     */
    public void ifCircle(String userId, IOperateInterface iOperateInterface) {
        iCircleModel.ifCircle(userId, activity, iOperateInterface);
    }

    /**
     * 获取圈子标签
     */
    public void circleTag(ICircleTagInterface iCircleTagInterface){
        iCircleModel.circleTag(activity,iCircleTagInterface);
    }

}
