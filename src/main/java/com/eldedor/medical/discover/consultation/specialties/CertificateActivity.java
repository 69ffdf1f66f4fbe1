/*
 * Lets a logged-in user fill eight certificate image slots, numbered 1 to 8, then upload each
 * picture, delete it, and submit the whole set. On start it fetches the saved slots through
 * DiscoverTask and draws each non-empty one. A tap on an add slot records the slot number in the
 * static field type and offers camera or album. The chosen image is decoded, shrunk, saved to a
 * local file and posted by UploadUtil, whose callbacks are forwarded through mHandler so that
 * saveToDataBase writes the returned URL into the slot named by type. Deletions go to the server
 * first and are applied in delSuccess, and paired slots are compacted so a pair never holds only
 * its second image.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.entitys.me.CertificateClazz;
import com.eldedor.medical.interfaces.consultation.refreshTokenInterface;
import com.eldedor.medical.interfaces.discover.delCertificateInterface;
import com.eldedor.medical.interfaces.discover.doctor.CertificateInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PhotoUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.utils.UploadUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.xutils.view.annotation.ViewInject;

/**
 * 医生资质认证页面
 */
public class CertificateActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener, CertificateInterface, refreshTokenInterface, delCertificateInterface {
    /** 当前上传文件路径 */
    private String upload_tempPath;
    //上传文件
    protected static final int TO_UPLOAD_FILE = 6;
    //上传成功
    protected static final int UPLOAD_FILE_DONE = 2;
    //上传中
    private static final int UPLOAD_IN_PROCESS = 5;
    //准备上传
    private static final int UPLOAD_INIT_PROCESS = 4;
    /**
     * The submit button in the title bar; initListeners registers it and its click reaches the
     * app_title_right_tv_text case of onClick.
     */
    @ViewInject(R.id.app_title_right_tv_text)
    private AppCompatTextView titleRightText;//title：提交
    //已上传的八张图片地址
    private String imgIDpos = "";
    /**
     * Like imgIDpos above, each slot string holds the URL of that slot's uploaded image, and an
     * empty string marks an empty slot. getCertificateSuccess or saveToDataBase fill them,
     * delSuccess clears them, and the submit click sends all eight as they stand.
     */
    private String imgIDneg = "";
    private String imgQualione = "";
    private String imgQualitwo = "";
    private String imgTitle = "";
    private String imgRegisteone = "";
    private String imgRegistetwo = "";
    private String imgHead = "";
    /**
     * Used twice on the same parsed JsonElement in saveToDataBase: first as CommonClazz to read
     * the result code, then as UpdateHeadClazz to read ret.url.
     */
    private Gson gson = new Gson();
    @ViewInject(R.id.activity_certificate_imageView_Idcard_front_del)//身份证正面删除
    private ImageView activity_certificate_imgView_Idcard_front_del;
    @ViewInject(R.id.activity_certificate_imageView_Idcard_back_del)//身份证背面删除
    private ImageView activity_certificate_imageView_Idcard_back_del;
    @ViewInject(R.id.activity_certificate_imageView_Idcard_back)//身份证背面添加
    private ImageView activity_certificate_imageView_Idcard_back;
    @ViewInject(R.id.activity_certificate_imageView_Idcard_exam)//身份证添加示例
    private ImageView activity_certificate_imageView_Idcard_exam;
    @ViewInject(R.id.activity_certificate_textView_Idcard_exam)//身份证文字示例
    private TextView activity_certificate_textView_Idcard_exam;
    @ViewInject(R.id.activity_certificate_imageView_Idcard_front)//身份证正面添加
    private ImageView activity_certificate_imageView_Idcard_front;
    @ViewInject(R.id.activity_certificate_imageView_book_first)//行医资格证第一张添加
    private ImageView activity_certificate_imageView_book_first;
    @ViewInject(R.id.activity_certificate_imageView_book_first_del)//行医资格证第一张删除
    private ImageView activity_certificate_imageView_book_first_del;
    @ViewInject(R.id.activity_certificate_imageView_book_second)//行医资格证第二张添加
    private ImageView activity_certificate_imageView_book_second;
    @ViewInject(R.id.activity_certificate_imageView_book_second_del)//行医资格证第二张删除
    private ImageView activity_certificate_imageView_book_second_del;
    @ViewInject(R.id.activity_certificate_imageView_book_exam)//行医资格证示例
    private ImageView activity_certificate_imageView_book_exam;
    @ViewInject(R.id.activity_certificate_textView_book_exam)//行医资格证文字示例
    private TextView activity_certificate_textView_book_exam;
    @ViewInject(R.id.activity_certificate_imageView_zhicheng_add)//职称证添加
    private ImageView activity_certificate_imageView_zhicheng;
    @ViewInject(R.id.activity_certificate_imageView_zhicheng_del)//职称证删除
    private ImageView activity_certificate_imageView_zhicheng_del;
    @ViewInject(R.id.activity_certificate_imageView_zhicheng_exam)//职称证示例
    private ImageView activity_certificate_imageView_zhicheng_exam;
    @ViewInject(R.id.activity_certificate_textView_zhicheng_exam)//职称证文字示例
    private TextView activity_certificate_textView_zhicheng_exam;
    @ViewInject(R.id.activity_certificate_imageView_regist_add)//个人执业证第一张添加
    private ImageView activity_certificate_imageView_regist_first;
    @ViewInject(R.id.activity_certificate_imageView_regist_first_del)//个人执业证第一张删除
    private ImageView activity_certificate_imageView_regist_one_del;
    @ViewInject(R.id.activity_certificate_imageView_regist_second)//个人执业证第二张添加
    private ImageView activity_certificate_imageView_regist_second;
    @ViewInject(R.id.activity_certificate_imageView_regist_two_del)//个人执业证第二张删除
    private ImageView activity_certificate_imageView_regist_two_del;
    @ViewInject(R.id.activity_certificate_imageView_regist_exam)//个人执业证示例
    private ImageView activity_certificate_imageView_regist_exam;
    @ViewInject(R.id.activity_certificate_textView_regist_exam)//个人执业证文字示例
    private TextView activity_certificate_textView_regist_exam;
    @ViewInject(R.id.activity_certificate_imageView_user_add)//个人头像添加
    private ImageView activity_certificate_imageView_user;
    @ViewInject(R.id.activity_certificate_imageView_user_del)//个人头像删除
    private ImageView activity_certificate_imageView_user_del;
    @ViewInject(R.id.activity_certificate_imageView_user_exam)//个人头像示例
    private ImageView activity_certificate_imageView_user_exam;
    @ViewInject(R.id.activity_certificate_textView_user_exam)//个人头像文字示例
    private TextView activity_certificate_textView_user_exam;
    /**
     * Slot number (1 to 8) of the latest getPhoto call, starting at 0. It is static, so all
     * instances share it and it outlives the activity. saveToDataBase reads it when an upload
     * finishes, so the value it holds at that moment, not at pick time, decides which slot gets
     * the URL.
     */
    private static int type = 0;
    /**
     * Shown just before each upload starts and dismissed in onUploadDone; it stays hidden if
     * decoding fails before the upload begins.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_certificate);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("资格认证");
        setRightTitleText("提交");

        // Built here so savePhoto, saveCropPhoto and onUploadDone can use it later without a null
        // check.
        progressDialog = new ProgressDialog(this);

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Only the first slot of each group, the single slots and every delete icon get a listener
        // here. The second slots (ID card back, second qualification page, second registration
        // page) are wired later by setImg, once their first slot holds an image, so they stay
        // inert until then.
        setOnClick(titleRightText, activity_certificate_imageView_Idcard_front, activity_certificate_imageView_book_first, activity_certificate_imageView_zhicheng, activity_certificate_imageView_regist_first, activity_certificate_imageView_user,
                activity_certificate_imgView_Idcard_front_del, activity_certificate_imageView_Idcard_back_del, activity_certificate_imageView_book_first_del, activity_certificate_imageView_book_second_del, activity_certificate_imageView_zhicheng_del,
                activity_certificate_imageView_regist_one_del, activity_certificate_imageView_regist_two_del, activity_certificate_imageView_user_del);
        // Starts the fetch of saved data once listeners exist; the reply arrives in
        // getCertificateSuccess, which fills and draws the slots.
        getCertificate();
    }

    private void getCertificate() {
        // This activity is passed as the CertificateInterface callback, so the answer comes back
        // through getCertificateSuccess.
        DiscoverTask.getInstance().getCertificate(DataUitl.userId, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each add slot calls getPhoto with its slot number, and each delete icon calls delImg
        // with that slot's current URL and the same number. The numbering must match the cases in
        // saveToDataBase, setPhoto and delSuccess, or a URL lands in the wrong field.
        switch (view.getId()) {
            case R.id.activity_certificate_imageView_Idcard_front_del://删除身份证正面
                delImg(imgIDpos, 1);
                break;
            case R.id.activity_certificate_imageView_Idcard_front://添加身份证正面
                getPhoto(1);
                break;
            case R.id.activity_certificate_imageView_Idcard_back_del://删除身份证背面
                delImg(imgIDneg, 2);
                break;
            case R.id.activity_certificate_imageView_Idcard_back://添加身份证背面
                getPhoto(2);
                break;
            case R.id.activity_certificate_imageView_book_first_del://删除行医资格证第一张
                delImg(imgQualione, 3);
                break;
            case R.id.activity_certificate_imageView_book_first://添加行医资格证第一张
                getPhoto(3);
                break;
            case R.id.activity_certificate_imageView_book_second_del://删除行医资格证第二张
                delImg(imgQualitwo, 4);
                break;
            case R.id.activity_certificate_imageView_book_second://添加行医资格证第二张
                getPhoto(4);
                break;
            case R.id.activity_certificate_imageView_zhicheng_del://职称证删除
                delImg(imgTitle, 5);
                break;
            case R.id.activity_certificate_imageView_zhicheng_add://添加职称证
                getPhoto(5);
                break;
            case R.id.activity_certificate_imageView_regist_add://添加个人执业资格证第一张
                getPhoto(6);
                break;
            case R.id.activity_certificate_imageView_regist_first_del://删除个人执业资格证第一张
                delImg(imgRegisteone, 6);
                break;
            case R.id.activity_certificate_imageView_regist_second://添加个人执业资格证第二张
                getPhoto(7);
                break;
            case R.id.activity_certificate_imageView_regist_two_del://删除个人执业资格证第二张
                delImg(imgRegistetwo, 7);
                break;
            case R.id.activity_certificate_imageView_user_add://添加个人头像
                getPhoto(8);
                break;
            case R.id.activity_certificate_imageView_user_del://删除个人头像
                delImg(imgHead, 8);
                break;
            case R.id.app_title_right_tv_text://title：点击提交
                // The logged line lists all eight slot strings in slot order, 1 to 8.
                LogHelper.i("sas::" + imgIDpos + "," + imgIDneg + "," + imgQualione + "," + imgQualitwo + "," + imgTitle + "," + imgRegisteone + "," + imgRegistetwo + "," + imgHead);
                // Submission is blocked only when all eight slots are empty. With any one slot
                // filled, for example only imgHead, commitCetificate runs and sends the other
                // seven as they are, and the outcome comes back through refreshTokenSuccess.
                if (CommonUtil.getInstance().judgeStrIsNull(imgIDpos) && CommonUtil.getInstance().judgeStrIsNull(imgIDneg) && CommonUtil.getInstance().judgeStrIsNull(imgQualione)
                        && CommonUtil.getInstance().judgeStrIsNull(imgQualitwo) && CommonUtil.getInstance().judgeStrIsNull(imgTitle) && CommonUtil.getInstance().judgeStrIsNull(imgRegisteone)
                        && CommonUtil.getInstance().judgeStrIsNull(imgRegistetwo) && CommonUtil.getInstance().judgeStrIsNull(imgHead)) {
                    ToastUtil.showTextToast("提交资料不能为空！");
                } else {
                    // The activity is passed as both callback arguments, and its result is handled
                    // in refreshTokenSuccess.
                    DiscoverTask.getInstance().commitCetificate(DataUitl.userId, imgIDpos, imgIDneg, imgQualione, imgQualitwo, imgTitle, imgRegisteone, imgRegistetwo, imgHead, this, this);
                }
                break;
        }
    }

    /**
     * 删除已上传的图片
     */
    private void delImg(String img, int type) {
        // An empty slot string skips the request, so tapping the delete icon of an empty slot does
        // nothing. Otherwise the slot number travels with the request, and delSuccess receives it
        // back to know which slot to clear.
        if (!CommonUtil.getInstance().judgeStrIsNull(img))
            DiscoverTask.getInstance().delCertificate(img, this, this, type);
    }

    private void getPhoto(int kind) {
        // Set before any dialog appears, because the image comes back much later through
        // onActivityResult and the upload callbacks, and only this static field carries the slot
        // number across that gap. It is already changed even when the login branch below is taken.
        type = kind;
        // When the user is not logged in, a toast is shown and LoginActivity is started, and no
        // picker appears.
        if (CommonUtil.getInstance().isLogin()) {
            CommonUtil.getInstance().umeng_analytics_event(this, "amed_set_certificate");
            // When checkPermission returns false no sheet is shown, so neither the camera nor the
            // album choice is offered here.
            if (CommonUtil.getInstance().checkPermission(this, Manifest.permission.CAMERA))
                new ActionSheetDialog(CertificateActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.HUI,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The first sheet item launches the camera capture, which returns
                                // with request code 0.
                                photo_camera();
                            }
                        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.HUI,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The second sheet item launches the album picker, which returns
                                // with request code 1.
                                photo_ablum();
                            }
                        }).show();
        } else {
            ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
            startsActivity(LoginActivity.class);
        }
    }

    /**
     * 照相机
     */
    public void photo_camera() {
        // The camera app writes the full-size picture into a fresh empty file. Its path is kept in
        // the static BaseApplication.mUploadPhotoPath so that update_pic_camera can find it after
        // the result comes back.
        Intent intent_Capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The fixed directory is created on demand with mkdirs, so the first capture also works
        // when the directory does not exist yet.
        File imgDir = new File("/sdcard/AMED/Camera/");
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        // A random UUID name gives each capture its own file, so an earlier capture is never
        // overwritten.
        BaseApplication.mUploadPhotoPath = "/sdcard/AMED/Camera/" + UUID.randomUUID().toString();
        File file = new File(BaseApplication.mUploadPhotoPath);
        if (!file.exists()) {
            // A failure to create the file is ignored, and the camera still receives the Uri to
            // write into.
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        // With EXTRA_OUTPUT set, the picture goes to the file rather than into the result Intent,
        // which is why case 0 of onActivityResult does not look at data.
        intent_Capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent_Capture, 0);
    }

    /**
     * 相册
     */
    public void photo_ablum() {
        // ACTION_PICK on external images returns the chosen image's content Uri in the result
        // Intent's data, which update_pic_ablum passes to savePhoto.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * 调用活动传值返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 0 is the camera, 1 the album and 2 the crop screen from startPhotoZoom.
        switch (requestCode) {
            // The camera result only needs RESULT_OK, because the image is read from the file set
            // as EXTRA_OUTPUT.
            case 0:
                if (resultCode == RESULT_OK) {
                    update_pic_camera();
                } else {
                    ToastUtil.showTextToast("取消上传");
                }
                break;
            case 1:
                // A null Intent returns at once, before any toast and before
                // super.onActivityResult is reached.
                if (data == null) {
                    return;
                }
                if (resultCode == RESULT_OK) {
                    update_pic_ablum(data);
                } else {
                    ToastUtil.showTextToast("照片获取失败");
                }
                break;
            // Crop results carry the bitmap in the extras, so a null Intent also returns early
            // here.
            case 2:
                if (data == null) {
                    return;
                }
                saveCropPhoto(data);
                break;
            default:
                break;
        }
        // Reached only when no early return was taken above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 存储图片并上传
     */
    public void savePhoto(Uri uri) {
        // Decodes a down-sampled, compressed bitmap from the Uri, writes it to a local file with
        // PhotoUtil.saveToLocal, and uploads that file under the field name "file" with the user
        // id as "uid". Any exception ends in the error toast and no upload, including the one a
        // null bitmap raises at toString. The progress dialog only opens after decoding succeeds.
        if (uri != null) {
            try {
                Bitmap bitmap = getBitmapFromUri(uri);
                LogHelper.i(bitmap.toString());
                upload_tempPath = PhotoUtil.saveToLocal(bitmap);
                LogHelper.i("图片的保存地址：：" + upload_tempPath);
                UploadUtil uploadUtil = UploadUtil.getInstance();
                // UploadUtil is obtained through getInstance, and the listener is set again on
                // every upload so that progress and completion reach this activity.
                uploadUtil.setOnUploadProcessListener(this);// 设置监听器监听上传状态
                progressDialog.setMessage("正在上传文件...");
                progressDialog.show();
                Map<String, String> params = new HashMap<String, String>();
                // The user id goes along as a form parameter next to the file.
                params.put("uid", DataUitl.userId);
                // upload_tempPath：路径 file：参数的名字
                uploadUtil.uploadFile(upload_tempPath, "file", "https://api.certify.example/v1/huizhen/certification", params);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showTextToast("获取照片错误");
            }
        } else {
            ToastUtil.showTextToast("获取照片错误");
        }
    }

    /**
     * 根据Uri来获取Bitmap
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Decodes in two passes: the first reads only the dimensions to pick a sample size, the
        // second decodes the pixels at that size, and the result is then passed through
        // compressImg.
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.Options option1 = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and allocates
        // no pixels.
        option1.inJustDecodeBounds = true;
        option1.inDither = true;
        option1.inPreferredConfig = Bitmap.Config.ARGB_8888;
        /* 通过这个bitmap获取图片的宽和高 */
        BitmapFactory.decodeStream(in, null, option1);
        in.close();

        // 图片实际的宽度、高度
        int width = option1.outWidth;
        int height = option1.outHeight;
        // A value of -1 means the stream could not be decoded. The null returned here makes
        // savePhoto's toString call throw, which ends in the error toast.
        if (width == -1 || height == -1) {
            return null;
        }
        // A 4000x3000 photo takes the first branch, and 4000/1280f = 3.125 is cast to 3. A
        // 3000x4000 photo takes the second branch with the same result. A square 2000x2000 image
        // matches neither branch, because neither side is strictly larger, so it stays at 1. Any
        // image whose longest side is 1280 or less also stays at 1.
        int scale = 1;
        if (width > height && width > 1280) {
            scale = (int) (width / 1280f);
        } else if (height > width && height > 1280) {
            scale = (int) (height / 1280f);
        }
        int sampleSize = scale;
        // Keeps the sample size at least 1 before it is handed to the decoder.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        BitmapFactory.Options option2 = new BitmapFactory.Options();
        // 缩放的比例，缩放是很难按准备的比例进行缩放的，目前我只发现只能通过2的倍数去缩放
        option2.inSampleSize = sampleSize;
        option2.inDither = true;
        option2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        in = getContentResolver().openInputStream(uri);
        Bitmap temp_bitmap = BitmapFactory.decodeStream(in, null, option2);

        in.close();
        // The bitmap returned to savePhoto is the one decoded again from compressImg's JPEG bytes,
        // not the down-sampled original.
        temp_bitmap = compressImg(temp_bitmap);
        return temp_bitmap;
    }

    /**
     * 按质量压缩图片，最大500K
     */
    private Bitmap compressImg(Bitmap image) {
        // Encodes at JPEG quality 30 first. Only if that output is over 500 KB does the loop
        // re-encode, starting at quality 100 and lowering by 10 on each pass. The size check uses
        // whole kilobytes: 512000 bytes gives 500 and stops, while 513024 bytes gives 501 and goes
        // on.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500) { //循环判断压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * 照相机获取照片转Bitmap
     */
    public void update_pic_camera() {
        // Camera results are refused with a toast when external storage is not mounted, and the
        // captured file is then left in place.
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        // savePhoto writes its own copy through saveToLocal, and the upload uses that copy in
        // upload_tempPath, so the camera file is no longer needed once this call returns.
        savePhoto(Uri.fromFile(new File(BaseApplication.mUploadPhotoPath)));
        // Removes the camera's file so that captures do not build up in the fixed directory.
        PhotoUtil.deletePicture(BaseApplication.mUploadPhotoPath);
    }

    /**
     * 相册获取照片转Bitmap
     */
    public void update_pic_ablum(Intent picdata) {
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        // The album Uri goes to savePhoto directly, with no copy of the original file.
        Uri data = picdata.getData();
        savePhoto(data);
    }

    /**
     * 裁切图片
     */
    public void startPhotoZoom(Uri uri, Activity mAty) {
        // Asks a crop activity for a 1:1 square scaled to 200x200. The result comes back with
        // request code 2 and is handled by saveCropPhoto.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX,aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // return-data puts the cropped bitmap into the result extras under the key "data", which
        // saveCropPhoto reads.
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 2);
    }

    /**
     * 获取裁切照片转Bitmap
     */
    public void saveCropPhoto(Intent picdata) {
        // Uploads the cropped bitmap the same way savePhoto does, but skips decoding and
        // compression because the bitmap arrives ready in the extras. Missing extras show the crop
        // error toast.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // The bitmap is written with PhotoUtil.saveToLocal, and that file path is kept in
            // upload_tempPath so that mHandler can delete it after the upload.
            Bitmap bitmap = extras.getParcelable("data");
            upload_tempPath = PhotoUtil.saveToLocal(bitmap);
            LogHelper.i("图片的保存地址：：" + upload_tempPath);
            UploadUtil uploadUtil = UploadUtil.getInstance();
            uploadUtil.setOnUploadProcessListener(this);// 设置监听器监听上传状态
            progressDialog.setMessage("正在上传文件...");
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            params.put("uid", DataUitl.userId);
            // upload_tempPath：路径 file：参数的名字
            uploadUtil.uploadFile(upload_tempPath, "file", "https://api.certify.example/v1/huizhen/certification", params);
        } else {
            ToastUtil.showTextToast("获取裁剪照片错误");
        }
    }

    /**
     * 上传完成
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        // The dialog is dismissed first. The response code and body then go to mHandler as
        // UPLOAD_FILE_DONE, so that saveToDataBase runs on the handler's thread rather than on the
        // caller's.
        progressDialog.dismiss();
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        LogHelper.i("amed:" + responseCode + ",," + message);
        msg.arg1 = responseCode;
        msg.obj = message;
        mHandler.sendMessage(msg);
    }

    /**
     * 上传过程中
     */
    @Override
    public void onUploadProcess(int uploadSize) {
        // Posts the uploaded size as UPLOAD_IN_PROCESS, but mHandler only acts on
        // UPLOAD_FILE_DONE, so this message changes nothing on screen.
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        mHandler.sendMessage(msg);
    }

    /**
     * 准备上传
     */
    @Override
    public void initUpload(int fileSize) {
        // Posts the file size as UPLOAD_INIT_PROCESS, which mHandler also ignores.
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        mHandler.sendMessage(msg);
    }

    /**
     * Created with the no-argument constructor during field initialization, so it delivers to the
     * looper of the thread that builds the activity. Only UPLOAD_FILE_DONE is handled: it deletes
     * the local upload copy, logs the timing, and applies the result to the slot held in the
     * static type.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPLOAD_FILE_DONE) {
                // The local copy is removed whether the server accepted the upload or not.
                PhotoUtil.deletePicture(upload_tempPath);
                // This string is used only for the log line below.
                String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒";
                LogHelper.i("UPLOAD_FILE_DONE::" + result);
                LogHelper.i("asa" + type);
                saveToDataBase(msg, type);
            }
        }
    };

    /**
     * 上传之后保存到数据库
     */
    private void saveToDataBase(Message msg, int type) {
        // Empty or null responses return with no toast. A code of 1 means success: ret.url is
        // stored in the field picked by type, shown in that slot's view, and the view is made
        // unclickable so a filled slot cannot be picked again. Any other code shows the failure
        // toast, and a parse or mapping exception is only printed.
        JsonElement jsonElement;
        String result = (String) msg.obj;
        if (TextUtils.isEmpty(result) || result == null)
            return;
        try {
            jsonElement = new JsonParser().parse(result);
            CommonClazz commonClazz = gson.fromJson(jsonElement, CommonClazz.class);
            // Only code 1 is read as success; the second parse into UpdateHeadClazz happens only
            // in this branch.
            if (commonClazz.code == 1) {
                UpdateHeadClazz addImgClazz = gson.fromJson(jsonElement, UpdateHeadClazz.class);
                String url = addImgClazz.ret.url;
                // First slots of a pair (1, 3, 6) use the four-argument setImg, which enables the
                // pair's second slot. Second slots (2, 4, 7) and the single slots (5, 8) only
                // reveal their delete icon. A type outside 1 to 8, such as the starting 0, stores
                // nothing but still reaches the success toast.
                switch (type) {
                    case 1://上传身份证正面
                        // The ID card front also hides the group's example image and text through
                        // setImg.
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_Idcard_front, 7);
                        activity_certificate_imageView_Idcard_front.setClickable(false);
                        imgIDpos = url;
                        setImg(activity_certificate_imgView_Idcard_front_del, activity_certificate_imageView_Idcard_back, activity_certificate_imageView_Idcard_exam, activity_certificate_textView_Idcard_exam);
                        break;
                    case 2://上传身份证背面
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_Idcard_back, 7);
                        activity_certificate_imageView_Idcard_back.setClickable(false);
                        setImg(activity_certificate_imageView_Idcard_back_del);
                        imgIDneg = url;
                        break;
                    case 3://上传行医资格证第一张
                        imgQualione = url;
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_book_first, 7);
                        activity_certificate_imageView_book_first.setClickable(false);
                        setImg(activity_certificate_imageView_book_first_del, activity_certificate_imageView_book_second, activity_certificate_imageView_book_exam, activity_certificate_textView_book_exam);
                        break;
                    case 4://上传行医资格证第二张
                        imgQualitwo = url;
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_book_second, 7);
                        activity_certificate_imageView_book_second.setClickable(false);
                        setImg(activity_certificate_imageView_book_second_del);
                        break;
                    case 5://上传职称证
                        imgTitle = url;
                        setImg(activity_certificate_imageView_zhicheng_del);
                        activity_certificate_imageView_zhicheng_exam.setVisibility(View.INVISIBLE);
                        activity_certificate_textView_zhicheng_exam.setVisibility(View.GONE);
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_zhicheng, 7);
                        activity_certificate_imageView_zhicheng.setClickable(false);
                        break;
                    case 6://上传个人执业证第一张
                        imgRegisteone = url;
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_regist_first, 7);
                        activity_certificate_imageView_regist_first.setClickable(false);
                        setImg(activity_certificate_imageView_regist_one_del, activity_certificate_imageView_regist_second, activity_certificate_imageView_regist_exam, activity_certificate_textView_regist_exam);
                        break;
                    case 7://上传个人执业证第二张
                        imgRegistetwo = url;
                        setImg(activity_certificate_imageView_regist_two_del);
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_regist_second, 7);
                        activity_certificate_imageView_regist_second.setClickable(false);
                        break;
                    case 8://上传个人头像
                        imgHead = url;
                        setImg(activity_certificate_imageView_user_del);
                        activity_certificate_imageView_user_exam.setVisibility(View.INVISIBLE);
                        activity_certificate_textView_user_exam.setVisibility(View.GONE);
                        CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_user, 7);
                        activity_certificate_imageView_user.setClickable(false);
                        break;
                }
                // Shown after any code-1 response, whichever case of the switch ran.
                ToastUtil.showTextToast("上传成功");
                LogHelper.i("212>>>" + commonClazz.msg);
            } else {
                // A well-formed reply with a code other than 1 leaves every slot unchanged.
                ToastUtil.showTextToast("上传失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取、设置资格认证页面（第一次进来）
     */
    @Override
    public void getCertificateSuccess(CertificateClazz certificateClazz) {
        // When ret.status is false nothing is copied and all slots stay empty. Otherwise all eight
        // fields are overwritten, and each non-empty one is drawn through setPhoto. The calls run
        // from slot 1 upward, so when a second slot (2, 4, 7) is handled, its first field already
        // holds the fetched value.
        LogHelper.i("aaa::" + certificateClazz.ret.data.toString());
        if (certificateClazz.ret.status) {
            imgIDpos = certificateClazz.ret.data.IDpositive;
            imgIDneg = certificateClazz.ret.data.IDnegative;
            imgQualione = certificateClazz.ret.data.Qualificationone;
            imgQualitwo = certificateClazz.ret.data.Qualificationtwo;
            imgTitle = certificateClazz.ret.data.Title;
            imgRegisteone = certificateClazz.ret.data.Registerone;
            imgRegistetwo = certificateClazz.ret.data.Registertwo;
            imgHead = certificateClazz.ret.data.Head;
            // judgeStrIsNull decides emptiness in the same way the submit check and delImg do, so
            // a slot skipped here also counts as empty there.
            if (!CommonUtil.getInstance().judgeStrIsNull(imgIDpos))
                setPhoto(imgIDpos, 1);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgIDneg))
                setPhoto(imgIDneg, 2);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgQualione))
                setPhoto(imgQualione, 3);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgQualitwo))
                setPhoto(imgQualitwo, 4);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgTitle))
                setPhoto(imgTitle, 5);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgRegisteone))
                setPhoto(imgRegisteone, 6);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgRegistetwo))
                setPhoto(imgRegistetwo, 7);
            if (!CommonUtil.getInstance().judgeStrIsNull(imgHead))
                setPhoto(imgHead, 8);
        }
    }

    /**
     * Draws a fetched URL into its slot. For second slots 2, 4 and 7, an empty paired first field
     * makes the URL move into the first field and the first slot, and the second field is emptied.
     * For example, an empty IDpositive with IDnegative set to URL B leaves imgIDpos = B, imgIDneg
     * = "" and the front slot showing B.
     */
    private void setPhoto(String url, int Type) {
        switch (Type) {
            case 1:
                CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_Idcard_front, 7);
                activity_certificate_imageView_Idcard_front.setClickable(false);
                setImg(activity_certificate_imgView_Idcard_front_del, activity_certificate_imageView_Idcard_back, activity_certificate_imageView_Idcard_exam, activity_certificate_textView_Idcard_exam);
                break;
            case 2:
                // This is where the pair is compacted, which keeps the rule that only a filled
                // first slot enables its second slot.
                if (CommonUtil.getInstance().judgeStrIsNull(imgIDpos)) {
                    imgIDpos = imgIDneg;
                    imgIDneg = "";
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_Idcard_front, 7);
                    activity_certificate_imageView_Idcard_front.setClickable(false);
                    setImg(activity_certificate_imgView_Idcard_front_del, activity_certificate_imageView_Idcard_back, activity_certificate_imageView_Idcard_exam, activity_certificate_textView_Idcard_exam);
                } else {
                    // This branch handles the normal case where both sides of the ID card exist.
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_Idcard_back, 7);
                    activity_certificate_imageView_Idcard_back.setClickable(false);
                    // The back delete icon already has its listener from initListeners, so only
                    // its visibility needs to change.
                    activity_certificate_imageView_Idcard_back_del.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_book_first, 7);
                activity_certificate_imageView_book_first.setClickable(false);
                setImg(activity_certificate_imageView_book_first_del, activity_certificate_imageView_book_second, activity_certificate_imageView_book_exam, activity_certificate_textView_book_exam);
                break;
            case 4:
                if (CommonUtil.getInstance().judgeStrIsNull(imgQualione)) {
                    imgQualione = imgQualitwo;
                    imgQualitwo = "";
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_book_first, 7);
                    activity_certificate_imageView_book_first.setClickable(false);
                    setImg(activity_certificate_imageView_book_first_del, activity_certificate_imageView_book_second, activity_certificate_imageView_book_exam, activity_certificate_textView_book_exam);
                } else {
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_book_second, 7);
                    activity_certificate_imageView_book_second.setClickable(false);
                    activity_certificate_imageView_book_second_del.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_zhicheng, 7);
                activity_certificate_imageView_zhicheng.setClickable(false);
                activity_certificate_imageView_zhicheng_del.setVisibility(View.VISIBLE);
                activity_certificate_imageView_zhicheng_exam.setVisibility(View.INVISIBLE);
                activity_certificate_textView_zhicheng_exam.setVisibility(View.GONE);
                break;
            case 6:
                CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_regist_first, 7);
                activity_certificate_imageView_regist_first.setClickable(false);
                setImg(activity_certificate_imageView_regist_one_del, activity_certificate_imageView_regist_second, activity_certificate_imageView_regist_exam, activity_certificate_textView_regist_exam);
                break;
            case 7:
                if (CommonUtil.getInstance().judgeStrIsNull(imgRegisteone)) {
                    imgRegisteone = imgRegistetwo;
                    imgRegistetwo = "";
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_regist_first, 7);
                    activity_certificate_imageView_regist_first.setClickable(false);
                    setImg(activity_certificate_imageView_regist_one_del, activity_certificate_imageView_regist_second, activity_certificate_imageView_regist_exam, activity_certificate_textView_regist_exam);
                } else {
                    CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_regist_second, 7);
                    activity_certificate_imageView_regist_second.setClickable(false);
                    setImg(activity_certificate_imageView_regist_two_del);
                }
                break;
            case 8:
                CommonUtil.getInstance().displayImage(url, activity_certificate_imageView_user, 7);
                activity_certificate_imageView_user.setClickable(false);
                setImg(activity_certificate_imageView_user_del);
                activity_certificate_imageView_user_exam.setVisibility(View.INVISIBLE);
                activity_certificate_textView_user_exam.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提交资格认证资料
     */
    @Override
    public void refreshTokenSuccess(boolean isSuccess) {
        // Receives the result of commitCetificate. Success closes the activity, and failure keeps
        // it open with all slots intact so the user can submit again.
        if (isSuccess) {
            ToastUtil.showTextToast("您已提交成功，我们会尽快审核！");
            finish();
        } else
            ToastUtil.showTextToast("提交失败，请重试！");
    }

    /**
     * 设置上传的图片及隐藏控件
     */
    public void setImg(ImageView img_del, ImageView img_add, ImageView img_exam, TextView tv_exam) {
        // Called after the first slot of a pair gets an image. It hides the example text and
        // picture, shows the delete icon, and turns the paired second slot into a clickable add
        // button.
        tv_exam.setVisibility(View.GONE);
        img_add.setImageResource(R.mipmap.activity_certificate_add);
        img_exam.setVisibility(View.INVISIBLE);
        img_del.setVisibility(View.VISIBLE);
        // The second slot gets its click listener only here, because initListeners leaves it out.
        setOnClick(img_add);
        img_add.setClickable(true);
    }

    /**
     * 设置显示图片上传的X
     */
    public void setImg(ImageView img) {
        // Reveals a slot's delete icon and registers its click listener, which routes through
        // onClick to delImg.
        img.setVisibility(View.VISIBLE);
        setOnClick(img);
    }

    /**
     * 删除图片成功
     */
    @Override
    public void delSuccess(boolean isSuccess, int Type) {
        // Runs after the server answers a delete; on false nothing changes and no toast appears.
        // For first slots 1, 3 and 6, the pair resets through initImg if the second field is
        // empty. Otherwise the second URL moves into the first field and is drawn there, and the
        // second slot goes back to an empty add button. For example, deleting the front while the
        // back holds B leaves imgIDpos = B and imgIDneg = "".
        if (isSuccess) {
            ToastUtil.showTextToast("删除资料成功！");
            switch (Type) {
                case 1:
                    imgIDpos = "";
                    // The delete icon is hidden only when the whole pair becomes empty; after
                    // compaction the front still holds an image and keeps its icon.
                    if (CommonUtil.getInstance().judgeStrIsNull(imgIDneg)) {
                        activity_certificate_imgView_Idcard_front_del.setVisibility(View.INVISIBLE);
                        initImg(activity_certificate_imageView_Idcard_front, activity_certificate_imageView_Idcard_back, activity_certificate_imageView_Idcard_exam, activity_certificate_textView_Idcard_exam, 1);
                    } else {
                        imgIDpos = imgIDneg;
                        imgIDneg = "";
                        CommonUtil.getInstance().displayImage(imgIDpos, activity_certificate_imageView_Idcard_front, 7);
                        activity_certificate_imageView_Idcard_back.setImageResource(R.mipmap.activity_certificate_add);
                        activity_certificate_imageView_Idcard_back.setClickable(true);
                        activity_certificate_imageView_Idcard_back_del.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Second slots are cleared in place, with no compaction, because their first slot
                // stays filled.
                case 2:
                    imgIDneg = "";
                    activity_certificate_imageView_Idcard_back.setImageResource(R.mipmap.activity_certificate_add);
                    activity_certificate_imageView_Idcard_back.setClickable(true);
                    activity_certificate_imageView_Idcard_back_del.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    imgQualione = "";
                    if (CommonUtil.getInstance().judgeStrIsNull(imgQualitwo)) {
                        activity_certificate_imageView_book_first_del.setVisibility(View.INVISIBLE);
                        initImg(activity_certificate_imageView_book_first, activity_certificate_imageView_book_second, activity_certificate_imageView_book_exam, activity_certificate_textView_book_exam, 2);
                    } else {
                        imgQualione = imgQualitwo;
                        imgQualitwo = "";
                        CommonUtil.getInstance().displayImage(imgQualione, activity_certificate_imageView_book_first, 7);
                        activity_certificate_imageView_book_second.setImageResource(R.mipmap.activity_certificate_add);
                        activity_certificate_imageView_book_second.setClickable(true);
                        activity_certificate_imageView_book_second_del.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 4:
                    imgQualitwo = "";
                    activity_certificate_imageView_book_second.setImageResource(R.mipmap.activity_certificate_add);
                    activity_certificate_imageView_book_second.setClickable(true);
                    activity_certificate_imageView_book_second_del.setVisibility(View.INVISIBLE);
                    break;
                // Single slots reset through the four-argument initImg, where 1 selects the title
                // slot.
                case 5:
                    imgTitle = "";
                    initImg(activity_certificate_imageView_zhicheng, activity_certificate_imageView_zhicheng_exam, activity_certificate_textView_zhicheng_exam, 1);
                    break;
                case 6:
                    imgRegisteone = "";
                    if (CommonUtil.getInstance().judgeStrIsNull(imgRegistetwo)) {
                        activity_certificate_imageView_regist_one_del.setVisibility(View.INVISIBLE);
                        initImg(activity_certificate_imageView_regist_first, activity_certificate_imageView_regist_second, activity_certificate_imageView_regist_exam, activity_certificate_textView_regist_exam, 3);
                    } else {
                        imgRegisteone = imgRegistetwo;
                        imgRegistetwo = "";
                        CommonUtil.getInstance().displayImage(imgRegisteone, activity_certificate_imageView_regist_first, 7);
                        activity_certificate_imageView_regist_second.setImageResource(R.mipmap.activity_certificate_add);
                        activity_certificate_imageView_regist_second.setClickable(true);
                        activity_certificate_imageView_regist_two_del.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    imgRegistetwo = "";
                    activity_certificate_imageView_regist_second.setImageResource(R.mipmap.activity_certificate_add);
                    activity_certificate_imageView_regist_second.setClickable(true);
                    activity_certificate_imageView_regist_two_del.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    imgHead = "";
                    initImg(activity_certificate_imageView_user, activity_certificate_imageView_user_exam, activity_certificate_textView_user_exam, 2);
                    break;
            }
        }
    }

    /**
     * 设置图片信息
     */
    private void initImg(ImageView img_add, ImageView img_second, ImageView img_exam, TextView tv_exam, int num) {
        // Puts a pair back to its starting look. The first slot shows the add icon and becomes
        // clickable, the second slot turns inert with a sample picture, and the example views
        // reappear. num picks the pictures: 1 for the ID card pair, 2 for the qualification pair,
        // 3 for the registration pair. Other values leave the second slot's and the example's
        // pictures unchanged.
        img_add.setImageResource(R.mipmap.activity_certificate_add);
        img_add.setClickable(true);
        // Making the second slot unclickable enforces the rule that a pair takes its first image
        // before its second.
        img_second.setClickable(false);
        tv_exam.setVisibility(View.VISIBLE);
        img_exam.setVisibility(View.VISIBLE);
        switch (num) {
            case 1:
                img_second.setImageResource(R.mipmap.activity_certificate_idcard_front);
                img_exam.setImageResource(R.mipmap.activity_certificate_idcard_back);
                break;
            case 2:
                img_second.setImageResource(R.mipmap.activity_certificate_book_first);
                img_exam.setImageResource(R.mipmap.activity_certificate_book_second);
                break;
            case 3:
                img_second.setImageResource(R.mipmap.activity_certificate_regist_firsr);
                img_exam.setImageResource(R.mipmap.activity_certificate_register_second);
                break;
        }
    }

    /**
     * Resets a single slot. num 1 is the title slot and num 2 the head slot, and each case hides
     * its own delete field directly, so num must match the views passed in.
     */
    public void initImg(ImageView img_add, ImageView img_exam, TextView tv_exam, int num) {
        tv_exam.setVisibility(View.VISIBLE);
        img_exam.setVisibility(View.VISIBLE);
        img_add.setClickable(true);
        // The head slot uses a larger add icon than the other slots.
        switch (num) {
            case 1:
                img_add.setImageResource(R.mipmap.activity_certificate_add);
                activity_certificate_imageView_zhicheng_del.setVisibility(View.INVISIBLE);
                img_exam.setImageResource(R.mipmap.activity_certificate_zhicheng);
                break;
            case 2:
                img_add.setImageResource(R.mipmap.activity_certificate_add_large);
                activity_certificate_imageView_user_del.setVisibility(View.INVISIBLE);
                img_exam.setImageResource(R.mipmap.activity_certificate_user);
                break;
        }
    }

}
