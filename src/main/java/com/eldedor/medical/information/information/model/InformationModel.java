/*
 * Implements the model by passing every argument unchanged to the shared LoadHttpTask singleton,
 * with one request method per list type. It keeps no state of its own, so one instance can serve
 * repeated calls.
 */
package com.eldedor.medical.information.information.model;

import android.content.Context;

import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.InformationInterface;

public class InformationModel implements  IinformationModel {

    @Override
    public void loadInformationMeeting(String pageNo, String pageSize, Context context, boolean show, InformationInterface informationInterface) {
        LoadHttpTask.getInstance().information_meetings_list(pageNo,pageSize,context,show,informationInterface);
    }

    @Override
    public void loadInformation(String pageNo, String pageSize, Context context, boolean show, InformationInterface informationInterface) {
        LoadHttpTask.getInstance().information_list(pageNo,pageSize,context,show,informationInterface);
    }
}
