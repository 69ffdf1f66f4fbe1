/*
 * Runs the second screen of a multi-site practice filing: the user uploads ID card, qualification,
 * practice and title certificate photos plus a front-facing photo, then submits them with profile
 * text received from the previous screen. initView reads the intent extras, binds four horizontal
 * image lists to their own KeepRecordEntity lists, and asks the server for any earlier record,
 * which arrives in DoctorInfoSuccess and fills the same lists. Each add button picks images,
 * uploads each one, and appends the returned URL. The submit button checks the lists, builds one
 * params map, and picks the server action from identityVerify and multiSitedVerify. isFinshAll,
 * set by the submit response, decides what back does.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLKeepRecordAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.PhysicianCertificationClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLBaseJsonInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLDocterInfoInterface;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.interfaces.me.FileUploadInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 多点执业备案2
 */
public class KeepRecord2Activity extends BaseActivity implements YLDocterInfoInterface {
    @ViewInject(R.id.keep_record2_iv_headImage)
    ImageView iv_headImage;
    @ViewInject(R.id.keep_record2_iv_medicalIDCardAdd)
    ImageView iv_medicalIDCardAdd;
    @ViewInject(R.id.keep_record2_rv_medicalIDCard)
    RecyclerView rv_medicalIDCard;
    /**
     * Each "Eg" panel shows sample photos for its section; it is visible only while that section's
     * list is empty.
     */
    @ViewInject(R.id.keep_record2_ll_medicalIDCardEg)
    LinearLayout ll_medicalIDCardEg;
    @ViewInject(R.id.keep_record2_rv_medicalPhy)
    RecyclerView rv_medicalPhy;
    @ViewInject(R.id.keep_record2_ll_medicalPhyEg)
    LinearLayout ll_medicalPhyEg;
    @ViewInject(R.id.keep_record2_rv_medicalZhiYe)
    RecyclerView rv_medicalZhiYe;
    @ViewInject(R.id.keep_record2_ll_medicalZhiYeEg)
    LinearLayout ll_medicalZhiYeEg;
    @ViewInject(R.id.keep_record2_rv_medicalZhiChen)
    RecyclerView rv_medicalZhiChen;
    @ViewInject(R.id.keep_record2_ll_medicalZhiChenEg)
    LinearLayout ll_medicalZhiChenEg;
    @ViewInject(R.id.keep_record2_iv_medicalPhyAdd)
    ImageView iv_medicalPhyAdd;
    @ViewInject(R.id.keep_record2_iv_medicalZhiYeAdd)
    ImageView iv_medicalZhiYeAdd;
    @ViewInject(R.id.keep_record2_iv_medicalZhiChenAdd)
    ImageView iv_medicalZhiChenAdd;
    @ViewInject(R.id.keep_record2_iv_headImage_delete)
    ImageView iv_headImage_delete;
    @ViewInject(R.id.keep_record2_ll_headImage)
    LinearLayout ll_headImage;
    @ViewInject(R.id.keep_record2_iv_isAgreement)
    ImageView iv_isAgreement;
    @ViewInject(R.id.keep_record2_tv_agreement)
    TextView tv_agreement;
    /**
     * ll_back1 and ll_back2 swap when a submission returns code 0: ll_back1 is shown and ll_back2
     * hidden.
     */
    @ViewInject(R.id.ll_keep_record2_back1)
    LinearLayout ll_back1;
    @ViewInject(R.id.ll_keep_record2_back2)
    LinearLayout ll_back2;
    @ViewInject(R.id.tv_yl_keep_record2_complete)
    TextView tv_complete;

    /**
     * Tapping any of these example images fills the shared drawable list and opens the picture
     * browser.
     */
    @ViewInject(R.id.keep_record2_iv_medicalIDCardEg1)
    ImageView iv_medicalIDCardEg1;
    @ViewInject(R.id.keep_record2_iv_medicalIDCardEg2)
    ImageView iv_medicalIDCardEg2;
    @ViewInject(R.id.keep_record2_iv_medicalPhyEg1)
    ImageView iv_medicalPhyEg1;
    @ViewInject(R.id.keep_record2_iv_medicalPhyEg2)
    ImageView iv_medicalPhyEg2;
    @ViewInject(R.id.keep_record2_iv_medicalZhiYeEg1)
    ImageView iv_medicalZhiYeEg1;
    @ViewInject(R.id.keep_record2_iv_medicalZhiYeEg2)
    ImageView iv_medicalZhiYeEg2;
    @ViewInject(R.id.keep_record2_iv_medicalZhiChenEg1)
    ImageView iv_medicalZhiChenEg1;
    @ViewInject(R.id.keep_record2_iv_medicalZhiChenEg2)
    ImageView iv_medicalZhiChenEg2;
    @ViewInject(R.id.keep_record2_iv_headImageEg)
    ImageView iv_headImageEg;
    /**
     * Profile values copied from the launching intent in initView; submit sends them unchanged,
     * and missing extras stay null.
     */
    private String hospitalName;
    private String titleName;
    private String divisionName;
    private String userName;
    private String userShanChang;
    private String designName;
    private String cellphone;
    /**
     * The four lists are the adapters' backing data, so every change to them must be followed by
     * notifyDataSetChanged on the matching adapter. Each entity holds only the server URL of an
     * uploaded image, not a local path.
     */
    private List<KeepRecordEntity> list_IDCard = new ArrayList<>();//身份证
    private YLKeepRecordAdapter ylKeepRecordMedicalIDCardAdapter = null;
    private List<KeepRecordEntity> list_physician = new ArrayList<>();//医师资格证
    private YLKeepRecordAdapter ylKeepRecordMedicalPhyAdapter = null;
    private List<KeepRecordEntity> list_ZhiYe = new ArrayList<>();//执业证
    private YLKeepRecordAdapter ylKeepRecordMedicalZhiYeAdapter = null;
    private List<KeepRecordEntity> list_ZhiChen = new ArrayList<>();//职称证
    private YLKeepRecordAdapter ylKeepRecordMedicalZhiChenAdapter = null;

    /**
     * Server URL of the uploaded front photo; an empty value means no photo, and it decides
     * whether tapping the photo views it or opens the picker.
     */
    private String headImage_path = "";//正面照

    /**
     * The initializer is replaced in initView by the intent extra, which defaults to 0 when
     * absent, so the 4 here never reaches submit. On submit, 1 selects the "update" action unless
     * identityVerify is 4.
     */
    private int multiSitedVerify = 4;//认证状态
    private int identityVerify;

    /**
     * Starts checked, so submit passes the agreement test unless the user unticks the box.
     */
    private boolean isAgreement = true;//是否选择协议
    /**
     * Set only by the submit response; true makes back remove the temporary activity group instead
     * of going back one screen.
     */
    private boolean isFinshAll = false;//是否提交成功

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_keep_record2);
    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("多点执业备案");
        BaseApplication.addTempActivity(this);

        hospitalName = getIntent().getStringExtra("hospitalName");
        titleName = getIntent().getStringExtra("titleName");
        divisionName = getIntent().getStringExtra("divisionName");
        userName = getIntent().getStringExtra("userName");
        userShanChang = getIntent().getStringExtra("userShanChang");
        designName = getIntent().getStringExtra("designName");
        cellphone = getIntent().getStringExtra("cellphone");
        // getIntExtra returns 0 when the extra is missing, so both flags read as neither 1 nor 4
        // and submit falls through to "uploadRecord".
        multiSitedVerify = getIntent().getIntExtra("multiSitedVerify", 0);
        identityVerify = getIntent().getIntExtra("identityVerify", 0);

        // The same setup is repeated for the other three sections: the adapter gets a horizontal
        // LinearLayoutManager and shares this section's list.
        ylKeepRecordMedicalIDCardAdapter = new YLKeepRecordAdapter(mContext, list_IDCard, R.layout.item_keep_record);
        rv_medicalIDCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_medicalIDCard.setAdapter(ylKeepRecordMedicalIDCardAdapter);
        // Removing an image frees a slot. The add button is shown again when fewer than 5 remain,
        // and the sample panel when none remain. For example, deleting one of two ID card images
        // leaves size 1, which shows the add button but keeps the sample panel hidden.
        ylKeepRecordMedicalIDCardAdapter.setOnItemDeletePic(new YLKeepRecordAdapter.OnItemDeletePic() {
            @Override
            public void onItemDeletePic(int postion) {
                list_IDCard.remove(postion);
                ylKeepRecordMedicalIDCardAdapter.notifyDataSetChanged();
                if (list_IDCard.size() < 5) {
                    iv_medicalIDCardAdd.setVisibility(View.VISIBLE);
                    if (list_IDCard.size() < 1) {
                        ll_medicalIDCardEg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tapping a thumbnail collects every URL in the section in list order and opens the viewer
        // at the tapped position, so the viewer can page through the whole section.
        ylKeepRecordMedicalIDCardAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int postion) {
                if (!CommonUtil.getInstance().judgeListIsNull(list_IDCard)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < list_IDCard.size(); i++) {
                        list.add(list_IDCard.get(i).url);
                    }
                    CommonUtil.getInstance().showBigPic(mContext, list, postion, "");
                }
            }
        });

        // Qualification certificate section; its delete and view callbacks behave like the ID card
        // section.
        ylKeepRecordMedicalPhyAdapter = new YLKeepRecordAdapter(mContext, list_physician, R.layout.item_keep_record);
        rv_medicalPhy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_medicalPhy.setAdapter(ylKeepRecordMedicalPhyAdapter);
        ylKeepRecordMedicalPhyAdapter.setOnItemDeletePic(new YLKeepRecordAdapter.OnItemDeletePic() {
            @Override
            public void onItemDeletePic(int postion) {
                list_physician.remove(postion);
                ylKeepRecordMedicalPhyAdapter.notifyDataSetChanged();
                if (list_physician.size() < 5) {
                    iv_medicalPhyAdd.setVisibility(View.VISIBLE);
                    if (list_physician.size() < 1) {
                        ll_medicalPhyEg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ylKeepRecordMedicalPhyAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int postion) {
                if (!CommonUtil.getInstance().judgeListIsNull(list_physician)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < list_physician.size(); i++) {
                        list.add(list_physician.get(i).url);
                    }
                    CommonUtil.getInstance().showBigPic(mContext, list, postion, "");
                }
            }
        });

        // Practice certificate section, wired the same way as the sections above.
        ylKeepRecordMedicalZhiYeAdapter = new YLKeepRecordAdapter(mContext, list_ZhiYe, R.layout.item_keep_record);
        rv_medicalZhiYe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_medicalZhiYe.setAdapter(ylKeepRecordMedicalZhiYeAdapter);
        ylKeepRecordMedicalZhiYeAdapter.setOnItemDeletePic(new YLKeepRecordAdapter.OnItemDeletePic() {
            @Override
            public void onItemDeletePic(int postion) {
                list_ZhiYe.remove(postion);
                ylKeepRecordMedicalZhiYeAdapter.notifyDataSetChanged();
                if (list_ZhiYe.size() < 5) {
                    iv_medicalZhiYeAdd.setVisibility(View.VISIBLE);
                    if (list_ZhiYe.size() < 1) {
                        ll_medicalZhiYeEg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ylKeepRecordMedicalZhiYeAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int postion) {
                if (!CommonUtil.getInstance().judgeListIsNull(list_ZhiYe)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < list_ZhiYe.size(); i++) {
                        list.add(list_ZhiYe.get(i).url);
                    }
                    CommonUtil.getInstance().showBigPic(mContext, list, postion, "");
                }
            }
        });

        // Title certificate section; it is the only one that submit does not require.
        ylKeepRecordMedicalZhiChenAdapter = new YLKeepRecordAdapter(mContext, list_ZhiChen, R.layout.item_keep_record);
        rv_medicalZhiChen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_medicalZhiChen.setAdapter(ylKeepRecordMedicalZhiChenAdapter);
        ylKeepRecordMedicalZhiChenAdapter.setOnItemDeletePic(new YLKeepRecordAdapter.OnItemDeletePic() {
            @Override
            public void onItemDeletePic(int postion) {
                list_ZhiChen.remove(postion);
                ylKeepRecordMedicalZhiChenAdapter.notifyDataSetChanged();
                if (list_ZhiChen.size() < 5) {
                    iv_medicalZhiChenAdd.setVisibility(View.VISIBLE);
                    if (list_ZhiChen.size() < 1) {
                        ll_medicalZhiChenEg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ylKeepRecordMedicalZhiChenAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int postion) {
                if (!CommonUtil.getInstance().judgeListIsNull(list_ZhiChen)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < list_ZhiChen.size(); i++) {
                        list.add(list_ZhiChen.get(i).url);
                    }
                    CommonUtil.getInstance().showBigPic(mContext, list, postion, "");
                }
            }
        });

        // On a fresh screen headImage_path is still its initial value. When that is judged empty,
        // the photo picker tile is shown and the delete icon hidden. DoctorInfoSuccess may replace
        // this state later.
        if (CommonUtil.getInstance().judgeStrIsNull(headImage_path)) {
            ll_headImage.setVisibility(View.VISIBLE);
            iv_headImage.setVisibility(View.VISIBLE);
            iv_headImage.setClickable(true);
            iv_headImage_delete.setVisibility(View.GONE);
        }

        // The reply arrives asynchronously in DoctorInfoSuccess, because this activity implements
        // YLDocterInfoInterface. Images the user adds before the reply comes stay in the lists,
        // and the server's images are appended after them.
        LoadHttpTask.getInstance().ylDoctorInfo(DataUitl.userId, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // One shared onClick handles every listed view by id. The title bar's back view is not
        // listed here, and the base class is left to route that id to onClick.
        setOnClick(tv_complete, iv_medicalPhyAdd, iv_medicalZhiYeAdd, iv_medicalZhiChenAdd, iv_medicalIDCardAdd, iv_headImage_delete,
                iv_headImage, iv_medicalIDCardEg1, iv_medicalIDCardEg2, iv_medicalPhyEg1, iv_medicalPhyEg2, iv_medicalZhiYeEg1, iv_medicalZhiYeEg2,
                iv_medicalZhiChenEg1, iv_medicalZhiChenEg2, iv_headImageEg, iv_isAgreement, tv_agreement);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keep_record2_iv_headImage:
                // With a photo already uploaded, the tap opens it in the viewer; otherwise it
                // starts a single-image pick and upload.
                if (!CommonUtil.getInstance().judgeStrIsNull(headImage_path)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(headImage_path);
                    CommonUtil.getInstance().showBigPic(mContext, list, -1, "");
                } else {
                    AndroidImagePicker.getInstance().pickSingle(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                // The front photo goes through the same upload call as the
                                // certificates. Only the success callback is handled, so a failed
                                // upload leaves the tile unchanged.
                                LoadHttpTask.getInstance().loadFile(items.get(0).path, mContext, "https://apis.certs.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz bean) {
                                        // The server URL returned by the upload, not the local
                                        // file path, is kept, because it is what submit sends as
                                        // doctorFace.
                                        headImage_path = bean.ret.url;
                                        CommonUtil.getInstance().displayImage2(headImage_path, iv_headImage, 1);
                                        iv_headImage_delete.setVisibility(View.VISIBLE);
                                        ll_headImage.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.keep_record2_iv_headImage_delete:
                // Clearing the path is what makes the next tap open the picker again and makes
                // submit reject the form until a new photo is uploaded.
                headImage_path = "";
                iv_headImage.setImageResource(R.mipmap.amed_yl_keep_record2_add);
                ll_headImage.setVisibility(View.VISIBLE);
                iv_headImage.setVisibility(View.VISIBLE);
                iv_headImage_delete.setVisibility(View.GONE);
                break;
            case R.id.keep_record2_iv_medicalIDCardEg1:
            case R.id.keep_record2_iv_medicalIDCardEg2:
                try {
                    // DataUitl.mListDrawable is a static list shared across screens. It is cleared
                    // before each fill so an earlier example set does not remain ahead of this
                    // one, and errors from clearing are only printed.
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_idcard1);
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_idcard2);

                // The browser is started right after the shared list is filled, with type 2; the
                // same pattern repeats for each example case below.
                Intent intent2 = new Intent(mContext, BrowsePictureActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.keep_record2_iv_medicalPhyEg1:
            case R.id.keep_record2_iv_medicalPhyEg2:
                try {
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_yishi_zigezheng1);
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_yishizigezheng2);

                Intent intent3 = new Intent(mContext, BrowsePictureActivity.class);
                intent3.putExtra("type", 2);
                startActivity(intent3);
                break;
            case R.id.keep_record2_iv_medicalZhiYeEg1:
            case R.id.keep_record2_iv_medicalZhiYeEg2:
                try {
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_zhiyezheng1);
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_zhiyezheng2);

                Intent intent4 = new Intent(mContext, BrowsePictureActivity.class);
                intent4.putExtra("type", 2);
                startActivity(intent4);
                break;
            case R.id.keep_record2_iv_medicalZhiChenEg1:
            case R.id.keep_record2_iv_medicalZhiChenEg2:
                try {
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_zhichen1);
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_zhichen2);

                Intent intent5 = new Intent(mContext, BrowsePictureActivity.class);
                intent5.putExtra("type", 2);
                startActivity(intent5);
                break;
            // The front photo example has only one sample image, unlike the two per certificate
            // section.
            case R.id.keep_record2_iv_headImageEg:
                try {
                    DataUitl.mListDrawable.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataUitl.mListDrawable.add(R.mipmap.amed_yl_approve_head_pic);

                Intent intent1 = new Intent(mContext, BrowsePictureActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            // Same logic as onKeyDown. After a successful submit the whole temporary flow is
            // closed; otherwise the keyboard is hidden and the activity goes back one step, with
            // any exception only printed.
            case R.id.app_title_left_linear_back:
                if (isFinshAll) {
                    BaseApplication.removeFinshTempActivity();
                    KeyBoardUtils.closeKeybord(KeepRecord2Activity.this);
                } else {
                    try {
                        KeyBoardUtils.closeKeybord(KeepRecord2Activity.this);
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.keep_record2_iv_medicalIDCardAdd:
                // ID cards allow at most 2 images, so the picker limit is what is left. For
                // example, one uploaded card gives a limit of 1, and a full list never reaches
                // here because the add button is hidden.
                int limit = 2 - list_IDCard.size();
                AndroidImagePicker.getInstance().setSelectLimit(limit).pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            // Every picked image is uploaded on its own. Each success appends one
                            // entity as it completes, so the list fills one item at a time and may
                            // not follow the picked order.
                            for (int i = 0; i < items.size(); i++) {
                                LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.certs.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz bean) {
                                        KeepRecordEntity entity = new KeepRecordEntity();
                                        entity.url = bean.ret.url;
                                        list_IDCard.add(entity);
                                        // Size 2 means the list is full, so the add button hides;
                                        // the sample panel hides once anything has been added.
                                        if (list_IDCard.size() > 1) {
                                            iv_medicalIDCardAdd.setVisibility(View.GONE);
                                        }
                                        ll_medicalIDCardEg.setVisibility(View.GONE);
                                        ylKeepRecordMedicalIDCardAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.keep_record2_iv_medicalPhyAdd:
                // Qualification, title and practice certificates allow up to 5 images each. For
                // example, 3 stored gives a limit of 2, and the add button hides once the size
                // passes 4.
                limit = 5 - list_physician.size();
                AndroidImagePicker.getInstance().setSelectLimit(limit).pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.certs.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz bean) {
                                        KeepRecordEntity entity = new KeepRecordEntity();
                                        entity.url = bean.ret.url;
                                        list_physician.add(entity);
                                        if (list_physician.size() > 4) {
                                            iv_medicalPhyAdd.setVisibility(View.GONE);
                                        }
                                        ll_medicalPhyEg.setVisibility(View.GONE);
                                        ylKeepRecordMedicalPhyAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.keep_record2_iv_medicalZhiChenAdd:
                limit = 5 - list_ZhiChen.size();
                AndroidImagePicker.getInstance().setSelectLimit(limit).pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.certs.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz bean) {
                                        KeepRecordEntity entity = new KeepRecordEntity();
                                        entity.url = bean.ret.url;
                                        list_ZhiChen.add(entity);
                                        if (list_ZhiChen.size() > 4) {
                                            iv_medicalZhiChenAdd.setVisibility(View.GONE);
                                        }
                                        ll_medicalZhiChenEg.setVisibility(View.GONE);
                                        ylKeepRecordMedicalZhiChenAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.keep_record2_iv_medicalZhiYeAdd:
                limit = 5 - list_ZhiYe.size();
                AndroidImagePicker.getInstance().setSelectLimit(limit).pickMulti(this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.certs.example/v1/huizhen/certification", new FileUploadInterface() {
                                    @Override
                                    public void fileUploadSuccess(UpdateHeadClazz bean) {
                                        KeepRecordEntity entity = new KeepRecordEntity();
                                        entity.url = bean.ret.url;
                                        list_ZhiYe.add(entity);
                                        if (list_ZhiYe.size() > 4) {
                                            iv_medicalZhiYeAdd.setVisibility(View.GONE);
                                        }
                                        ll_medicalZhiYeEg.setVisibility(View.GONE);
                                        ylKeepRecordMedicalZhiYeAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.tv_yl_keep_record2_complete:
                // Builds the params object sent to the server. Required items are checked in a
                // fixed order, and the first failure shows a toast and returns before any request
                // is made.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("skills", userShanChang);
                hashMap.put("electronicSign", designName);
                hashMap.put("userId", DataUitl.userId);//用户id
                // Both sides of the ID card are required, so fewer than 2 images is rejected even
                // when the list is not empty.
                if (CommonUtil.getInstance().judgeListIsNull(list_IDCard) || list_IDCard.size() < 2) {
                    ToastUtil.showTextToast("请上传身份证正反面");
                    return;
                }
                if (CommonUtil.getInstance().judgeListIsNull(list_physician)) {
                    ToastUtil.showTextToast("请上传医师资格证");
                    return;
                }
                if (CommonUtil.getInstance().judgeListIsNull(list_ZhiYe)) {
                    ToastUtil.showTextToast("请上传医师执业证");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(headImage_path)) {
                    ToastUtil.showTextToast("请上传正面照");
                    return;
                }
                if (!isAgreement) {
                    ToastUtil.showTextToast("未同意多点执业备案协议");
                    return;
                }
                // Each certificate list is sent as a JSON array string of URLs placed inside the
                // params map. Because the map is itself serialized again below, the server
                // receives nested JSON text, such as idCards holding the text ["u1","u2"].
                if (!CommonUtil.getInstance().judgeListIsNull(list_IDCard)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < list_IDCard.size(); i++) {
                        list.add(list_IDCard.get(i).url);
                    }
                    hashMap.put("idCards", UIUtils.gson.toJson(list));
                }

                if (!CommonUtil.getInstance().judgeListIsNull(list_physician)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < list_physician.size(); i++) {
                        list.add(list_physician.get(i).url);
                    }
                    hashMap.put("doctorCerts", UIUtils.gson.toJson(list));
                }

                if (!CommonUtil.getInstance().judgeListIsNull(list_ZhiYe)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < list_ZhiYe.size(); i++) {
                        list.add(list_ZhiYe.get(i).url);
                    }
                    hashMap.put("workCerts", UIUtils.gson.toJson(list));
                }
                // Title certificates are optional. When there are none, an empty string is sent
                // instead of leaving the key out, so the server always gets titleCerts.
                if (!CommonUtil.getInstance().judgeListIsNull(list_ZhiChen)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < list_ZhiChen.size(); i++) {
                        list.add(list_ZhiChen.get(i).url);
                    }
                    hashMap.put("titleCerts", UIUtils.gson.toJson(list));
                } else {
                    hashMap.put("titleCerts", "");
                }
                if (!CommonUtil.getInstance().judgeStrIsNull(headImage_path)) {
                    hashMap.put("doctorFace", headImage_path);
                }

                // Outer request map: "m" and "a" choose the server module and action, and "params"
                // carries the serialized inner map.
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("m", "doctor");

                hashMap.put("name", userName);
                hashMap.put("section", divisionName);
                hashMap.put("hospital", hospitalName);
                hashMap.put("title", titleName);

                LogHelper.i("identityVerify::" + identityVerify);
                LogHelper.i("multiSitedVerify::" + multiSitedVerify);

                // identityVerify takes priority. A value of 4 sends the phone number with
                // "addSyncRecord" whatever multiSitedVerify is. Otherwise multiSitedVerify 1 sends
                // "update", and any other value, including the default 0, sends "uploadRecord".
                // For example, identityVerify 2 with multiSitedVerify 1 gives "update".
                if (identityVerify == 4) {
                    hashMap.put("cellphone", cellphone);
                    hashMap2.put("a", "addSyncRecord");
                } else {
                    if (multiSitedVerify == 1) {
                        hashMap2.put("a", "update");
                    } else {
                        hashMap2.put("a", "uploadRecord");
                    }
                }
                hashMap2.put("params", UIUtils.gson.toJson(hashMap));
                LogHelper.i("multiSitedVerify:" + multiSitedVerify);
                // Only a reply code of 0 counts as success. It shows the finished layout and arms
                // isFinshAll so back closes the flow; any other code shows the server message and
                // leaves the user free to correct the form and submit again.
                LoadHttpTask.getInstance().ylUploadRecord(hashMap2, mContext, new YLBaseJsonInterface() {
                    @Override
                    public void YLBaseJsonSuccess(BaseYLJson baseYLJson) {
                        if (baseYLJson.code == 0) {
                            ll_back1.setVisibility(View.VISIBLE);
                            ll_back2.setVisibility(View.GONE);
                            isFinshAll = true;
                        } else {
                            ToastUtil.showTextToast(baseYLJson.message);
                            isFinshAll = false;
                        }
                    }
                });
                break;
            case R.id.keep_record2_iv_isAgreement:
                // The flag starts true, so the first tap unticks it; the icon is set from the new
                // value so the image and the flag stay in step.
                isAgreement = !isAgreement;
                if (isAgreement) {
                    iv_isAgreement.setImageResource(R.mipmap.amed_yl_ren_zhen_agreement_checked);
                } else {
                    iv_isAgreement.setImageResource(R.mipmap.amed_yl_ren_zhen_unchecked);
                }
                break;
            case R.id.keep_record2_tv_agreement:
                startsActivity(YLAgreementActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void DoctorInfoSuccess(PhysicianCertificationClazz clazz) {
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.result.idCards)) {
                for (int i = 0; i < clazz.data.result.idCards.size(); i++) {
                    KeepRecordEntity entity = new KeepRecordEntity();
                    entity.url = clazz.data.result.idCards.get(i);
                    list_IDCard.add(entity);
                }
                // Same threshold as uploads: two ID card images fill the section and hide the add
                // button.
                if (list_IDCard.size() > 1) {
                    iv_medicalIDCardAdd.setVisibility(View.GONE);
                }
                ll_medicalIDCardEg.setVisibility(View.GONE);
                ylKeepRecordMedicalIDCardAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.result.doctorCerts)) {
                for (int i = 0; i < clazz.data.result.doctorCerts.size(); i++) {
                    KeepRecordEntity entity = new KeepRecordEntity();
                    entity.url = clazz.data.result.doctorCerts.get(i);
                    list_physician.add(entity);
                }
                if (list_physician.size() > 4) {
                    iv_medicalPhyAdd.setVisibility(View.GONE);
                }
                ll_medicalPhyEg.setVisibility(View.GONE);
                ylKeepRecordMedicalPhyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.result.workCerts)) {
                for (int i = 0; i < clazz.data.result.workCerts.size(); i++) {
                    KeepRecordEntity entity = new KeepRecordEntity();
                    entity.url = clazz.data.result.workCerts.get(i);
                    list_ZhiYe.add(entity);
                }
                if (list_ZhiYe.size() > 4) {
                    iv_medicalZhiYeAdd.setVisibility(View.GONE);
                }
                ll_medicalZhiYeEg.setVisibility(View.GONE);
                ylKeepRecordMedicalZhiYeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.result.titleCerts)) {
                for (int i = 0; i < clazz.data.result.titleCerts.size(); i++) {
                    KeepRecordEntity entity = new KeepRecordEntity();
                    entity.url = clazz.data.result.titleCerts.get(i);
                    list_ZhiChen.add(entity);
                }
                if (list_ZhiChen.size() > 4) {
                    iv_medicalZhiChenAdd.setVisibility(View.GONE);
                }
                ll_medicalZhiChenEg.setVisibility(View.GONE);
                ylKeepRecordMedicalZhiChenAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A stored front photo becomes headImage_path, so a later tap views it rather than
            // picking, and submit passes the photo check without a new upload.
            if (!CommonUtil.getInstance().judgeStrIsNull(clazz.data.result.doctorFace)) {
                headImage_path = clazz.data.result.doctorFace;
                CommonUtil.getInstance().displayImage2(clazz.data.result.doctorFace, iv_headImage, 1);
                iv_headImage_delete.setVisibility(View.VISIBLE);
                ll_headImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFinshAll) {
                BaseApplication.removeFinshTempActivity();
                KeyBoardUtils.closeKeybord(KeepRecord2Activity.this);
            } else {
                try {
                    KeyBoardUtils.closeKeybord(KeepRecord2Activity.this);
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
