/*
 * Declares what the consultation screen exposes: lifecycle hooks (setup, listeners, resume, pause,
 * destroy), user actions such as accept, refuse, sending and opening panels, and callbacks that
 * add loaded or sent messages.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse.view;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface IConsultationHouseView {
    void initView();

    void initListener();

    void allow();

    void refuse();

    void loadMessage(List<IMMessage> list);

    void sendMessage(int type);

    void sendMessageSuccess(IMMessage imMessage);

    void openKeybord();

    void openAudio();

    void openMore();

    void openSendTxT();

    void openSendPicture();

    void checkSickness();

    void setOpinion();

    void onResume();

    void onPause();

    void onDestroy();
}
