/*
 * Lazily created singleton that keeps a list of observers and forwards ringing and off-hook call
 * states to them. observeAutoHangUpForLocalPhone adds or removes an observer. Only when the list
 * switches between empty and non-empty does it start or stop the TelephonyManager listener, so the
 * system callback is registered at most once.
 */
package com.eldedor.medical.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机来电监听：音视频通话中有本地电话响铃或接通时，通知观察者挂断通话。
 * Observers get the TelephonyManager call state; the phone is watched only while someone observes.
 */
public class PhoneCallStateObserver {

    private static PhoneCallStateObserver instance;
    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();
    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // The idle state is not forwarded; observers hear only of a call ringing or being
            // answered.
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // Iterates over a copy so an observer can unregister itself inside onEvent without
                // a ConcurrentModificationException.
                for (Observer<Integer> observer : new ArrayList<>(autoHangUpObservers)) {
                    observer.onEvent(state);
                }
            }
        }
    };

    public static synchronized PhoneCallStateObserver getInstance() {
        if (instance == null) {
            instance = new PhoneCallStateObserver();
        }
        return instance;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        boolean wasEmpty = autoHangUpObservers.isEmpty();
        if (register) {
            // Registering the same observer twice keeps one entry, so a single unregister removes
            // it.
            if (!autoHangUpObservers.contains(observer)) {
                autoHangUpObservers.add(observer);
            }
        } else {
            autoHangUpObservers.remove(observer);
        }
        // For example, adding the first observer turns an empty list non-empty, so listening
        // starts; adding a second leaves emptiness unchanged and nothing is re-registered.
        if (wasEmpty != autoHangUpObservers.isEmpty()) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(listener, autoHangUpObservers.isEmpty() ? PhoneStateListener.LISTEN_NONE : PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                LogHelper.e("无法监听通话状态 " + e.getMessage());
            }
        }
    }
}
