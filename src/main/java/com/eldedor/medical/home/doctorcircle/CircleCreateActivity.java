/*
 * Screen for creating a circle: the user picks a cover image, a category and a name and
 * description, then submits them to the server. A cover comes from the camera (request 0) or
 * gallery (request 1), goes through a system crop (request 2), is saved to a local file and
 * uploaded with UploadUtil. Upload callbacks are forwarded as Messages to mHandler, which parses
 * the reply and stores the returned image URL in headImg. The category comes back from
 * ChooseKSActivity (request 111) into typeID. Submitting needs both of these, so a cover upload
 * and a category choice must finish before the create request can be posted.
 */
package com.eldedor.medical.home.doctorcircle;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.me.ChooseKSActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PhotoUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.utils.UploadUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能：创建圈子
 *
 */
public class CircleCreateActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {

    @ViewInject(R.id.activity_circle_create_editTextCircleName)
    EditText editTextCircleName;

    @ViewInject(R.id.activity_circle_create_editTextDescription)
    EditText editTextDescription;

    @ViewInject(R.id.activity_circle_create_textViewCircleType)
    TextView textViewCircleType;

    @ViewInject(R.id.activity_circle_create_textViewChooseCircleType)
    TextView textViewChooseCircleType;

    @ViewInject(R.id.activity_circle_create_textViewSubmit)
    TextView textViewSubmit;

    /**
     * Shows the uploaded cover once the server returns its URL. It gets no click listener;
     * imageView_moren is the tap target that starts picking.
     */
    @ViewInject(R.id.activity_circle_create_imageView_pic)
    ImageView imageView_pic;
    @ViewInject(R.id.activity_circle_create_imageView_moren)
    ImageView imageView_moren;

    /**
     * Created in initView, shown in saveCropPhoto while the cover uploads, and dismissed in
     * onUploadDone.
     */
    private ProgressDialog progressDialog;

    /**
     * Filled only from the category result (request 111); submit checks it with judgeStrIsNull and
     * stops with a toast before posting.
     */
    private String typeID = ""; //分类ID
    /**
     * Set only by mHandler after an upload reply with code 1, and sent as the "pic" field on
     * submit, so the cover check in onClick passes only after a successful upload.
     */
    private String headImg = "";// 网络图片地址
    /**
     * Local copy of the cropped bitmap written by saveCropPhoto; mHandler deletes it when the
     * upload finishes.
     */
    private String upload_tempPath;     //上传文件地址
    protected static final int TO_UPLOAD_FILE = 6;
    /**
     * These values are used as Message.what so mHandler can tell a finished upload from init and
     * progress messages.
     */
    protected static final int UPLOAD_FILE_DONE = 2;//  上传文件完毕标识
    private static final int UPLOAD_INIT_PROCESS = 4;// 文件初始化标识
    private static final int UPLOAD_IN_PROCESS = 5;// 文件上传进度标识

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_circle_create);
        setBaseTitleInfo("创建圈子");
    }

    @Override
    public void initView() {
        super.initView();
        // Must exist before any crop result arrives, since saveCropPhoto calls show() on it.
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Only these three views are routed to onClick.
        setOnClick(imageView_moren, textViewSubmit, textViewChooseCircleType);
    }

    /**
     * Shared by mHandler to parse the upload reply into two different classes.
     */
    private Gson gson = new Gson();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_circle_create_imageView_moren:   // 头像 操作
                // A logged-out user is sent to LoginActivity instead of being offered the picker.
                if (CommonUtil.getInstance().isLogin()) {
                    CommonUtil.getInstance().umeng_analytics_event(mContext, "amed_set_headimg");
                    // Both sheet items, including the gallery, appear only when the camera
                    // permission check returns true.
                    if (CommonUtil.getInstance().checkPermission(mContext, Manifest.permission.CAMERA)) {
                        new ActionSheetDialog(CircleCreateActivity.this).builder()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.HUI,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                photo_camera();
                                            }
                                        })
                                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.HUI,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                photo_ablum();
                                            }
                                        }).show();
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }

                break;
            case R.id.activity_circle_create_textViewChooseCircleType:
                // The result comes back in onActivityResult under 111 with "id" and "name" extras.
                startActivityForResult(new Intent(CircleCreateActivity.this, ChooseKSActivity.class), 111);
                break;
            case R.id.activity_circle_create_textViewSubmit:
                if (UIUtils.isLogin(mContext)) {
                    // Both inputs are trimmed, so whitespace-only text counts as empty and
                    // surrounding spaces are not counted toward the length limit.
                    String name = editTextCircleName.getText().toString().trim();
                    String content = editTextDescription.getText().toString().trim();

                    // Checks run in this order and stop at the first failure: cover, name,
                    // category, description, then description length.
                    if (CommonUtil.getInstance().judgeStrIsNull(headImg)) {
                        ToastUtil.showTextToast("请选择封面");
                        return;
                    }

                    if (CommonUtil.getInstance().judgeStrIsNull(name)) {
                        ToastUtil.showTextToast("请输入名称");
                        return;
                    }

                    if (CommonUtil.getInstance().judgeStrIsNull(typeID)) {
                        ToastUtil.showTextToast("请选择分类");
                        return;
                    }

                    if (CommonUtil.getInstance().judgeStrIsNull(content)) {
                        ToastUtil.showTextToast("请输入简介");
                        return;
                    }

                    // Accepts 10 to 500 characters; for example a 9-character description is
                    // rejected and a 500-character one passes.
                    if (content.length() <= 9 || content.length() >= 501) {
                        ToastUtil.showTextToast("简介字数不符合要求！");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();

                    // uid is added only when a user id is present; the other four fields are
                    // always sent.
                    if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                        map.put("uid", DataUitl.userId);
                    }
                    map.put("name", name);
                    map.put("pic", headImg);
                    map.put("type", typeID);
                    map.put("content", content);

                    OkHttpHelper.getInstance().post("https://api.example/v1/circle/create-circle", map, new SpotsCallBack<CommonEntity>(getApplicationContext()) {

                        @Override
                        public void onSuccess(Response response, CommonEntity commonEntity) {
                            // Only code 1 is acted on; any other code returns with no message to
                            // the user.
                            if (commonEntity.code == 1) {
                                UIUtils.showScoreToast(commonEntity.score, "创建圈子 ", "创建成功！");
                                // This screen is closed first, then the new circle's details
                                // screen is opened with the "id" from ret, passed through
                                // indexPoint.
                                onBackPressed();
                                Intent intent = new Intent(CircleCreateActivity.this.mContext, CircleDetailsActivity.class);
                                intent.putExtra("circleID", CommonUtil.getInstance().indexPoint(commonEntity.ret.get("id").toString()));
                                startsActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            ToastUtil.showTextToast("创建失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    public void photo_ablum() {
        // Gallery picks return under request 1 with the image Uri in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * 拍照
     */
    public void photo_camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File("/sdcard/AMED/Camera/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path is kept in a static field of BaseApplication because the camera writes to it
        // and update_pic_camera reads it back after the result; the random UUID keeps each shot in
        // its own file.
        BaseApplication.mUploadPhotoPath = "/sdcard/AMED/Camera/"
                + UUID.randomUUID().toString();
        File file = new File(BaseApplication.mUploadPhotoPath);
        if (!file.exists()) {
            try {
                // The file is created ahead of time so Uri.fromFile has an existing target to hand
                // to the camera as EXTRA_OUTPUT.
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        Uri imageUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The photo itself is not in the result; only RESULT_OK is checked under request 0.
        startActivityForResult(intent, 0);
    }

    /**
     * 处理图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 0 camera, 1 gallery, 2 crop, 111 category; both photo sources lead to
        // startPhotoZoom, whose result arrives under 2.
        switch (requestCode) {
            case 0: // 拍照取回图片
                if (resultCode == RESULT_OK) {
                    update_pic_camera();
                } else {
                    ToastUtil.showTextToast("取消上传");
                }
                break;
            case 1:// 从相册取回图片
                // With no data this returns early, so super.onActivityResult is not called for
                // this case; the same holds for case 2.
                if (data == null) {
                    return;
                }
                if (resultCode == RESULT_OK) {
                    update_pic_ablum(data);
                } else {
                    ToastUtil.showTextToast("照片获取失败");
                }
                break;
            case 2:
                if (data == null) {
                    return;
                }
                saveCropPhoto(data);
                break;
            case 111:
                // A null result leaves the previous category and label unchanged.
                if (data != null) {
                    String id = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    LogHelper.i("id:" + id);
                    LogHelper.i("name:" + name);
                    LogHelper.i("requestCode:" + requestCode);
                    typeID = id;
                    textViewChooseCircleType.setText(name);
                }
                break;
        }
        // Reached for every handled case except the early returns above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void update_pic_camera() {
        // Needs mounted external storage, since the photo path is on it.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        Uri uri = Uri.fromFile(new File(BaseApplication.mUploadPhotoPath));
        startPhotoZoom(uri);
    }

    public void update_pic_ablum(Intent data) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        // The picked image's Uri is handed straight to the crop step.
        Uri uri = data.getData();
        startPhotoZoom(uri);
    }

    public void saveCropPhoto(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The crop was asked for return-data, so the bitmap comes back in the "data" extra
            // rather than as a file.
            Bitmap photo = extras.getParcelable("data");
            this.upload_tempPath = PhotoUtil.saveToLocal(photo);
            LogHelper.i("图片的保存地址：：" + upload_tempPath);
            UploadUtil uploadUtil = UploadUtil.getInstance();
            // Registering this activity routes initUpload, onUploadProcess and onUploadDone back
            // to the handler below.
            uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
            progressDialog.setMessage("正在上传文件...");
            progressDialog.show();

            String url = "https://api.example/v1/huizhen/certification";
            Map<String, String> header = new HashMap<>();
            // The user id goes in a request header, and the file is sent under the form field name
            // "file".
            header.put("uid", DataUitl.userId);

            uploadUtil.uploadFile(this.upload_tempPath, "file", url, header);
        } else {
            ToastUtil.showTextToast("获取裁剪照片错误");
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Crops to a 1:1 area scaled to a 200x200 output and returns the bitmap inline, which
        // saveCropPhoto then reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so messages
     * are handled on that thread's Looper and can update views whatever thread UploadUtil calls
     * back on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 上传结果处理
                 */
                case UPLOAD_FILE_DONE: {
                    // The temporary file is removed before the reply is read, whether the upload
                    // succeeded or not.
                    PhotoUtil.deletePicture(upload_tempPath);
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时："
                            + UploadUtil.getRequestTime() + "秒";
                    LogHelper.i("UPLOAD_FILE_DONE::" + result);
                    // The raw response body travels in obj; an empty body skips parsing and shows
                    // no message.
                    String message = (String) msg.obj;

                    if (!TextUtils.isEmpty(message) && message != null) {
                        LogHelper.i("message:" + message);
                        try {
                            JsonParser parser = new JsonParser();
                            JsonElement json = parser.parse(message);
                            // First parsed as CommonClazz just to check code, then again as
                            // UpdateHeadClazz to reach ret.url.
                            CommonClazz common = gson.fromJson(json, CommonClazz.class);
                            if (common.code == 1) {
                                UpdateHeadClazz update = gson.fromJson(json, UpdateHeadClazz.class);
                                // Storing the URL here is what lets the submit step pass its cover
                                // check.
                                headImg = update.ret.url;
                                CommonUtil.getInstance().displayImage(update.ret.url, imageView_pic, 2);
                                ToastUtil.showTextToast(common.msg);
                            } else {
                                ToastUtil.showTextToast("上传失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showTextToast("上传失败");
                        }
                    }

                    break;
                }
                /**
                 * 上传初始化取得文件大小
                 */
                case UPLOAD_INIT_PROCESS: {
                    // The file size message reaches here but nothing is done with it.
                    break;
                }
                /**
                 * 上传中取得上传进度
                 */
                case UPLOAD_IN_PROCESS: {
                    // Progress updates arrive here but are not shown to the user.
                    break;
                }
            }
        }
    };

    @Override
    public void onUploadDone(int responseCode, String message) {
        // The dialog is closed here, before the reply is handed to the handler.
        progressDialog.dismiss();
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        // Response code and body go in arg1 and obj, which the UPLOAD_FILE_DONE case reads.
        mHandler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        // The number of bytes sent so far goes in arg1.
        msg.arg1 = uploadSize;
        mHandler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        // The total file size goes in arg1 when the upload starts.
        msg.arg1 = fileSize;
        mHandler.sendMessage(msg);
    }
}
