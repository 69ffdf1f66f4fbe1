/*
 * Collects and submits a consultation form: the user picks a doctor and then a patient on separate
 * result-returning screens, attaches images, and enters a date and an explanation. Each picked
 * image is uploaded through DiscoverTask first, and it joins imageItemList only when the upload
 * callback runs; its name field then holds the returned string. Tapping the right title button
 * checks the fields in a fixed order, joins the image names, and calls addgconsult with this
 * activity as the callback. AddgconsultSuccess then either opens PayFeeActivity or shows the
 * server message. The patient picker opens only after a doctor result has set isSelectTeacher.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.SpecialtiesSelectPictrueAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.AmedGridView;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.customview.selectdate.PopuTextView;
import com.eldedor.medical.entitys.consultation.AddgconsultClazz;
import com.eldedor.medical.interfaces.common.bytesInterfaces;
import com.eldedor.medical.interfaces.consultation.AddgconsultInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 填写会诊单
 */

public class SpecialtiesActivity extends BaseActivity implements AddgconsultInterface {

    /**
     * Request codes for the two pickers. onActivityResult compares the returned result code, not
     * the request code, with these values, so each picker must finish with result 1 or 2.
     */
    public static int REQUEST_DOCTOR = 1;
    public static int REQUEST_PATIENT = 2;
    @ViewInject(R.id.activity_specialties_appcompat_textView_doctor)
    private AppCompatTextView appCompatTextView_doctor;
    @ViewInject(R.id.activity_specialties_appcompat_textView_huanzhe)
    private AppCompatTextView appCompatTextView_huanzhe;
    @ViewInject(R.id.activity_specialties_gridView_pictures)
    private AmedGridView gridView_pictures;
    @ViewInject(R.id.activity_specialties_appcompat_editText_explain)
    private AppCompatEditText appCompatEditText_explain;
    @ViewInject(R.id.activity_specialties_relative_huanzhe)
    private RelativeLayout relative_huanzhe;
    @ViewInject(R.id.activity_specialties_relative_doctor)
    private RelativeLayout relative_doctor;
    @ViewInject(R.id.activity_specialties_linear_noPicture)
    private LinearLayout linear_noPicture;
    @ViewInject(R.id.activity_specialties_popuTextView_date)
    private PopuTextView popuTextView_date;
    private SpecialtiesSelectPictrueAdapter selectPictrueAdapter;
    private ProgressDialog progressDialog;
    private boolean isCheckedItem = false;
    /**
     * Read from the launching intent in initView. 0 shows the doctor row and 1 hides it; any other
     * value leaves the row as the layout defines it.
     */
    private int flag = 0;
    /**
     * Images whose upload has finished, each with its name replaced by the upload result. The grid
     * adapter holds this same list, so every add or remove is followed by notifyDataSetChanged.
     */
    private List<ImageItem> imageItemList = new ArrayList<ImageItem>();

    private String patientName;
    private String patientSex;
    private String patientPhone;
    private String patientId;
    /**
     * Starts empty rather than null, unlike the other patient fields, and goes straight into
     * addgconsult unless a patient result overwrites it.
     */
    private String patientAge = "";
    private String doctorName;
    private String doctorPic;
    private String doctorMoney;
    private String doctorId;
    /**
     * Set only when a doctor result arrives. Until then, tapping the patient row shows a toast
     * instead of opening the picker.
     */
    private boolean isSelectTeacher = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_specialties);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("填写会诊单");
        setRightTitleText("提交");
    }

    @Override
    public void initView() {
        super.initView();
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            relative_doctor.setVisibility(View.VISIBLE);
        } else if (flag == 1) {
            relative_doctor.setVisibility(View.GONE);
        }
        //图片上传的时候显示的dialog
        try {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("图片上传中……");
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog can be dismissed with Back but not by touching outside it. It is handed
            // to the upload call, which can use it while an upload runs.
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter is built on the same list instance, so later changes to imageItemList show
        // in the grid without a new adapter.
        selectPictrueAdapter = new SpecialtiesSelectPictrueAdapter(imageItemList);
        gridView_pictures.setAdapter(selectPictrueAdapter);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(relative_doctor, relative_huanzhe, linear_noPicture);
        selectPictrueAdapter.deleteImageView(new RecyclerViewOnOtherViewClickLisener() {
            @Override
            public void OnOtherViewClickListener(View view, int position) {
                // The position from the adapter's delete callback indexes imageItemList directly.
                // When the last image is removed, the grid is swapped for the empty placeholder,
                // which then handles the next pick.
                imageItemList.remove(position);
                selectPictrueAdapter.notifyDataSetChanged();
                if (CommonUtil.getInstance().judgeListIsNull(imageItemList)) {
                    gridView_pictures.setVisibility(View.GONE);
                    linear_noPicture.setVisibility(View.VISIBLE);
                }
            }
        });
        gridView_pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size lies past the last image and starts a
                // single-image pick. For example, with 2 images, a tap at position 2 picks a new
                // image and taps at 0 or 1 open the viewer.
                if (position == imageItemList.size()) {
                    AndroidImagePicker.getInstance().pickSingle(SpecialtiesActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                LogHelper.i("选择完的图片" + items.size());
                                // Only the first picked item is uploaded. It is added to the list
                                // inside getbyte, so a failed upload that never calls back adds
                                // nothing.
                                DiscoverTask.getInstance().uploadfilewithbyte(progressDialog, items.get(0).path, true, 1, new bytesInterfaces() {
                                    @Override
                                    public void getbyte(String byteImg) {
                                        ImageItem imageItem = items.get(0);
                                        imageItem.name = byteImg;
                                        imageItemList.add(items.get(0));
                                        selectPictrueAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    if (!CommonUtil.getInstance().judgeListIsNull(imageItemList)) {
                        // Local paths are collected in grid order, so the tapped position points
                        // at the same image in picList.
                        ArrayList<String> picList = new ArrayList<String>();
                        for (int i = 0; i < imageItemList.size(); i++) {
                            picList.add(imageItemList.get(i).path);
                        }
                        Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("picList", picList);
                        intent.putExtra("isNative", "1");
                        startsActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_specialties_relative_doctor:  //选择医生
                startActivityForResult(new Intent(mContext, ChoiceDoctorActivity.class), REQUEST_DOCTOR);
                break;
            case R.id.activity_specialties_relative_huanzhe://选择患者
                if (isSelectTeacher) {
                    Intent intent2 = new Intent(mContext, ChoicePatientActivity.class);
                    // The patient picker gets DataUitl.weiyiUid as d_id, not the doctorId chosen
                    // earlier.
                    intent2.putExtra("d_id", DataUitl.weiyiUid);
                    startActivityForResult(intent2, REQUEST_PATIENT);
                } else {
                    ToastUtil.showTextToast("请选择医生");
                }
                break;
            case R.id.activity_specialties_linear_noPicture:
                // The picker opens only if the storage-read permission check passes; otherwise
                // this tap does nothing further here.
                if (CommonUtil.getInstance().checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                LogHelper.i("选择完的图片" + items.size());
                                DiscoverTask.getInstance().uploadfilewithbyte(progressDialog, items.get(0).path, true, 1, new bytesInterfaces() {
                                    @Override
                                    public void getbyte(String byteImg) {
                                        ImageItem imageItem = items.get(0);
                                        imageItem.name = byteImg;
                                        imageItemList.add(items.get(0));
                                        selectPictrueAdapter.notifyDataSetChanged();
                                        // The first successful upload from the placeholder hides
                                        // it and shows the grid, the reverse of the swap in the
                                        // delete handler.
                                        linear_noPicture.setVisibility(View.GONE);
                                        gridView_pictures.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.app_title_linear_right://提交按钮
                BaseApplication.clsearTemList();
                BaseApplication.addTempActivity(this);
                KeyBoardUtils.closeKeybord(SpecialtiesActivity.this);
                String explain = appCompatEditText_explain.getText().toString().trim();//会诊说明
                String dateStr = popuTextView_date.getText();
                // The date is checked before the explanation. A date view still showing the
                // placeholder "请选择" counts as unset, the same as an empty string.
                if (CommonUtil.getInstance().judgeStrIsNull(dateStr) || dateStr.equals("请选择")) {
                    ToastUtil.showTextToast("请选择会诊时间");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(explain)) {
                    ToastUtil.showTextToast("请输入会诊说明");
                    return;
                }
                String picture = null;

                try {
                    // Each name is followed by a comma. For example, names a and b give "a,b,"
                    // with a trailing comma, and an empty list gives "".
                    picture = "";
                    if (!CommonUtil.getInstance().judgeListIsNull(imageItemList)) {
                        for (int i = 0; i < imageItemList.size(); i++) {
                            picture += imageItemList.get(i).name + ",";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Doctor and patient are checked by their displayed text, after the picture string
                // is already built. Both labels are filled only by setText in onActivityResult.
                if (CommonUtil.getInstance().judgeStrIsNull(appCompatTextView_doctor.getText().toString().trim())) {
                    ToastUtil.showTextToast("请选择医生");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(appCompatTextView_huanzhe.getText().toString().trim())) {
                    ToastUtil.showTextToast("请选择患者");
                    return;
                }

                List<Long> userIdList = new ArrayList<>();
                // The doctor id string is converted through CommonUtil.getLong and sent as a
                // one-element list of user ids.
                long userId = CommonUtil.getInstance().getLong(doctorId);

                userIdList.add(userId);

                // The activity is passed twice, once as the context and once as the
                // AddgconsultInterface, so the reply arrives in AddgconsultSuccess.
                DiscoverTask.getInstance().addgconsult(dateStr, picture, explain, patientName, patientAge, patientId,
                        patientSex, patientPhone, userIdList, this, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is null in either branch, the stored selections and labels stay as they were.
        if (resultCode == REQUEST_DOCTOR) {
            if (data != null) {
                doctorId = data.getStringExtra("doctorId");
                doctorName = data.getStringExtra("doctorName");
                doctorPic = data.getStringExtra("doctorPic");
                doctorMoney = data.getStringExtra("doctorMoney");
                setText(doctorName, appCompatTextView_doctor);
                // Unlocks the patient row, which checks this flag in onClick.
                isSelectTeacher = true;
            }
        } else if (resultCode == REQUEST_PATIENT) {
            if (data != null) {
                patientId = data.getStringExtra("patientId");
                patientName = data.getStringExtra("patientName");
                patientSex = data.getStringExtra("patientSex");
                patientPhone = data.getStringExtra("patientPhone");
                patientAge = data.getStringExtra("patientAge");
                setText(patientName, appCompatTextView_huanzhe);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown to release the shared image picker's state for this
        // screen.
        AndroidImagePicker.getInstance().onDestroy();
    }

    @Override
    public void AddgconsultSuccess(AddgconsultClazz addgconsultClazz) {
        // A code of "0" opens the payment screen with the returned groupKey. The selected doctor's
        // name, picture and fee go under the patientName, patientPic and patientMoney keys.
        if (addgconsultClazz.code.equals("0")) {
            Intent intent = new Intent(SpecialtiesActivity.this, PayFeeActivity.class);
            intent.putExtra("groupKey", addgconsultClazz.data.groupKey);
            intent.putExtra("patientName", doctorName);
            intent.putExtra("patientPic", doctorPic);
            intent.putExtra("patientMoney", doctorMoney);
            startsActivity(intent);
        } else {
            // Any other code leaves the form filled in and shows the server's message.
            ToastUtil.showTextToast(addgconsultClazz.message);
        }
    }

}
