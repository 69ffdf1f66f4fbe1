/*
 * Receives loaded meeting or information pages, and switches to and reloads either list.
 */
package com.eldedor.medical.information.information.view;

import com.eldedor.medical.entitys.home.InformationClazz;

public interface IinformationView {

    void getMeeting(InformationClazz informationClazz);

    void getInformation(InformationClazz informationClazz);

    void loadingMeeting(boolean isShow);

    void loadingInformation(boolean isShow);
}
