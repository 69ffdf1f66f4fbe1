/*
 * Shows what is owed for a consultation group and lets the user enter the consultation room once
 * it is paid. initView reads "groupKey" and starts two requests. The qrcodepay reply reaches
 * QRcodeSuccess, which draws its pay URL as a QR bitmap. The getHuizhenInfo reply, handled by an
 * anonymous listener, shows the total fee and picks the first invited doctor who is not the
 * current user. loadDoctorDetails then fetches that doctor's name, fee and photo. The submit
 * button requests the consultation info again with the activity itself as listener, and
 * getInfoSuccess opens ConsultationRoomActivity only when payState is "HAS_PAY".
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorClazz;
import com.eldedor.medical.entitys.consultation.QRcodeClazz;
import com.eldedor.medical.entitys.discover.HuizhenInfoClazz;
import com.eldedor.medical.interfaces.consultation.ConsultationDoctorListInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationInfoInterface;
import com.eldedor.medical.interfaces.consultation.QRcodeInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.Hashtable;

import org.xutils.view.annotation.ViewInject;

/**
 * 支付会诊费
 */

public class PayFeeActivity extends BaseActivity implements QRcodeInterface, ConsultationInfoInterface
{
    private String groupKey;
    @ViewInject(R.id.activity_pay_fee_appCompatImageView_payPicture)
    private AppCompatImageView appCompatImageView_payPicture;
    @ViewInject(R.id.activity_pay_fee_appCompatImageView_headImg)
    private AppCompatImageView appCompatImageView_headImg;
    @ViewInject(R.id.activity_pay_fee_appCompatTextView_name)
    private AppCompatTextView appCompatTextView_name;
    @ViewInject(R.id.activity_pay_fee_appCompatTextView_tip)
    private AppCompatTextView appCompatTextView_tip;
    @ViewInject(R.id.activity_pay_fee_appCompatTextView_type)
    private AppCompatTextView appCompatTextView_type;
    @ViewInject(R.id.activity_pay_fee_appCompatTextView_money)
    private AppCompatTextView appCompatTextView_money;
    @ViewInject(R.id.activity_pay_fee_appCompatTextView_price)
    private AppCompatTextView appCompatTextView_price;
    private String patientName;
    private String patientPic;
    private String patientMoney;
    @ViewInject(R.id.activity_pay_fee_appCompatButton_submmit)
    private AppCompatButton appCompatButton_submmit;
    /**
     * Empty until the info reply finds an invited doctor other than the current user, and
     * loadDoctorDetails is called only after it is set.
     */
    private String OtherUserId = "";

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_pay_fee);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("支付会诊费");
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView()
    {
        super.initView();
        groupKey = getIntent().getStringExtra("groupKey");
        DiscoverTask.getInstance().qrcodepay(groupKey, this);
        DiscoverTask.getInstance().getHuizhenInfo(groupKey, DataUitl.weiyiAccessToken, new ConsultationInfoInterface()
        {
            @Override
            public void getInfoSuccess(HuizhenInfoClazz huizhenInfoClazz)
            {
                // The fee is divided by 100 for display, so a fee of 2550 shows as "25.5元".
                double fee = CommonUtil.getInstance().getDouble(huizhenInfoClazz.data.fee + "") / 100.00;
                setText(fee+"元",appCompatTextView_price);
                // With no invited doctors, only the total price is shown and no doctor details are
                // loaded.
                if (CommonUtil.getInstance().judgeListIsNull(huizhenInfoClazz.data.inviteeDoctors)) return;
                for (int i = 0; i < huizhenInfoClazz.data.inviteeDoctors.size(); i++)
                {
                    // Appending "" makes the id a string so it can be compared with the current
                    // user id. The return stops after the first other doctor, so only one detail
                    // request is made.
                    if (!(huizhenInfoClazz.data.inviteeDoctors.get(i).doctorUserId + "").equals(DataUitl.weiyiUid))
                    {
                        OtherUserId = huizhenInfoClazz.data.inviteeDoctors.get(i).doctorUserId + "";
                        loadDoctorDetails();
                        return;
                    }
                }
            }
        }, PayFeeActivity.this);
    }

    @Override
    public void initListeners()
    {
        super.initListeners();
        setOnClick(appCompatButton_submmit);
    }

    public void loadDoctorDetails()
    {
        // The three filter arguments are empty, so the query narrows only by OtherUserId, and only
        // the first returned entry is used.
        DiscoverTask.getInstance().huizhenDoctorList("", "", "", OtherUserId, new ConsultationDoctorListInterface()
        {
            @Override
            public void doctorList(ChoiceDoctorClazz clazz)
            {
                // Each field sits in its own try block, so an empty list or a missing field skips
                // only that field and the others are still set.
                try
                {
                    setText(clazz.data.get(0).expertName, appCompatTextView_name);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                //费用
                try
                {
                    // Like the total fee, this value is divided by 100 before the "元" suffix is
                    // added.
                    double consultationFee = CommonUtil.getInstance().getDouble(clazz.data.get(0).consultationFee + "") / 100.00;
                    setText(consultationFee + "元", appCompatTextView_money);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                //头像
                try
                {
                    CommonUtil.getInstance().displayImage(clazz.data.get(0).expertPhotoUrl, appCompatImageView_headImg, 2);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }, mContext, false);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.activity_pay_fee_appCompatButton_submmit:
                // Because this call passes the activity as the listener, the getInfoSuccess below
                // runs only after a button tap and not for the initView request.
                DiscoverTask.getInstance().getHuizhenInfo(groupKey, DataUitl.weiyiAccessToken, this, this);
                break;
        }
    }

    @Override
    public void QRcodeSuccess(QRcodeClazz clazz)
    {
        createQRImage(clazz.data.codeUrl);
    }

    /**
     * The bitmap has exactly the matrix size, 200 by 200 pixels, so each matrix cell maps to one
     * pixel.
     */
    private int QR_WIDTH = 200, QR_HEIGHT = 200;// 二维码图片大小

    public void createQRImage(String url)
    {
        try
        {
            // A null or empty URL returns early and leaves the payment image unchanged.
            if (url == null || "".equals(url) || url.length() < 1)
            {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets characters outside ASCII in the URL be encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");// 编码
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // Pixels are stored row by row at index y * width + x, so x = 5, y = 2 lands at 405.
            // Set modules become opaque black and the rest opaque white.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    if (bitMatrix.get(x, y))
                    {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    }
                    else
                    {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH to match the row-major layout of the pixels array.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            appCompatImageView_payPicture.setImageBitmap(bitmap);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void getInfoSuccess(HuizhenInfoClazz clazz)
    {
        // This runs on every reply, paid or not, before the payment state is checked.
        BaseApplication.addTempActivity(this);
        // Only the exact string "HAS_PAY" opens the room, and any other state shows the pay-first
        // toast. The room is opened with the reply's groupKey and isShowOpinion set to "open".
        if (clazz.data.payState.equals("HAS_PAY"))
        {

            Intent intent = new Intent(this, ConsultationRoomActivity.class);
            intent.putExtra("groupKey", clazz.data.groupKey);
            intent.putExtra("isShowOpinion", "open");
            startsActivity(intent);
        }
        else
        {
            ToastUtil.showTextToast("支付后，才能进入诊室");
        }
    }
}
