/*
 * A Handler bound to the main looper that turns the four send* calls, made from any thread, into
 * onStart, onSuccess, onFailure and onFinish calls on the main thread. The hooks are empty by
 * default, so subclasses override only what they need. Each send* packs its arguments into msg.obj
 * as an Object array, and handleMessage unpacks them by position. The packing order in a send* and
 * the indexes in its matching case must change together.
 */
package com.eldedor.medical.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * JxHttpUtil的回调，消息都在主线程处理。
 * 顺序：onStart，onSuccess或onFailure，onFinish。
 */
public class JxHttpResponseListener extends Handler {
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;

    public JxHttpResponseListener() {
        // Binding to the main looper, not the creating thread's looper, means a listener built on
        // a worker thread still delivers its callbacks on the UI thread.
        super(Looper.getMainLooper());
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(int statusCode, byte[] content) {
    }

    public void onFailure(int statusCode, String content, Throwable error) {
    }

    public void sendSuccessMessage(int statusCode, byte[] responseBody) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[]{statusCode, responseBody}));
    }

    public void sendFailureMessage(int statusCode, String content, Throwable error) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{statusCode, content, error}));
    }

    public void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE));
    }

    public void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE));
    }

    @Override
    public void handleMessage(Message msg) {
        // Start and finish messages carry no obj, so response is null for them. Only the success
        // and failure cases index into it.
        Object[] response = (Object[]) msg.obj;
        switch (msg.what) {
            case SUCCESS_MESSAGE:
                onSuccess((Integer) response[0], (byte[]) response[1]);
                break;
            case FAILURE_MESSAGE:
                onFailure((Integer) response[0], (String) response[1], (Throwable) response[2]);
                break;
            case START_MESSAGE:
                onStart();
                break;
            case FINISH_MESSAGE:
                onFinish();
                break;
        }
    }
}
