/*
 * Data-access contract for the follow-choice screen. It covers loading a level of fields or
 * departments, saving a user's chosen fields as a JSON string, and loading that user's current
 * follows, each reporting through a callback.
 */
package com.eldedor.medical.me.myfollow.setmyfollow.model;

import android.content.Context;

import com.eldedor.medical.interfaces.me.GetMyFollowInterface;
import com.eldedor.medical.interfaces.me.LingYuInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;

public interface IChoiceFollowModel {
    public void loadFieldAndDepartments(String parent_id, String num, Context context,LingYuInterface lingYuInterface);
    public void loadSetField(String userId,String json,Context context, ValidateCodeInface validateCodeInterface);
    public void loadMyFollow(String userId,Context context, GetMyFollowInterface getMyFollowInterface);
}
