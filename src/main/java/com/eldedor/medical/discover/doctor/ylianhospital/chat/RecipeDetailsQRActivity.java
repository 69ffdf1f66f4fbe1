/*
 * Shows the QR code for a newly created prescription and sends the prescription to a patient's
 * chat. initListeners posts transNo and the user id to the backend's qrcode action and loads the
 * returned image URL into iv_qr. The send tap calls LoadHttpTask.ylPrescriptionSend right away
 * when patientId is above 0, or else opens YLPatientListActivity and sends once a patient comes
 * back. The send result arrives in UpdateSignImgSuccess. Code 0 leads to sendToMsg, which posts
 * the chat message and opens YLChatRoomActivity. A failed step sets patientId to -1, so the next
 * tap goes through patient selection.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.YLPatientListActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.UpdateSignImgClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLQRCodeClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLUpdateSignImgInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class RecipeDetailsQRActivity extends BaseActivity  implements YLUpdateSignImgInterface{

    @ViewInject(R.id.activity_recipe_details_qr_iv_QR)
    ImageView iv_qr;

    @ViewInject(R.id.activity_ordinary_recipe_detailsQR_tv_sendPatient)
    TextView tv_sendPatient;

    private String transNo,patientName,patientHeadImage,patientAge;
    /**
     * A patientId of 0 or below means no patient has been chosen yet; onClick uses that to choose
     * between sending and picking.
     */
    private int patientGender =0,isNeedShowFast =1,patientId;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recipe_details_qr);
    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("处方创建成功");
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast", 1);
        transNo = getIntent().getStringExtra("transNo");
        patientGender = getIntent().getIntExtra("patientGender",0);
        patientName= getIntent().getStringExtra("patientName");
        patientHeadImage = getIntent().getStringExtra("patientHeadImage");
        patientAge = getIntent().getStringExtra("patientAge");
        patientId = getIntent().getIntExtra("patientId",0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Joins BaseApplication's temp activity list, as RecipeDetailsActivity did before opening
        // this screen.
        BaseApplication.addTempActivity(RecipeDetailsQRActivity.this);
        setOnClick(tv_sendPatient);

        // The form body has m and a, which pick the backend module and action, and params, which
        // holds paramsMap as a JSON string, for example {"transNo":"T1","userId":"U1"}.
        Map<String, String> map = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("transNo", transNo);
        paramsMap.put("userId", DataUitl.userId);
        map.put("m", "inquiry");
        map.put("a", "prescription/qrcode");
        map.put("params", UIUtils.gson.toJson(paramsMap));


        OkHttpHelper.getInstance().post("https://open.backend-host.example/yilian/generalInface", map, new SpotsCallBack<YLQRCodeClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, YLQRCodeClazz yLQRCodeClazz) {
                try {
                    // A null response or a null data field shows a toast and leaves the QR image
                    // empty.
                    if (yLQRCodeClazz == null || yLQRCodeClazz.data == null) {
                        Toast.makeText(mContext, "二维码获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CommonUtil.getInstance().displayImage2(yLQRCodeClazz.data.url,iv_qr, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request failures are silent, so the QR view just stays blank.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_ordinary_recipe_detailsQR_tv_sendPatient:
                LogHelper.i("patientId::"+patientId);
                if(patientId>0){
                    LoadHttpTask.getInstance().ylPrescriptionSend(DataUitl.userId,transNo,patientId,this);
                }else{
                    Intent intent = new Intent(mContext, YLPatientListActivity.class);
                    intent.putExtra("isNeedShowFast", isNeedShowFast);
                    // Request code 3 is the only code that onActivityResult acts on.
                    startActivityForResult(intent,3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent with request code 3 starts a send, whatever the resultCode. A null
        // Intent does nothing.
        if(data!=null){
            if (requestCode==3){
                patientName= data.getStringExtra("patientName");
                patientAge = data.getStringExtra("patientAge");
                patientGender = data.getIntExtra("patientGender",-1);
                // Missing extras become -1, and that value is still passed to ylPrescriptionSend
                // on the next line.
                patientId = data.getIntExtra("patientId",-1);
                patientHeadImage = data.getStringExtra("patientHeadImage");
                LoadHttpTask.getInstance().ylPrescriptionSend(DataUitl.userId,transNo,patientId,this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * LoadHttpTask calls this back with the outcome of ylPrescriptionSend. A non-zero code only
     * resets patientId to -1, without a message.
     */
    @Override
    public void UpdateSignImgSuccess(UpdateSignImgClazz clazz) {
        if(clazz.code == 0){
            sendToMsg();
        }else{
            patientId = -1;
        }
    }

    /**
     * Builds a chat message whose content is a JSON string nested inside the params JSON. For
     * patient 42 the params would be
     * {"objectName":"MD:Chufang","userId":"U1","patientId":"42","content":"{\"transNo\":\"T1\"}","channelType":"PERSON"}.
     */
    private void sendToMsg(){
        Map<String,String> contentMap = new HashMap<>();
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("objectName", "MD:Chufang");
        contentMap.put("transNo",transNo);

        Map<String, String> map = new HashMap<>();
        map.put("m", "doctor");
        map.put("a", "sendMsg");

        // With a blank userId nothing is sent and no feedback is shown.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            paramsMap.put("userId", DataUitl.userId);
            // Concatenating with an empty string turns the int into a string, because paramsMap
            // holds only strings.
            paramsMap.put("patientId", patientId+"");
            paramsMap.put("content", UIUtils.gson.toJson(contentMap));
            paramsMap.put("channelType", "PERSON");

            map.put("params", UIUtils.gson.toJson(paramsMap));

            OkHttpHelper.getInstance().post("https://open.backend-host.example/yilian/generalInface", map, new SpotsCallBack<YlPatientyListClazz>(UIUtils.getContext()) {
                @Override
                public void onSuccess(Response response, YlPatientyListClazz clazz) {
                    // On code 0 the chat room opens with the current patient fields, which may be
                    // the ones returned by the patient list, and multiSitedVerify fixed at 2.
                    if(clazz.code==0){
                        Intent intent = new Intent(mContext, YLChatRoomActivity.class);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientAge", patientAge);
                        intent.putExtra("patientGender", patientGender);
                        intent.putExtra("multiSitedVerify", 2);
                        intent.putExtra("patientHeadImage", patientHeadImage);
                        intent.putExtra("patientId",patientId);
                        intent.putExtra("isNeedShowFast", isNeedShowFast);
                        startsActivity(intent);
                    }else{
                        patientId = -1;
                    }
                }
                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Only transport errors show a toast; a non-zero code silently resets
                    // patientId to -1 above.
                    Toast.makeText(mContext, "发送失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
