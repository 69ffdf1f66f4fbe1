/*
 * Expert detail page for a consultation. It reads a doctor id and name from the launching intent,
 * posts the id to the group_details endpoint and, on a 200 reply, fills the header views, avatar
 * and rich-text fields. The same reply also caches the doctor's name, title, skills, picture,
 * price and share link in fields. Both click paths read those cached fields: the order button
 * forwards id, name and price to ConsulationOrderActivity, and the title-bar share icon builds a
 * UMWeb card from them and offers three share targets.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.ShareDialog;
import com.eldedor.medical.entitys.consultation.ModelConsulationDoctorDetail;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.GlideCircleTransform;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/*
会诊的详情页
 */
public class ConsulationDetailActivity extends BaseActivity{
    private static final String TAG = ConsulationDetailActivity.class.getSimpleName();
    @ViewInject(R.id.activity_consulation_detail_top_info_tv_name)
    TextView tvName;
    @ViewInject(R.id.activity_consulation_detail_top_info_tv_keshi)
    TextView tvKeshi;
    @ViewInject(R.id.activity_consulation_detail_top_info_tv_hospital)
    TextView tvHospital;
    @ViewInject(R.id.activity_consulation_detail_top_info_tv_title)
    TextView tvTitle;
    @ViewInject(R.id.activity_consulation_detail_tv_price)
    TextView tvPrice;
    @ViewInject(R.id.activity_consulation_detail_tv_submit_huizhen)
    TextView tvHuizhen;
    @ViewInject(R.id.activity_consulation_detail_tv_jianjie)
    TextView tvJianjie;
    @ViewInject(R.id.activity_consulation_detail_tv_goods)
    TextView tvGoods;
    @ViewInject(R.id.activity_consulation_detail_img_doctor)
    ImageView imageViewDoctor;
    /**
     * doctorid is the key for both the detail request and the order intent; doctorname is used
     * only for the title text.
     */
    private String doctorname,doctorid;
    /**
     * Set only by a successful detail response, so they stay null before it arrives or after an
     * error or a non-200 code.
     */
    private String uid,doctorName,doctorGoods,doctorTitle,doctorPic,doctorVideoPrice;
    /**
     * Also acts as the gate in showShareDialog: a null or empty value means no dialog opens.
     */
    private String shareUrl;
    private ShareDialog dialogShare;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consulation_detail);
        mPageName = "会诊专家详情";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setRightTitleImg(R.mipmap.icon_share);
        // initData reads the intent extras that the title and the detail request depend on.
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        doctorid = intent.getStringExtra("doctorId");
        doctorname = intent.getStringExtra("doctorName");
        // If the doctorName extra is missing, string concatenation renders null as text, so the
        // title reads "null专家主页".
        setTitleText(doctorname+"专家主页");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The detail request starts from initListeners. Ordering before it succeeds uses null
        // name and price fields; sharing does nothing until it has brought a share link.
        initDoctorInfo();

        // Only the order button is registered in this method; the share icon's click arrives in
        // onClick under the app_title_linear_right id.
        setOnClick(tvHuizhen);
    }

    /**
     * Posts a map whose uid key holds doctorid; SpotsCallBack hands the parsed
     * ModelConsulationDoctorDetail to onSuccess, or calls onError.
     */
    private void initDoctorInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("uid",doctorid);
        OkHttpHelper.getInstance().post("https://patient.consult-api.example/index.php?g=api&m=Expert&a=group_details", map, new SpotsCallBack<ModelConsulationDoctorDetail>(this) {
            @Override
            public void onSuccess(Response response, ModelConsulationDoctorDetail modelDoctorDetail) {
                Log.i(TAG,TAG+"suc::"+response);
                // Any code other than 200 is ignored. The views keep their layout defaults and the
                // cached fields stay null, so sharing stays disabled.
                if(modelDoctorDetail.code == 200){
                    Log.i(TAG,"pic 的值为 "+modelDoctorDetail.data.pic);
                    // The avatar is requested only when pic is non-empty; otherwise
                    // imageViewDoctor keeps what the layout gives it.
                    if(!TextUtils.isEmpty(modelDoctorDetail.data.pic)){
                        try {
                            // Crops the avatar to a circle. skipMemoryCache together with RESOURCE
                            // disk caching means a later visit reads the transformed file from
                            // disk instead of a bitmap held in memory. The error-image icon shows
                            // while loading and the default avatar shows if the load fails.
                            Glide.with(ConsulationDetailActivity.this).
                                    load(modelDoctorDetail.data.pic)
                                    .error(R.mipmap.icon_touxiang_moren)
                                    .placeholder(R.mipmap.icon_img_error_all)
                                    .transform(new GlideCircleTransform())
                                    .dontAnimate()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(imageViewDoctor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // One try block covers all the text setters, so an exception in any of them
                    // skips every setter after it. The field caching below still runs afterwards.
                    try {
                        tvName.setText(modelDoctorDetail.data.name);
                        tvKeshi.setText(modelDoctorDetail.data.department);
                        tvHospital.setText(modelDoctorDetail.data.hospitalname);
                        // When judgeStrIsNull reports the title, the title view is hidden instead
                        // of being filled.
                        if(CommonUtil.getInstance().judgeStrIsNull(modelDoctorDetail.data.title)){
                            tvTitle.setVisibility(View.GONE);
                        }else{
                            tvTitle.setText(modelDoctorDetail.data.title);
                        }
                        // Example: a consultationprice of "300" shows as 会诊价: ￥300, while a null
                        // price shows ￥null.
                        tvPrice.setText("会诊价: ￥"+modelDoctorDetail.data.consultationprice);
                        // good and content are parsed with Html.fromHtml, so their markup becomes
                        // styled text rather than raw tags.
                        tvGoods.setText(Html.fromHtml(modelDoctorDetail.data.good));
                        tvJianjie.setText(Html.fromHtml(modelDoctorDetail.data.content));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // These copies are what onClick and showShareDialog read later.
                    uid = modelDoctorDetail.data.uid;
                    doctorName = modelDoctorDetail.data.name;
                    doctorGoods = modelDoctorDetail.data.good;
                    doctorTitle = modelDoctorDetail.data.title;
                    doctorPic = modelDoctorDetail.data.pic;
                    shareUrl = modelDoctorDetail.data.share_url;
                    doctorVideoPrice = modelDoctorDetail.data.consultationprice;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged, so the page keeps its layout defaults and sharing stays
                // disabled.
                Log.i(TAG,TAG+"err::"+response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.activity_consulation_detail_tv_submit_huizhen:
                Intent intent = new Intent(ConsulationDetailActivity.this, ConsulationOrderActivity.class);
                intent.putExtra("doctorid", doctorid);
                intent.putExtra("doctorName", doctorName);
                intent.putExtra("doctorPrice", doctorVideoPrice);
                // The order page also receives a fixed wenzhenType value along with the doctor
                // data.
                intent.putExtra("wenzhenType", "专家会诊");
                startsActivity(intent);
                break;
            // This is the title bar's right container, which holds the share icon set in
            // setContentView.
            case R.id.app_title_linear_right:
                Log.i(TAG,"分享事件");
                showShareDialog();
                break;
        }
    }

    /**
     * All three share buttons use this one listener. Every outcome is only logged, and the page
     * does not react to success or failure.
     */
    private UMShareListener umShareListener = new UMShareListener(){
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i(TAG,"分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i(TAG,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i(TAG,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i(TAG,"分享取消");
        }
    };

    /**
     * Each call builds a new dialog and a new UMWeb card from the current cached fields, so the
     * shared content matches the last successful response.
     */
    private void showShareDialog() {
        if(TextUtils.isEmpty(shareUrl)){
            return;
        }
        dialogShare = new ShareDialog();
        dialogShare.showDialog(ConsulationDetailActivity.this);
        Log.i(TAG,"url::: banner detail "+doctorName+","+doctorTitle+","+doctorPic+","+doctorGoods+","+shareUrl);
        UMImage image ;
        // Without a picture, the launcher icon becomes the thumbnail.
        if(CommonUtil.getInstance().judgeStrIsNull(doctorPic)){
            image = new UMImage(ConsulationDetailActivity.this, R.mipmap.ic_launcher);
        }else{
            image = new UMImage(ConsulationDetailActivity.this, doctorPic);
        }
        // Example: name X and title Y give "X-Y", and a null title gives "X-null".
        String shareTitle = doctorName+"-"+doctorTitle;
        String content = "擅长:"+doctorGoods;
        // umWeb is final so the three click listeners below can capture it; each of them sends the
        // same card.
        final UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(content);//描述

        // Each handler starts the share and then dismisses the dialog. dismiss is wrapped so that
        // a failure there is only printed and does not escape the click.
        dialogShare.setQqfriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ConsulationDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(umShareListener)
                        .share();
                try {
                    dialogShare.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogShare.setWechatClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setWechatClick button shares to SHARE_MEDIA.WEIXIN_CIRCLE, while
                // setWefriendClick below uses SHARE_MEDIA.WEIXIN.
                new ShareAction(ConsulationDetailActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(umShareListener)
                        .share();
                try {
                    dialogShare.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogShare.setWefriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ConsulationDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(umShareListener)
                        .share();
                try {
                    dialogShare.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
