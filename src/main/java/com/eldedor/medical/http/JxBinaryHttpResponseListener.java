/*
 * Response listener for byte-array bodies: onSuccess does nothing until overridden, and
 * sendSuccessMessage packs the status and bytes into one SUCCESS_MESSAGE.
 */
package com.eldedor.medical.http;

public class JxBinaryHttpResponseListener extends JxHttpResponseListener {

    private static final String TAG = "AbBinaryHttpResponseListener";


    public void onSuccess(int statusCode, byte[] content) {

    }

    public void sendSuccessMessage(int statusCode, byte[] responseBody) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { statusCode, responseBody }));
    }


}
