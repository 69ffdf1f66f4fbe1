/*
 * Ties a string HTTP response listener to a BaseActivity's progress dialog. onStart shows the
 * dialog only when JxNetUtils reports a connection and otherwise shows a no-network toast, and
 * onFinish always asks the activity to remove the dialog.
 */
package com.eldedor.medical.http;

import com.eldedor.medical.activity.BaseActivity;
import com.eldedor.medical.utils.JxNetUtils;
import com.eldedor.medical.utils.ToastUntil;

public class BaseStringHttpResponseListener extends JxStringHttpResponseListener {

    private BaseActivity mContext;

    private boolean flag = true;

    public BaseStringHttpResponseListener(BaseActivity context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (JxNetUtils.isConnected(mContext)) {
            mContext.showProgressDialog();
        } else {
            ToastUntil.showShortToast(mContext, "无网络连接");
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This runs even when onStart showed no dialog.
        mContext.removeProgressDialog();
    }

}
