/*
 * Implements IChoiceFollowModel by handing each request to a network helper singleton. Field lists
 * and saving follows go through MeTask, and fetching the current follows goes through
 * LoadHttpTask. None of the methods returns data; results reach the caller only through the
 * callback it passes in.
 */
package com.eldedor.medical.me.myfollow.setmyfollow.model;

import android.content.Context;

import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.me.GetMyFollowInterface;
import com.eldedor.medical.interfaces.me.LingYuInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;

public class ChoiceFollowModel implements IChoiceFollowModel {

    @Override
    public void loadFieldAndDepartments(String parent_id, String num, Context context, LingYuInterface lingYuInterface) {
        MeTask.getInstance().getLingYu(parent_id,num,context,lingYuInterface);
    }

    @Override
    public void loadSetField(String userId, String json, Context context, ValidateCodeInface validateCodeInterface) {
        MeTask.getInstance().setFollow(userId,json,context,validateCodeInterface);
    }

    @Override
    public void loadMyFollow(String userId,Context context, GetMyFollowInterface getMyFollowInterface) {
        LoadHttpTask.getInstance().newGetMyFollow(userId,context,getMyFollowInterface);
    }
}
