/*
 * Sends one HTTP request per instance for responses modelled by BaseWYJson and its subclasses.
 * Each constructor stores the URL, parameters and target class, builds a cancellable progress
 * dialog and starts the request immediately: POST, unless the constructor taking isPost asks for
 * GET. A body is parsed first into BaseWYJson, which keeps its message, then into T. There is no
 * status-code check: if the typed parse and the success handler finish without throwing, it is a
 * success; otherwise the envelope's message goes to myRequestFaliture. Only POST requests set a
 * connection timeout.
 */
package com.eldedor.medical.Task;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.base.BaseWYJson;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class WeiYiHttpUtil<T extends BaseWYJson> {

    /***加载框是否显示*/
    private boolean is_show_loading_dialog = true;
    private boolean is_post = true;
    private ProgressDialog progressDialog;
    private String url;
    private Map<String, String> params;
    private final Gson gson = new Gson();
    private Class<T> basejson;

    /**
     * Connection timeout for POST, 30 * 1000 = 30000 milliseconds, unless the constructor taking
     * TIME_OUT replaces it.
     */
    private int TIME_OUT = 30 * 1000;


    /**
     * POST with the default message, the dialog enabled and the 30000 timeout. The request starts
     * before the constructor returns.
     */
    public WeiYiHttpUtil(Map<String, String> params, Class tclass, String url, final Context context) {

        this.params = params;
        this.basejson = tclass;
        this.url = url;
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中……");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRequestMethod(true);

    }

    /**
     * TIME_OUT is assigned before loadRequestMethod because the POST reads it as soon as the call
     * is built. Zero or negative values reach the library unchanged.
     */
    public WeiYiHttpUtil(Map<String, String> params, Class tclass, String url, boolean is_show_loading_dialog, int TIME_OUT, final Context context) {

        this.params = params;
        this.basejson = tclass;
        this.url = url;
        this.TIME_OUT = TIME_OUT;
        this.is_show_loading_dialog = is_show_loading_dialog;
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中……");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRequestMethod(true);
    }

    /**
     * POST only, with the default timeout; the flag decides whether the dialog is used.
     */
    public WeiYiHttpUtil(Map<String, String> params, Class tclass, String url, boolean is_show_loading_dialog, final Context context) {

        this.params = params;
        this.basejson = tclass;
        this.url = url;
        this.is_show_loading_dialog = is_show_loading_dialog;
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中……");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRequestMethod(true);
    }

    /**
     * The only constructor that can send a GET, and it keeps the default timeout. A flagged
     * message falls back to the default text.
     */
    public WeiYiHttpUtil(Map<String, String> params, Class tclass, String url, boolean isPost, String message, boolean is_show_loading_dialog, final Context context) {

        this.params = params;
        this.basejson = tclass;
        this.url = url;
        this.is_show_loading_dialog = is_show_loading_dialog;
        try {
            progressDialog = new ProgressDialog(context);
            if (!CommonUtil.getInstance().judgeStrIsNull(message)) {
                progressDialog.setMessage(message);
            } else {
                progressDialog.setMessage("加载中……");
            }
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRequestMethod(isPost);
    }

    /**
     * 加载请求的方式
     */

    private void loadRequestMethod(boolean isPost) {
        // The dialog is shown only after the network check passes. Offline,
        // myRequestNoInternet(true) runs inside the constructor.
        if (NetUtil.isNetworkAvailable()) {
            showDialog();
            if (isPost) {
                loadPostData(url, params);
            } else {
                loadGetData(url, params);
            }
        } else {
            myRequestNoInternet(true);
        }
    }

    /**
     * post
     *
     * @param requestUrl    请求接口
     * @param requestParams 请求参数集合
     */
    private void loadPostData(String requestUrl, Map<String, String> requestParams) {
        Map<String, String> params = getParams(requestParams);
        OkHttpUtils.post().url(requestUrl)
                .params(params)
                .build()
                .connTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        // A transport error closes the dialog and reports the failure.
                        dismissDialog();
                        myRequestFaliture("请求失败");
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, String s) {
                        LogHelper.i("请求服务器结果::" + s);
                        // Closed before parsing, so the dialog goes away on every outcome.
                        dismissDialog();
                        BaseWYJson j = null;
                        JsonElement s_json = null;
                        try {
                            // The first pass keeps the envelope so its message can be reported if
                            // the typed parse fails. Text that is not JSON ends here as 请求失败.
                            s_json = new JsonParser().parse(s);
                            j = gson.fromJson(s_json, BaseWYJson.class);
                        } catch (Exception e) {
                            LogHelper.i("请求失败---第一次解析错误");
                            myRequestFaliture("请求失败");
                            return;
                        }
                        try {
                            // No status field is checked, so any body Gson can map to the target
                            // class counts as success. An exception thrown by myRequestSuccesss
                            // itself is caught below and reported as a failure.
                            T t = gson.fromJson(s_json, basejson);
                            myRequestSuccesss(t, s);
                        } catch (Exception e) {
                            LogHelper.i("请求失败---第二次解析错误");
                            try {
                                // If the first pass produced a null envelope, reading message
                                // throws and the nested catch falls back to 请求失败.
                                myRequestFaliture(j.message);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                myRequestFaliture("请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * get
     *
     * @param requestUrl    请求接口
     * @param requestParams 请求参数
     */
    public void loadGetData(String requestUrl, Map<String, String> requestParams) {
        Map<String, String> params = getParams(requestParams);
        // No connTimeOut is set here, so TIME_OUT has no effect on GET requests.
        OkHttpUtils.get().url(requestUrl).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e) {
                dismissDialog();
                myRequestFaliture("请求失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, String s) {
                LogHelper.i("请求服务器结果::" + s);
                dismissDialog();
                BaseWYJson j = null;
                JsonElement s_json = null;
                try {
                    s_json = new JsonParser().parse(s);
                    j = gson.fromJson(s_json, BaseWYJson.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    myRequestFaliture("请求失败");
                    return;
                }
                try {
                    // Same rule as POST: success means both the typed parse and the success
                    // handler finished without throwing.
                    T t = gson.fromJson(s_json, basejson);
                    myRequestSuccesss(t, s);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The null check does what the POST path's nested try does: with no envelope,
                    // the generic text is sent.
                    myRequestFaliture(j != null ? j.message : "请求失败");
                }
            }

        });
    }

    /**
     * 判断参数是否为空 将参数 转换 为string
     *
     * @param requestParams
     * @return
     */
    private Map<String, String> getParams(Map<String, String> requestParams) {
        Map<String, String> map = new HashMap<>();

        // Null or empty input yields an empty map. Values are stringified, so null becomes "null",
        // and a number its text form.
        if (!CommonUtil.getInstance().judgeMapIsNull(requestParams)) {
            for (Object o : requestParams.keySet()) {
                // Callers also hand in raw maps holding numbers, so values are read as Object.
                Object value = ((Map) requestParams).get(o);
                LogHelper.i("key= " + o + " and value= " + value);

                // For example, a raw map holding page → 2 and flag → null is sent as "2" and
                // "null".
                map.put("" + o, "" + value);

            }
            // The URL is logged only when there were parameters to send.
            LogHelper.i("请求地址：" + url);
        }
        return map;
    }

    /**
     * 显示加载框
     */
    private void showDialog() {
        try {
            if (is_show_loading_dialog) {
                // The two checks skip a dialog that failed to build and avoid showing one that is
                // already visible.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框
     */
    private void dismissDialog() {
        try {
            if (is_show_loading_dialog) {
                // Only a dialog still on screen is dismissed; one the user already cancelled is
                // left alone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求成功
     *
     * @param t
     */
    public abstract void myRequestSuccesss(T t, String result_str);

    /**
     * 请求失败
     *
     * @param result_str
     */
    public abstract void myRequestFaliture(String result_str);

    /**
     * 无网
     *
     * @param b
     */
    public abstract void myRequestNoInternet(boolean b);

}
