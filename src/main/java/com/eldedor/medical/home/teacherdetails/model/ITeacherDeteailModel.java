/*
 * Declares the loading contract for the teacher details screen: one call fetches a doctor's
 * details as an entity, the other submits a follow and reports a boolean result.
 */
package com.eldedor.medical.home.teacherdetails.model;

import android.content.Context;

import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;

public interface ITeacherDeteailModel {
    void loadDoctor_details(String authorId, String userId, CommonEntityInterface commonInterfaces, boolean isDialog, Context context);
    void loadFans_follow(String authorId, String userId, CommonInterfaces commonInterfaces, Context context);

}
