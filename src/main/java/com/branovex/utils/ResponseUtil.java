/*
 * Turns a failed request's Throwable into a toast message for the user. The instanceof chain is
 * checked from top to bottom and the first match wins. Server-side ApiException messages, HTTP
 * status codes, and connection, parse, timeout, TLS and host errors each get their own text, and
 * anything else is logged and shown as a generic error.
 */
package com.branovex.utils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.branovex.network.ApiException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseUtil {
    /**
     * error must not be null, since its message is read before any check.
     */
    public static void errorHanlder(Throwable error) {
        LogUtil.i("ResponseUtil" + error.getMessage());
        if (error instanceof ApiException) {
            String message = ((ApiException) error).getMSg();
            // An ApiException with a null or empty message shows nothing.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showMessage(message);
            }
        } else if (error instanceof HttpException) {

            ToastUtil.showMessage("网络异常 (" + ((HttpException) error).code() + ")");

        } else if (error instanceof ConnectException) {
            // ConnectException is a subclass of SocketException, so this branch must stay above
            // the SocketException test to keep its own message.
            ToastUtil.showMessage("网络连接异常");
        } else if (error instanceof JsonParseException
                || error instanceof JSONException
                || error instanceof JsonSyntaxException
                || error instanceof ParseException) {

            ToastUtil.showMessage(error.getMessage());

        } else if (error instanceof ConnectTimeoutException
                || error instanceof SocketTimeoutException
                || error instanceof TimeoutException) {

            ToastUtil.showMessage("网络连接超时");

        } else if (error instanceof SSLHandshakeException) {

            ToastUtil.showMessage("SSLHandshakeException");

        } else if (error instanceof UnknownHostException || error instanceof SocketException) {

            ToastUtil.showMessage("请检查网络连接");

        } else {

            error.printStackTrace();
            LogUtil.i("错误信息-->" + error.getMessage());
            ToastUtil.showMessage("出错啦");

        }
    }
}
