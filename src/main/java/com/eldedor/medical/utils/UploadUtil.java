/*
 * Uploads one file as a multipart form with OkHttp, on a new background thread for each call. The
 * singleton holds one client and one listener; uploadFile copies the listener when called, so a
 * later setOnUploadProcessListener does not redirect an upload already running. A successful run
 * calls initUpload with the file size, onUploadProcess with the full size once the server has
 * answered, then onUploadDone with one of the UPLOAD_*_CODE values. requestTime holds the whole
 * seconds of the most recently finished upload, shared by all callers.
 */
package com.eldedor.medical.utils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 在后台线程以multipart表单上传一个文件，结果通过OnUploadProcessListener回调(在后台线程)
 */
public class UploadUtil {
    /** 上传成功(服务器返回2xx) */
    public static final int UPLOAD_SUCCESS_CODE = 1;
    /** 文件不存在 */
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    /** 服务器出错或网络失败 */
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    private static UploadUtil uploadUtil;
    /** 最近一次上传用时(秒) */
    private static int requestTime = 0;
    /**
     * One client is shared by every upload so its connection pool and timeouts apply to all of
     * them.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Replaced by each set call, so only the most recently set listener receives the results of
     * uploads started after that.
     */
    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    /**
     * Synchronized so two first calls on different threads cannot create two instances.
     */
    public static synchronized UploadUtil getInstance() {
        if (uploadUtil == null) {
            uploadUtil = new UploadUtil();
        }
        return uploadUtil;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.onUploadProcessListener = listener;
    }

    /**
     * Static and overwritten by each finished upload, failed ones included, so with overlapping
     * uploads it shows whichever finished last.
     */
    public static int getRequestTime() {
        return requestTime;
    }

    /**
     * @param filePath 本地文件
     * @param fileKey  文件的表单字段名
     * @param url      上传地址
     * @param params   其他表单字段
     */
    public void uploadFile(final String filePath, final String fileKey, final String url, final Map<String, String> params) {
        // Captured before the thread starts, so this upload reports to the listener set at call
        // time.
        final OnUploadProcessListener listener = onUploadProcessListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null path becomes "" because new File(null) throws; a missing or empty path
                // then reports UPLOAD_FILE_NOT_EXISTS_CODE instead of an exception.
                File file = new File(filePath == null ? "" : filePath);
                if (!file.exists()) {
                    sendMessage(listener, UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
                    return;
                }
                if (listener != null) {
                    // The length is cast to int, so the reported size is exact only for files
                    // under 2 GiB.
                    listener.initUpload((int) file.length());
                }
                // The file part is sent as application/octet-stream under fileKey, with the local
                // file name as its filename.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Null parameter values are sent as empty strings.
                        builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                long start = System.currentTimeMillis();
                // execute blocks this background thread until the server answers or a timeout
                // throws; try-with-resources closes the Response after the body is read, freeing
                // the connection.
                try (Response response = client.newCall(new Request.Builder().url(url).post(builder.build()).build()).execute()) {
                    listener.onUploadProcess((int) file.length());
                    // Whole seconds, truncated: a 2.9-second upload records 2.
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    String body = response.body().string();
                    LogHelper.i("上传结果：" + response.code() + " " + body);
                    // Any 2xx status counts as success; other statuses report
                    // UPLOAD_SERVER_ERROR_CODE but still pass the response body as the message.
                    sendMessage(listener, response.isSuccessful() ? UPLOAD_SUCCESS_CODE : UPLOAD_SERVER_ERROR_CODE, body);
                } catch (Exception e) {
                    // Network errors, timeouts and failures reading the body land here, and the
                    // elapsed time is still recorded.
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    sendMessage(listener, UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * With no listener the result is dropped.
     */
    private void sendMessage(OnUploadProcessListener listener, int responseCode, String message) {
        if (listener != null) {
            listener.onUploadDone(responseCode, message);
        }
    }

    /**
     * 上传状态回调
     */
    public interface OnUploadProcessListener {
        /** 上传结束：responseCode为UPLOAD_*_CODE，message为服务器返回的内容或错误 */
        void onUploadDone(int responseCode, String message);

        /** 已上传的大小 */
        void onUploadProcess(int uploadSize);

        /** 开始上传，文件大小 */
        void initUpload(int fileSize);
    }
}
