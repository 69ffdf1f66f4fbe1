/*
 * Wraps an HTTP callback so a spinning progress dialog appears before a request and is dismissed
 * when the request fails or a response arrives. Subclasses get this dialog lifecycle from
 * onRequestBefore, onFailure and OnResponse and add their own result handling. Every dialog
 * operation checks for a null dialog and catches exceptions. As a result, a dialog that failed to
 * construct, or was never built, turns each show, dismiss and message call into a no-op.
 */
package com.eldedor.medical.Task.net;

import android.content.Context;
import android.text.TextUtils;

import com.eldedor.medical.utils.LogHelper;

import dmax.dialog.SpotsDialog;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    /**
     * Null when construction threw, or when showing was turned off in the boolean constructor;
     * every helper below tolerates that.
     */
    private SpotsDialog dialog;
    /**
     * Defaults to true, so only the boolean constructor can suppress the dialog.
     */
    private boolean isShow = true;

    /**
     * show the process dialog
     */
    public SpotsCallBack(Context context) {
        try {
            dialog = new SpotsDialog(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setMessage("加载中......");
    }


    public SpotsCallBack(Context context, String text) {
        try {
            dialog = new SpotsDialog(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty text leaves the dialog's own message untouched instead of setting a
        // blank one.
        if (!TextUtils.isEmpty(text)) {
            setMessage(text);
        }
    }

    public SpotsCallBack(Context context, boolean isShow) {
        this.isShow = isShow;
        if (this.isShow) {
            try {
                dialog = new SpotsDialog(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setMessage("加载中......");
    }

    protected void showDialog() {
        try {
            if (null != dialog) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    protected void dismissDialog() {
        try {

            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void setMessage(String msg) {
        try {

            if (null != dialog) {
                dialog.setMessage(msg);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestBefore(Request request) {
        if (isShow) {
            showDialog();
        }
    }


    @Override
    public void onFailure(Request request, IOException e) {
        LogHelper.e("onFailure");
        dismissDialog();
    }

    @Override
    public void OnResponse(Response response) {
        LogHelper.e("OnResponse");
        dismissDialog();
    }
}
