/*
 * Shows whether three services are open and keeps their prices: picture-and-text inquiry, video
 * inquiry and online appointment. initView asks LoadHttpTask for this user's service data, with
 * this activity as the callback. commonSuccess reads the flags and prices from the data into the
 * three status labels and into private fields. A click on a row opens SetServeActivity with that
 * service's open flag, price and type code. The static isOpenrate flag makes onResume fetch the
 * data again and then clears the flag.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的服务（主页）
 */

public class MyServeActivity extends BaseActivity implements ICommonInterface{
    /**
     * The flag is static, so it can be set without a reference to this activity. onResume reloads
     * the data only while it is true.
     */
    public static boolean isOpenrate = false;

    @ViewInject(R.id.activity_myServe_autoLinear_txtInquiry)
    LinearLayout linear_txtInquiry;

    @ViewInject(R.id.activity_myServe_autoLinear_videoInquiry)
    LinearLayout linear_videoInquiry;

    @ViewInject(R.id.activity_myServe_autoLinear_onlineInquiry)
    LinearLayout linear_onlineInquiry;

    //服务开通状态
    @ViewInject(R.id.activity_myServe_textView_videoInquiry)
    TextView textView_videoInquiry;

    @ViewInject(R.id.activity_myServe_textView_txtInquiry)
    TextView textView_txtInquiry;

    @ViewInject(R.id.activity_myServe_textView_onlineInquiry)
    TextView textView_onlineInquiry;


    /**
     * These fields hold the state from the last commonSuccess call. Until a response arrives they
     * stay false and "", so a click before then sends a closed service and an empty price.
     */
    private boolean isPhoto = false;
    private boolean isvideo = false;
    private boolean isconsultation = false;
    private String photo_price = "";
    private String video_price = "";
    private String consultation_price="";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_serve);
        mPageName="我的服务";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("我的服务");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        LoadHttpTask.getInstance().loadMyService(DataUitl.userId, this,this);
        // The flag is cleared here, so only a later change to it makes onResume reload.
        isOpenrate = false;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(linear_txtInquiry, linear_videoInquiry, linear_onlineInquiry);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isOpenrate) {
            // The flag is cleared before the request, so a second resume does not fetch the data
            // again unless the flag is set once more.
            isOpenrate = false;
            LoadHttpTask.getInstance().loadMyService(DataUitl.userId, this,this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each row sends the same three extras to SetServeActivity. "type" is "1" for
        // picture-and-text, "2" for video and "3" for online appointment. "isOpen" and "price"
        // come from the matching cached fields.
        switch (view.getId()) {
            case R.id.activity_myServe_autoLinear_txtInquiry:
                Intent intent = new Intent(MyServeActivity.this, SetServeActivity.class);
                intent.putExtra("isOpen", isPhoto);
                intent.putExtra("price", photo_price);
                intent.putExtra("type", "1");
                startsActivity(intent);
                break;

            case R.id.activity_myServe_autoLinear_videoInquiry:
                Intent video_intent = new Intent(MyServeActivity.this, SetServeActivity.class);
                video_intent.putExtra("isOpen", isvideo);
                video_intent.putExtra("price", video_price);
                video_intent.putExtra("type", "2");
                startsActivity(video_intent);
                break;

            case R.id.activity_myServe_autoLinear_onlineInquiry:
                Intent inquiry_intent = new Intent(MyServeActivity.this, SetServeActivity.class);
                inquiry_intent.putExtra("isOpen", isconsultation);
                inquiry_intent.putExtra("price", consultation_price);
                inquiry_intent.putExtra("type", "3");
                startsActivity(inquiry_intent);
                break;
        }
    }

    //我的服务初始化数据
    @Override
    public void commonSuccess(CommonClazz commonClazz) {
        //图文问诊
        try {
            // A service counts as open only when the value is not empty by judgeStrIsNull and is
            // exactly "1". For example, "1" gives 已开通 in the navigation_bar2 colour and isPhoto =
            // true, while "0", "2" or an empty value gives 未开通 in the textAndTitle4 colour. If get
            // yields null, toString throws and the catch below takes over.
            if(!CommonUtil.getInstance().judgeStrIsNull(commonClazz.data.get("isphoto").toString())){
                if (commonClazz.data.get("isphoto").toString().equals("1")) {
                    textView_txtInquiry.setVisibility(View.VISIBLE);
                    textView_txtInquiry.setText("已开通");
                    textView_txtInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_navigation_bar2));
                    isPhoto = true;
                } else {
                    textView_txtInquiry.setText("未开通");
                    textView_txtInquiry.setVisibility(View.VISIBLE);
                    textView_txtInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
                    isPhoto = false;
                }
            }else{
                textView_txtInquiry.setText("未开通");
                textView_txtInquiry.setVisibility(View.VISIBLE);
                textView_txtInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
                isPhoto = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            textView_txtInquiry.setText("未开通");
            textView_txtInquiry.setVisibility(View.VISIBLE);
            textView_txtInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
            isPhoto = false;
        }
        //视频咨询
        try {
            // The video flag follows the same rule as the picture flag: only a non-empty "1" gives
            // 已开通 and isvideo = true, and everything else, including exceptions, gives 未开通.
            if(!CommonUtil.getInstance().judgeStrIsNull(commonClazz.data.get("isvideo").toString())){
                if (commonClazz.data.get("isvideo").toString().equals("1")) {
                    textView_videoInquiry.setVisibility(View.VISIBLE);
                    textView_videoInquiry.setText("已开通");
                    textView_videoInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_navigation_bar2));
                    isvideo = true;
                } else {
                    textView_videoInquiry.setText("未开通");
                    textView_videoInquiry.setVisibility(View.VISIBLE);
                    isvideo = false;
                    textView_videoInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
                }
            }else{
                textView_videoInquiry.setText("未开通");
                textView_videoInquiry.setVisibility(View.VISIBLE);
                isvideo = false;
                textView_videoInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            textView_videoInquiry.setText("未开通");
            textView_videoInquiry.setVisibility(View.VISIBLE);
            isvideo = false;
            textView_videoInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
        }
        //在线预约
        try {
            // The appointment flag uses the same rule and sets isconsultation and the online
            // label.
            if(!CommonUtil.getInstance().judgeStrIsNull(commonClazz.data.get("isconsultation").toString())){
                if (commonClazz.data.get("isconsultation").toString().equals("1")) {
                    textView_onlineInquiry.setVisibility(View.VISIBLE);
                    textView_onlineInquiry.setText("已开通");
                    textView_onlineInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_navigation_bar2));
                    isconsultation = true;
                } else {
                    textView_onlineInquiry.setText("未开通");
                    textView_onlineInquiry.setVisibility(View.VISIBLE);
                    isconsultation = false;
                    textView_onlineInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
                }
            }else{
                textView_onlineInquiry.setText("未开通");
                textView_onlineInquiry.setVisibility(View.VISIBLE);
                isconsultation = false;
                textView_onlineInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
            }

        } catch (Exception e) {
            e.printStackTrace();
            textView_onlineInquiry.setText("未开通");
            textView_onlineInquiry.setVisibility(View.VISIBLE);
            isconsultation = false;
            textView_onlineInquiry.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
        }

        //图文问诊价格
        try {
            photo_price = commonClazz.data.get("photoprice").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //视频问诊价格
        try {
            video_price = commonClazz.data.get("videoprice").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //在线预约价格
        try {
            consultation_price=commonClazz.data.get("consultationprice").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure nothing happens: the labels and cached fields keep whatever they showed before.
     */
    @Override
    public void commonFaliture(String msg) {

    }


}
