/*
 * Declares the callbacks an inquiry screen implements: setup, sending messages and shared
 * articles, video call handling with AVChatData, loading IMMessage lists, ending the inquiry, and
 * camera and size changes.
 */
package com.eldedor.medical.discover.doctor.inquiry.view;

import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface IInQuiryView {

    void initView();

    void initListener();

    void sendMessage(int messageType);

    /**
     * The four parameters match the four extras that PatientArticleDetailsActivity puts into its
     * result intent when it is in inquiry mode.
     */
    void sendHuanjiaoMessage(String articleTitle, String articleType, String articleUrl, String articleId);

    void videoAgree();

    void videoRefuse();

    void closeVideo();

    void receiveVideo(AVChatData avChatData);

    void loadMessage(List<IMMessage> messages);

    void endInquiry();

    void onResume();

    void isAgreeInquiry(boolean isAgree);

    void checkCase();

    void chageCamera();

    void chageSize(boolean isLarge);
}
