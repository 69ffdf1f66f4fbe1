/*
 * Sends one HTTP request per instance and hands back the raw response text without parsing it.
 * Each constructor stores the URL and parameters, builds a cancellable progress dialog and starts
 * the request at once: POST, unless the constructor taking isPost asks for GET. Online,
 * myRequestNoInternet(false) is called before the dialog appears; offline it receives true. A body
 * that judgeStrIsNull does not flag goes to myRequestSuccesss, and a flagged body or a transport
 * error goes to myRequestFaliture.
 */
package com.eldedor.medical.Task;

import android.app.ProgressDialog;
import android.content.Context;

import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class MyHttpUtilStr {

    /***加载框是否显示*/
    private boolean is_show_loading_dialog = true;
    private ProgressDialog progressDialog;
    private String url;
    private Map<String, String> params;


    /**
     * Always POST, with the default text and the dialog enabled. Because the request starts here,
     * the network callback can run before the constructor returns.
     */
    public MyHttpUtilStr(Map<String, String> params, String url, final Context context) {

        this.params = params;
        this.url = url;
        // A failed dialog build leaves progressDialog null. The request is still sent, and the
        // dialog helpers' exception handling absorbs the null.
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
     * POST only; the flag decides whether the dialog is shown and dismissed.
     */
    public MyHttpUtilStr(Map<String, String> params, String url,boolean is_show_loading_dialog, final Context context) {

        this.params = params;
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
     * The only constructor that can send a GET. A flagged message falls back to the default
     * loading text.
     */
    public MyHttpUtilStr(Map<String, String> params,  String url, boolean isPost, String message, boolean is_show_loading_dialog, final Context context) {

        this.params = params;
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
        if (NetUtil.isNetworkAvailable()) {
            // Online, the subclass is told the network is present before the dialog appears or the
            // request is built, so it receives both states of the flag.
            myRequestNoInternet(false);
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
        // getParams copies the parameters into a new map of strings.
        Map<String, String> params = getParams(requestParams);
                    OkHttpUtils.post().url(requestUrl)
                            .params(params)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(okhttp3.Call call, Exception e) {
                                    // A transport error closes the dialog and is reported as a failure.
                                    dismissDialog();
                                    myRequestFaliture("请求失败");

                                }

                                @Override
                                public void onResponse(okhttp3.Call call, String s) {
                                    LogHelper.i("请求服务器结果::" + s);
                                    // Closed before the body is examined, so the dialog goes away
                                    // on every outcome.
                                    dismissDialog();
                                    // There is no JSON or status check: any text that
                                    // judgeStrIsNull accepts counts as success and is passed on
                                    // verbatim.
                                    if (!CommonUtil.getInstance().judgeStrIsNull(s)){
                                        myRequestSuccesss(s);
                                    }else{
                                        myRequestFaliture("请求失败");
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
        public void loadGetData (String requestUrl, Map<String, String> requestParams){
            // As with POST, the body is passed through unparsed.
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
                            if (!CommonUtil.getInstance().judgeStrIsNull(s)){
                                myRequestSuccesss(s);
                            }else{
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
        private Map<String, String> getParams (Map<String, String> requestParams){
            Map<String, String> map = new HashMap<>();

            // When judgeMapIsNull is true an empty map is returned and the URL is not logged,
            // because that log line sits inside this branch.
            if (!CommonUtil.getInstance().judgeMapIsNull(requestParams)) {
                for (Object o : requestParams.keySet()) {
                    LogHelper.i("key= " + o + " and value= " + requestParams.get(o));

                    // Values become text by concatenation, so a null value is sent as "null".
                    map.put(""+o, ""+requestParams.get(o));

                }
                LogHelper.i("请求地址："+url);
            }
            return map;
        }

        /**
         * 显示加载框
         */
        private void showDialog () {
            // Exceptions from the dialog, including one from a dialog that was never created, are
            // printed and ignored so the request is not interrupted.
            try {
                // Both helpers do nothing when the flag is false, so showing and dismissing stay
                // paired.
                if (is_show_loading_dialog) {
                    if (!progressDialog.isShowing()) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 关闭加载框
         */
        private void dismissDialog () {
            try {
                if (is_show_loading_dialog) {
                    // Only a dialog still on screen is dismissed; if the user already cancelled it
                    // by touching outside, nothing happens.
                    if (progressDialog.isShowing()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 请求成功
         */
        public abstract void myRequestSuccesss(String result_str);

        /**
         * 请求失败
         */
        public abstract void myRequestFaliture(String result_str);

        /**
         * 无网
         */
        public abstract void myRequestNoInternet(boolean b);
    }
