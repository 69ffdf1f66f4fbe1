/*
 * Collects a doctor's certification form and posts it to the general doctor endpoint. The form
 * holds name, hospital, department and title, plus one or both proof types: practice license
 * photos and a chest badge photo. initListeners wires the clicks and builds the horizontal photo
 * list, then asks for any existing doctor info; DoctorInfoSuccess uses that reply to prefill
 * fields and photos. Each picked image is uploaded, and only the returned URL is kept, in
 * list_zigeZheng or chestCard_path; onActivityResult fills hospital, title and department from
 * picker screens. Submit checks every field and each chosen proof type, then sends "sync" or
 * "update" depending on identityVerify.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLKeepRecordAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLSearchHospitalActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.PhysicianCertificationClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLDocterInfoInterface;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.interfaces.me.FileUploadInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * Implements YLDocterInfoInterface so that ylDoctorInfo in initListeners can hand its reply to
 * DoctorInfoSuccess.
 */
public class PhysicianCertificationActivity extends BaseActivity implements YLDocterInfoInterface{

    @ViewInject(R.id.physician_certification_rv_medicalPhy)
    RecyclerView rv_medicalPhy; // 医师执业证照 recycleview

    @ViewInject(R.id.iv_keep_record2_ChooseStatus)
    ImageView iv_chooseStatus; // 选择的图标
    @ViewInject(R.id.physician_certification_iv_Choose2Status)
    ImageView iv_choose2Status; // 选择的图标2

    @ViewInject(R.id.physician_certification_iv_medicalPhyAdd)
    ImageView iv_medicalPhyAdd; // 医师执业证照  +
    @ViewInject(R.id.physician_certification_ll_medicalPhyEg)
    LinearLayout ll_medicalPhyEg; // 医师执业证照 示例
    @ViewInject(R.id.physician_certification_iv_medicalPhyEg1)
    ImageView iv_medicalPhyEg1; // 医师执业示例证照1
    @ViewInject(R.id.physician_certification_iv_medicalPhyEg2)
    ImageView iv_medicalPhyEg2; // 医师执业示例证照2
    /**
     * Uploaded license photos, holding only their server URLs in url. The adapter is built on this
     * same list instance, so every add or remove here must be followed by notifyDataSetChanged.
     */
    private List<KeepRecordEntity> list_zigeZheng = new ArrayList<>(); // 资格证list
    /**
     * True when the license proof type is selected. It is toggled by its icon, or set when the
     * server returns existing certs.
     */
    private boolean isChecked1; // 选择的状态1


    private boolean isChecked2=false; // 选择的状态2

    @ViewInject(R.id.physician_certification_iv_chestCard)
    ImageView iv_chestCard; // 胸牌
    @ViewInject(R.id.physician_certification_ll_chestCard)
    LinearLayout ll_chestCard; // 胸牌布局
    @ViewInject(R.id.physician_certification_iv_chestCardEg1)
    ImageView iv_chestCardEg1; // 示例胸牌
    @ViewInject(R.id.physician_certification_iv_chestCard_delete)
    ImageView iv_chestCard_delete; // 胸牌删除

    @ViewInject(R.id.tv_physician_certification_submit)
    TextView tv_submit; // 提交审核


    @ViewInject(R.id.tv_physician_certification_phone)
    TextView tv_phone; // 手机号
    @ViewInject(R.id.et_physician_certification_userName)
    EditText et_userName; // 姓名
    @ViewInject(R.id.tv_physician_certification_hospital)
    TextView tv_hospital;// 医院
    @ViewInject(R.id.tv_physician_certification_division)
    TextView tv_division; // 科室
    @ViewInject(R.id.tv_physician_certification_title)
    TextView tv_title; // 职称


    /**
     * Defaults to 4 both here and when read from the intent. A value of 4 makes submit send
     * "sync"; any other value sends "update".
     */
    private int identityVerify = 4; // 认证状态
    private YLKeepRecordAdapter ylKeepRecordAdapter = null; // 记录 adapter
    /**
     * Server URL of the uploaded badge. An empty string means no badge, so a tap on the badge
     * image opens the picker instead of the preview.
     */
    private String chestCard_path = "";
    /**
     * Scratch list, cleared and refilled with the license URLs on each submit.
     */
    private List<String> list_doctorCerts = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_physician_certification);
        setBaseTitleInfo2("医师认证");
    }

    @Override
    public void initView() {
        super.initView();
        identityVerify = getIntent().getIntExtra("identityVerify", 4);
        // Prefilled from cached user data. DoctorInfoSuccess may later overwrite the name with the
        // server value.
        setText(DataUitl.user_mobile, tv_phone);
        setText(DataUitl.user_name, et_userName);
    }





    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(iv_chooseStatus, iv_choose2Status, tv_division, tv_hospital, tv_title, iv_medicalPhyAdd, iv_chestCard, iv_chestCard_delete, tv_submit, iv_medicalPhyEg1, iv_medicalPhyEg2, iv_chestCardEg1);

        // The adapter must exist before ylDoctorInfo is called below, because DoctorInfoSuccess
        // calls notifyDataSetChanged on it.
        ylKeepRecordAdapter = new YLKeepRecordAdapter(mContext, list_zigeZheng, R.layout.item_keep_record);
        rv_medicalPhy.setLayoutManager(new LinearLayoutManager(PhysicianCertificationActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_medicalPhy.setAdapter(ylKeepRecordAdapter);

        ylKeepRecordAdapter.setOnItemDeletePic(new YLKeepRecordAdapter.OnItemDeletePic() {
            @Override
            public void onItemDeletePic(int position) {
                // The add button comes back whenever fewer than five photos remain, and the sample
                // panel comes back only when the list is empty. Example: deleting one of two
                // photos leaves one, so add is shown and the samples stay hidden.
                list_zigeZheng.remove(position);
                ylKeepRecordAdapter.notifyDataSetChanged();
                if (list_zigeZheng.size() < 5) {
                    iv_medicalPhyAdd.setVisibility(View.VISIBLE);
                    if (list_zigeZheng.size() < 1) {
                        ll_medicalPhyEg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        ylKeepRecordAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                try {
                    // URLs are copied in adapter order, so pos points at the tapped photo in the
                    // large viewer.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < list_zigeZheng.size(); i++) {
                        list.add(list_zigeZheng.get(i).url);
                    }
                    CommonUtil.getInstance().showBigPic(mContext, list, pos, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Asynchronous; the reply arrives in DoctorInfoSuccess.
        LoadHttpTask.getInstance().ylDoctorInfo(DataUitl.userId,this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_keep_record2_ChooseStatus: // 选择方式1
                // The icon is set from the old state before the flag flips, so it always shows the
                // new state.
                if (isChecked1) {
                    iv_chooseStatus.setImageResource(R.mipmap.amed_yl_ren_zhen_unchecked);
                } else {
                    iv_chooseStatus.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
                }
                isChecked1 = !isChecked1;
                break;
            case R.id.physician_certification_iv_Choose2Status: // 选择方式2
                if (isChecked2) {
                    iv_choose2Status.setImageResource(R.mipmap.amed_yl_ren_zhen_unchecked);
                } else {
                    iv_choose2Status.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
                }
                isChecked2 = !isChecked2;
                break;

            case R.id.physician_certification_iv_medicalPhyAdd: // 医师资格证 +
                // The picker limit keeps the total at two photos. Example: with one photo already
                // present, limit is 2 - 1 = 1.
                int limit = 2 - list_zigeZheng.size();
                AndroidImagePicker.getInstance().setSelectLimit(limit).pickMulti(PhysicianCertificationActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                // Each picked image gets its own upload. list_zigeZheng grows only
                                // inside fileUploadSuccess, so an image whose upload never
                                // succeeds adds nothing.
                                LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.medapp.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz updateHeadClazz) {
                                        ll_medicalPhyEg.setVisibility(View.GONE);

                                        KeepRecordEntity entity = new KeepRecordEntity();
                                        entity.url = updateHeadClazz.ret.url;
                                        list_zigeZheng.add(entity);
                                        // A size above 1 means two photos, matching the limit of
                                        // two, so the add button is hidden.
                                        if (list_zigeZheng.size() > 1) {
                                            iv_medicalPhyAdd.setVisibility(View.GONE);
                                        }
                                        ylKeepRecordAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.physician_certification_iv_chestCard: // 胸牌
                // With a badge already set, a tap previews it large; otherwise it opens the
                // single-image picker.
                if (!CommonUtil.getInstance().judgeStrIsNull(chestCard_path)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(chestCard_path);
                    CommonUtil.getInstance().showBigPic(mContext, list, -1, "");
                } else {
                    AndroidImagePicker.getInstance().pickSingle(PhysicianCertificationActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                LoadHttpTask.getInstance().loadFile(items.get(0).path, mContext, "https://apis.medapp.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz updateHeadClazz) {
                                        chestCard_path = updateHeadClazz.ret.url;
                                        CommonUtil.getInstance().displayImage2(chestCard_path, iv_chestCard, 1);
                                        // The image is made unclickable after upload, so the only
                                        // way to pick a different badge is the delete icon.
                                        iv_chestCard.setClickable(false);
                                        iv_chestCard_delete.setVisibility(View.VISIBLE);
                                        ll_chestCard.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.physician_certification_iv_chestCard_delete: // 胸牌删除
                // Clearing the path and restoring the add icon puts the badge back into pick mode
                // on the next tap.
                chestCard_path = "";
                iv_chestCard.setImageResource(R.mipmap.amed_yl_keep_record2_add);
                iv_chestCard.setClickable(true);
                ll_chestCard.setVisibility(View.VISIBLE);
                iv_chestCard.setVisibility(View.VISIBLE);
                iv_chestCard_delete.setVisibility(View.GONE);
                break;
            case R.id.physician_certification_iv_medicalPhyEg1: // 执业证照 示例
            case R.id.physician_certification_iv_medicalPhyEg2: // 医师执业证照2 示例
                try {
                    // DataUitl.mListDrawable is a shared list that BrowsePictureActivity displays
                    // (type 2). It is cleared first so samples from earlier taps do not pile up.
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_yishi_zigezheng1);
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_yishizigezheng2);
                Intent intent11 = new Intent(mContext, BrowsePictureActivity.class);
                intent11.putExtra("type", 2);
                startActivity(intent11);
                break;
            case R.id.physician_certification_iv_chestCardEg1: // 胸牌 示例
                try {
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_chest_card_eg);
                Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

            case R.id.tv_physician_certification_division: // 选择科室
                Intent intent3 = new Intent(mContext, YLChooseDivisionActivity.class);
                // Passes the current department so the picker can start from it. Request code 3 is
                // matched in onActivityResult.
                if (!CommonUtil.getInstance().judgeStrIsNull(tv_division.getText().toString())) {
                    intent3.putExtra("divisionName", tv_division.getText().toString());
                }
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_physician_certification_title: // 选择职称
                Intent intent2 = new Intent(mContext, YLChooseTitleActivity.class);
                if (!CommonUtil.getInstance().judgeStrIsNull(tv_title.getText().toString())) {
                    intent2.putExtra("titleName", tv_title.getText().toString());
                }
                startActivityForResult(intent2, 2);
                break;

            case R.id.tv_physician_certification_submit: // 提交审核
                // Checks run in order, and the first failure shows a toast and returns without
                // sending anything.
                String name = et_userName.getText().toString();
                if (CommonUtil.getInstance().judgeStrIsNull(name)) {
                    ToastUtil.showTextToast("请填写正确的姓名");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(tv_division.getText().toString())) {
                    ToastUtil.showTextToast("请填写正确的科室");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(tv_hospital.getText().toString())) {
                    ToastUtil.showTextToast("请填写正确的医院");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(tv_title.getText().toString())) {
                    ToastUtil.showTextToast("请填写正确的职称");
                    return;
                }

                // At least one proof type must be chosen, and each chosen type needs its upload.
                // Example: with only the badge chosen and a badge uploaded, the check passes even
                // with no license photos.
                if (!isChecked1 && !isChecked2) {
                    ToastUtil.showTextToast("请选择一种认证方式");
                    return;
                }
                if (isChecked1 && CommonUtil.getInstance().judgeListIsNull(list_zigeZheng)) {
                    ToastUtil.showTextToast("请上传医师资格证");
                    return;
                }
                if (isChecked2 && CommonUtil.getInstance().judgeStrIsNull(chestCard_path)) {
                    ToastUtil.showTextToast("请上传胸牌");
                    return;
                }

                // map carries the routing keys m and a. pMap is the form itself and is sent as a
                // JSON string under "params".
                Map<String, String> pMap = new HashMap<>();
                Map<String, String> map = new HashMap<>();
                map.put("m", "doctor");
                LogHelper.i("identityVerify:" + identityVerify);
                if(identityVerify == 4){
                    map.put("a", "sync");
                }else {
                    map.put("a", "update");
                }
                // With a blank userId no params are added, and the request goes out with only m
                // and a.
                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                    pMap.put("userId", DataUitl.userId);
                    pMap.put("cellphone", "" + DataUitl.user_mobile);
                    pMap.put("name", "" + name);
                    pMap.put("section", "" + tv_division.getText().toString());
                    pMap.put("hospital", "" + tv_hospital.getText().toString());
                    pMap.put("title", "" + tv_title.getText().toString());
                    // Badge and license URLs are sent whenever they are present, whether or not
                    // their option is chosen.
                    if (!CommonUtil.getInstance().judgeStrIsNull(chestCard_path)) {
                        pMap.put("chestCard", chestCard_path);
                    }
                    if (!CommonUtil.getInstance().judgeListIsNull(list_zigeZheng)) {
                        try {
                            list_doctorCerts.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < list_zigeZheng.size(); i++) {
                            list_doctorCerts.add(list_zigeZheng.get(i).url);
                        }
                        // The URL array is turned into JSON here and then placed as a string
                        // inside the params JSON. Example: ["u1","u2"] becomes the string value of
                        // doctorCerts.
                        pMap.put("doctorCerts", "" + UIUtils.gson.toJson(list_doctorCerts));
                    }

                    map.put("params", UIUtils.gson.toJson(pMap));
                }

                OkHttpHelper.getInstance().post("https://open.medapp.example/yilian/generalInface", map, new SpotsCallBack<PhysicianClazz>(mContext) {
                    @Override
                    public void onSuccess(Response response, PhysicianClazz data) {
                        try {
                            // The screen closes only on a true result. A false result leaves it
                            // open with no message, and a malformed reply is caught.
                            if (data.data.result) {
                                ToastUtil.showTextToast("信息提交成功！请耐心等待审核");
                                onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
                break;
            case R.id.tv_physician_certification_hospital: // 医院
                startActivityForResult(new Intent(mContext, YLSearchHospitalActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                String hospitalName = data.getStringExtra("hospitalName");
                setText(hospitalName, tv_hospital);
            } else if (requestCode == 2) {
                String titleName = data.getStringExtra("titleName");
                setText(titleName, tv_title);
            } else if (requestCode == 3) {
                String divisionName = data.getStringExtra("divisionName");
                setText(divisionName, tv_division);
            }
        }
    }

    @Override
    public void DoctorInfoSuccess(PhysicianCertificationClazz clazz) {
        try {
            setText(clazz.data.result.title, tv_title);
            setText(clazz.data.result.hospital, tv_hospital);
            setText(clazz.data.result.section, tv_division);
            setText(clazz.data.result.name,et_userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any existing certs mark the license option as chosen. They are appended to
            // list_zigeZheng, not swapped in for it.
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.result.doctorCerts)) {
                iv_chooseStatus.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
                isChecked1 = true;
                ll_medicalPhyEg.setVisibility(View.GONE);
                for (int i = 0; i < clazz.data.result.doctorCerts.size(); i++) {
                    KeepRecordEntity entity  = new KeepRecordEntity();
                    entity.url = clazz.data.result.doctorCerts.get(i);
                    list_zigeZheng.add(entity);
                }
                // Same rule as uploads: two or more photos hide the add button.
                if (list_zigeZheng.size() > 1) {
                    iv_medicalPhyAdd.setVisibility(View.GONE);
                }
                ylKeepRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An existing badge marks the badge option as chosen and shows the image with its
            // delete icon.
            if(!CommonUtil.getInstance().judgeStrIsNull(clazz.data.result.chestCard)){
                isChecked2 = true;
                iv_choose2Status.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
                ll_chestCard.setVisibility(View.GONE);
                chestCard_path = clazz.data.result.chestCard;
                iv_chestCard.setVisibility(View.VISIBLE);
                iv_chestCard_delete.setVisibility(View.VISIBLE);
                CommonUtil.getInstance().displayImage2(chestCard_path, iv_chestCard, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit reply shape, where data.result tells whether the server accepted the form.
     */
    private class PhysicianClazz extends BaseYLJson {
        public PhysicianData data;

        public class PhysicianData {
            public boolean result;
        }
    }
}
