/*
 * Drives a doctor-certification screen: it fetches the user's certification status, shows either a
 * not-certified panel or a panel with the certificate picture, and uploads a chosen image. The
 * flow starts when initView requests the status. UserStatusSuccess then fills doctorProve_status
 * and doctorProve_pic and calls LoadingPic to pick the panels. Picking an image stores its path in
 * filePath, and commit uploads that path. UploadUtil callbacks post messages to mHandler, which
 * parses the JSON reply and on success redraws through LoadingPic. A second path through camera,
 * album and crop intents saves a cropped bitmap to uploade_tempPath.
 */
package com.eldedor.medical.me.doctorprove;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.UserStatusClazz;
import com.eldedor.medical.entitys.me.DoctorProveClazz;
import com.eldedor.medical.interfaces.me.UserStatusInterface;
import com.eldedor.medical.me.me.memodel.IMeModel;
import com.eldedor.medical.me.me.memodel.MeModel;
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
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DoctorProveActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener,UserStatusInterface{

    private IMeModel iMeModel;
    private TextView textView_fastProve, textView_commit;
    private LinearLayout linear_noProve, linear_prove,linear_addPic;
    /**
     * Both are null until UserStatusSuccess or a successful upload sets them. Status is kept as a
     * string, and LoadingPic compares it against "0".
     */
    private String doctorProve_pic, doctorProve_status;
    private ImageView imageView_showPic;
    /**
     * Set only by saveCropPhoto. mHandler deletes this file once an upload finishes.
     */
    private String uploade_tempPath;
    /**
     * Local path of the last image from the picker; commit uploads this path.
     */
    private String filePath;

    protected static final int TO_UPLOAD_FILE = 6;
    /**
     * 上传文件响应
     */
    protected static final int UPLOAD_FILE_DONE = 2;
    /**
     * 上传初始化
     */
    private static final int UPLOAD_INIT_PROCESS = 4;
    /**
     * 上传中
     */
    private static final int UPLOAD_IN_PROCESS = 5;

    /**
     * One Gson instance serves both parses of the upload reply in mHandler.
     */
    private Gson gson=new Gson();
    private ProgressDialog progressDialog;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctorprove);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "医生认证";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(R.string.activity_doctorprove_title_text);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        initView();
    }


    @Override
    public void initView() {
        iMeModel = new MeModel();
        textView_fastProve = (TextView) findViewById(R.id.activity_doctorprove_textView_fastProve);
        linear_noProve = (LinearLayout) findViewById(R.id.activity_doctorprove_linear_noProve);
        linear_prove = (LinearLayout) findViewById(R.id.activity_doctorprove_linear_Prove);
        linear_addPic = (LinearLayout) findViewById(R.id.activity_doctorprove_linear_add_pic);
        imageView_showPic = (ImageView) findViewById(R.id.activity_doctorprove_imageView_showPic);
        textView_commit = (TextView) findViewById(R.id.activity_doctorprove_textView_commit);
        // Created once and reused: commit shows it, and only onUploadDone dismisses it.
        progressDialog=new ProgressDialog(mContext);

        // The reply arrives through UserStatusSuccess, which fills the status fields and draws the
        // panels.
        iMeModel.loadUserStatus(DataUitl.userId, this, this);

        // These four views are the ids handled by the switch in onClick.
        setOnClick(textView_fastProve, linear_addPic,imageView_showPic,textView_commit);
    }


    /**
     * Chooses visible panels from doctorProve_status. "0" shows only the not-certified panel. Any
     * other value shows the certification panel, with the add-picture placeholder when
     * doctorProve_pic is null or empty, or the loaded picture otherwise. For example, status "2"
     * with a URL shows the image. A null status makes equals throw, and the catch swallows it, so
     * nothing changes.
     */
    public void LoadingPic() {
        try {

            if (!doctorProve_status.equals("0")) {
                linear_noProve.setVisibility(View.GONE);

                if (TextUtils.isEmpty(doctorProve_pic) || doctorProve_pic == null) {
                    linear_addPic.setVisibility(View.VISIBLE);
                    imageView_showPic.setVisibility(View.GONE);
                } else {
                    linear_addPic.setVisibility(View.GONE);
                    imageView_showPic.setVisibility(View.VISIBLE);
                    CommonUtil.getInstance().displayImage(doctorProve_pic, imageView_showPic, 1);
                }
                linear_prove.setVisibility(View.VISIBLE);
            } else {
                linear_noProve.setVisibility(View.VISIBLE);
                linear_prove.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Switches panels locally without any network call, so the user can start certifying
            // from the not-certified state.
            case R.id.activity_doctorprove_textView_fastProve:
                linear_noProve.setVisibility(View.GONE);
                linear_prove.setVisibility(View.VISIBLE);
                break;

            // The placeholder and the shown picture both open the single-image picker, so tapping
            // the picture replaces it.
            case R.id.activity_doctorprove_linear_add_pic:
            case R.id.activity_doctorprove_imageView_showPic:
                AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        // A null or empty result leaves filePath and the views unchanged; only the
                        // first item is used.
                        if(items != null && items.size() > 0){
                            try{
                                filePath= items.get(0).path;
                                LogHelper.i("imagePath:"+ filePath);
                                linear_addPic.setVisibility(View.GONE);
                                imageView_showPic.setVisibility(View.VISIBLE);
                                CommonUtil.getInstance().displayImage2(filePath, imageView_showPic,1);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });

                break;

            // Registers the listener before uploading so progress and completion reach this
            // activity. The image goes up as the multipart field "file", with the user id as
            // "uid".
            case  R.id.activity_doctorprove_textView_commit:
                LogHelper.i("图片的保存地址：：" + filePath);
                UploadUtil uploadUtil = UploadUtil.getInstance();
                uploadUtil.setOnUploadProcessListener(this); // 设置监听器监听上传状态
                progressDialog.setMessage("正在上传文件...");
                progressDialog.show();

                Map<String, String> map = new HashMap<>();
                map.put("uid", DataUitl.userId);
                uploadUtil.uploadFile(filePath, "file", "https://api.upload.example/v1/user/doctor-authentication", map);

                break;
        }

    }



    /**
     * Request codes: 0 is the camera intent from photo_camera and 1 is the album pick from
     * photo_ablum; case 2 handles the crop result. The early returns on null data skip the super
     * call at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:// 相机
                if (resultCode == RESULT_OK) {
                    // Crops the file photo_camera recorded in BaseApplication.mUploadPhotoPath
                    // before launching the camera.
                    update_pic_camera();
                } else {
                    ToastUtil.showTextToast("取消上传");
                }
                break;
            case 1:// 相册
                if (data == null)
                    return;
                if (resultCode == RESULT_OK) {
                    update_pic_ablum(data);
                } else {
                    ToastUtil.showTextToast("照片获取失败");
                }

                break;
            case 2:// 裁剪
            if (data == null)
                return;
            // Swaps the placeholder for the image view before the cropped bitmap is shown in it.
            linear_addPic.setVisibility(View.GONE);
            imageView_showPic.setVisibility(View.VISIBLE);
            saveCropPhoto(data);
            break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the cropped bitmap from the "data" extra and saves it through PhotoUtil. The saved
     * path goes to uploade_tempPath and is displayed only if non-empty; filePath, which commit
     * uploads, is left as it was.
     */
    public void saveCropPhoto(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            uploade_tempPath = PhotoUtil.saveToLocal(photo);
            if (!CommonUtil.getInstance().judgeStrIsNull(uploade_tempPath)) {
                CommonUtil.getInstance().displayImage(uploade_tempPath, imageView_showPic,10);
            }
        } else {
            ToastUtil.showTextToast("获取裁剪照片错误");
        }
    }

    /**
     * Starts cropping only when external storage is mounted; otherwise it shows a toast and
     * nothing else happens.
     */
    public void update_pic_camera() {
        // 判断存储卡是否可以用，可用则裁剪相机拍的照片
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UIUtils.startPhotoZoom(
                    Uri.fromFile(new File(BaseApplication.mUploadPhotoPath)),
                    this);
        } else {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }

    }

    /**
     * Same storage check as update_pic_camera, but crops the URI returned by the album pick.
     */
    public void update_pic_ablum(Intent data) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 裁剪相册中选择的图片
            UIUtils.startPhotoZoom(data.getData(), this);

        } else {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }

    }

    /**
     * Launches the gallery picker with request code 1, which onActivityResult routes to
     * update_pic_ablum.
     */
    public void photo_ablum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Builds a random UUID file name (no extension) under a fixed camera folder and creates the
     * empty file. The path is stored in the static BaseApplication.mUploadPhotoPath so
     * onActivityResult case 0 can find the photo after the camera returns. Request code 0 marks
     * the result as a camera shot.
     */
    public void photo_camera() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File("/sdcard/AMED/Camera/");
        if (!fileDir.exists())
            fileDir.mkdirs();

        BaseApplication.mUploadPhotoPath = "/sdcard/AMED/Camera/"
                + UUID.randomUUID().toString();
        File file = new File(BaseApplication.mUploadPhotoPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }

        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(it, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Dismisses the dialog, then passes the response code in arg1 and the body in obj to mHandler.
     */
    @Override
    public void onUploadDone(int responseCode, String message) {

        progressDialog.dismiss();

        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        mHandler.sendMessage(msg);
    }

    /**
     * Forwarded as UPLOAD_IN_PROCESS, but handleMessage acts only on UPLOAD_FILE_DONE, so this has
     * no visible effect.
     */
    @Override
    public void onUploadProcess(int uploadSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        mHandler.sendMessage(msg);
    }

    /**
     * Forwarded as UPLOAD_INIT_PROCESS, which handleMessage also ignores.
     */
    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        mHandler.sendMessage(msg);
    }


    /**
     * Created with no Looper argument, so it runs messages on the thread that built the activity.
     * That is where the views and status fields are changed after an upload.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPLOAD_FILE_DONE) {
                // Removes the cropped temp file whatever the upload result.
                LogHelper.i("删除本地图片结果：：" + PhotoUtil.deletePicture(uploade_tempPath));
                String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj
                        + "\n" + "耗时：" + UploadUtil.getRequestTime() + "秒";
                LogHelper.i("UPLOAD_FILE_DONE::" + result);

                // Nothing is parsed unless the body is non-empty.
                String json=(String)msg.obj;
                if(!TextUtils.isEmpty(json)&&json!=null){
                    try{
                        JsonParser jsonParser=new JsonParser();
                        JsonElement element=jsonParser.parse(json);

                        // First parse reads only the shared fields: code, score and msg. Only when
                        // code is 1 is the same element parsed again as DoctorProveClazz to get
                        // ret.url. For example, a reply with code 1 and ret.url set makes the
                        // status "2" and shows that URL. Malformed JSON or a missing ret throws,
                        // and the catch swallows it.
                        CommonClazz commonClazz = gson.fromJson(element, CommonClazz.class);
                        if(commonClazz.code == 1){
                            DoctorProveClazz proveClazz = gson.fromJson(element, DoctorProveClazz.class);
                            doctorProve_status ="2";
                            doctorProve_pic=proveClazz.ret.url;
                            // Shows the score toast using the score and message from the reply.
                            UIUtils.showScoreToast(commonClazz.score, "实名认证", commonClazz.msg);
                            LoadingPic();

                        }else{
                            ToastUtil.showTextToast("上传失败");
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }


            }

        }
    };


    /**
     * Converts the numeric status to a string; for example, 0 becomes "0" and shows the
     * not-certified panel. The picture URL is also copied into the static
     * DataUitl.doctorProve_pic.
     */
    @Override
    public void UserStatusSuccess(UserStatusClazz userStatusClazz) {
        DataUitl.doctorProve_pic=userStatusClazz.ret.pic;
        doctorProve_status=userStatusClazz.ret.status+"";
        doctorProve_pic=userStatusClazz.ret.pic;
        LoadingPic();

    }
}
