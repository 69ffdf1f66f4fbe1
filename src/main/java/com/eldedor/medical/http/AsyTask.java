/*
 * Runs one POST off the UI thread and delivers the parsed bean to the subclass's onPost on the UI
 * thread. Every constructor ends in the five-argument activity constructor, and the fragment
 * versions then also keep the fragment. onPreExecute may show a progress dialog, and
 * doInBackground posts the first parameter map to mUrl through NetHelper, parsing the reply as
 * type. onPostExecute dismisses the dialog before calling onPost.
 */
package com.eldedor.medical.http;

import android.os.AsyncTask;
import androidx.fragment.app.Fragment;

import com.eldedor.medical.R;
import com.eldedor.medical.activity.BaseActivity;
import com.eldedor.medical.lsh.BaseBean;
import com.eldedor.medical.lsh.NetHelper;
import com.eldedor.medical.lsh.SimpleException;
import com.eldedor.medical.tools.AbProgressDialogFragment;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 将ASyTask包装起来，通过泛型传递子类，将其子类转化为相应的实体信息的服务请求
 */
public abstract class AsyTask<T extends BaseBean> extends
        AsyncTask<Map<String, Object>, Void, T> {

    private BaseActivity mActivity;
    private String mUrl;
    private Type type;
    private Fragment fragment;
    private AbProgressDialogFragment dialog;
    private boolean isShowProgressBar;
    private String progressMsg;

    public AsyTask(BaseActivity mActivity, String mUrl,
                   Type type) {
        this(mActivity, mUrl, type, true);
    }

    public AsyTask(Fragment  fragment, String mUrl,
                   Type type) {
        this(fragment, mUrl, type, true);
    }

    public AsyTask(BaseActivity mActivity, String mUrl, Type type,
                   boolean isShowProgressBar) {
        this(mActivity, mUrl, type, isShowProgressBar, mActivity.getString(R.string.prgress_message));
    }

    public AsyTask(Fragment fragment, String mUrl, Type type,
                   boolean isShowProgressBar) {
        // The fragment must already be attached and its activity must be a BaseActivity; otherwise
        // the getString call throws NullPointerException or the cast throws ClassCastException.
        this((BaseActivity) fragment.getActivity(), mUrl, type, isShowProgressBar, fragment.getActivity().getString(R.string.prgress_message));
        this.fragment = fragment;
    }

    public AsyTask(Fragment  fragment, String mUrl,
                   Type type, boolean isShowProgressBar, String progressMsg) {
        this(  (BaseActivity) fragment.getActivity(), mUrl, type, isShowProgressBar, progressMsg);
        this.fragment = fragment;
    }

    public AsyTask(BaseActivity mActivity, String mUrl, Type type, boolean isShowProgressBar, String progressMsg) {
        super();
        this.mUrl = mUrl;
        this.type = type;
        this.mActivity = mActivity;
        this.isShowProgressBar = isShowProgressBar;
        this.progressMsg = progressMsg;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T doInBackground(Map<String, Object>... params) {
        BaseBean value = null;
        try {
            // Only the first map given to execute() is sent; calling execute() with no map throws
            // ArrayIndexOutOfBoundsException here.
            value = NetHelper.httpPost(mUrl, params[0], type);
        } catch (SimpleException e) {
            e.printStackTrace();
            // A failed post becomes whatever bean the exception builds for the same type, so
            // onPost receives that instead of an exception.
            value = e.convertToBean(type);
        }

        return (T) value;
    }

    @Override
    protected void onPreExecute() {
        if (isShowProgressBar) {
            // dialog stays null when no progress is wanted, which onPostExecute checks before
            // dismissing it.
            this.dialog = PromptManager.showProgressDialog(mActivity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(T result) {

        if (dialog != null) {
            dialog.dismiss();
        }

        // onPost is skipped entirely when no activity was supplied or resolved.
        if (mActivity != null) {
            if (fragment != null) {
                super.onPostExecute(result);
            }
            onPost(result);
        }

    }

    protected abstract void onPost(T result);
}
