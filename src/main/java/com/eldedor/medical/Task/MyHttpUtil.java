/*
 * Runs one HTTP request per instance. Each constructor stores the URL and parameters, builds a
 * cancellable progress dialog and starts a POST or GET at once, so creating the object sends the
 * request. A subclass supplies the three abstract callbacks that receive the outcome. A response
 * is parsed with the shared Gson twice: first into BaseJson to read code and msg, then into the
 * caller's type T. Only code 1 reaches myRequestSuccesss, and any other code passes msg to
 * myRequestFaliture. Without network no dialog is shown, and myRequestNoInternet(true) is called
 * from inside the constructor.
 */
package com.eldedor.medical.Task;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class MyHttpUtil<T extends BaseJson> {

    /***加载框是否显示*/
    private boolean is_show_loading_dialog = true;
    private boolean is_post = true;
    private ProgressDialog progressDialog;
    private String url;
    private Map<String, String> params;
    private final Gson gson = new Gson();
    /**
     * Target type for the second parse. It arrives as a raw Class argument, so nothing checks at
     * compile time that it matches T.
     */
    private Class<T> basejson;


    /**
     * Always sends a POST with the default loading text and the dialog enabled. The request starts
     * before the constructor returns, so an anonymous subclass's own field initializers have not
     * run yet when myRequestNoInternet is called offline.
     */
    public MyHttpUtil(Map<String, String> params, Class tclass, String url, final Context context) {

        this.params = params;
        this.basejson = tclass;
        this.url = url;
        // If the dialog cannot be built from this context, progressDialog stays null and the
        // request is still sent; showDialog and dismissDialog check for null.
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中……");
            // Cancelling only closes the dialog; the request keeps running and its callbacks still
            // arrive.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRequestMethod(true);

    }

    /**
     * POST only, like the four-argument form, but the caller decides whether the dialog is used.
     * With false, showDialog and dismissDialog do nothing.
     */
    public MyHttpUtil(Map<String, String> params, Class tclass, String url,boolean is_show_loading_dialog, final Context context) {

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
     * The only constructor that can send a GET. A message that judgeStrIsNull flags falls back to
     * the default loading text.
     */
    public MyHttpUtil(Map<String, String> params, Class tclass, String url, boolean isPost, String message, boolean is_show_loading_dialog, final Context context) {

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
        // The dialog is shown only after the network check passes, so the offline path never opens
        // it.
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
        // Parameters are copied into a fresh map of strings, so the caller's map itself is not
        // handed to the library.
        Map<String, String> params = getParams(requestParams);
                    OkHttpUtils.post().url(requestUrl)
                            .params(params)
                            .build()
                            .execute(new StringCallback() {
                                // A transport error closes the dialog and reports a failure.
                                @Override
                                public void onError(okhttp3.Call call, Exception e) {
                                    dismissDialog();
                                    myRequestFaliture("请求失败");
                                }

                                @Override
                                public void onResponse(okhttp3.Call call, String s) {
                                    LogHelper.i("请求服务器结果::" + s);
                                    // The dialog closes before any parsing, so it goes away
                                    // whether the body then counts as success or failure.
                                    dismissDialog();
                                    BaseJson j = null;
                                    JsonElement s_json = null;
                                    try {
                                        // First pass, which reads only the envelope fields. Text
                                        // that is not JSON throws here and ends as 请求失败.
                                        s_json = new JsonParser().parse(s);
                                        j = gson.fromJson(s_json, BaseJson.class);
                                    } catch (Exception e) {
                                        LogHelper.i("请求失败---第一次解析错误");
                                        myRequestFaliture("请求失败");
                                        return;
                                    }
                                    T t = null;
                                    try {
                                        // If the first pass left j null, this access throws and
                                        // the outer catch reports 请求失败. For example, code 1 goes
                                        // on to the typed parse, while code 0 or any other value
                                        // sends the server's msg to myRequestFaliture.
                                        if (j.code == 1) {
                                            try {
                                                // Only parsing is guarded here; myRequestSuccesss
                                                // runs after this block.
                                                t = gson.fromJson(s_json, basejson);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                                LogHelper.i("请求失败---第二次解析错误");
                                                myRequestFaliture("请求失败");
                                                return;
                                            }
                                        } else {
                                            LogHelper.i("解析成功  但是code 为 0");
                                            myRequestFaliture(j.msg);
                                            return;
                                        }
                                    } catch (Exception e) {
                                        LogHelper.i("最后一次解析失败 ");
                                        myRequestFaliture("请求失败");
                                        return;
                                    }
                                    // Reached only when code is 1 and the typed parse did not
                                    // throw.
                                    myRequestSuccesss(t, s);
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
        // Uses the same getParams as the POST path, so logging and string conversion match.
        Map<String, String> params = getParams(requestParams);
        OkHttpUtils
                .get()
                .url(requestUrl)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        dismissDialog();
                        myRequestFaliture("请求失败");
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, String s) {
                        LogHelper.i("请求服务器结果::" + s);
                        dismissDialog();
                        BaseJson j = null;
                        JsonElement s_json = null;
                        try {
                            s_json = new JsonParser().parse(s);
                            j = gson.fromJson(s_json, BaseJson.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            myRequestFaliture("请求失败");
                            return;
                        }
                        try {
                            // Unlike the POST path, myRequestSuccesss runs inside this try. An
                            // exception thrown by the subclass's success handler is therefore
                            // caught and also reported through myRequestFaliture as 请求失败.
                            if (j.code == 1) {
                                try {
                                    T t = gson.fromJson(s_json, basejson);
                                    myRequestSuccesss(t, s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    myRequestFaliture("请求失败");
                                }
                            } else {
                                myRequestFaliture(j.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            myRequestFaliture("请求失败");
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
        LogHelper.i("请求地址："+url);
        // When judgeMapIsNull is true the loop is skipped and the request goes out with an empty
        // parameter map.
        if (!CommonUtil.getInstance().judgeMapIsNull(requestParams)) {
            for (Object o : requestParams.keySet()) {
                LogHelper.i("key= " + o + " and value= " + requestParams.get(o));

                // Keys and values become text by concatenation, so a null value is sent as the
                // string "null"; for example, {"page": null} becomes {"page": "null"}.
                map.put(""+o, ""+requestParams.get(o));

            }

        }
        return map;
    }

    /**
     * 显示加载框
     */
    private void showDialog() {
        try {
            // With the flag false the dialog is never shown, and dismissDialog then skips it too.
            if (is_show_loading_dialog) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭加载框
     */
    private void dismissDialog() {
        try {
            if (is_show_loading_dialog) {
                // Only a dialog still on screen is dismissed, so one the user already cancelled is
                // left alone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }

    }
    /**
     * 请求成功
     * @param t
     */
    public abstract void myRequestSuccesss(T t,String result_str);

    /**
     * 请求失败
     * @param result_str
     */
    public abstract void myRequestFaliture(String result_str);

    /**
     * 无网
     * @param b
     */
    public abstract void myRequestNoInternet(boolean b);
}
