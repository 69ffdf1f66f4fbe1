/*
 * Lets a user publish a medical case for discussion: they pick a case type, upload one image,
 * optionally book a video consultation date and time, and submit. onCreate wires the views and
 * then fetches the case types from the server into the spinner, whose selection sets strID.
 * Choosing a photo, from the camera or the gallery, resolves it to a file path and uploads it; a
 * successful upload stores the server file path in cBean. Submitting needs a title, that uploaded
 * path and a selected type, and on success it opens the discussion screen and closes this one.
 */
package com.eldedor.medical.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.AbToastUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病例讨论发布
 */
public class FaBuBingLiActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener {

    /**
     * Filled by InjectUtils.inject in onCreate from the annotated view id; on commit its text goes
     * out as "title", and the next two fields go out as "content" and "question".
     */
    @Inject(R.id.et_bingliname)
    EditText edBingLiName;
    @Inject(R.id.et_zhiliaojingli)
    EditText edBingChengRecond;
    @Inject(R.id.et_wodeyiwen)
    EditText edMyQuery;

    // 这个常量用来区分从哪个页面跳转过来的。
    public static final String TYPE_KEY = "HuiZhenHomeActivity";
    /**
     * Value sent under TYPE_KEY to BingLiTaoLunShiPinHuiZhenActivity after a successful commit.
     */
    public static final String TYPE_BINGLITAOLUN = "binglitaolun";

    /**
     * Read only at commit time, where checked becomes "1" and unchecked "0" for the "isVMeeting"
     * parameter.
     */
    @Inject(R.id.cb_shifoushipinhuizhen)
    CheckBox cbApplyVideo;
    @Inject(R.id.tv_cancle)
    TextView tvCancle;
    @Inject(R.id.tv_commit)
    TextView tvCommit;
    @Inject(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Request codes that let onActivityResult tell a gallery pick (0) from a camera capture (1).
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;

    private Intent lastIntent;
    public static final String KEY_PHOTO_PATH = "photo_path";
    /**
     * For the camera, the MediaStore entry created before capture; for the gallery, the Uri
     * returned by the picker. doPhoto reads it in both cases.
     */
    private Uri photoUri;
    /**
     * File-system path resolved from photoUri; it stays from the previous pick if the cursor query
     * returns null.
     */
    private String picPath;
    private Context context;
    private static final String SAVE_AVATORNAME = "head" + ".png";
    private File tempFile;

    private Spinner mySpinner;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to listId: index i in both lists belongs to the same case type, so a spinner
     * position maps straight to an id.
     */
    private List<String> list = new ArrayList<String>();
    private List<String> listId=new ArrayList<String>();


    // 预约会诊
    private LinearLayout mLinearLayoutYuYueDate;
    private LinearLayout mLinearLayoutYuYueTime;
    private TextView mTextViewYuYueDate;
    private TextView mTextViewYuYueTime;
    /**
     * Created in onCreate before courseType runs, because every request in this class goes through
     * it.
     */
    private AbHttpUtil mAbHttpUtil = null;

    Bitmap photo = null;
    int imgSource;
    File file;
    String addImgPath = "";
    String addSDPath = "";
    /**
     * Rebuilt on each successful type fetch and consumed by initData.
     */
    List<CommBean> cList;
    /**
     * Set only by a successful upload that carries "data" (the loops in initData and courseType
     * use local variables of the same name), so a non-null cBean means an image reached the
     * server.
     */
    CommBean cBean;
    BaseResult bResult;
    /**
     * strData is "yyyy-MM-dd" and strTime is "HH:mm"; both stay null until the user picks a value.
     */
    String strData;
    String strTime;
    /**
     * Case type id for the current spinner selection, sent as "type"; commit is refused while it
     * is empty.
     */
    String strID;

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking for the analytics agent, paired with the end calls in onPause.
        MobclickAgent.onPageStart("FaBuBingLiActivity"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FaBuBingLiActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_fabubingli);
        context = this;
        // Must run before registerLintener, which attaches listeners to the injected text views.
        InjectUtils.inject(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbHttpUtil.setTimeout(10000);
        // initView must come before registerLintener, which uses the spinner and layouts it looks
        // up; courseType returns at once and fills the spinner later in its callback.
        initView();
        courseType();
        registerLintener();
    }

    private void initView() {
        mTitle.getTitle().setText("发布病例");
        mySpinner = (Spinner) findViewById(R.id.Spinner_binglileixing);

        mLinearLayoutYuYueDate = (LinearLayout) findViewById(R.id.ll_yuyuehuizhendate);
        mLinearLayoutYuYueTime = (LinearLayout) findViewById(R.id.ll_yuyuehuizhentime);
        mTextViewYuYueDate = (TextView) findViewById(R.id.tv_yuyuehuizhendate);
        mTextViewYuYueTime = (TextView) findViewById(R.id.tv_yuyuehuizhentime);



    }

    /**
     * Names longer than four characters are cut to their first four for the spinner, e.g. "ABCDEF"
     * shows as "ABCD", while the full id goes into listId. It appends without clearing, so a
     * second run would add duplicates.
     */
    private void initData() {
        for (CommBean cBean : cList) {
            String str;
            if (cBean.getName().length() > 4) {
                str = cBean.getName().substring(0, 4);
            } else {
                str = cBean.getName();
            }
            listId.add(cBean.getId());
            list.add(str);
        }
    }

    /**
     * Built only after initData has filled list. Once the adapter has items, the spinner reports
     * its initial selection through onItemSelected, which sets strID without a user tap.
     */
    private void initAdapter() {
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);
    }

    /**
     * The activity is the click listener for all five views; BaseActivity.onClick is called first
     * in onClick.
     */
    private void registerLintener() {
        mySpinner.setOnItemSelectedListener(this);

        mLinearLayoutYuYueDate.setOnClickListener(this); // 预约日期
        mLinearLayoutYuYueTime.setOnClickListener(this); // 预约时间段
        tvCommit.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_upload:
                showOptionsDialog();
                break;
            case R.id.cb_shifoushipinhuizhen:
                getIsApplyVideo(cbApplyVideo.isChecked());
                break;
            case R.id.ll_yuyuehuizhendate:
                updateDate();
                break;
            case R.id.ll_yuyuehuizhentime:
                getTimePiker();
                break;
            case R.id.tv_commit:
                // Needs a non-empty title, an uploaded file (cBean and its path) and a type id.
                // The date, time, body and question may be empty.
                if (!TextUtils.isEmpty(edBingLiName.getText().toString()) && cBean != null && !TextUtils.isEmpty(cBean.getFilePath()) && !TextUtils.isEmpty(strID)) {
                    initHuiFu();
                } else {
                    PromptManager.showToast(this, "请输入内容");
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    private String getIsApplyVideo(boolean isApply) {
        return isApply ? "1" : "0";
    }


    /**
     * Item 0 starts the camera and item 1 the gallery picker; both report back through
     * onActivityResult.
     */
    private void showOptionsDialog() {
        String[] items = {"拍照", "选择本地图片"};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickPhoto();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, click).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so a cancelled pick leaves the earlier upload in place.
        if (resultCode != this.RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    doPhoto(requestCode, data);
                    break;
                case CAMERA_REQUEST_CODE:
                    doPhoto(requestCode, data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 拍照
    private void takePhoto() {
        // The camera writes its output into a fresh MediaStore row on external storage, so that
        // storage must be mounted first.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // The inserted Uri is kept in photoUri because doPhoto resolves the camera result from
            // it and not from the returned intent.
            photoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            AbToastUtil.showToast(this, "内存卡不存在");
        }
    }

    // 选图
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Resolves the chosen image to a file path, checks its extension and starts the upload. For
     * gallery results the Uri comes from the intent and a null intent or Uri stops here with a
     * toast; for camera results photoUri from takePhoto is used as is.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (data == null) {
                AbToastUtil.showToast(this, "选择图片文件出错");
                return;
            }
            photoUri = data.getData();

            if (photoUri == null) {
                AbToastUtil.showToast(this, "选择图片文件出错");
                return;
            }
        }

        // Asks the content provider for the DATA column, which holds the image's file path, and
        // reads the first row.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            cursor.moveToFirst();
            picPath = cursor.getString(columnIndex);
            cursor.close();
        }
        //进行文件校验，只接受png、jpg格式
        AbLogUtil.d(context, "imagePath = " + picPath);
        // Only the exact suffixes .png, .PNG, .jpg and .JPG pass; "x.Jpg" or "x.jpeg" is rejected
        // with a toast and nothing is uploaded.
        if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            addImgPath = picPath;
            initUpLoadImg();
        } else {
            AbToastUtil.showToast(this, "选择图片文件不正确");
        }
    }


    /**
     * 更新日期显示
     */
    @SuppressLint("SimpleDateFormat")
    private void updateDate() {
        // The dialog opens on today's date; the chosen date fills both the label and strData in
        // the same pattern.
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                cal.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // without adjustment.
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mTextViewYuYueDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(cal.getTime()));
                strData = new SimpleDateFormat("yyyy-MM-dd")
                        .format(cal.getTime());
            }

        };
        new DatePickerDialog(context, d, cal.get(Calendar.YEAR), cal
                .get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 获取时间段
     *
     * @return 调用时的当前时间（HH:mm）
     */
    @SuppressLint("SimpleDateFormat")
    private String getTimePiker() {

        final Calendar c = Calendar.getInstance();
        // Opens at 00:00 in 24-hour mode; the chosen time fills the label and strTime, both as
        // "HH:mm".
        TimePickerDialog timePicker = new TimePickerDialog(FaBuBingLiActivity.this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        mTextViewYuYueTime.setText(new SimpleDateFormat("HH:mm")
                                .format(c.getTime()));
                        strTime = new SimpleDateFormat("HH:mm").format(c.getTime());
                    }
                }, 0, 0, true);
        timePicker.show();
        return new SimpleDateFormat("HH:mm").format(c.getTime());

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectview, int positon, long arg3) {
        selectview.setVisibility(View.VISIBLE);
        // Reads the id at the same index as the shown name, relying on list and listId being
        // filled together.
        strID = listId.get(positon);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.setVisibility(View.VISIBLE);
    }


    /**
     * 获取病例类型
     */
    private void courseType() {
        // Fetches the dictionary of case types. The response's "data" object is keyed "0", "1", …
        // and each entry becomes a CommBean.
        AbRequestParams aParams = new AbRequestParams();
        aParams.put("id","22");
        aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
        mAbHttpUtil.post("https://cms.host.example/api.php/common/dict/index", aParams,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.d(context, "content:" + content);
                        try {
                            // The server returns a session id with every reply, and it replaces
                            // the stored one for the next request.
                            JxApplication.preferences.saveString("SessionID",
                                    new JSONObject(content).optString("SessionID"));
                            // data json
                            cList = new ArrayList<CommBean>();
                            JSONObject jObject = new JSONObject(content)
                                    .optJSONObject("data");
                            // Walks the keys "0" to length-1 in order; a missing key makes
                            // getJSONObject throw, which lands in the catch, shows a toast and
                            // leaves the spinner empty.
                            for (int i = 0; jObject != null && i < jObject.length(); i++) {
                                CommBean cBean = new CommBean();
                                JSONObject jObjectOne = jObject.getJSONObject(i
                                        + "");
                                cBean.setId(jObjectOne.optString("id"));// ID
                                cBean.setName(jObjectOne.optString("name"));
                                cBean.setRemark(jObjectOne.optString("remark"));
                                cBean.setTypeId(jObjectOne.optString("typeId"));
                                cList.add(cBean);
                            }
                            // initData must run before initAdapter so the adapter is created over
                            // the filled lists.
                            initData();
                            initAdapter();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PromptManager.showToast(FaBuBingLiActivity.this, "获取病例类型失败");
                        }

                    }

                    @Override
                    public void onStart() {
                        AbDialogUtil.showProgressDialog(FaBuBingLiActivity.this,
                                0, "正在查询...");
                    }

                    @Override
                    public void onFinish() {
                        AbDialogUtil.removeDialog(FaBuBingLiActivity.this);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {

                    }

                });

    }

    /**
     * 提交病例讨论
     */
    private void initHuiFu() {
        // Sends the form to the case endpoint; the file value is the server path from the earlier
        // upload, not the local image.
        AbRequestParams aParams = new AbRequestParams();
        aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
        aParams.put("id", "0");
        aParams.put("type", strID);
        aParams.put("title", edBingLiName.getText().toString());
        aParams.put("file", cBean.getFilePath());
        aParams.put("content", edBingChengRecond.getText().toString());
        aParams.put("isVMeeting", getIsApplyVideo(cbApplyVideo.isChecked())); // 是否申请视频会诊
        // Gives "yyyy-MM-dd HH:mm" when both date and time were picked, otherwise strData alone,
        // which is null when no date was picked.
        aParams.put("VMTime", strData == null || strTime == null ? strData : strData + " " + strTime);
        aParams.put("question", edMyQuery.getText().toString());

        mAbHttpUtil.post("https://cms.host.example/api.php/user/user/editCase", aParams,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        AbDialogUtil.showProgressDialog(FaBuBingLiActivity.this,
                                0, "正在查询...");
                    }

                    @Override
                    public void onFinish() {
                        AbDialogUtil.removeDialog(FaBuBingLiActivity.this);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        PromptManager.showToast(FaBuBingLiActivity.this, "提交失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.d(FaBuBingLiActivity.this, "statusCode:" + statusCode
                                + "content:" + content);
                        // A 200 reply opens the discussion screen with CLEAR_TOP, which removes
                        // activities above an existing instance, and then closes this form; any
                        // other status only shows a toast.
                        if (statusCode == 200) {
                            startActivity(new Intent(FaBuBingLiActivity.this,
                                    BingLiTaoLunShiPinHuiZhenActivity.class)
                                    .putExtra(TYPE_KEY, TYPE_BINGLITAOLUN)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        } else {
                            PromptManager.showToast(FaBuBingLiActivity.this, "提交失败");
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void initUpLoadImg() {
        // Uploads the local file at addImgPath as "pic"; the returned file path is what initHuiFu
        // later submits.
        AbRequestParams aParams = new AbRequestParams();
        aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
        aParams.put("type", "pic");
        aParams.put("file", new File(addImgPath));

        mAbHttpUtil.post("https://cms.host.example/api.php/user/user/uploadFile", aParams,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        AbDialogUtil.showProgressDialog(FaBuBingLiActivity.this,
                                0, "正在查询...");
                    }

                    @Override
                    public void onFinish() {
                        AbDialogUtil.removeDialog(FaBuBingLiActivity.this);
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {

                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.d(FaBuBingLiActivity.this, "statusCode:" + statusCode
                                + "content:" + content);
                        if (statusCode == 200) {
                            try {
                                bResult = new BaseResult();
                                JSONObject jObject = new JSONObject(content);
                                bResult.setSessionID(jObject.optString("SessionID"));
                                bResult.setText(jObject.optString("text"));
                                JSONObject jObjectD = jObject.optJSONObject("data");
                                // A reply without "data" keeps any earlier cBean, so only a new
                                // file path replaces the one from a previous upload.
                                if (jObjectD != null) {
                                    cBean = new CommBean();
                                    cBean.setFilePath(jObjectD.optString("filePath"));
                                    cBean.setUrl(jObjectD.optString("url"));
                                }
                                // Shows the server's "text" message whether or not a file path
                                // came back.
                                PromptManager.showToast(FaBuBingLiActivity.this, bResult.getText());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

}
