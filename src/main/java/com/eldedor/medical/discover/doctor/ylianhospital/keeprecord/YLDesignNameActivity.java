/*
 * Captures a handwritten signature on DesignNameView, uploads it as a PNG, then either hands its
 * URL back or stores it for the user. The "isNeedShowFast" extra, default 1, picks the path: with
 * 1 the uploaded URL is returned under "designName" with result code 4, otherwise ylUpdateSignimg
 * saves it against DataUitl.userId. Reset clears the drawing, and confirm only shows a prompt
 * until something has been drawn.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.DesignNameView;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.UpdateSignImgClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLUpdateSignImgInterface;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.interfaces.me.FileUploadInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

public class YLDesignNameActivity extends BaseActivity {

    @ViewInject(R.id.dv_yl_designName_writeName)
    DesignNameView dv_writeName;
    @ViewInject(R.id.tv_yl_designName_resetName)
    TextView tv_resetName;
    @ViewInject(R.id.tv_yl_designName_affirmName)
    TextView tv_affirmName;
    /**
     * 1 returns the URL to the caller; any other value updates the stored signature directly. Read
     * from the intent in setContentView.
     */
    private int isNeedShowFast = 1;

    /**
     * Passes false to the base class whatever value is requested.
     */
    @Override
    protected void setOpenScreenAdaption(boolean openScreenAdaption) {
        super.setOpenScreenAdaption(false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_yldesign_name);
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast", 1);
    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("设置手写签名");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_resetName,tv_affirmName);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_yl_designName_resetName:
                dv_writeName.clean();
                break;
            case R.id.tv_yl_designName_affirmName:
                // getIsWrite keeps an empty canvas from being uploaded.
                if(dv_writeName.getIsWrite()){
                    // The drawing is rendered to a bitmap, written to a file named designName.png,
                    // and that file's absolute path is given to loadFile for upload.
                    Bitmap bitmap = dv_writeName.save(dv_writeName);
                    LogHelper.i("design:"+ bitmap);
                    File file = CommonUtil.getInstance().saveBitMapToFile(mContext,"designName.png",bitmap,true);
                    String trueUrl = file.getAbsolutePath();
                    LoadHttpTask.getInstance().loadFile(trueUrl, mContext, "https://apis.service.example/v1/huizhen/certification", new FileUploadInterface() {
                        @Override
                        public void fileUploadSuccess(UpdateHeadClazz updateHeadClazz) {
                            LogHelper.i("上传之后的url：" + updateHeadClazz.ret.url);
                            if(isNeedShowFast==1){//把签名地址返回给调用方
                                ToastUtil.showTextToast("设置成功");
                                Intent intent = new Intent();
                                intent.putExtra("designName",updateHeadClazz.ret.url);
                                // Result code 4 rather than RESULT_OK, so the caller must check
                                // for 4 before reading "designName".
                                setResult(4,intent);
                                onBackPressed();
                            }else{//直接更新用户的签名图片
                                // Second request that saves the uploaded URL for the current user;
                                // the screen closes only when the reply's data.result is true.
                                LoadHttpTask.getInstance().ylUpdateSignimg(DataUitl.userId, updateHeadClazz.ret.url, new YLUpdateSignImgInterface() {

                                    @Override
                                    public void UpdateSignImgSuccess(UpdateSignImgClazz updateSignImgClazz) {
                                        if (updateSignImgClazz.data.result) {
                                            ToastUtil.showTextToast("设置成功");
                                            onBackPressed();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else{
                    // Nothing has been drawn, so no upload is made and the user is prompted to
                    // sign.
                    ToastUtil.showTextToast("请签名");
                }
                break;
        }
    }
}
