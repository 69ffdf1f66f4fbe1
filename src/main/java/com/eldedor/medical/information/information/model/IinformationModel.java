/*
 * Fetches one page of meetings or information items, with page number and size given as strings,
 * and hands the result to the InformationInterface callback.
 */
package com.eldedor.medical.information.information.model;

import android.content.Context;

import com.eldedor.medical.interfaces.InformationInterface;

public interface IinformationModel {

    void loadInformationMeeting(String pageNo, String pageSize, Context context, boolean show, InformationInterface informationInterface);

    void loadInformation(String pageNo, String pageSize, Context context, boolean show, InformationInterface informationInterface);
}
