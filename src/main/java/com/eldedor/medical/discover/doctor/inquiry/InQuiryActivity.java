/*
 * Runs the doctor's inquiry chat screen by handing almost all work to an InQuiryView built over
 * the inflated layout. The activity sets up the title bar and reads the intent extras. It then
 * routes clicks, lifecycle callbacks and returned article picks to that view. setContentView must
 * run before initView, because initView passes mView to the view. iInQuiryView only exists once
 * initView has run, so initListeners, onResume, onPause, onDestroy and onClick all depend on that
 * order.
 */
package com.eldedor.medical.discover.doctor.inquiry;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.inquiry.view.IInQuiryView;
import com.eldedor.medical.discover.doctor.inquiry.view.InQuiryView;
import com.eldedor.medical.discover.doctor.patientcenter.PatientCenterActivity;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

public class InQuiryActivity extends BaseActivity {


    public String show_name;
    /**
     * Defaults to 1 and is overwritten from the "type" extra in initView; only the value 3 changes
     * behaviour here, by putting show_name in the title.
     */
    private int type = 1;

    /**
     * Created in initView; every other method calls into it, so it stays null until initView has
     * run.
     */
    IInQuiryView iInQuiryView;

    @Override
    protected void setContentView() {
        mView = UIUtils.inflate(R.layout.activity_in_quiry);
        setContentView(mView);
        mPageName = "问诊室";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleText("结束问诊");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

    }

    @Override
    public void initView() {
        super.initView();
        show_name = getIntent().getStringExtra("show_name");
        type = getIntent().getIntExtra("type", 1);

        if (type == 3) {
            setTitleText(show_name);
        } else {
            setTitleText("问诊室");
        }
        iInQuiryView = new InQuiryView(this, this, mView);
        iInQuiryView.initView();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        iInQuiryView.initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.i("resultCode2:" + resultCode);
        if (data != null) {
            String articleTitle = data.getStringExtra("articleTitle");
            String articleType = data.getStringExtra("articleType");
            String articleUrl = data.getStringExtra("articleUrl");
            String articleId = data.getStringExtra("articleId");
            LogHelper.i("articleTitle2:" + articleTitle);
            LogHelper.i("articleType2:" + articleType);
            LogHelper.i("articleUrl2:" + articleUrl);
            iInQuiryView.sendHuanjiaoMessage(articleTitle, articleType, articleUrl, articleId);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //返回箭头
            case R.id.app_title_left_linear_back:
                // Video is closed before leaving so the call does not outlive the screen.
                iInQuiryView.closeVideo();
                onBackPressed();
                break;
            //结束问诊
            case R.id.app_title_linear_right:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be dismissed by tapping outside it, so the user must pick a
                // button; endInquiry runs only on the positive button.
                builder.setCancelable(false);
                builder.setTitle("您确定要结束问诊?");
                builder.setMessage("结束后将不能再发送任何信息");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        iInQuiryView.endInquiry();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            //发送文本
            case R.id.activity_inquiry_textView_send:
                iInQuiryView.sendMessage(1);
                break;
            //发送视频
            case R.id.activity_inquiry_textView_video:
                iInQuiryView.sendMessage(3);
                break;
            //镜头
            case R.id.activity_inquiry_textView_camera:
                iInQuiryView.sendMessage(2);
                break;
            //选择患教文章，结果在onActivityResult中发送
            case R.id.activity_inquiry_textView_picture:
                Intent intent = new Intent(mContext, PatientCenterActivity.class);
                intent.putExtra("isQuiry", true);
                // Request code 1 is not compared when the result comes back; onActivityResult
                // handles any returned data the same way.
                startActivityForResult(intent, 1);
                break;
            //查看病例
            case R.id.activity_inquiry_imageView_bingli:
                iInQuiryView.checkCase();
                break;
            //是否接受问诊
            case R.id.activity_inquiry_bottom_textViewAllow:
                iInQuiryView.isAgreeInquiry(true);
                break;
            //是否接受问诊
            case R.id.activity_inquiry_bottom_textViewRefuse:
                iInQuiryView.isAgreeInquiry(false);
                break;
            //同意视频
            case R.id.activity_inquiry_textViewIsAgree_agree:
                iInQuiryView.videoAgree();
                break;
            //拒绝视频
            case R.id.activity_inquiry_textViewIsAgree_refuse:
                iInQuiryView.videoRefuse();
                break;
            //切换摄像头
            case R.id.activity_inquiry_textViewCalling_changePhoto:
                iInQuiryView.chageCamera();
                break;
            //取消视频
            case R.id.activity_inquiry_textViewCalling_refuse:
                iInQuiryView.closeVideo();
                break;
            //放大视频框
            case R.id.activity_inquiry_imageViewToBig:
                iInQuiryView.chageSize(true);
                break;
            //缩小视频框
            case R.id.activity_inquiry_imageview_toSmall:
                iInQuiryView.chageSize(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        iInQuiryView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((InQuiryView) iInQuiryView).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((InQuiryView) iInQuiryView).onDestroy();
    }
}
