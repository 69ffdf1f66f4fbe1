/*
 * Downloads a PDF from a URL with an OkHttpUtils POST into /sdcard/AMED/document.pdf and hands it
 * to whatever app views application/pdf. Construct it with an Activity, which owns the progress
 * dialog and launches the viewer, then call loadFile. The dialog stays up during the download and
 * is dismissed on either outcome. A failed download surfaces as a toast through mHandler, and a
 * missing viewer app leads to a dialog offering a store page.
 */
package com.eldedor.medical.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class PDFOpenHelper {
    private Activity mActivity;
    private String Fileurl;
    private ProgressDialog dialog ;

    /**
     * Download directory shared by every instance; the callback writes document.pdf into it.
     */
    public static File file= new File("/sdcard/AMED/");
    public static File file_delete= new File("/sdcard/AMED/document.pdf");

    private boolean isSuccess=true;

    public PDFOpenHelper(Activity activity, String url) {
        mActivity = activity;
        Fileurl = url;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中……");
    }

    public void loadFile(){
        LogHelper.i("Fileurl:"+Fileurl);
        dialog.show();
        // When the directory path exists, File.delete is tried on it before the request starts.
        if(file.exists()){
            file.delete();
        }
        OkHttpUtils.post().url(Fileurl).build().execute(new FileCallBack(file.getAbsolutePath(),"document.pdf") {
            @Override
            public void inProgress(float progress, long total) {
                // Called on each progress update; show keeps the dialog visible throughout the
                // download.
                dialog.show();
            }

            @Override
            public void onError(Call call, final Exception e) {
                e.printStackTrace();

                dialog.dismiss();
                // The empty message goes to mHandler, which shows the failure toast on its
                // looper's thread.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, File response) {
                dialog.dismiss();
                LogHelper.i("下载的地址："+response.getAbsolutePath());

                try {
                    // NEW_TASK lets the viewer start in its own task. When no app handles
                    // application/pdf, startActivity throws and the catch below asks whether to
                    // open a store page.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(response), "application/pdf");
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("没有发现应用");
                    builder.setMessage("你要从应用市场下载一个应用么?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent localIntent = new Intent(Intent.ACTION_VIEW);
                            // The market: URI opens a store listing for a PDF reader app; choosing
                            // no just closes the dialog.
                            localIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                            mActivity.startActivity(localIntent);
                        }
                    });
                    builder.setNegativeButton("否", null);
                    builder.create().show();
                }
            }
        });
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs the helper, so
     * handleMessage runs there for any message.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.showTextToast("播放失败");
        }
    };
}
