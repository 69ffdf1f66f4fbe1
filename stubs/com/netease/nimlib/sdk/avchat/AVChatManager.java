// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
// No media server here: calls are placed, accepted and hung up locally, and the observers get the
// call's events.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<Observer<AVChatData>> incoming = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAck = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUp = new ArrayList<>();
    private final List<Observer<Long>> timeout = new ArrayList<>();
    private final List<AVChatStateObserver> state = new ArrayList<>();
    private boolean rtc;
    private long nextChatId = 1;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incoming, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAck, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUp, observer, register);
    }

    public void observeTimeoutNotification(Observer<Long> observer, boolean register) {
        observe(timeout, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(state, observer, register);
    }

    public void setParameters(AVChatParameters parameters) {
    }

    public boolean enableRtc() {
        rtc = true;
        return true;
    }

    public boolean disableRtc() {
        rtc = false;
        return true;
    }

    public boolean enableVideo() {
        return rtc;
    }

    public boolean disableVideo() {
        return true;
    }

    public boolean startVideoPreview() {
        return rtc;
    }

    public boolean stopVideoPreview() {
        return true;
    }

    public boolean setupVideoCapturer(AVChatCameraCapturer capturer) {
        return capturer != null;
    }

    public boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType) {
        return render != null;
    }

    public boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror, int scalingType) {
        return render != null;
    }

    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        callback.onSuccess(new AVChatData(account, nextChatId++));
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (rtc) {
            callback.onSuccess(null);
            for (AVChatStateObserver o : new ArrayList<>(state)) o.onCallEstablished();
        } else {
            callback.onFailed(-1); // local audio/video not started
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
