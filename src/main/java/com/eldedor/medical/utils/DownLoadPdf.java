/*
 * Downloads a document from a URL to one fixed file, AMED/document.pdf on external storage, while
 * showing a caller-supplied ProgressDialog and posting progress text to a caller-supplied Handler.
 * The request is tagged with this object, which lets cancel abort it and close the dialog. On
 * success the dialog is closed and the listener set through setPDFSuccess receives the saved
 * file's absolute path. On failure a toast is shown. Each download writes the same file name, and
 * deleteFile removes that same file.
 */
package com.eldedor.medical.utils;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownLoadPdf {
    String downloadFile = Environment.getExternalStorageDirectory() + File.separator + "AMED/";
    String deleteFile = Environment.getExternalStorageDirectory() + File.separator + "AMED/document.pdf";
    private loadPDFInterface loadPDFInterface;
    private ProgressDialog dialog;
    private Handler mHandler;

    /**
     * 加载文件（如PDF文件）
     *
     * @param pdfUrl
     */
    public void loadPdf(String pdfUrl) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(downloadFile);
        // mkdirs also creates any missing parent folders, so the save folder exists before the
        // download writes to it.
        if (!file.exists()) {
            file.mkdirs();
        }
        /**
         * 将文件下载到sd卡中
         */
        LogHelper.i("pdfUrl:" + pdfUrl);
        OkHttpUtils.get().tag(this).url(pdfUrl).build().execute(new FileCallBack(file.getAbsolutePath(), "document.pdf") {
            @Override
            public void onError(Call call, Exception e) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
                ToastUtil.showTextToast("打开PDF文档失败");

            }

            @Override
            public void inProgress(float progress, long total) {
                // The fraction is shown as a whole percent: a progress of 0.427 gives "正在加载PDF文档
                // 42%" because the cast truncates. The handler must be non-null, since every
                // progress step sends a message.
                Message message = Message.obtain();
                message.obj = "正在加载PDF文档 " + (int) (progress * 100) + "%";
                mHandler.sendMessage(message);

            }


            @Override
            public void onResponse(Call call, File file) {
                //file  这个file就是下载到sd卡上的文件
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A listener registered after the download finishes is not called, so
                // setPDFSuccess has to come before loadPdf.
                if (loadPDFInterface != null) {
                    loadPDFInterface.loadPDFSuccess(file.getAbsoluteFile().toString());
                }

            }
        });
    }

    public DownLoadPdf(ProgressDialog dialog, Handler handler) {

        this.dialog = dialog;
        this.mHandler = handler;

    }

    public interface loadPDFInterface {
        void loadPDFSuccess(String pdfFile);
    }

    /**
     * 文件got之后的结果
     *
     * @param listener
     */
    public void setPDFSuccess(loadPDFInterface listener) {
        this.loadPDFInterface = listener;
    }

    /**
     * Cancels by the same tag given to the request in loadPdf, then closes the dialog if it is
     * still showing.
     */
    public void cancel() {//取消网络请求
        try {
            OkHttpUtils.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteFile() {
        try {
            File file = new File(deleteFile);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
