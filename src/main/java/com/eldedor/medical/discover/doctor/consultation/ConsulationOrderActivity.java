/*
 * Collects a consultation form, creates the case record on the server and then opens payment. The
 * patient list is fetched again on every resume and kept as display labels plus a label-to-id map;
 * the illness duration comes from a dialog, and three text fields are read only at submit time.
 * Each chosen picture is scaled, recompressed, rotated, saved and uploaded on its own, and the
 * server path it returns goes into the report list or the imaging list. ImgShowActivity edits
 * those lists and hands them back through onActivityResult. Submit checks the fields, posts the
 * record with indexed picture paths, and on code 200 starts PayActivity with the doctor extras
 * from the launching intent and then finishes.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.dialog.ChoicePatientDialog;
import com.eldedor.medical.dialog.ChoiceSickTimeDialog;
import com.eldedor.medical.entitys.consultation.ModelPatientList;
import com.eldedor.medical.entitys.consultation.ModelRecordAdd;
import com.eldedor.medical.entitys.consultation.ModelUploadImg;
import com.eldedor.medical.interfaces.uploadSucInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 填写会诊单
 */

public class ConsulationOrderActivity extends BaseActivity {

    /**
     * Log tag used by every Log.i call in this class.
     */
    private static final String TAG = ConsulationOrderActivity.class.getSimpleName();

    //问诊人
    @ViewInject(R.id.activity_recordadd_patient_tv)
    TextView tvPatient;
    @ViewInject(R.id.activity_recordadd_patient)
    RelativeLayout layoutAddPatient;
    //选择患病时长
    @ViewInject(R.id.activity_recordadd_sicktime_tv)
    TextView tvSickTime;
    @ViewInject(R.id.activity_recordadd_sicktime)
    RelativeLayout layoutSickTime;
    //填写诊断
    @ViewInject(R.id.activity_recordadd_hospital_edit)
    EditText etDisease;
    //填写会诊目的
    @ViewInject(R.id.activity_recordadd_keshi_edit)
    EditText etPurposes;
    //填写具体病症
    @ViewInject(R.id.activity_recordadd_patientdetail_edit)
    EditText etDiseaseDetail;

    //验证报告悬浮按钮
    @ViewInject(R.id.activity_recordadd_img_add_report)
    ImageView imgAddReport;
    //化验报告展示布局
    @ViewInject(R.id.activity_consulation_detail_layout_report)
    RelativeLayout layoutReportShow;
    //添加图片布局
    @ViewInject(R.id.activity_recordadd_layout_add_img)
    LinearLayout layoutAddReport;
    //影像资料展示布局
    @ViewInject(R.id.activity_consulation_detail_layout_video)
    RelativeLayout layoutVideoShow;
    //添加图片
    @ViewInject(R.id.activity_recordadd_layout_add_img_video)
    LinearLayout layoutAddVideo;
    //添加图片提示
    @ViewInject(R.id.activity_consulation_order_layout_add_report_tip)
    LinearLayout layoutReportTip;
    @ViewInject(R.id.activity_consulation_order_layout_add_video_tip)
    LinearLayout layoutVideoTip;

    //    添加影像资料
    @ViewInject(R.id.activity_recordadd_img_add_video)
    ImageView imgAddVideo;

    //验证报告照片展示
    @ViewInject(R.id.activity_consulation_detail_imageView_report)
    ImageView imgReportShow;

    //影像资料照片展示
    @ViewInject(R.id.activity_consulation_detail_imageView_video)
    ImageView imgVideoShow;

    //图片数量
    @ViewInject(R.id.activity_consulation_detail_tv_report_num)
    TextView tvReportNum;
    @ViewInject(R.id.activity_consulation_detail_report_tip)
    TextView tvReportTip;
    @ViewInject(R.id.activity_consulation_detail_tv_video_num)
    TextView tvVideoNum;
    @ViewInject(R.id.activity_consulation_detail_tv_video_tip)
    TextView tvVideoTip;

    //    上传图片进度条
    private ProgressDialog progressDialog;


    /**
     * Maps each display label built in initData to the patient id from the server; the patient
     * dialog returns a label, which is looked up here. Patients with the same name, sex and age
     * produce one key, and the later id replaces the earlier.
     */
    private Map<String, String> patients = new HashMap<>();

    //    检测报告图片路径列表
    private List<String> imgsReport = new ArrayList<>();
    //    影像资料图片路径列表
    private List<String> imgsVideo = new ArrayList<>();

    //    患病时长
    private String sickTime;
    //    第一个病症信息
    private String diaseaseInfo;
    //    会诊意图
    private String purpose;
    //    病症详情
    private String diseaseDetail;
    //    联系人id
    private String concactId;
    /**
     * Labels in server order, as shown by ChoicePatientDialog; cleared at the start of each
     * initData call.
     */
    private List<String> listPatient = new ArrayList<>();

    /**
     * Parses the raw upload response in uploadImg, because that request goes through a plain
     * OkHttpClient with no typed callback.
     */
    private Gson gson = new Gson();
    //    页面传递属性   医生名字，价格，文诊类型（图文，视频），医生id
    private String doctorName, doctorPrice, wenzhenType, doctorid;

    @Override
    protected void setContentView() {
        // Sets the layout and the title bar: white back icon, title, background colour and the
        // right-hand text "提交".
        setContentView(R.layout.activity_consulation_order);
        mPageName = "填写会诊单";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("填写会诊单");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setRightTitleText("提交");
    }

    /**
     * Builds the upload progress dialog, then reads the launch extras through getInfo.
     */
    @Override
    public void initView() {
        super.initView();
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("图片上传中……");
            progressDialog.setCanceledOnTouchOutside(false);
            // The back key can close the dialog but a touch outside cannot; the upload goes on
            // either way, which is why the callbacks check isShowing before dismissing.
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInfo();
    }

    private void getInfo() {
        // Each missing extra leaves its field null, and submit passes it on to PayActivity
        // unchanged.
        doctorName = getIntent().getStringExtra("doctorName");
        doctorPrice = getIntent().getStringExtra("doctorPrice");
        wenzhenType = getIntent().getStringExtra("wenzhenType");
        doctorid = getIntent().getStringExtra("doctorid");


    }


    /**
     * Asks the server for the current user's patients. The call is asynchronous, so listPatient
     * stays empty until the response arrives, and until then the patient row does nothing.
     */
    private void initData() {
//获取联系人id 名字
        listPatient.clear();
        // Raw Map, filled with a single "uid" entry taken from DataUitl.userId.
        Map map = new HashMap<String, String>();
        map.put("uid", DataUitl.userId);


        Log.i(TAG, "当前用户的id" + DataUitl.userId);
        OkHttpHelper.getInstance().post("https://api.medical.example/index.php?g=api&m=Expert&a=patient_people_list", map, new SpotsCallBack<ModelPatientList>(this) {
            @Override
            public void onSuccess(Response response, ModelPatientList modelPatientList) {
                Log.i(TAG, "获取问诊人列表--responsse" + response + "," + modelPatientList.data.size());
                // Builds one label per patient. Sex "0" gives 男 and any other value gives 女; for
                // example name 张三, sex "0", age 30 gives "张三 (男 30岁)".
                for (int i = 0; i < modelPatientList.data.size(); i++) {
                    String con = "";
                    if (modelPatientList.data.get(i).sex.equals("0")) {
                        con = "男";
                    } else {
                        con = "女";
                    }
                    String patientName = modelPatientList.data.get(i).name + " (" + con + " " + modelPatientList.data.get(i).age + "岁)";
                    // The label is both the dialog entry and the key used to recover the id.
                    patients.put(patientName, modelPatientList.data.get(i).id);
                    listPatient.add(patientName);
                }

            }

            // Errors are only logged, so the list stays empty because it was cleared before the
            // request.
            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i(TAG, "002--error-responsse" + response + "," + code);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the patient list is reloaded each time.
        initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Sends clicks on these eight views to onClick.
        setOnClick(layoutAddPatient, layoutSickTime, imgAddReport, imgAddVideo, layoutReportShow, layoutVideoShow, layoutAddReport, layoutAddVideo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Chooses the action from the clicked view id; an id with no case here does nothing beyond
        // super.onClick.
        switch (v.getId()) {
            //点击展示图片报告
            case R.id.activity_consulation_detail_layout_report:
                // Opens the viewer with the report list. Both viewers use request code 101, and
                // onActivityResult tells them apart by the returned "type" extra.
                Intent intent = new Intent(this, ImgShowActivity.class);
                Log.i(TAG, "onClick: 传递图片列表::" + imgsReport.size() + "--" + imgsReport.toString());
                // The cast holds because the field starts as an ArrayList and is only ever
                // replaced by getStringArrayListExtra results.
                intent.putStringArrayListExtra("imgs", (ArrayList<String>) imgsReport);
                intent.putExtra("type", "report");
                startActivityForResult(intent, 101);
                break;

            case R.id.activity_consulation_detail_layout_video:
                Intent intentVideo = new Intent(this, ImgShowActivity.class);
                Log.i(TAG, "onClick: 传递图片列表::" + imgsVideo.size() + "--" + imgsVideo.toString());
                intentVideo.putStringArrayListExtra("imgs", (ArrayList<String>) imgsVideo);
                intentVideo.putExtra("type", "video");
                startActivityForResult(intentVideo, 101);
                break;


            //            添加化验报告
            case R.id.activity_recordadd_img_add_report:
                Log.i(TAG, "添加化验报告图片");
                //检查摄像头、读写内存卡权限
                if (CommonUtil.getInstance().checkPermission(this, Manifest.permission.CAMERA) && CommonUtil.getInstance().checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && CommonUtil.getInstance().checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Single-image pick; only the first item is used, and it is uploaded as type 1
                    // (report).
                    AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                Log.i(TAG, "选择完的图片" + items.get(0).path);
                                uploadImg(items.get(0).path, null, 1);
                            }
                        }
                    });
                }
                break;
            //            添加影像资料
            case R.id.activity_recordadd_img_add_video:
                Log.i(TAG, "添加影视资料图片");
                //检查摄像头、读写内存卡权限
                if (CommonUtil.getInstance().checkPermission(this, Manifest.permission.CAMERA) && CommonUtil.getInstance().checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && CommonUtil.getInstance().checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                Log.i(TAG, "选择完的图片" + items.get(0).path);

                                // Same flow as the report picker, but type 2 puts the uploaded
                                // path into the imaging list.
                                uploadImg(items.get(0).path, null, 2);
                            }
                        }
                    });
                }
                break;
            //选择就诊人
            case R.id.activity_recordadd_patient:
                // The dialog opens only after initData has filled the list.
                if (null != listPatient && listPatient.size() > 0) {
                    ChoicePatientDialog pd = new ChoicePatientDialog(this, listPatient);
                    pd.ShowDialog();
                    pd.setBackInfoInterface(new ChoicePatientDialog.BackInfoInterface() {
                        @Override
                        public void backInfo(String info) {
                            tvPatient.setText(info);
                            // A label missing from the map gives a null id, which the submit check
                            // then rejects.
                            concactId = patients.get(info);
                            Log.i(TAG, "concatId==" + concactId);
                        }
                    });
                }

                break;

            //选择患病时长
            case R.id.activity_recordadd_sicktime:
                // The chosen text is shown and kept as it is, to be sent as the "time" field.
                ChoiceSickTimeDialog pd = new ChoiceSickTimeDialog();
                pd.ShowDialog(this);
                pd.setGetInfoInterface(new ChoiceSickTimeDialog.GetInfoInterface() {
                    @Override
                    public void getInfo(String info) {
                        tvSickTime.setText(info);
                        sickTime = info;

                        Log.i(TAG, "sicktime--" + sickTime);
                    }
                });
                break;

            case R.id.app_title_linear_right:
                // Checks run in this order: patient, illness duration, diagnosis, purpose, detail.
                // The first empty one shows its toast and stops the submit.
                if (CommonUtil.getInstance().judgeStrIsNull(concactId)) {
                    Toast.makeText(this, "请填写问诊人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(sickTime)) {
                    Toast.makeText(this, "请填写患病时长", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Trimmed before the check, so input made only of spaces arrives as an empty
                // string.
                diaseaseInfo = etDisease.getText().toString().trim();
                purpose = etPurposes.getText().toString().trim();
                diseaseDetail = etDiseaseDetail.getText().toString().trim();

                if (CommonUtil.getInstance().judgeStrIsNull(diaseaseInfo)) {
                    Toast.makeText(this, "请填写当前诊断", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(purpose)) {
                    Toast.makeText(this, "请填写会诊目的", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(diseaseDetail)) {
                    Toast.makeText(this, "请填写病情详情", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Pictures are optional; only the five fields above are required.
                createRecord();

                break;
        }

    }


    //    创建病历
    private void createRecord() {
        // Request fields for the case record; "type" is always "2" here.
        Map map = new HashMap<String, String>();
        //病程
        map.put("time", sickTime);
        //用户id
        map.put("uid", DataUitl.userId);
        //联系人id
        map.put("contact_id", concactId + "");
        //病历类型
        map.put("type", "2");
        //会诊目的
        map.put("objective", purpose);
        //第一个病症
        map.put("title", diaseaseInfo);
        //病症详情
        map.put("content", diseaseDetail);
        Log.i(TAG, "上传 参数：" + sickTime + "," + concactId + "," + diaseaseInfo + "," + purpose + "," + diseaseDetail + "," + imgsReport.size() + "," + imgsVideo.size());


        // Each report picture becomes its own indexed field. For example, two uploads give pic[0]
        // and pic[1]. The values are the server paths returned by uploadImg, not local files.
        if (!CommonUtil.getInstance().judgeListIsNull(imgsReport)) {
            //检测报告图片
            String[] reportPics = new String[imgsReport.size()];
            reportPics = imgsReport.toArray(reportPics);
            for (int i = 0; i < reportPics.length; i++) {
                map.put("pic[" + i + "]", reportPics[i]);
                Log.i(TAG, "上传的化验报告图片 ::" + "pic[" + i + "]<--->" + reportPics[i]);
            }

        }
        // Imaging pictures use the separate influence_pic[i] key family, with their own index
        // starting at 0.
        if (!CommonUtil.getInstance().judgeListIsNull(imgsVideo)) {
            //影像资料图片
            String[] videoPics = new String[imgsVideo.size()];
            videoPics = imgsVideo.toArray(videoPics);
            for (int i = 0; i < videoPics.length; i++) {
                map.put("influence_pic[" + i + "]", videoPics[i]);
                Log.i(TAG, "上传的影视资料图片 ::" + "influence_pic[" + i + "]<--->" + videoPics[i]);
            }

        }


        // Only a body code of 200 leads to payment, using the new case id; any other code shows
        // the server's message and leaves the form open.
        OkHttpHelper.getInstance().post("https://api.medical.example/index.php?g=api&m=Expert&a=case_add", map, new SpotsCallBack<ModelRecordAdd>(this) {
            @Override
            public void onSuccess(Response response, ModelRecordAdd modelRecordAdd) {
                Log.i(TAG, "create record success-" + response);
                if (modelRecordAdd.code == 200) {
                    String caseId = modelRecordAdd.data.id;

                    submit(caseId);

                } else {
                    ToastUtil.showTextToast(modelRecordAdd.message);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.i(TAG, "create record error-" + response);
                // Shows the HTTP response's status message.
                ToastUtil.showTextToast(response.message());   }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.i(TAG, "create record failure-" + e);
                // Network failures show a fixed failure toast.
                ToastUtil.showTextToast("提交失败");
            }

            // Overridden with an empty body.
            @Override
            public void onRequestBefore(Request request) {

            }
        });

    }


    /**
     * Packs the doctor extras, the new case id and the patient id into a "payBundle" bundle. The
     * price goes under the key "doctorPhotoPrice".
     */
    private void submit(String caseId) {
        Log.i(TAG, "创建病历：：跳转支付");
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("doctorName", doctorName);
        bundle.putString("doctorPhotoPrice", doctorPrice);
        bundle.putString("wenzhenType", wenzhenType);
        bundle.putString("caseId", caseId);
        bundle.putString("patientid", concactId);
        bundle.putString("doctorid", doctorid);
        intent.putExtra("payBundle", bundle);
        Log.i(TAG, "payActivity 信息:" + doctorName + "," + wenzhenType + caseId + "," + doctorid + "--" + doctorPrice);
        startActivity(intent);
        Log.i(TAG, "跳转支付页面");
        // Finishing removes the form from the back stack, so leaving payment does not return to
        // it.
        finish();


    }


    //    检查照片是否旋转，压缩，上传
    private void uploadImg(String path, uploadSucInterface uploadSucInterface, int type) {
        /*
        //type  1 化验报告 2 影像资料
         */
        Log.i(TAG, "选取的照片：" + path);
        // The dialog stays up until the upload callback or the catch block below dismisses it.
        if (null != progressDialog && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The rotation angle is read from the original file path before any scaling is done.
        int angle = CommonUtil.getInstance().getBitmapDegree(path);
        Log.i(TAG, "当前图片旋转了角度::" + angle);

        try {
            // Scales the image down by sampling against a 1280 limit, recompresses it to about 500
            // KB, and then rotates the result by the angle read above.
            Bitmap b = ratio(path, 1280, 1280);
            Bitmap bitmap = CommonUtil.getInstance().rotateBitmapByDegree(b, angle);
            LogHelper.i("bitmap::22 " + bitmap.toString());
            // Every upload saves under the same name "a.jpg".
            File file = CommonUtil.saveBitMapToFile(this, "a.jpg", bitmap, true);
            Log.i(TAG, "文件：：" + file.exists() + "," + file.length());

            final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            // A multipart form with a single part named "file".
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), requestBody);
            MultipartBody multipartBody = builder.build();
            Request request = new Request.Builder().url("https://api.medical.example/index.php?g=api&m=Login&a=oss_upload")
                    .post(multipartBody)
                    .build();
            // A separate client whose callbacks run on an OkHttp background thread, which is why
            // view updates go through runOnUiThread.
            OkHttpClient okHttpClient = new OkHttpClient();
            OkHttpClient mOkHttpClient = okHttpClient.newBuilder().build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only closes the dialog and logs; no toast is shown.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.i(TAG, "onFailure:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reads and parses the body. On code 200 the server's data.file path goes to
                    // loadpic, together with the type captured from the call.
                    String str = response.body().string();
                    Log.i(TAG, "上传成功:" + response.code() + ":: " + str);
                    final ModelUploadImg img = gson.fromJson(str, ModelUploadImg.class);
                    if (img.code == 200) {
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadpic(img.data.file, type);

                            }
                        });

                    } else {
                        // Any non-200 body code closes the dialog and shows a failure toast on the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showTextToast("上传失败");
                            }
                        });
                    }


                }
            });

        } catch (Exception e) {
            // Any exception while decoding, rotating or saving is printed, the dialog shown
            // above is closed and a failure message is shown.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.showTextToast("上传失败");
        }


    }


    //    加载上传的照片
    private void loadpic(String path, int type) {
        // Appends the uploaded path to the list chosen by type, refreshes the count and tip, and
        // previews the newest picture.
        Log.i(TAG, "添加照片成功，照片路径:" + path);
        if (type == 1) {
            imgsReport.add(path);
            layoutReportShow.setVisibility(View.VISIBLE);
            tvReportNum.setText("共" + imgsReport.size() + "张");
            // The list has just grown, so this branch always sets "继续添加图片".
            if (imgsReport.size() > 0) {
                tvReportTip.setText("继续添加图片");
            } else {
                tvReportTip.setText("添加图片");
            }
            // Uploads add one picture at a time, so the count reaches exactly 16. The add button
            // and tip are then hidden and no more picks can start.
            if (imgsReport.size() == 16) {
                imgAddReport.setVisibility(View.GONE);
                layoutReportTip.setVisibility(View.GONE);
            }
            try {
                // Previews the last path with a placeholder while loading and an error image if
                // loading fails.
                Glide.with(this)
                        .load(imgsReport.get(imgsReport.size() - 1))
                        .error(R.mipmap.icon_img_error_all)
                        .placeholder(R.mipmap.icon_img_zhanwei_all)
                        .into(imgReportShow);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "listImg.size" + imgsReport.size() + "," + imgsReport.toString());
        } else if (type == 2) {
            // Same steps as the report branch, applied to the imaging views.
            imgsVideo.add(path);
            layoutVideoShow.setVisibility(View.VISIBLE);
            tvVideoNum.setText("共" + imgsVideo.size() + "张");
            if (imgsVideo.size() > 0) {
                tvVideoTip.setText("继续添加图片");
            } else {
                tvVideoTip.setText("添加图片");
            }
            if (imgsVideo.size() == 16) {
                imgAddVideo.setVisibility(View.GONE);
                layoutVideoTip.setVisibility(View.GONE);
            }
            try {
                Glide.with(this)
                        .load(imgsVideo.get(imgsVideo.size() - 1))
                        .error(R.mipmap.icon_img_error_all)
                        .placeholder(R.mipmap.icon_img_zhanwei_all)
                        .into(imgVideoShow);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "listImg.size" + imgsVideo.size() + "," + imgsVideo.toString());
        }


    }


    /**
     * Two-pass decode. The first pass reads only the dimensions, the sample size comes from the
     * larger side, and the second pass decodes the pixels. BitmapFactory rounds inSampleSize down
     * to a power of two, so a computed 3 acts as 2 and 4000x3000 decodes to 2000x1500.
     */
    public Bitmap ratio(String srcPath, float pixelW, float pixelH) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;// 该模式是默认的,可不设

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // 此时返回的bitmap为null
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 从新计算压缩比例
        float hh = pixelH;
        float ww = pixelW;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Only the larger side is compared with the limit. For example, 4000x3000 with a limit of
        // 1280 gives be = (int)(4000/1280) = 3. A square image is scaled by its width. Any image
        // whose larger side is within the limit keeps be = 1.
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 开始压缩图片，注意此时已经把options.inJustDecodeBounds 设回false了

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImg(bitmap);

    }


    /**
     * Encodes once at JPEG quality 30. While that output is over 500 KB it re-encodes at 100, 90,
     * 80 and so on, then decodes the final bytes back into a new bitmap.
     */
    private Bitmap compressImg(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 30, baos);// 以30%的质量压缩，把压缩后的数据存放到baos中

        // Integer division sets the limit: 512000 bytes gives 500 and ends the loop, while 513024
        // bytes gives 501 and goes on.
        while (baos.toByteArray().length / 1024 > 500) {
            // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap holds the pixels after JPEG compression; uploadImg rotates it and
        // then saves it again.
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replaces one list with the "picSeled" list returned by ImgShowActivity; the "type" extra
        // chooses which list.
        super.onActivityResult(requestCode, resultCode, data);
        String type = data.getStringExtra("type");
        if (type.equals("report")) {
            imgsReport.clear();
            // The field now points at the returned ArrayList.
            imgsReport = data.getStringArrayListExtra("picSeled");
            int position = imgsReport.size() - 1;
            // An empty result hides the preview block and restores the first-add tip; otherwise
            // the last picture is shown together with the count.
            if (position < 0) {
                layoutReportShow.setVisibility(View.GONE);
                tvReportTip.setText("添加图片");
            } else {
                layoutReportShow.setVisibility(View.VISIBLE);
                tvReportTip.setText("继续添加图片");
                Glide.with(this)
                        .load(imgsReport.get(position))
                        .error(R.mipmap.icon_img_error_all)
                        .placeholder(R.mipmap.icon_img_zhanwei_all)
                        .into(imgReportShow);
                //            图片数量
                tvReportNum.setText("共" + imgsReport.size() + "张");
            }

            // Below 16 pictures the add controls reappear, so deleting pictures in the viewer
            // allows adding again.
            if (imgsReport.size() < 16) {
                imgAddReport.setVisibility(View.VISIBLE);
                layoutReportTip.setVisibility(View.VISIBLE);
            } else {
                imgAddReport.setVisibility(View.GONE);
                layoutReportTip.setVisibility(View.GONE);
            }
        } else if (type.equals("video")) {
            imgsVideo.clear();
            // Same handling for the imaging list and its views.
            imgsVideo = data.getStringArrayListExtra("picSeled");
            int position = imgsVideo.size() - 1;
            if (position < 0) {
                layoutVideoShow.setVisibility(View.GONE);
                tvVideoTip.setText("添加图片");
            } else {
                layoutVideoShow.setVisibility(View.VISIBLE);
                tvVideoTip.setText("继续添加图片");
                Glide.with(this)
                        .load(imgsVideo.get(position))
                        .error(R.mipmap.icon_img_error_all)
                        .placeholder(R.mipmap.icon_img_zhanwei_all)
                        .into(imgVideoShow);
                //            图片数量
                tvVideoNum.setText("共" + imgsVideo.size() + "张");
            }

            if (imgsVideo.size() < 16) {
                imgAddVideo.setVisibility(View.VISIBLE);
                layoutVideoTip.setVisibility(View.VISIBLE);
            } else {
                imgAddVideo.setVisibility(View.GONE);
                layoutVideoTip.setVisibility(View.GONE);
            }
        }
    }
}
